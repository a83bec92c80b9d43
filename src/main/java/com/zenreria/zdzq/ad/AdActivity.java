package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.toupin.lib.screening.bean.DeviceInfo;
import com.zenreria.zdzq.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: sets the layout, the status bar text colour, then calls init. Ads go
 * through AdConfig's switches and TTAdManagerHolder; this build shows none, so a video ad goes
 * straight on to adCloseCallBack and banner and feed containers stay empty.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected Activity activity;
    private QMUITipDialog loading;

    protected abstract int getContentViewId();

    protected abstract void init();

    protected boolean isStatusTextBlack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        activity = this;
        setContentView(getContentViewId());
        if (isStatusTextBlack()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        init();
    }

    /**
     * Starts the ad SDK when the switch allows ads of this kind; then, or at once when ads are
     * off, runs whenDone. No ad is shown in this build, whatever the SDK answers.
     */
    static void loadAd(boolean kindShown, Runnable whenDone) {
        if (!AdConfig.isShowAd || AdConfig.adDisable || !kindShown) {
            whenDone.run();
            return;
        }
        TTAdManagerHolder.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
                whenDone.run();
            }

            @Override
            public void fail(int code, String message) {
                whenDone.run();
            }
        });
    }

    public void showVideoAd() {
        loadAd(AdConfig.Videoshow, this::adCloseCallBack);
    }

    /**
     * Runs once the video ad is closed, or at once when there is none.
     */
    protected void adCloseCallBack() {
    }

    public void showSecondPage_OneBanner(FrameLayout bannerView) {
        loadAd(AdConfig.Bannershow, bannerView::removeAllViews);
    }

    public void showSecondPageAd_TwoBanner(FrameLayout bannerView, FrameLayout bannerView2) {
        loadAd(AdConfig.Bannershow, () -> {
            bannerView.removeAllViews();
            bannerView2.removeAllViews();
        });
    }

    public void showFeedAd(FrameLayout feedView) {
        loadAd(AdConfig.Feedshow, feedView::removeAllViews);
    }

    public void showLoading(String message) {
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short tip over the screen, gone after 1.5 s.
     */
    public void showNormalTip(View view, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(message)
                .create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }

    /**
     * Lists the DLNA renderers found, as the search finds them; choosing one connects to it.
     */
    public void showConnectDialog() {
        App app = App.getContext();
        List<DeviceInfo> devices = new ArrayList<>(app.deviceInfoList);
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        Runnable showDevices = () -> {
            names.clear();
            for (DeviceInfo device : devices) {
                names.add(device.getName());
            }
        };
        showDevices.run();
        app.setDlnaRegistryListener(list -> runOnUiThread(() -> {
            devices.clear();
            devices.addAll(list);
            showDevices.run();
        }));
        new AlertDialog.Builder(this)
                .setTitle("选择投屏设备")
                .setAdapter(names, (dialog, which) -> app.setDeviceInfo(devices.get(which)))
                .setNegativeButton("取消", null)
                .show();
        app.initDLNAManager();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
