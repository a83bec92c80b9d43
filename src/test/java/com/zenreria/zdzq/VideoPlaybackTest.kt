package com.zenreria.zdzq

import android.widget.EditText
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenreria.zdzq.activty.Moreactivity
import com.zenreria.zdzq.activty.SimplePlayer
import com.zenreria.zdzq.activty.VedioShowActivity
import com.zenreria.zdzq.entity.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoPlaybackTest {

    private fun assertPlays(player: SimplePlayer, title: String, url: String) {
        assertEquals(title, player.findViewById<QMUITopBarLayout>(R.id.topBar).topBar.title)
        assertEquals(url, shadowOf(player.findViewById<VideoView>(R.id.video_view)).videoURIString)
    }

    @Test
    fun videoListPlaysTheTappedVideo() {
        val main = launch()
        main.findViewById<android.view.View>(R.id.btn_more_videos).performClick()
        val more = next(main, Moreactivity::class.java)
        val list = more.findViewById<RecyclerView>(R.id.rv1)
        val videos = VideoModel.getVideos()
        assertEquals(14, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertPlays(next(more, SimplePlayer::class.java), videos[2].name, videos[2].rawId)
    }

    @Test
    fun linkPlaybackNeedsALink() {
        val screen = Robolectric.buildActivity(VedioShowActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.qibstart).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("链接地址不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        screen.findViewById<EditText>(R.id.input).setText("https://example.com/a.mp4")
        screen.findViewById<android.view.View>(R.id.qibstart).performClick()
        assertPlays(next(screen, SimplePlayer::class.java), "链接播放", "https://example.com/a.mp4")
    }
}
