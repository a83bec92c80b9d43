package com.zenreria.zdzq

import android.Manifest
import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.zenreria.zdzq.activty.CompassActivity
import com.zenreria.zdzq.activty.FlashlightActivity
import com.zenreria.zdzq.activty.VoiceActvitiy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MeterToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    private fun <T : Activity> open(button: Int, type: Class<T>): T {
        val main = launch()
        main.findViewById<View>(button).performClick()
        return next(main, type)
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.dialogSays(message: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        fun texts(view: View): List<CharSequence> = if (view is TextView) listOf(view.text)
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        assertTrue(message in texts(dialog.window!!.decorView).map { it.toString() })
    }

    @Test
    fun compassShowsTheHeadingAndTurnsTheDial() {
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        listOf(orientation, ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            .forEach { sensors.addSensor(it) }
        val compass = open(R.id.btn_compass, CompassActivity::class.java)
        fun heading(degrees: Float): String {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(degrees, 0f, 0f)).build())
            return compass.findViewById<TextView>(R.id.tv_compass).text.toString()
        }
        assertEquals("45°东北", heading(45f))
        val turn = compass.findViewById<ImageView>(R.id.iv_compass).animation as RotateAnimation
        assertEquals(-45f, RotateAnimation::class.java.getDeclaredField("mToDegrees").apply { isAccessible = true }.get(turn))
        assertEquals(listOf("30°北", "60°东", "120°东", "330°北"), listOf(30f, 60f, 120f, 330f).map(::heading))
    }

    @Test
    fun compassWithoutSensorsSaysSo() {
        val compass = open(R.id.btn_compass, CompassActivity::class.java)
        compass.dialogSays("未检测到相关的传感器，指南针无法运作！")
        assertFalse(sensors.hasListener(compass))
    }

    @Test
    fun flashlightTurnsTheTorchOnAndOff() {
        val camera = app.getSystemService(CameraManager::class.java)
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        })
        fun torch() = runCatching { shadowOf(camera).getTorchMode("0") }.getOrDefault(false) // unset: never switched
        val light = open(R.id.btn_flashlight, FlashlightActivity::class.java)
        val button = light.findViewById<ImageView>(R.id.ib_flashlight)
        light.tap(R.id.ib_flashlight)
        assertFalse(torch())
        light.dialogSays("是否授权相机权限，用于手电筒")

        grant(Manifest.permission.CAMERA)
        light.tap(R.id.ib_flashlight)
        assertTrue(torch())
        assertEquals(1, button.drawable.level)
        assertEquals(R.mipmap.ic_flashlight_bg_on, shadowOf(light.findViewById<View>(R.id.fl_flashlight).background).createdFromResId)
        light.tap(R.id.ib_flashlight)
        assertFalse(torch())
        assertEquals(2, button.drawable.level)
    }

    @Test
    fun decibelMeterRecordsWhileMeasuring() {
        val meter = open(R.id.btn_decibel, VoiceActvitiy::class.java)
        val button = meter.findViewById<ImageView>(R.id.ib_decibels)
        fun recorder() = VoiceActvitiy::class.java.getDeclaredField("thisUtils").apply { isAccessible = true }.get(meter)
            .let { utils -> utils.javaClass.getDeclaredField("mMediaRecorder").apply { isAccessible = true }.get(utils) as MediaRecorder? }
        meter.tap(R.id.ib_decibels)
        meter.dialogSays("未授予麦克风权限，无法使用分贝仪功能。麦克风权限用于分贝仪功能。")
        assertNull(recorder())

        grant(Manifest.permission.RECORD_AUDIO)
        meter.tap(R.id.ib_decibels)
        val recording = shadowOf(recorder())
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.state)
        assertEquals(App.getContext().cacheTempPath + "/temp.amr", recording.outputPath)
        assertEquals(2, button.drawable.level)
        meter.tap(R.id.ib_decibels)
        assertNull(recorder())
        assertEquals(1, button.drawable.level)
    }
}
