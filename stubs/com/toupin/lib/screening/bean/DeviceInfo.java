package com.toupin.lib.screening.bean;

/**
 * Stand-in DLNA library: one renderer found on the network, by name. The renderer is a device,
 * so its fields hold what DLNAPlayer last sent it: the media's uri, id and type, and whether it
 * plays, is muted or was stopped.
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
