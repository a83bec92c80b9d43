package com.zenreria.pickmedialib;

import java.util.ArrayList;

/**
 * What the picker gave back: the request code it was asked with and the media picked.
 */
public class PickerMediaResutl {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    public PickerMediaResutl(int requestCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    /**
     * True when at least one file was picked.
     */
    public boolean isPicker() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
