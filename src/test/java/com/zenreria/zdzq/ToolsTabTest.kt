package com.zenreria.zdzq

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.VideoView
import androidx.viewpager.widget.ViewPager
import com.zenreria.zdzq.activty.DetailsShowActivity
import com.zenreria.zdzq.activty.LupinActivity
import com.zenreria.zdzq.activty.VedioShowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {

    /** The media store, listing two videos. */
    class Videos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, columns: Array<out String>?, where: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(columns).apply { addRow(arrayOf("/sdcard/a.mp4", "a.mp4")); addRow(arrayOf("/sdcard/b.mp4", "b.mp4")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, where: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<out String>?) = 0
    }

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun localVideosPlayOnTheCurrentPage() {
        Robolectric.setupContentProvider(Videos::class.java, MediaStore.AUTHORITY)
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = launch()
        main.tap(R.id.qib1)
        val pager = next(main, DetailsShowActivity::class.java).findViewById<ViewPager>(R.id.vvp_show)
        waitUntil { pager.adapter != null }
        assertEquals(2, pager.adapter!!.count)
        val videos = (0 until pager.childCount).map { shadowOf(pager.getChildAt(it).findViewById<VideoView>(R.id.video_view)) }
            .associateBy { it.videoPath }
        val (a, b) = listOf(videos["/sdcard/a.mp4"]!!, videos["/sdcard/b.mp4"]!!)
        a.onPreparedListener.onPrepared(null)
        b.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, a.currentVideoState)
        assertNotEquals(ShadowVideoView.START, b.currentVideoState)

        pager.currentItem = 1
        assertEquals(ShadowVideoView.START, b.currentVideoState)
        assertEquals(ShadowVideoView.PAUSE, a.currentVideoState)

        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { shadowOf(it.findViewById<VideoView>(R.id.video_view)) === b }
        page.findViewById<View>(R.id.video_view).performClick()
        assertEquals(ShadowVideoView.PAUSE, b.currentVideoState)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.video_view_play).visibility)
        page.findViewById<View>(R.id.video_view).performClick()
        assertEquals(ShadowVideoView.START, b.currentVideoState)
    }

    @Test
    fun linkPlaybackAndRecorderOpen() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = launch()
        main.tap(R.id.qib2)
        next(main, VedioShowActivity::class.java)
        main.tap(R.id.qib3)
        next(main, LupinActivity::class.java)
    }

    @Test
    fun localVideosWaitForTheStoragePermission() {
        val main = launch()
        main.tap(R.id.qib1)
        assertNull(shadowOf(main).nextStartedActivity)
        answerDialog("确定")
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        grantRequested(main)
        next(main, DetailsShowActivity::class.java)
    }
}
