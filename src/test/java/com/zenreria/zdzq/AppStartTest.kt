package com.zenreria.zdzq

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zenreria.zdzq.ad.TTAdManagerHolder
import com.zenreria.zdzq.entity.ArticleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsTheArticleList() {
        val main = launch()
        val list = main.findViewById<RecyclerView>(R.id.rv_article)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv1).text.toString() }
        assertEquals(ArticleModel.getlist().map { it.title }, titles)
    }

    @Test
    fun adSdkStartsAgainAfterAFailedStart() {
        val answers = mutableListOf<String>()
        val callback = object : TTAdSdk.Callback {
            override fun success() { answers += "success" }
            override fun fail(code: Int, message: String) { answers += "fail" }
        }
        TTAdManagerHolder.init(callback)
        TTAdManagerHolder.init(callback)
        assertEquals(listOf("fail", "fail"), answers)
    }

    @Test
    fun personalisedAdsChoiceIsKeptAndHandedToTheSdk() {
        assertTrue(TTAdManagerHolder.getNoticeState())
        TTAdManagerHolder.init(null)
        TTAdManagerHolder.updateNotice(false)
        assertFalse(TTAdManagerHolder.getNoticeState())
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getAdConfig().data)
    }
}
