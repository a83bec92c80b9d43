package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * Plain stand-in for QMUI's arch module manager (not served with QMUI 2.0.1's widgets): the app
 * only starts it, and nothing here reads the activity stack it would keep.
 */
public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
