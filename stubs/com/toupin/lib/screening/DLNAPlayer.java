/*
 * Each command here only changes fields of the DeviceInfo that DLNAManager keeps, then calls back
 * at once. The library instead sends each command to the renderer over the network and answers
 * when the renderer replies.
 */
package com.toupin.lib.screening;

import android.content.Context;

import com.toupin.lib.screening.bean.DeviceInfo;
import com.toupin.lib.screening.bean.MediaInfo;
import com.toupin.lib.screening.listener.DLNAControlCallback;
import com.toupin.lib.screening.listener.DLNADeviceConnectListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * Plain stand-in for the DLNA library's player: commands go to the connected stand-in renderer
 * (kept by DLNAManager), which keeps what it was sent. Starting fails before a connection or
 * without a media uri.
 */
public class DLNAPlayer {
    private DLNADeviceConnectListener connectListener;
    private MediaInfo media;

    public DLNAPlayer(Context context) {
    }

    public void setConnectListener(DLNADeviceConnectListener listener) {
        connectListener = listener;
    }

    private static DeviceInfo renderer() {
        return DLNAManager.getInstance().connected;
    }

    public void connect(DeviceInfo deviceInfo) {
        DLNAManager.getInstance().connected = deviceInfo;
        if (connectListener != null) {
            connectListener.onConnect(deviceInfo, DLNADeviceConnectListener.CONNECT_INFO_CONNECT_SUCCESS);
        }
    }

    public void setDataSource(MediaInfo mediaInfo) {
        media = mediaInfo;
    }

    public void start(DLNAControlCallback callback) {
        DeviceInfo device = renderer();
        ActionInvocation invocation = new ActionInvocation();
        if (device == null || media == null || media.uri == null) {
            callback.onFailure(invocation, DLNAControlCallback.ERROR_CODE_NOT_READY, "no renderer or no media uri");
            return;
        }
        device.uri = media.uri;
        device.mediaId = media.mediaId;
        device.mediaType = media.mediaType;
        device.playing = true;
        device.stopped = false;
        callback.onSuccess(invocation);
    }

    public void play(DLNAControlCallback callback) {
        send(callback, true);
    }

    public void pause(DLNAControlCallback callback) {
        send(callback, false);
    }

    public void stop(DLNAControlCallback callback) {
        DeviceInfo device = renderer();
        if (device != null) {
            device.stopped = true;
        }
        send(callback, false);
    }

    public void mute(boolean mute, DLNAControlCallback callback) {
        DeviceInfo device = renderer();
        if (device != null) {
            device.muted = mute;
        }
        send(callback, device != null && device.playing);
    }

    public void getPositionInfo(DLNAControlCallback callback) {
        ActionInvocation invocation = new ActionInvocation();
        if (renderer() == null) {
            callback.onFailure(invocation, DLNAControlCallback.ERROR_CODE_NOT_READY, "no renderer");
            return;
        }
        // The library fills PositionInfo with what the renderer reports about playback, while this
        // stub hands back an empty one at once.
        callback.onReceived(invocation, new PositionInfo());
        callback.onSuccess(invocation);
    }

    private void send(DLNAControlCallback callback, boolean playing) {
        DeviceInfo device = renderer();
        ActionInvocation invocation = new ActionInvocation();
        if (device == null) {
            callback.onFailure(invocation, DLNAControlCallback.ERROR_CODE_NOT_READY, "no renderer");
            return;
        }
        device.playing = playing;
        callback.onSuccess(invocation);
    }
}
