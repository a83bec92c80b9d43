package com.mask.mediaprojection.interfaces;

import java.io.File;

/**
 * Part of a small replacement for the media-projection library: hears how a screen recording
 * ended, with its file when it was saved.
 */
public abstract class MediaRecorderCallback {

    public void onSuccess(File file) {
    }

    public void onFail() {
    }
}
