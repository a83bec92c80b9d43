package com.toupin.lib.screening.bean;

/**
 * Stand-in DLNA library: one renderer found on the network, by name. The renderer is a device,
 * so the stand-in's renderer only keeps what it was sent (see DLNAPlayer), for tests to read.
 */
public class DeviceInfo {
    private final String name;
    public String uri;
    public String mediaId;
    public int mediaType;
    public boolean playing;
    public boolean muted;
    public boolean stopped;

    public DeviceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
