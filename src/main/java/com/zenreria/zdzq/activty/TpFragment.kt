/*
 * Screen-casting hub that lets the user connect to a device and pick pictures, one video or one
 * audio file, then hands the picks to TPActivity. Each button stores an action code in clickPos
 * and calls showVideoAd. adCloseCallBack later reads that code and either opens the connect dialog
 * or launches the media picker with a matching request code. The picker result comes back to the
 * launcher registered in init, which maps the request code to the TYPE extra and the items
 * TPActivity receives.
 */
package com.zenreria.zdzq.activty

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenreria.pickmedialib.PickerMediaContract
import com.zenreria.pickmedialib.PickerMediaParameter
import com.zenreria.pickmedialib.PickerMediaResutl
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.util.ToastUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

class TpFragment : AdActivity() {
    private var pickerMedia: ActivityResultLauncher<PickerMediaParameter>? = null
    override fun getContentViewId(): Int = R.layout.fragment_tp

    // Action to run once the ad closes; -1 means none pending
    private var clickPos = -1
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("投屏")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        val lp = findViewById<TextView>(R.id.tv_network_name).layoutParams as ConstraintLayout.LayoutParams
        // Pushes the network name below the status bar plus 8dp. For example, a 63px status bar
        // plus 8dp at density 2.625 (21px) gives an 84px top margin.
        lp.topMargin = QMUIDisplayHelper.getStatusBarHeight(mContext) + QMUIDisplayHelper.dp2px(mContext, 8)
        findViewById<TextView>(R.id.tv_network_name).layoutParams = lp
        findViewById<ImageView>(R.id.iv_connect).setOnClickListener {
            clickPos = 1
            showVideoAd()
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_image).setOnClickListener {
            showConnectDialog()
            // Without a connection the click ends here with a toast. clickPos stays unchanged and
            // no ad is requested.
            if (!App.getContext().isConnected) {
                ToastUtils.showLong("请先连接设备")
                return@setOnClickListener
            }
            clickPos = 2
            showVideoAd()

        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_video).setOnClickListener {
            showConnectDialog()
            if (!App.getContext().isConnected) {
                ToastUtils.showLong("请先连接设备")
                return@setOnClickListener
            }
            clickPos = 3
            showVideoAd()

        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_audio).setOnClickListener {
            showConnectDialog()
            if (!App.getContext().isConnected) {
                ToastUtils.showLong("请先连接设备")
                return@setOnClickListener
            }
            clickPos = 5
            showVideoAd()

        }

        // Results where isPicker() is false are dropped without starting anything.
        pickerMedia = registerForActivityResult(PickerMediaContract()) { it: PickerMediaResutl ->
            if (it.isPicker()) {
                // These are picker request codes, not clickPos values. Code 1 is the picture
                // picker (clickPos 2), code 2 the audio picker (clickPos 5) and code 3 the
                // single-video picker (clickPos 3).
                when (it.requestCode) {
                    1 -> {
                        // The whole picked list goes to TPActivity as TYPE 1 with AUTO_PLAY off.
                        startActivity<TPActivity>("TYPE" to 1,  "AUTO_PLAY" to false,  "MODEL_LIST" to it.resultData)
                    }
                    2 -> {
                        // Only the first item is sent, matching the max(1) limit of the audio
                        // request.
                        startActivity<TPActivity>("TYPE" to 3, "MODEL" to it.resultData[0])
                    }
                    3 -> {
                        startActivity<TPActivity>("TYPE" to 2,  "IS_MUTE" to false,  "MODEL" to it.resultData[0])
                    }
                }
            }
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // The action is posted to the view's queue, so it runs on the main thread after this
        // callback has returned.
        findViewById<QMUIAlphaImageButton>(R.id.iv_video).post {
            // clickPos stays -1 when no button set an action, so nothing is launched.
            if (clickPos != -1) {
                when (clickPos) {
                    1 -> {
                        showConnectDialog()
                    }
                    2 -> {
                        pickerMedia?.launch(PickerMediaParameter().picture().max(20).requestCode(1))
                    }
                    3 -> {
                        pickerMedia?.launch(PickerMediaParameter().video().max(1).requestCode(3))
                    }
                    5 -> {
                        pickerMedia?.launch(PickerMediaParameter().audio().max(1).requestCode(2))
                    }
                }
                // Cleared after use so a later callback does not repeat the same action.
                clickPos = -1
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

}
