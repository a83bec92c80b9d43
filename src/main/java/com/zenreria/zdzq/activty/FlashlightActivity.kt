/*
 * Switches the flashlight on and off from one button whose image level holds the state: 2 for off,
 * 1 for on. A tap asks for camera permission, and once it is granted op reads the level, asks
 * FlashlightUtils for the opposite state, and in its callback swaps the background and the level.
 */
package com.zenreria.zdzq.activty

import android.graphics.Color
import com.hjq.permissions.Permission
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.util.FlashlightUtils
import com.zenreria.zdzq.util.MyPermissionsUtils
import kotlinx.android.synthetic.main.activity_flashlight.*

class FlashlightActivity : AdActivity() {

    override fun isStatusTextBlack(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_flashlight
    }

    override fun init() {
        topBar.setTitle("手电筒").setTextColor(Color.WHITE)
        topBar.addLeftBackImageButton().apply { setColorFilter(Color.WHITE) }
            .setOnClickListener { finish() }
        // Level 2 marks the off state, so the first tap turns the light on.
        ib_flashlight.setImageLevel(2)
        ib_flashlight.setOnClickListener { getPermission() }
    }

    // Asked on every tap; op runs only after camera permission is granted.
    private fun getPermission() {
        MyPermissionsUtils.requestPermissionsTurn(
            mActivity,
            "是否授权相机权限，用于手电筒",
            object : MyPermissionsUtils.HavePermissionListener {
                override fun havePermission() {
                    op()
                }
            }, Permission.CAMERA
        )
    }

    private fun op() {
        val drawable = ib_flashlight.drawable
        // Level 2 (off) means this tap turns the light on, so each tap flips the state.
        val turnOn = drawable.level == 2
        // The screen changes only when the listener fires, not straight after this call.
        FlashlightUtils.getInstance().onAndOff(turnOn, object : FlashlightUtils.Listener {
            override fun op(opened: Boolean) {
                // The background and level are swapped according to turnOn, the requested state.
                if (turnOn) {
                    fl_flashlight.setBackgroundResource(R.mipmap.ic_flashlight_bg_on)
                    ib_flashlight.setImageLevel(1)
                } else {
                    fl_flashlight.setBackgroundResource(R.mipmap.ic_flashlight_bg_off)
                    ib_flashlight.setImageLevel(2)

                }
            }
        })
    }
}
