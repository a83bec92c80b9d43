/*
 * Casts a chosen image list, video or audio file to a DLNA renderer through the app-wide
 * dLNAPlayer and offers basic remote controls. init reads the media kind and items from the
 * launching intent, then calls startImage, startVideo or startAudio, each of which builds a
 * MediaInfo, hands it to setDataSource and then calls start. A successful start sets isTp, which
 * unlocks the play, mute and back-confirmation paths, while a failed start closes the screen. For
 * images, getTime turns the chosen auto-play option into a delay, and startImage schedules itself
 * again to step through the list in a loop.
 */
package com.zenreria.zdzq.activty

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.zenreria.pickmedialib.MediaModel
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.util.ToastUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.toupin.lib.screening.bean.MediaInfo
import com.toupin.lib.screening.listener.DLNAControlCallback

import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.support.model.PositionInfo

/**
 * All casting state lives in fields shared by the three start paths and the click listeners they
 * install; only the path matching type runs for a given launch.
 */
class TPActivity:AdActivity() {

    /**
     * Media kind from the TYPE extra; it is also copied into mediaType of each data source, so 1,
     * 2 or 3 reach the player unchanged. Any other value leaves the screen idle with no title set.
     */
    var type = 0
    /**
     * Local view of the renderer state: set true when a video or audio start succeeds and flipped
     * on each play-button tap before the renderer answers. The image path never sets it.
     */
    private var isPlay = false //正在播放
    /**
     * For video it is seeded from IS_MUTE and applied once start succeeds; for video and audio the
     * mute button toggles it and sends the new value.
     */
    private var isMute = false //是否静音
    private var model: MediaModel? = null //当前播放模型


    /**
     * Images to cast, from MODEL_LIST; a missing extra becomes an empty list.
     */
    private var modelList = arrayListOf<MediaModel>()//播放列表，图片
    /**
     * Index into modelList of the image being cast; it stays in 0..size-1 because startImage wraps
     * it back to 0 after the last item.
     */
    var position = 0 //当前正在播放的图片

