/*
 * Initialises the ad SDK once per process and keeps at most one start running. init calls
 * TTAdSdk.init with a freshly built config on the first call only, then doStart launches
 * TTAdSdk.start, answers at once after an earlier success, or queues the callback while a start is
 * pending. A failed start clears the pending flag so the next init retries. The personalised-ads
 * choice lives in shared preferences, goes into the first config and is pushed again by
 * updateNotice.
 */
package com.zenreria.zdzq.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenreria.zdzq.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TTAdManagerHolder {

    /**
     * Set after the first TTAdSdk.init and never cleared, so the config is built only once.
     */
    private static boolean sInit;
    /**
     * True from launching a start until that start fails; blocks a second concurrent start.
     */
    private static boolean sStart;
    private static boolean sStarted;
    // Callers that came while a start was pending; they hear its answer.
    private static final List<TTAdSdk.Callback> sWaiting = new ArrayList<>();

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.Callback initCallback) {
        doInit(initCallback);
    }

    private static void doInit(TTAdSdk.Callback initCallback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig());
            sInit = true;
        }
        doStart(initCallback);
    }

    private static void doStart(TTAdSdk.Callback initCallback) {
        if (!sStart) {
            // Set before calling start, so a call arriving while the start is pending takes the
            // queue branch instead of launching another.
            sStart = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Set before notifying, so a callback that calls init again gets success at
                    // once. Example: A launches, B queues, success calls A then B in arrival
                    // order, and a later C succeeds immediately.
                    sStarted = true;
                    if (initCallback!=null){
                        initCallback.success();
                    }
                    while (!sWaiting.isEmpty()) sWaiting.remove(0).success();
                }

                @Override
                public void fail(int i, String s) {
                    // Cleared so the next init launches a fresh start; the launching callback and
                    // every queued one get the same code and message.
                    sStart = false;
                    if (initCallback!=null){
                        initCallback.fail(i,s);
                    }
                    while (!sWaiting.isEmpty()) sWaiting.remove(0).fail(i, s);
                }
            });
        } else if (sStarted) {
            // Reports success at once when an earlier start has succeeded; while it is still
            // pending, the caller waits for its answer.
            if (initCallback!=null)initCallback.success();
        } else if (initCallback != null) {
            // A null callback that arrives during a pending start is dropped.
            sWaiting.add(initCallback);
        }
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .directDownloadNetworkType()//允许直接下载的网络状态集合
                .data(getData(getNoticeState()))
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //关闭debug
                .supportMultiProcess(false)//是否支持多进程
                .build();
    }

    public static void updateNotice(boolean isOpen){
        // apply writes the preference asynchronously; the SDK then gets a config that carries only
        // the new data string.
        App.getContext().getSharedPreferences("ADNotice",Context.MODE_PRIVATE).edit().putBoolean("isOpen",isOpen).apply();
        TTAdConfig config = new TTAdConfig.Builder()
                .data(getData(isOpen))
                .build();
        TTAdSdk.updateAdConfig(config);
    }
    public static boolean getNoticeState(){
        return App.getContext().getSharedPreferences("ADNotice",Context.MODE_PRIVATE).getBoolean("isOpen",true);
    }


    /**
     * 生成个性化广告开关的透传数据
     *
     * @param pAGNotice 是否开启个性化广告
     */
    private static String getData(boolean pAGNotice) {
        try {
            // For true the result is [{"name":"personal_ads_type","value":"1"}], and for false the
            // value is "0"; if building the JSON throws, the trace is printed and an empty string
            // is returned.
            JSONArray pData = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", pAGNotice ? "1" : "0");
            pData.put(jsonObject);
            return pData.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
