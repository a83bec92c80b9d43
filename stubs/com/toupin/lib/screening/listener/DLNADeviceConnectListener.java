package com.toupin.lib.screening.listener;

import com.toupin.lib.screening.bean.DeviceInfo;

/**
 * Stand-in DLNA library: hears a renderer connect (code CONNECT_INFO_CONNECT_SUCCESS) or go.
 */
public interface DLNADeviceConnectListener {
    int CONNECT_INFO_CONNECT_SUCCESS = 100000;

    void onConnect(DeviceInfo deviceInfo, int errorCode);

    void onDisconnect(DeviceInfo deviceInfo, int type, int errorCode);
}
