package com.zenreria.zdzq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import com.mask.mediaprojection.service.MediaProjectionService
import com.zenreria.zdzq.activty.LupinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScreenRecorderTest {

    private fun recorder(granted: Boolean): LupinActivity {
        if (granted) shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(LupinActivity::class.java).setup().get()
    }

    private fun LupinActivity.tap() = findViewById<ImageView>(R.id.qib_lz).performClick()

    private fun LupinActivity.shows(art: Int) =
        assertEquals(art, shadowOf(findViewById<ImageView>(R.id.qib_lz).drawable).createdFromResId)

    /** The answer the system gives when the user lets the app capture the screen. */
    private fun grantedCapture(): Intent {
        val token = Binder()
        val projection = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> true
                Integer.TYPE -> 0
                else -> if (method.name == "asBinder") token else null
            }
        } as IMediaProjection
        token.attachInterface(projection, "android.media.projection.IMediaProjection")
        return Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token)
    }

    /** Taps start: the service starts and the capture is asked for. */
    private fun LupinActivity.start(answer: Int, data: Intent?) {
        tap()
        assertEquals(MediaProjectionService::class.java.name, shadowOf(this).nextStartedService.component!!.className)
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent().component,
            request.intent.component)
        shadowOf(this).receiveResult(request.intent, answer, data)
    }

    @Test
    fun recordsTheScreenAndSavesItToMovies() {
        val screen = recorder(granted = true)
        // The service goes to the foreground before the capture is granted, which Android 14 refuses from target 34
        assertTrue(screen.applicationInfo.targetSdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        screen.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE) // as the system does; Robolectric doesn't
        screen.start(Activity.RESULT_OK, grantedCapture())
        screen.shows(R.mipmap.stop_lz)
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
        assertEquals("00:02", screen.findViewById<Chronometer>(R.id.c_time).text.toString())
        val recording = screen.externalCacheDir!!.listFiles()!!.single { it.name.endsWith(".mp4") }

        screen.tap()
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "实用工具箱")
        val saved = movies.listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("vid_.+\\.mp4")))
        assertFalse(recording.exists())
        assertTrue(saved.path in ShadowMediaScannerConnection.getSavedPaths())
        assertEquals("录屏已保存！", ShadowToast.getTextOfLatestToast())
        assertEquals(MediaProjectionService::class.java.name, shadowOf(screen).nextStoppedService.component!!.className)
        screen.shows(R.mipmap.kai)
    }

    @Test
    fun aRecordingThatCannotBeCopiedIsKeptAndNotCalledSaved() {
        val screen = recorder(granted = true)
        screen.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        screen.start(Activity.RESULT_OK, grantedCapture())
        val recording = screen.externalCacheDir!!.listFiles()!!.single { it.name.endsWith(".mp4") }
        // A file stands where the app's folder in Movies goes, so the copy fails
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        assertTrue(File(movies, "实用工具箱").createNewFile())
        screen.tap()
        assertTrue(recording.exists())
        assertEquals("录屏保存失败！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedCaptureStopsTheServiceAndStaysReady() {
        val screen = recorder(granted = true)
        screen.start(Activity.RESULT_CANCELED, null)
        assertEquals(MediaProjectionService::class.java.name, shadowOf(screen).nextStoppedService.component!!.className)
        screen.shows(R.mipmap.kai)
        screen.start(Activity.RESULT_CANCELED, null)
    }

    @Test
    fun belowAndroid11TheTapAsksForBothStoragePermissionsThenStarts() {
        val screen = recorder(granted = false)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            screen.tap()
            answerDialog("确定")
            assertEquals(setOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), shadowOf(screen).lastRequestedPermission.requestedPermissions.toSet())
            grantRequested(screen)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(MediaProjectionService::class.java.name, shadowOf(screen).nextStartedService.component!!.className)
    }

    @Test
    fun withoutPermissionsTheTapAsksForThemFirst() {
        val screen = recorder(granted = false)
        screen.tap()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(screen).nextStartedService)
    }
}
