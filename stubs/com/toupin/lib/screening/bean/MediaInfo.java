package com.toupin.lib.screening.bean;

/**
 * Stand-in DLNA library: the media to cast, with the type code (1 picture, 2 video, 3 audio).
 */
public class MediaInfo {
    public String mediaId;
    public String uri;
    public String mediaName;
    public int mediaType;
}
