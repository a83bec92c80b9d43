package com.mask.mediaprojection.interfaces;

import android.app.Notification;

/**
 * Part of a small replacement for the media-projection library (no registry here serves it): gives
 * the notification the capture service shows while it runs in the foreground.
 */
public interface MediaProjectionNotificationEngine {
    Notification getNotification();
}
