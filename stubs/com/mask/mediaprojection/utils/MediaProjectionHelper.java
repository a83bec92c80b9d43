package com.mask.mediaprojection.utils;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.interfaces.MediaRecorderCallback;
import com.mask.mediaprojection.service.MediaProjectionService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small replacement for the media-projection library (no registry here serves it): a foreground
 * service, the capture request through MediaProjectionManager, and a VirtualDisplay of the screen
 * drawn into a MediaRecorder that writes an mp4 in the app's cache; onSuccess(file) when it stops.
 */
public class MediaProjectionHelper {
    public static final int REQUEST_CODE = 10086;
    private static MediaProjectionHelper instance;

    private MediaProjectionNotificationEngine notificationEngine;
    private MediaProjectionManager manager;
    private MediaProjection projection;
    private VirtualDisplay display;
    private MediaRecorder recorder;
    private FileOutputStream output;
    private File file;
    private MediaRecorderCallback callback;

    public static synchronized MediaProjectionHelper getInstance() {
        if (instance == null) {
            instance = new MediaProjectionHelper();
        }
        return instance;
    }

    public void setNotificationEngine(MediaProjectionNotificationEngine engine) {
        notificationEngine = engine;
    }

    public Notification getNotification() {
        return notificationEngine.getNotification();
    }

    /**
     * Starts the capture service and asks the user for the screen; the answer comes to the
     * activity's onActivityResult, for createVirtualDisplay.
     */
    public void startService(Activity activity) {
        activity.startService(new Intent(activity, MediaProjectionService.class));
        manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    /**
     * Ends a recording under way (saving it), lets the screen go and stops the service.
     */
    public void stopService(Context context) {
        stopMediaRecorder();
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        context.stopService(new Intent(context, MediaProjectionService.class));
    }

    /**
     * Takes the user's answer to the capture request; only a granted one gives the screen.
     */
    public void createVirtualDisplay(int requestCode, int resultCode, Intent data, boolean isScreenCapture, boolean isMediaRecorder) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || manager == null) {
            return;
        }
        projection = manager.getMediaProjection(resultCode, data);
        if (projection != null) {
            projection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopMediaRecorder();
                }
            }, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Records the screen the view is on (and the microphone when withAudio) once the capture is
     * granted; before that, or while recording, it does nothing.
     */
    public void startMediaRecorder(View view, boolean withAudio, MediaRecorderCallback recorderCallback) {
        if (projection == null || recorder != null) {
            return;
        }
        Context context = view.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels / 2 * 2;
        int height = metrics.heightPixels / 2 * 2;
        File folder = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        file = new File(folder, "record_" + System.currentTimeMillis() + ".mp4");
        callback = recorderCallback;
        try {
            output = new FileOutputStream(file);
            recorder = new MediaRecorder();
            if (withAudio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(output.getFD());
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (withAudio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoSize(width, height);
            recorder.setVideoFrameRate(30);
            recorder.setVideoEncodingBitRate(5 * width * height);
            recorder.prepare();
            display = projection.createVirtualDisplay("screen-recorder", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            file.delete();
        }
    }

    /**
     * Stops a recording under way and hands its file to the callback.
     */
    public void stopMediaRecorder() {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        release();
        callback.onSuccess(file);
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
    }
}
