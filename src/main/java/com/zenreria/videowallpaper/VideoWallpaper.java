package com.zenreria.videowallpaper;

/**
 * The video wallpaper helper; the local video browser only keeps one, it sets no wallpaper.
 */
public class VideoWallpaper {
}
