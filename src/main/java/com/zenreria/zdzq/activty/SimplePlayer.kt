package com.zenreria.zdzq.activty

import android.content.Context
import android.net.Uri
import android.widget.MediaController

import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity

import kotlinx.android.synthetic.main.activity_simple_player.*

import org.jetbrains.anko.startActivity

/**
 * Plays the video at the url it is started with, under its title.
 */
class SimplePlayer : AdActivity() {

    companion object {
        fun playVideo(context: Context, title: String, url: String) {
            context.startActivity<SimplePlayer>("title" to title, "url" to url)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_simple_player

    override fun init() {
        topBar.setTitle(intent.getStringExtra("title"))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        video_view.setMediaController(MediaController(this))
        video_view.setVideoURI(Uri.parse(intent.getStringExtra("url")))
        video_view.start()
    }
}
