package com.zenreria.pickmedialib;

/**
 * What to pick: the kind of media (a MediaModel flag), how many at most, and the request code
 * that the result carries back.
 */
public class PickerMediaParameter {
    private int flag = MediaModel.FLAG_PICTURE;
    private int max = 1;
    private int requestCode;

    public PickerMediaParameter picture() {
        flag = MediaModel.FLAG_PICTURE;
        return this;
    }

    public PickerMediaParameter video() {
        flag = MediaModel.FLAG_VIDEO;
        return this;
    }

    public PickerMediaParameter audio() {
        flag = MediaModel.FLAG_AUDIO;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
