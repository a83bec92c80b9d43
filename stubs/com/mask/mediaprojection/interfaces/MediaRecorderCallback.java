package com.mask.mediaprojection.interfaces;

import java.io.File;

/**
 * Part of a small replacement for the media-projection library: hears that a screen recording
 * was saved, with its file.
 */
public abstract class MediaRecorderCallback {

    public void onSuccess(File file) {
    }
}
