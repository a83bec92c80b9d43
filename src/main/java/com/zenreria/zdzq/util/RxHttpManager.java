package com.zenreria.zdzq.util;

import android.app.Application;

/**
 * Sets up HTTP work for the application. Nothing in the app makes HTTP calls, so there is no
 * client to set up and nothing to keep.
 */
public class RxHttpManager {

    public static void init(Application app) {
    }
}
