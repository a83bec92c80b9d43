/*
 * Lists the VideoModel.getVideos() entries in a three-column grid with a feed ad. Tapping an entry
 * stores its position and shows a video ad, and when the ad closes, SimplePlayer plays that
 * entry's name and rawId.
 */
package com.zenreria.zdzq.activty

import androidx.recyclerview.widget.GridLayoutManager

import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.Tab22Adapter
import com.zenreria.zdzq.entity.VideoModel

import kotlinx.android.synthetic.main.activity_more.*

class Moreactivity : AdActivity() {


    lateinit var madapter: Tab22Adapter;
    override fun init() {
        rv1.layoutManager = GridLayoutManager(mActivity,3);
        madapter = Tab22Adapter();
        rv1.adapter = madapter;
        madapter.setOnItemClickListener { adapter, view, i ->
            type = 0;
            pos = i;
            showVideoAd();
        }
        qib_back.setOnClickListener { finish() }

        madapter.setNewInstance(VideoModel.getVideos())
        showFeedAd(fl)
    }
    var pos :Int = -1;
    // While type is still -1 no entry has been tapped, and adCloseCallBack skips playback, so
    // getItem is never called with pos -1.
    var type :Int = -1;
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        rv1.post {
            if (type == 0) {
                SimplePlayer.playVideo(mActivity,madapter.getItem(pos).name,madapter.getItem(pos).rawId);
            }
        }


    }
    override fun getContentViewId(): Int {
        return R.layout.activity_more
    }
}
