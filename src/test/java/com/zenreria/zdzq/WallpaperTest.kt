package com.zenreria.zdzq

import android.Manifest
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.view.ImagePreviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.activty.MorBzActivity
import com.zenreria.zdzq.entity.Bizhi
import com.zenreria.zdzq.util.SQLHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.litepal.LitePal

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.wallpapers() = (adapter as BaseQuickAdapter<Bizhi, *>).data

    @Test
    fun homeGridAndGalleryShareTheLandscapes() {
        val main = launch()
        val home = main.findViewById<RecyclerView>(R.id.rv_bizhi).wallpapers()
        assertEquals((1..10).map { "风景 $it" }, home.map { it.title })

        main.findViewById<View>(R.id.btn_more_bizhi).performClick()
        val gallery = next(main, MorBzActivity::class.java)
        val list = gallery.findViewById<RecyclerView>(R.id.rv1)
        assertEquals((11..18).map { "风景 $it" }, list.wallpapers().map { it.title })

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val preview = next(gallery, ImagePreviewActivity::class.java)
        assertEquals(list.wallpapers()[1].smallpicture, preview.intent.getStringExtra(ImagePreviewActivity.IMAGE))

        val download = ArrayList<View>().apply { preview.window.decorView.findViewsWithText(this, "下载", View.FIND_VIEWS_WITH_TEXT) }
        download.single().performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.single()
        assertEquals("已保存到 ${saved.path}", ShadowToast.getTextOfLatestToast())
        assertTrue(saved.length() > 0)
    }

    @Test
    fun wallpaperDataIsInstalledOnce() {
        launch()
        SQLHelper().openDatabase()
        assertEquals(18, LitePal.where("type2 = ?", "风景").limit(100).find(Bizhi::class.java).size)
        assertEquals(4, LitePal.where("type2 = ?", "动漫").limit(100).find(Bizhi::class.java).size)
    }
}