    /**
     * Auto-advance delay in milliseconds, set by getTime; 0 means each image stays until the user
     * leaves.
     */
    var time = 0L
    /**
     * Option index from the AUTO_PLAY extra, mapped to a delay by getTime.
     */
    private var autoPlayPosition = 0 //自动播放的位置
    /**
     * Becomes true after the first successful start and is never reset here; until then control
     * taps do nothing and back skips the stop dialog.
     */
    var isTp = false



    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            addLeftBackImageButton().setOnClickListener {
                onBackPressed()
            }
        }
        // Keeps the phone display on while this screen is shown, so it does not lock during a long
        // cast.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView),findViewById(R.id.bannerView2))

        //1 投图片  2 投视频  3 投音频
        type = intent.getIntExtra("TYPE",0)
        when(type){
            1->{
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("投图片")
                modelList = intent.getParcelableArrayListExtra<MediaModel>("MODEL_LIST")?: arrayListOf()
                // An empty list returns before showLoading, so nothing is cast and no spinner
                // appears.
                if(modelList.size==0)return
                autoPlayPosition = intent.getIntExtra("AUTO_PLAY",0)
                showLoading("正在准备投屏")
                // getTime must run before startImage, because startImage's success callback reads
                // time to decide whether to schedule the next image.
                getTime()
                startImage()
            }
            2->{
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("投视频")
                // A missing MODEL extra returns here, so startVideo and startAudio only run with a
                // non-null model and their model!! holds.
                model = intent.getParcelableExtra<MediaModel>("MODEL")?: return
                // IS_MUTE is read only for video; audio always starts unmuted on this side.
                isMute =intent.getBooleanExtra("IS_MUTE",false)
                showLoading("正在准备投屏")
                startVideo()
            }
            3->{
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("投音频")
                model = intent.getParcelableExtra<MediaModel>("MODEL")?: return
                showLoading("正在准备投屏")
                startAudio()
            }

        }

    }



    private fun startAudio() {
        try {
            // The play and mute controls are made visible only by the video and audio paths.
            findViewById<ConstraintLayout>(R.id.cl_video_controller).visibility = View.VISIBLE
            val url = model!!.path

            // Audio has no picture, so a fixed icon stands in for the preview.
            findViewById<ImageView>(R.id.iv_image).setImageResource(R.mipmap.ic_audio_icon_5)
            val mDataSource = MediaInfo()
            if (!TextUtils.isEmpty(url)) {
                // mediaId is the path's UTF-8 bytes in Base64 with NO_WRAP, so a long path still
                // gives one line with no newline; for example the path "a" gives "YQ==". An empty
                // path leaves both mediaId and uri unset.
                val encode = Base64.encodeToString(
                    url.toByteArray(charset("UTF-8")),
                    Base64.NO_WRAP
                )
                mDataSource.mediaId = encode
                mDataSource.uri = url
            }
            mDataSource.mediaName = model!!.name
            mDataSource.mediaType = type
            // The source is set first and start is called right after; each of the three paths
            // repeats this pair.
            App.getContext().dLNAPlayer.setDataSource(mDataSource)
            App.getContext().dLNAPlayer.start(object : DLNAControlCallback {
                override fun onSuccess(invocation: ActionInvocation<*>) {

                    hideLoading()
                    // Setting isTp here is what lets the play and mute taps and the back dialog
                    // take effect.
                    isTp = true

                    isPlay = true

                }

                override fun onReceived(invocation: ActionInvocation<*>, vararg p1: Any?) {
                    Log.i("8899", "onReceived: $p1")
                }

                override fun onFailure(
                    invocation: ActionInvocation<*>,
                    errorCode: Int,
                    errorMsg: String
                ) {
                    // A failed start shows a toast and closes the screen; hideLoading still runs
                    // after finish.
                    ToastUtils.showLong("投屏错误，请重试")
                    finish()
                    hideLoading()
                }

            })

            // State and icon flip on the tap itself, not on the renderer's reply, since the pause
            // and play callbacks do nothing.
            findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                if (!isTp)return@setOnClickListener
                if(isPlay){
                    isPlay = false
                    findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_play)
                    App.getContext().dLNAPlayer.pause(object :DLNAControlCallback{
                        override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                        }

                        override fun onReceived(
                            invocation: ActionInvocation<out Service<*, *>>?,
                            vararg p1: Any?
                        ) {
                        }

                        override fun onFailure(
                            invocation: ActionInvocation<out Service<*, *>>?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                        }

                    })
                }else{
                    isPlay = true
                    findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_pause)
                    App.getContext().dLNAPlayer.play(object :DLNAControlCallback{
                        override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                        }

                        override fun onReceived(
                            invocation: ActionInvocation<out Service<*, *>>?,
                            vararg p1: Any?
                        ) {
                        }

                        override fun onFailure(
                            invocation: ActionInvocation<out Service<*, *>>?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                        }

                    })
                }
            }

            // Toggles isMute and sends the new value; for example the first tap on an unmuted cast
            // sends mute(true). The mute icon is not changed.
            findViewById<ImageView>(R.id.iv_mute).setOnClickListener {
                if(isMute){
                    ToastUtils.showLong("取消静音")
                    isMute = false

                }else{
                    ToastUtils.showLong("已静音")
                    isMute = true

                }
                App.getContext().dLNAPlayer.mute(isMute,object :DLNAControlCallback{
                    override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                    }

                    override fun onReceived(
                        invocation: ActionInvocation<out Service<*, *>>?,
                        vararg p1: Any?
                    ) {
                    }

                    override fun onFailure(
                        invocation: ActionInvocation<out Service<*, *>>?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                    }

                })
            }

        } catch (e: Exception) {
            // A throw during setup, for example from model!! or a player call, hides the spinner
            // and shows a toast but, unlike onFailure, leaves the screen open.
            hideLoading()
            ToastUtils.showLong("投屏错误，请重试")
        }
    }


    private fun startVideo() {
        try {
            findViewById<ConstraintLayout>(R.id.cl_video_controller).visibility = View.VISIBLE
            val url = model!!.path
            // Glide loads the video path itself as the on-screen preview.
            Glide.with(mContext).load(url).into(findViewById(R.id.iv_image))
            val mDataSource = MediaInfo()
            if (!TextUtils.isEmpty(url)) {
                val encode = Base64.encodeToString(
                    url.toByteArray(charset("UTF-8")),
                    Base64.NO_WRAP
                )
                mDataSource.mediaId = encode
                mDataSource.uri = url
            }
            mDataSource.mediaName = model!!.name
            mDataSource.mediaType = type
            App.getContext().dLNAPlayer.setDataSource(mDataSource)
            App.getContext().dLNAPlayer.start(object : DLNAControlCallback {
                override fun onSuccess(invocation: ActionInvocation<*>) {
                    hideLoading()
                    isTp = true
                    isPlay = true
                    // Mute asked for by the caller is sent only after start succeeds, once the
                    // renderer is playing.
                    if(isMute){
                        ToastUtils.showLong("已静音播放")
                        App.getContext().dLNAPlayer.mute(isMute,object :DLNAControlCallback{
                            override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                            }

                            override fun onReceived(
                                    invocation: ActionInvocation<out Service<*, *>>?,
                                    vararg p1: Any?
                            ) {
                            }

                            override fun onFailure(
                                    invocation: ActionInvocation<out Service<*, *>>?,
                                    errorCode: Int,
                                    errorMsg: String?
                            ) {
                            }

                        })
                    }
                    findViewById<ImageView>(R.id.iv_play).postDelayed({
                        App.getContext().dLNAPlayer.getPositionInfo(object :DLNAControlCallback{
                            override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                            }

                            override fun onReceived(
                                    invocation: ActionInvocation<out Service<*, *>>?,
                                    vararg p1: Any?
                            ) {

                                if(p1.isNotEmpty()&&p1[0] is PositionInfo){
                                    val info = p1[0] as PositionInfo

                                }

                            }

                            override fun onFailure(
                                    invocation: ActionInvocation<out Service<*, *>>?,
                                    errorCode: Int,
                                    errorMsg: String?
                            ) {
                            }

                        })
                    },3000)
                }

                override fun onReceived(invocation: ActionInvocation<*>, vararg p1: Any?) {
                    Log.i("8899", "onReceived: $p1")
                }

                override fun onFailure(
                    invocation: ActionInvocation<*>,
                    errorCode: Int,
                    errorMsg: String
                ) {
                    ToastUtils.showLong("投屏错误，请重试")
                    finish()
                    hideLoading()
                }

            })
            // Same play and pause toggle as in startAudio, still gated on isTp.
            findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                if (!isTp)return@setOnClickListener
                if(isPlay){
                    isPlay = false
                    findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_play)
                    App.getContext().dLNAPlayer.pause(object :DLNAControlCallback{
                        override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                        }

                        override fun onReceived(
                                invocation: ActionInvocation<out Service<*, *>>?,
                                vararg p1: Any?
                        ) {
                        }

                        override fun onFailure(
                                invocation: ActionInvocation<out Service<*, *>>?,
                                errorCode: Int,
                                errorMsg: String?
                        ) {
                        }

                    })
                }else{
                    isPlay = true
                    findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_pause)
                    App.getContext().dLNAPlayer.play(object :DLNAControlCallback{
                        override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                        }

                        override fun onReceived(
                                invocation: ActionInvocation<out Service<*, *>>?,
                                vararg p1: Any?
                        ) {
                        }

                        override fun onFailure(
                                invocation: ActionInvocation<out Service<*, *>>?,
                                errorCode: Int,
                                errorMsg: String?
                        ) {
                        }

                    })
                }
            }
            // Same mute toggle as in startAudio, including any mute already applied from IS_MUTE.
            findViewById<ImageView>(R.id.iv_mute).setOnClickListener {
                if(isMute){
                    ToastUtils.showLong("取消静音")
                    isMute = false

                }else{
                    ToastUtils.showLong("已静音")
                    isMute = true

                }
                App.getContext().dLNAPlayer.mute(isMute,object :DLNAControlCallback{
                    override fun onSuccess(p0: ActionInvocation<out Service<*, *>>?) {
                    }

                    override fun onReceived(
                            invocation: ActionInvocation<out Service<*, *>>?,
                            vararg p1: Any?
                    ) {
                    }

                    override fun onFailure(
                            invocation: ActionInvocation<out Service<*, *>>?,
                            errorCode: Int,
                            errorMsg: String?
                    ) {
                    }

                })
            }

        } catch (e: Exception) {
            hideLoading()
            ToastUtils.showLong("投屏错误，请重试")
        }
    }

     /**
      * Casts modelList[position] with a fresh setDataSource and start for each image. When time >
      * 0 it advances position and posts itself again after time ms. Example: 3 images, time 5000,
      * position 2: after success position becomes 0 and the first image is cast 5 s later.
      */
     fun startImage() {
        try {


            // position is always in range here because the success callback wraps it before the
            // next call.
            val url = modelList[position].path
            Glide.with(mContext).load(url).into(findViewById(R.id.iv_image))
            val mDataSource = MediaInfo()
            if (!TextUtils.isEmpty(url)) {
                val encode = Base64.encodeToString(
                    url.toByteArray(charset("UTF-8")),
                    Base64.NO_WRAP
                )
                mDataSource.mediaId = encode
                mDataSource.uri = url
            }
            mDataSource.mediaName = modelList[position].name
            mDataSource.mediaType = type
            App.getContext().dLNAPlayer.setDataSource(mDataSource)
            App.getContext().dLNAPlayer.start(object : DLNAControlCallback {
                override fun onSuccess(invocation: ActionInvocation<*>) {
                    hideLoading()
                    isTp = true
                    // Only the image type with a non-zero delay loops; with time 0 the first image
                    // stays cast.
                    if(type==1&&time>0){
                        // Wraps from the last index to 0 so the slideshow repeats; with one image,
                        // position stays 0 and that image is recast each time.
                        if(position==modelList.size-1){
                            position = 0
                        }else{
                            position++
                        }
                        // The next cast is posted on the top bar's view queue after time ms, so
                        // each slide starts only after the previous start has succeeded.
                        findViewById<QMUITopBarLayout>(R.id.topBar).postDelayed({
                                    startImage()
                        }, time)
                    }
                }

                override fun onReceived(invocation: ActionInvocation<*>, vararg p1: Any?) {
                    Log.i("8899", "onReceived: $p1")
                }

                override fun onFailure(
                    invocation: ActionInvocation<*>,
                    errorCode: Int,
                    errorMsg: String
                ) {
                    // A failure on any slide, not only the first, closes the screen.
                    ToastUtils.showLong("投屏错误，请重试")
                    finish()
                    hideLoading()
                }

            })
        } catch (e: Exception) {
            // A throw while preparing a slide hides the spinner and stops the loop, because no
            // further call is posted.
            hideLoading()
            ToastUtils.showLong("投屏错误，请重试")
        }
    }



    /**
     * Maps the AUTO_PLAY index to milliseconds: 0→0, 1→3000, 2→5000, 3→8000, 4→10000, 5→15000. Any
     * other index, negative included, gives 0 and turns auto-advance off.
     */
    private fun getTime() {
        time = when(autoPlayPosition){
            0->{
                0
            }
            1->{
                3000
            }
            2->{
                5000
            }
            3->{
                8000
            }
            4->{
                10000
            }
            5->{
                15000
            }
            else->{
                0
            }
        }
    }

    /**
     * Once a cast is running, back asks before stopping it; before that, back behaves as in the
     * base class.
     */
    override fun doOnBackPressed() {
        if(isTp){
            // Cancel only dismisses the dialog and the cast keeps running; confirm sends stop to
            // the renderer.
            QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("是否退出投屏？")
                    .addAction("取消"){dialog,_->
                        dialog.dismiss()
                    }
                    .addAction("确定"){dialog,_->
                        dialog.dismiss()
                        // The screen closes once the renderer answers stop. If stop fails, the
                        // user is told and the screen closes all the same.
                        App.getContext().dLNAPlayer.stop(object : DLNAControlCallback {
                            override fun onSuccess(invocation: ActionInvocation<out Service<*, *>>) {
                                finish()
                            }

                            override fun onReceived(invocation: ActionInvocation<out Service<*, *>>?, vararg p1: Any?) {
                            }

                            override fun onFailure(invocation: ActionInvocation<out Service<*, *>>?, errorCode: Int, errorMsg: String?) {
                                ToastUtils.showLong("停止投屏失败")
                                finish()
                            }

                        })

                    }.show()
        }else{
            // No cast was started, so there is nothing to stop.
            super.doOnBackPressed()
        }

    }

    /**
     * Supplies the layout holding the top bar, banners, preview image and controller views looked
     * up above.
     */
    override fun getContentViewId(): Int {
        return R.layout.activity_tp
    }


}
