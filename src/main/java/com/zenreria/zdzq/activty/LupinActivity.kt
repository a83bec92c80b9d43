/*
 * Runs a screen-recording screen: one toggle button starts or stops a recording once storage and
 * audio permissions are held, and the c_time chronometer shows the elapsed time. Starting sets
 * isRecording and starts the MediaProjectionHelper service and recorder. Every activity result
 * goes to luping, which starts the virtual display, recorder and chronometer when it gets data and
 * stops everything when it does not. When the recorder reports a finished file, onSuccess copies
 * it into the app's video folder and clears isRecording.
 */
package com.zenreria.zdzq.activty

import android.app.Notification
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast

import com.hjq.permissions.XXPermissions
import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine
import com.mask.mediaprojection.interfaces.MediaRecorderCallback
import com.mask.mediaprojection.utils.MediaProjectionHelper
import com.zenreria.pickmedialib.FileUtils
import com.zenreria.pickmedialib.ImageUtils
import com.zenreria.pickmedialib.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.service.NotificationHelper
import com.zenreria.zdzq.util.MyPermissionsUtils

import kotlinx.android.synthetic.main.activity_luping.*

import java.io.File

class LupinActivity : AdActivity() {

    var clickView :View? = null
    private var mView :View? = null
    override fun init() {
        topbar.setTitle("录屏")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        initView()
        showSecondPage_OneBanner(bannerView)

    }

    /**
     * Set to true by doServiceStart and cleared only in the recorder's onSuccess or in luping's
     * null-data branch. The stop branch of the click leaves it true, so clicks before onSuccess
     * arrives take the stop branch again.
     */
    var isRecording :Boolean = false
    private fun initView() {
        // Both permissions are checked on every click, so revoking one in between leads to the
        // request dialog rather than a failed recording.
        qib_lz.setOnClickListener { v ->
            if (XXPermissions.isGranted(mActivity,
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO")) {
                clickView = v;
                if (isRecording) {
                    c_time.stop()
                    // Setting base to the current elapsedRealtime makes the chronometer read zero
                    // for the next session.
                    c_time.base = SystemClock.elapsedRealtime()
                    doServiceStop()
                    qib_lz.setImageResource(R.mipmap.kai)
                } else {
                    doServiceStart();
                    doMediaRecorderStart();
                }
            } else {
                // Without both permissions, this asks for them with a rationale. havePermission
                // then runs the same toggle, reading isRecording at the moment the grant arrives.
                MyPermissionsUtils.requestPermissionsTurn(mActivity,
                "是否授权存储权限、录音权限，用于保存录屏文件和收集音频",
                object : MyPermissionsUtils.HavePermissionListener{
                    override fun havePermission() {
                        Log.d("LuPinFragment", "permissionSuc")

                        Log.d("LuPinFragment", "qib_lz = " + isRecording);
                            if (isRecording) {
                                c_time.stop()
                                c_time.base = SystemClock.elapsedRealtime()
                                doServiceStop()
                                qib_lz.setImageResource(R.mipmap.kai)
                            } else {
                                doServiceStart()
                                doMediaRecorderStart();
                            }
                    }
                },
                    "android.permission.MANAGE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO")

            }

        }

        // Called from initView, inside init, so the notification engine is registered before any
        // click can start the service.
        initData();
    }

    private fun initData() {
        // The helper's service gets its notification from this engine: ongoing, with default
        // sound, vibration and lights, and with the service_start string as both ticker and text.
        MediaProjectionHelper.getInstance().setNotificationEngine(object : MediaProjectionNotificationEngine {
            override fun getNotification(): Notification {
                val tickerText = getString(R.string.service_start)
                return NotificationHelper.getInstance().createSystem()
                        .setOngoing(true)
                        .setTicker(tickerText)
                        .setContentText(tickerText)
                    .setDefaults(Notification.DEFAULT_ALL)
                        .build()
            }
        })
    }



    /**
     * Every activity result reaches this method, whatever its requestCode. Any non-null data
     * counts as the go-ahead to record.
     */
    fun luping(requestCode: Int, resultCode: Int, data: Intent?){
        Log.d("LuPinFragment", "luping data" + data)
        if (data != null) {
            Log.d("LuPinFragment", "luping 开始录屏");
            qib_lz.setImageResource(R.mipmap.stop_lz)
            // requestCode, resultCode and data are passed through unchanged from onActivityResult.
            MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data, true, true)
            doMediaRecorderStart();
            // The chronometer is reset and started only here, once the virtual display exists, not
            // on the click itself.
            c_time.base = SystemClock.elapsedRealtime()
            c_time.start()
        }else{
            // Null data means no recording will run, so the flag, the service and the recorder are
            // all reset and the next click starts afresh.
            Log.d("LuPinFragment", "luping 停止屏幕录制")
            isRecording = false;
            doServiceStop()
            MediaProjectionHelper.getInstance().stopMediaRecorder()
        }
    }
    internal fun doServiceStart() {
        // The flag is set before the service starts, so the toggle treats the session as active
        // from this point.
        isRecording = true;
        MediaProjectionHelper.getInstance().startService(this)
    }

    internal fun doServiceStop() {
        MediaProjectionHelper.getInstance().stopService(this)
    }

    internal fun doMediaRecorderStart() {
        Log.d("LuPinFragment", "doMediaRecorderStart");
        // c_time is passed to the helper together with a callback that receives the recorded file
        // once it is done.
        MediaProjectionHelper.getInstance().startMediaRecorder(c_time,true, object : MediaRecorderCallback() {
            override fun onSuccess(file: File) {
                super.onSuccess(file)
                Log.d("LuPinFragment", "MediaProjectionHelper onSuccess")
                println(file.absoluteFile)
                Log.d("LuPinFragment", "file.absoluteFile " + file.absoluteFile)

                // Copy to vid_<timestamp>.mp4 under the app's video path first, then register it
                // with the system media store, and delete the source only after the copy exists.
                // A failed copy keeps the source and says so.
                val savedPath: String = App.getContext().videoPath+"/vid_"+ImageUtils.getTimeStamp()+".mp4";
                // Clearing isRecording on failure too means the next click starts a new session
                // instead of trying to stop one.
                if (!FileUtils.copyFile( file.absolutePath,savedPath)) {
                    isRecording = false
                    Toast.makeText(mActivity, "录屏保存失败！", Toast.LENGTH_SHORT).show()
                    return
                }
                MediaUtils.refreshSystemMedia(mActivity,savedPath); // 更新系统
                isRecording =false;
                FileUtils.delFile(file.absolutePath);
                Toast.makeText(mActivity, "录屏已保存！", Toast.LENGTH_SHORT).show();
            }
        })
    }

    /**
     * Results are forwarded without checking requestCode or resultCode, so luping decides only
     * from whether data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        luping(requestCode,resultCode,data);
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_luping
    }

}
