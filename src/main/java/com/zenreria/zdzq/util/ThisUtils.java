package com.zenreria.zdzq.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into an AMR file so that its loudness can be read; dbCount holds the
 * latest reading in decibels.
 */
public class ThisUtils {
    public static float dbCount = 0;

    private MediaRecorder mMediaRecorder;
    private File myRecAudioFile;

    public static void setDbCount(float db) {
        dbCount = db;
    }

    public void setMyRecAudioFile(File file) {
        myRecAudioFile = file;
    }

    /**
     * Starts recording into the file; false when the recorder can't be prepared.
     */
    public boolean startRecorder() {
        if (myRecAudioFile == null) {
            return false;
        }
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setOutputFile(myRecAudioFile.getAbsolutePath());
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return false;
        }
    }

    /**
     * The loudest amplitude since the last call, or 0 when nothing records.
     */
    public float getMaxAmplitude() {
        if (mMediaRecorder == null) {
            return 0;
        }
        try {
            return mMediaRecorder.getMaxAmplitude();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Stops and releases the recorder, and deletes the recording.
     */
    public void delete() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (myRecAudioFile != null) {
            myRecAudioFile.delete();
        }
    }
}
