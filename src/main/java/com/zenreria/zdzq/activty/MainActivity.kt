package com.zenreria.zdzq.activty

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.Tab1Adapter
import com.zenreria.zdzq.adapter.Tab2Adapter
import com.zenreria.zdzq.entity.ArticleModel
import com.zenreria.zdzq.entity.Bizhi
import com.zenreria.zdzq.fragment.Tab4Fragment

import kotlinx.android.synthetic.main.activity_main.*

import org.jetbrains.anko.startActivity

import org.litepal.LitePal

/**
 * The launcher screen: the way to every tool, the wallpapers and the articles.
 */
class MainActivity : AdActivity() {

    override fun getContentViewId(): Int = R.layout.activity_main

    override fun init() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_tools, Tab4Fragment()).commit()
        btn_compass.setOnClickListener { startActivity<CompassActivity>() }
        btn_flashlight.setOnClickListener { startActivity<FlashlightActivity>() }
        btn_decibel.setOnClickListener { startActivity<VoiceActvitiy>() }
        btn_cast.setOnClickListener { startActivity<TpFragment>() }
        btn_more_videos.setOnClickListener { startActivity<Moreactivity>() }
        btn_more_bizhi.setOnClickListener { startActivity<MorBzActivity>() }
        // The first ten wallpapers; MorBzActivity goes on from the eleventh.
        rv_bizhi.layoutManager = GridLayoutManager(mActivity, 5)
        rv_bizhi.adapter = Tab1Adapter().apply {
            setNewInstance(LitePal.where("type2 = ?", "风景").limit(10).find(Bizhi::class.java))
        }
        rv_article.layoutManager = LinearLayoutManager(mActivity)
        rv_article.adapter = Tab2Adapter().apply { setNewInstance(ArticleModel.getlist()) }
    }
}
