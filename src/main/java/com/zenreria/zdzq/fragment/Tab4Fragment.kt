/*
 * Opens one of three screens after a video ad, one per button. Each button's click stores its
 * index in pos and shows the ad; fragmentAdClose then reads pos to choose the screen. The first
 * two screens open only once the storage permission listener reports access.
 */
package com.zenreria.zdzq.fragment

import android.Manifest

import androidx.activity.result.ActivityResultLauncher

import com.zenreria.pickmedialib.PickerMediaParameter
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdFragment
import com.zenreria.zdzq.activty.DetailsShowActivity
import com.zenreria.zdzq.activty.LupinActivity
import com.zenreria.zdzq.activty.VedioShowActivity
import com.zenreria.zdzq.util.MyPermissionsUtils

import kotlinx.android.synthetic.main.fragment_tab4.*

import org.jetbrains.anko.startActivity

class Tab4Fragment : AdFragment() {
    private lateinit var pickerMedia: ActivityResultLauncher<PickerMediaParameter>
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab4
    }
    // Button tapped before the video ad; handled once the ad closes
    var pos = -1
    override fun initKotlinWidget() {
        super.initKotlinWidget()

        // Indexes 0, 1 and 2 map to qib1, qib2 and qib3. pos must be set before showVideoAd, since
        // the ad-close handler reads it.
        qib1.setOnClickListener { pos=0; showVideoAd()}

        qib2.setOnClickListener { pos=1;  showVideoAd()}

        qib3.setOnClickListener { pos=2; showVideoAd() }
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Posting through qib1 runs the choice on the main thread's queue after this callback
        // returns.
        qib1.post {
            // A value of -1 matches no branch, so nothing opens.
            when(pos){
                0 -> {
                    // The screen opens only inside havePermission, so without the grant the user
                    // stays here.
                    MyPermissionsUtils.requestPermissionsTurn(mActivity, "是否授权存储权限，用于展示手机视频", object: MyPermissionsUtils.HavePermissionListener{
                        override fun havePermission() {
                            requireActivity().startActivity<DetailsShowActivity>()

                        }

                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)



                }
                1 -> {

                    MyPermissionsUtils.requestPermissionsTurn(mActivity, "是否授权存储权限，用于展示手机视频", object: MyPermissionsUtils.HavePermissionListener{
                        override fun havePermission() {
                            requireActivity().startActivity<VedioShowActivity>()

                        }

                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                }
                // This screen opens without any permission request.
                2 -> requireActivity().startActivity<LupinActivity>()

            }
        }
    }
}
