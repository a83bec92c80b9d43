/*
 * Keeps ad settings in static fields: per-format show switches, a global disable flag, the SDK app
 * id and per-slot code ids, each read and written through plain static accessors.
 * TTAdManagerHolder reads the app id when it builds its SDK config, and App.onCreate reads
 * UmengId. The channel checks compare the channel string resource with fixed literals.
 */
package com.zenreria.zdzq.ad;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;

public class AdConfig {
    public static final String AD_LOG_TAG = "广告TAG";
    public static final int VACATION_WORKING = 0;
    public static final int VACATION_OFF_WORK = 1;
    public static final int VACATION_HOLIDAY = 2;
    public static final int VACATION_OFF_WORK_NOSPLASHAD = 3;
    public static final int VACATION_OFF_WORK_NOPOPAD = 4;
    public static final int VACATION_OFF_WORK_NOBANNERAD = 5;
    /**
     * Starts as VACATION_OFF_WORK (1), one of the six VACATION_ constants above.
     */
    public static int vacation = VACATION_OFF_WORK;

    /**
     * Per-format switches for banner, video, dialog and feed ads, all true until changed.
     */
    public static boolean Bannershow = true, Videoshow = true, Dialogshow = true, Feedshow = true;

    public static boolean adDisable = false;

    public static String UmengId = "YOUR_UMENG_APP_KEY";

    /**
     * Reads the same public field that callers may also assign directly.
     */
    public static boolean isIsShowSplashAd() {
        return isShowSplashAd;
    }

    public static void setIsShowSplashAd(boolean isShowSplashAd) {
        AdConfig.isShowSplashAd = isShowSplashAd;
    }

    /**
     * 是否显示广告
     */
    public static boolean isShowAd = true;
    public static boolean isShowSplashAd = true;
    /**
     * Read by TTAdManagerHolder.buildConfig, which runs only on the first SDK init, so setAdAppId
     * must be called before that to take effect.
     */
    private static String AD_APP_ID = "1";

    private static String SplashCodeId = "";
    private static String VideoCodeId = "";
    private static String DialogCodeId = "";
    private static String BannerCodeId = "";
    private static String BannerCodeId_600x150 = "";
    private static String FeedCodeId = "";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public static String getFeedCodeId() {
        return FeedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        FeedCodeId = feedCodeId;
    }

    /**
     * 是否是华为渠道
     */
    public static boolean isHuawei() {
        // Reads the channel resource through App.getContext() on every call, so the Application
        // must exist; the match is exact and case-sensitive.
        return "huawei".equals(App.getContext().getString(R.string.channel));
    }

    /**
     * 是否是小米渠道
     */
    public static boolean isxiaomi() {
        return "xiaomi".equals(App.getContext().getString(R.string.channel));
    }
}
