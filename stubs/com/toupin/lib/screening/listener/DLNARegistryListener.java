package com.toupin.lib.screening.listener;

import com.toupin.lib.screening.bean.DeviceInfo;

import java.util.List;

/**
 * Stand-in DLNA library: hears the list of renderers found, whenever it changes.
 */
public interface DLNARegistryListener {
    void onDeviceChanged(List<DeviceInfo> deviceInfoList);
}
