package com.toupin.lib.screening.listener;

/**
 * Stand-in DLNA library: tells when the DLNA service is bound or lost.
 */
public interface DLNAStateCallback {
    void onConnected();

    void onDisconnected();
}
