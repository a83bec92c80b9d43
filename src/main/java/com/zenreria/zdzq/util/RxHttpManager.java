package com.zenreria.zdzq.util;

import android.app.Application;

/**
 * Keeps the application for HTTP work. Nothing in the app makes HTTP calls, so there is no client
 * to set up.
 */
public class RxHttpManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
