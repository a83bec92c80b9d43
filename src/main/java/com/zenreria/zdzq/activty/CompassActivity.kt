/*
 * Shows the device's heading by rotating a compass image and labelling it with whole degrees and a
 * Chinese direction word. init looks up the sensor service and the orientation sensor, then checks
 * for magnetic-field and accelerometer sensors too; if any is missing it shows a dialog and stores
 * false in haveSensor. onResume registers this activity for orientation events only while
 * haveSensor is true, and onStop unregisters it under the same check. onSensorChanged animates the
 * image from the previous angle kept in predegree to the new one, then rewrites the text.
 */
package com.zenreria.zdzq.activty

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_compass.*

class CompassActivity : AdActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    // Starts true and is replaced by checkSensors in init; it decides whether onResume and onStop
    // touch the listener at all.
    private var haveSensor: Boolean = true
    // Last rotation applied to the image, used as the start angle of the next animation so the
    // image turns on from where it stopped; 0 means unrotated.
    private var predegree: Float = 0f

    override fun getContentViewId(): Int {
        return R.layout.activity_compass
    }

    override fun init() {
        topBar.setTitle("指南针")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Orientation events carry the azimuth in degrees from north in values[0]; this is null on
        // a device without the sensor.
        sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        haveSensor = checkSensors()
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    // The magnetic-field and accelerometer sensors are only checked here, never registered. The
    // dialog appears when any one of the three is absent.
    private fun checkSensors(): Boolean {
        if (sensor == null || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)==null || sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)==null) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("未检测到相关的传感器，指南针无法运作！")
                    .addAction("确认") { dialog, _ ->
                        dialog.dismiss()
                    }.create().show()
            return false
        }
        return true
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null)
            if (event.sensor != null)
                if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                    val heading = event.values[0]
                    // Negated so the dial turns against the device: heading 90 rotates the image
                    // to -90, keeping its north mark pointing north.
                    val degree = -heading
                    // Both pivots are 0.5 of the view's own size, so the image spins about its
                    // centre.
                    val ra = RotateAnimation(
                            predegree,
                            degree,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                    )
                    ra.duration = 200
                    iv_compass.startAnimation(ra)
                    // Saved only after the animation starts, so the next event animates onward
                    // from this angle.
                    predegree = degree

                    val s = StringBuilder()
                    // toInt drops the fraction, so 45.9 shows as "45°".
                    s.append("${heading.toInt()}").append("°")
                    // Branch order matters because north wraps around 0. The 330–360 and 0–30
                    // ranges both give north. The else branch only catches 300 < heading < 330,
                    // which is northwest. For example, 45 displays "45°东北".
                    when {
                        heading >= 330 -> {
                            s.append("北")
                        }
                        heading <= 30 -> {
                            s.append("北")
                        }
                        heading > 30 && heading < 60 -> {
                            s.append("东北")
                        }
                        heading >= 60 && heading <= 120 -> {
                            s.append("东")
                        }
                        heading > 120 && heading < 150 -> {
                            s.append("东南")
                        }
                        heading >= 150 && heading <= 210 -> {
                            s.append("南")
                        }
                        heading > 210 && heading < 240 -> {
                            s.append("西南")
                        }
                        heading >= 240 && heading <= 300 -> {
                            s.append("西")
                        }
                        else -> {
                            s.append("西北")
                        }
                    }

                    tv_compass.text = s.toString()
                }
    }

    // Accuracy changes are ignored; only orientation values drive the display.
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onResume() {
        super.onResume()
        // When a sensor is missing this is skipped, so onSensorChanged never runs and the text
        // stays as laid out.
        if (haveSensor)
            sensorManager?.registerListener(
                    this,
                    sensor,
                    SensorManager.SENSOR_DELAY_NORMAL
            )
    }

    // Pairs with onResume: after the activity returns from stopped, onResume registers the
    // listener again.
    override fun onStop() {
        super.onStop()
        if (haveSensor)
            sensorManager?.unregisterListener(this)
    }
}
