package com.zenreria.zdzq

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Starts the manifest's launcher activity, as Android does after App.onCreate. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Takes the next activity start that `from` asked for (Robolectric lists each start twice). */
fun started(from: Activity): ShadowActivity.IntentForResult? {
    shadowOf(from).nextStartedActivity
    return shadowOf(from).nextStartedActivityForResult
}

/** Runs what is posted to the main thread, then starts the activity that `from` asked for. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    ShadowLooper.idleMainLooper()
    val intent = started(from)?.intent
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/** Taps the view with this text in the latest dialog, as a user answers it. */
fun answerDialog(text: String) {
    fun find(view: View): View? = if (view is TextView && view.text == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** The system's answer to the activity's last permission request: all granted. */
fun grantRequested(activity: Activity) {
    val request = shadowOf(activity).lastRequestedPermission
    grant(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    ShadowLooper.idleMainLooper()
}

/** Waits for work on other threads that answers on the main thread. */
fun waitUntil(done: () -> Boolean) {
    repeat(500) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
