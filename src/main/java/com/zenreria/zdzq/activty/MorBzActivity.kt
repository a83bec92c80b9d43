/*
 * Shows wallpaper entries from the local LitePal table in a three-column grid, with a feed ad
 * below them. Tapping an entry stores its position and shows a video ad. When the ad closes, the
 * app asks for storage permission and then opens a full-screen preview of that entry's
 * smallpicture.
 */
package com.zenreria.zdzq.activty

import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.MoreAdapter
import com.zenreria.zdzq.entity.Bizhi
import com.zenreria.zdzq.util.MyPermissionsUtils

import kotlinx.android.synthetic.main.activity_more.*

import org.litepal.LitePal

class MorBzActivity : AdActivity() {

    lateinit var madapter: MoreAdapter;
    override fun init() {
        rv1.layoutManager = GridLayoutManager(mActivity,3);
        madapter = MoreAdapter();
        rv1.adapter = madapter;
        madapter.setOnItemClickListener { adapter, view, i ->
            type = 0;
            pos = i;
            showVideoAd();
        }
        qib_back.setOnClickListener { finish() }

        // The query skips the first 10 matching rows and takes up to 50, so the grid shows matches
        // 11 to 60.
        madapter.setNewInstance(LitePal.where("type2 = ?", "风景").limit(50).offset(10).find(Bizhi::class.java))
        showFeedAd(fl)
    }
    var pos :Int = -1;
    /**
     * Both fields start at -1. The type == 0 check therefore keeps an ad close that comes before
     * any tap from calling getItem(-1).
     */
    var type :Int = -1;
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // post runs the preview after the ad callback has returned, on the main thread.
        rv1.post {
            if (type == 0) {
                MyPermissionsUtils.requestPermissionsTurn(mActivity,
                    "是否授权存储权限，用于展示保存文件",
                    object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            ImagePreview
                                .getInstance()
                                .setContext(mActivity)
                                .setImage(madapter.getItem(pos).smallpicture)
                                .setShowCloseButton(true)
                                .setShowDownButton(true)
                                .start() // 开启预览
                        }
                    },
                    "android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }


    }
    override fun getContentViewId(): Int {
        return R.layout.activity_more
    }
}
