package com.zenreria.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {

    /**
     * Has the media store scan the file, so that galleries and players list it.
     */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
