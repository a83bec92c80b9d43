/*
 * Holds process-wide Application state. onCreate stores the instance in a static field before it
 * runs permission, database, swipe-back, HTTP and analytics setup, so static App.getContext()
 * callers find it afterwards. The path helpers build folders under cache, app-private and public
 * media directories and create them on demand. DLNA casting runs in two stages: initDLNAManager
 * waits for the manager's onConnected callback, then initDlna creates one DLNAPlayer, registers
 * listeners and starts browsing. Found devices land in deviceInfoList and are forwarded to the
 * single listener set by setDlnaRegistryListener, and setDeviceInfo needs that player to exist.
 */
package com.zenreria.zdzq;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.zenreria.pickmedialib.FileUtils;
import com.zenreria.zdzq.ad.AdConfig;
import com.zenreria.zdzq.util.RxHttpManager;
import com.zenreria.zdzq.util.SQLHelper;
import com.zenreria.zdzq.util.ToastUtils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.toupin.lib.screening.DLNAManager;
import com.toupin.lib.screening.DLNAPlayer;
import com.toupin.lib.screening.bean.DeviceInfo;
import com.toupin.lib.screening.listener.DLNADeviceConnectListener;
import com.toupin.lib.screening.listener.DLNARegistryListener;
import com.toupin.lib.screening.listener.DLNAStateCallback;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class App extends Application {
    public List<DeviceInfo> deviceInfoList = new ArrayList<>();
    /**
     * Single forwarding target for device-list changes; a later setter call replaces the earlier
     * listener, and null stops forwarding.
     */
    public DLNARegistryListener dlnaRegistryListener;
    public DLNAPlayer dLNAPlayer;
    private static App context;
    /**
     * Set true in the manager's onConnected and false in onDisconnected; decides whether
     * initDLNAManager must initialise the manager again.
     */
    public boolean isInitDLNA = false;
    /**
     * True only after a connect callback with the success code, and false after any disconnect
     * callback.
     */
    public boolean isConnected = false;
    public static App getContext() {
        return context;
    }

    public DeviceInfo deviceInfo;

    public String getCacheTempPath() {
        // Calls createFolder on every call, so the temp folder exists again even if the cache was
        // cleared in between.
        String tempPath = getCachePath() + "/" + "temp";
        FileUtils.createFolder(tempPath);
        return tempPath;
    }

    public String getCachePath() {
        File file = getExternalCacheDir();
        // Prefers the external cache directory and falls back to the internal one when
        // getExternalCacheDir returns null or that folder does not exist.
        return file != null && file.exists() ? file.getAbsolutePath() : getCacheDir().getAbsolutePath();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so static callers such as getAlbumDir, the AdConfig
        // channel checks and TTAdManagerHolder find a non-null instance.
        context = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);

        new SQLHelper().openDatabase();

        // Calls preInit only, passing AdConfig.UmengId and the channel string resource.
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static String getAlbumDir() {
        // Static and reads the stored instance, so onCreate must have run; the result ends in
        // "/album/" and mkdirs runs only when the folder is missing, with its result ignored.
        String path = context.getFilesDir() + "/album/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
    /**
     * mnt/sdcard/pictures/xxxx
     */
    public String getImgPath() {
        // Appends the app_name text to the public Pictures directory and prints createFolder's
        // result; the Movies and Downloads helpers below follow the same pattern.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    /**
     * mnt/sdcard/Movies/xxxx
     */
    public String getVideoPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }
    /**
     * mnt/sdcard/Download/xxxx
     */
    public String getDownloadPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    /**
     * @param type 1为DCIM目录下的Screenshots，
     *             其他为Pictures目录下的Screenshots
     */
    public String getSystemScreenshotPath(int type) {
        String path = Environment.getExternalStoragePublicDirectory(type == 1 ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";
        System.out.println("getSystemScreenshotPath: " + path);
        FileUtils.createFolder(path);
        return path;
    }

    public String getAudioPath() {
        // Uses the app-specific external "ringtones" directory and adds a trailing slash, so a
        // file name can be appended directly.
        return getExternalFilesDir("ringtones").getPath() + "/";
    }



    public void setDlnaRegistryListener(DLNARegistryListener dlnaRegistryListener) {
        this.dlnaRegistryListener = dlnaRegistryListener;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        // dLNAPlayer exists only after initDlna has run, so initDLNAManager's callback must have
        // fired first; the result of the connect arrives later through the connect listener.
        dLNAPlayer.connect(this.deviceInfo);
    }

    /**
     * Once the manager has reported onConnected, only the device search runs again.
     * Otherwise the manager is initialised first and the rest waits for its callback.
     */
    public void initDLNAManager() {
        if (isInitDLNA){
            initDlna();
        }else {
            DLNAManager.getInstance().init(getContext(), new DLNAStateCallback() {
                @Override
                public void onConnected() {
                    isInitDLNA = true;
                    initDlna();
                }

                @Override
                public void onDisconnected() {
                    // Clearing the flag makes the next initDLNAManager call initialise the manager
                    // again instead of only restarting browsing.
                    isInitDLNA = false;
                }
            });
        }

    }

    /**
     * The first call creates the player and registers the registry listener; every call starts
     * browsing.
     */
    private void initDlna(){
        // An existing player means its listeners are already registered, so only browsing is
        // restarted and each listener stays registered once.
        if (dLNAPlayer != null) {
            DLNAManager.getInstance().startBrowser();
            return;
        }
        dLNAPlayer = new DLNAPlayer(this);
        dLNAPlayer.setConnectListener(new DLNADeviceConnectListener() {
            @Override
            public void onConnect(DeviceInfo deviceInfo, int errorCode) {
                // 100000 表示连接成功
                if (errorCode==DLNADeviceConnectListener.CONNECT_INFO_CONNECT_SUCCESS){
                    // Only the success code records the device and sets isConnected; any other
                    // code changes nothing.
                    App.getContext().deviceInfo = deviceInfo;
                    ToastUtils.showLong("连接设备成功");
                    isConnected = true;
                }
            }

            @Override
            public void onDisconnect(DeviceInfo deviceInfo, int i, int i1) {
                // Any disconnect clears isConnected but leaves deviceInfo pointing at the last
                // device.
                ToastUtils.showLong("连接设备失败");
                isConnected = false;
            }
        });

        DLNAManager.getInstance().registerListener(new DLNARegistryListener() {
            @Override
            public void onDeviceChanged(List<DeviceInfo> list) {
                App.this.deviceInfoList = list;
                if (dlnaRegistryListener!=null){
                    dlnaRegistryListener.onDeviceChanged(App.this.deviceInfoList);
                }
            }
        });
        DLNAManager.getInstance().startBrowser();
    }
    /**
     * mnt/sdcard/Movies/tems
     */
    public String getMyVideoPath() {
        // Unlike getVideoPath, this uses the fixed folder name "tems" under Movies instead of the
        // app name.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/tems";
        System.out.println(FileUtils.createFolder(path));
        return path;
    }
}
