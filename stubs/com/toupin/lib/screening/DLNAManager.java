package com.toupin.lib.screening;

import android.content.Context;

import com.toupin.lib.screening.bean.DeviceInfo;
import com.toupin.lib.screening.listener.DLNARegistryListener;
import com.toupin.lib.screening.listener.DLNAStateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the DLNA library's manager (renderers are devices, none is reachable here):
 * the service binds at once, browsing finds one stand-in renderer, and the renderer a player
 * connected stays connected for every player.
 */
public final class DLNAManager {
    public static final String RENDERER_NAME = "Stand-in renderer";
    private static final DLNAManager INSTANCE = new DLNAManager();

    private final List<DLNARegistryListener> listeners = new ArrayList<>();
    private final DeviceInfo renderer = new DeviceInfo(RENDERER_NAME);
    DeviceInfo connected;

    public static DLNAManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DLNAStateCallback callback) {
        callback.onConnected();
    }

    public void registerListener(DLNARegistryListener listener) {
        listeners.add(listener);
    }

    public void startBrowser() {
        for (DLNARegistryListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceChanged(new ArrayList<>(Collections.singletonList(renderer)));
        }
    }
}
