package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Plain stand-in for the Pangle (TT) ad SDK, an ad service with no ad network here: it keeps the
 * config it is given, and every start answers fail, so the app goes on without ads.
 */
public final class TTAdSdk {
    public static final int NO_AD_NETWORK = 4000;
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        callback.fail(NO_AD_NETWORK, "no ad network in this build");
    }

    /**
     * Takes the personalised-ads data of a later config into the one the SDK runs with.
     */
    public static void updateAdConfig(TTAdConfig update) {
        if (config == null) {
            config = update;
        } else {
            config.data = update.data;
        }
    }

    public static TTAdConfig getAdConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager() {
        };
    }
}
