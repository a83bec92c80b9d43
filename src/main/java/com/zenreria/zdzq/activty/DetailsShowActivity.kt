/*
 * Pages through the device's videos full-screen. init builds a VideoWallpaper, wires the back
 * button and banner, then loads videos asynchronously through MediaUtils; the callback builds
 * ShowAdapter with the list and mPosition and attaches it to the pager. Page selections then
 * update mPosition and tell the adapter which page to play. hasPermission and loadPermission gate
 * an action on storage permission. show opens the screen with no extras.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zenreria.pickmedialib.MediaModel
import com.zenreria.pickmedialib.MediaUtils
import com.zenreria.videowallpaper.VideoWallpaper
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ShowAdapter
import com.zenreria.zdzq.util.MyPermissionsUtils
import kotlinx.android.synthetic.main.activity_details.*
import org.jetbrains.anko.internals.AnkoInternals

class DetailsShowActivity : AdActivity() {

    /**
     * Current page index, handed to the adapter as the starting play position.
     */
    var mPosition: Int = 0
    var clickpos = -1
    private var mVideoWallpaper: VideoWallpaper? = null

    override fun getContentViewId(): Int = R.layout.activity_details


    override fun init() {

        mVideoWallpaper = VideoWallpaper()

        qib_back.setOnClickListener { doOnBackPressed() }

        // Zero is the pager's default page, so only a non-zero value needs an explicit jump.
        if (mPosition != 0) {
            vvp_show.setCurrentItem(mPosition, false)
        }

        showSecondPage_OneBanner(bannerView)

        MediaUtils.loadVideos(activity, object : MediaUtils.LoadMediaCallback {
            override fun callback(models: ArrayList<MediaModel>?) {
                // The loader must deliver a non-null list, otherwise !! throws.
                adapter = ShowAdapter(models!!, mPosition)
                vvp_show.setAdapter(adapter)
                // Keeps four pages on each side of the current one alive.
                vvp_show.setOffscreenPageLimit(4);
            }
        })
        vvp_show.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                mPosition = p0
                // adapter is lateinit and set only in the load callback, so this needs that
                // callback to have run first.
                adapter.updatePlayPosition(p0)
            }
        })
    }

    /**
     * Either grant is enough: the newer all-files permission or the older write permission.
     */
    fun hasPermission(): Boolean {
        return XXPermissions.isGranted(mContext, Permission.MANAGE_EXTERNAL_STORAGE)
                || XXPermissions.isGranted(mContext, Permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Posted to the back button's queue, so it runs on the main thread after current work; event
     * runs right away if granted, or from the havePermission callback once MANAGE_EXTERNAL_STORAGE
     * is given.
     */
    private fun loadPermission(event: () -> Unit) {
        qib_back.post {
            if (hasPermission()) {
                event()
            } else {
                MyPermissionsUtils.requestPermissionsTurn(mActivity, "", object : MyPermissionsUtils.HavePermissionListener {
                    override fun havePermission() {
                        event()
                    }
                }, Permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun doOnBackPressed() {
        finish()
    }

    private lateinit var adapter: ShowAdapter

    companion object {
        fun show(context: Context?) {
            if (context != null)
                // No extras are passed, so the new screen starts at page 0.
                AnkoInternals.internalStartActivity(context, DetailsShowActivity::class.java, arrayOf())
        }
    }


}
