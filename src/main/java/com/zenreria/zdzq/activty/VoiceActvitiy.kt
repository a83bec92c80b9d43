/*
 * Decibel meter that checks microphone permission, then toggles recording into a temp.amr cache
 * file through ThisUtils. While recording, a main-looper Handler polls the maximum amplitude every
 * refreshTime ms and converts it to decibels. It tracks the lowest and highest values and
 * refreshes the labels and DecibelsView. isRunning gates that loop, so stopping the recorder or
 * destroying the activity ends polling at the next tick.
 */
package com.zenreria.zdzq.activty

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zenreria.pickmedialib.FileUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.util.ThisUtils
import com.zenreria.zdzq.view.DecibelsView
import com.zenreria.zdzq.view.TypeTextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.log10

class VoiceActvitiy : AdActivity() {
    override fun getContentViewId(): Int = R.layout.activity_voice


    private val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
    private var isRunning: Boolean = false
    private val thisUtils = ThisUtils()

    private val msgWhat = 0x1001
    private val refreshTime = 100L
    private var volume = 10000.0f
    private var minCount = 0f
    private var maxCount = 0f

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("分贝仪")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        findViewById<QMUIAlphaImageButton>(R.id.ib_decibels).setImageLevel(1)
        findViewById<QMUIAlphaImageButton>(R.id.ib_decibels).setOnClickListener {
            getPermission()
        }
    }

    private fun getPermission() {

        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            op()
        } else {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("标题")
                .setMessage("未授予麦克风权限，无法使用分贝仪功能。麦克风权限用于分贝仪功能。")
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // This only opens the permission page and does not call op(), so the user must
                    // press the button again after granting.
                    XXPermissions.startPermissionActivity(this)
                }
                .show()
        }
    }

    private fun op() {
        // A second press stops recording: ThisUtils.delete is called and the icon returns to level
        // 1. minCount and maxCount are not reset, so the next run keeps the old extremes.
        if (isRunning) {
            isRunning = false
            thisUtils.delete()
            findViewById<QMUIAlphaImageButton>(R.id.ib_decibels).setImageLevel(1)
        } else {
            val file = FileUtils.createFile(App.getContext().cacheTempPath + "/temp.amr")
            if (file != null) {
                startRecord(file)
            } else {
                showToast("创建文件失败")
            }
        }
    }

    /**
     * 开始录制
     */
    private fun startRecord(mRecordFile: File) {
        try {
            thisUtils.setMyRecAudioFile(mRecordFile)
            // 准备、开始
            if (thisUtils.startRecorder()) {
                // Starts the polling loop; the first reading comes 100 ms after a successful
                // start.
                handler.sendEmptyMessageDelayed(msgWhat, refreshTime)
                isRunning = true
                findViewById<QMUIAlphaImageButton>(R.id.ib_decibels).setImageLevel(2)
            } else {
                showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "启动录音失败")
            }
        } catch (e: Exception) {
            showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "录音机已被占用或录音权限被禁止")
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Clearing isRunning here also ends the handler loop, since the next tick will not
        // reschedule.
        if (isRunning) {
            isRunning = false
            thisUtils.delete()
            findViewById<QMUIAlphaImageButton>(R.id.ib_decibels)?.setImageLevel(1)
        }
        super.onDestroy()
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The hasMessages check keeps a single chain: if a tick is already queued, this one
            // neither reads nor reschedules.
            if (!hasMessages(msgWhat) && isRunning) {
                volume = thisUtils.getMaxAmplitude()
                // Skips zero, whose log10 is negative infinity, and readings of 1000000 or more;
                // the loop still reschedules below.
                if (volume > 0 && volume < 1000000) {
                    // Converts amplitude to decibels: an amplitude of 1000 gives 20 × 3 = 60 dB,
                    // and 10 gives 20 dB.
                    ThisUtils.setDbCount(20 * log10(volume.toDouble()).toFloat())
                    // A value of 0 means no minimum yet, so the first reading sets both extremes.
                    if (minCount == 0f || minCount > ThisUtils.dbCount) {
                        minCount = ThisUtils.dbCount
                        findViewById<TypeTextView>(R.id.tv_tab1_value).text = "${minCount.toInt()} DB"
                    }
                    if (maxCount == 0f || maxCount < ThisUtils.dbCount) {
                        maxCount = ThisUtils.dbCount
                        findViewById<TypeTextView>(R.id.tv_tab3_value).text = "${maxCount.toInt()} DB"
                    }
                    // The middle label is the midpoint of min and max, not a running mean: a min
                    // of 40 and a max of 80 show 60 DB.
                    findViewById<TypeTextView>(R.id.tv_tab2_value).text = "${((minCount + maxCount) / 2).toInt()} DB"

                    findViewById<DecibelsView>(R.id.decibels_view).refresh()
                }
                // Reschedules only while isRunning is true, so clearing the flag stops the loop.
                sendEmptyMessageDelayed(msgWhat, refreshTime)
            }
        }
    }
}
