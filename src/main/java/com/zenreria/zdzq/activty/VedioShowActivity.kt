/*
 * Lets the user type a link and play it. The start button rejects an empty field with a toast and
 * otherwise calls showVideoAd. adCloseCallBack then passes the field's text to
 * SimplePlayer.playVideo. A banner is placed in bannerView when init runs.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import org.jetbrains.anko.startActivity

class VedioShowActivity : AdActivity() {

    companion object {
        /**
         * Returns quietly on a null context instead of starting the activity.
         */
        fun show(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity<VedioShowActivity>()
        }

    }
    override fun init() {
        findViewById<QMUIAlphaImageButton>(R.id.qibstart).setOnClickListener {
            if(findViewById<EditText>(R.id.input).text.isNullOrEmpty()){
                Toast.makeText(this, "链接地址不能为空",Toast.LENGTH_SHORT).show()

            }else {
                showVideoAd()

            }
        }
        findViewById<QMUIAlphaImageButton>(R.id.qibback).setOnClickListener {
            doOnBackPressed()


        }
        showSecondPage_OneBanner(findViewById<FrameLayout>(R.id.bannerView))
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        findViewById<QMUIAlphaImageButton>(R.id.qibback).post {
            // The field is read when the posted action runs, not when the start button was
            // clicked.
            SimplePlayer.playVideo(activity, "链接播放", findViewById<EditText>(R.id.input).text.toString())
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_vedio
}
