package com.zenreria.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.util.ArrayList;

public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> models);
    }

    /**
     * Lists the phone's videos from the media store, newest first, off the main thread; the
     * callback gets them on the main thread.
     */
    public static void loadVideos(Activity activity, LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> models = new ArrayList<>();
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    models.add(new MediaModel(cursor.getString(0), cursor.getString(1), MediaModel.FLAG_VIDEO));
                }
            }
            activity.runOnUiThread(() -> callback.callback(models));
        }).start();
    }

    /**
     * Has the media store scan the file, so that galleries and players list it.
     */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
