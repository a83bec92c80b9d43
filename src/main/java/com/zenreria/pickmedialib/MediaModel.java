package com.zenreria.pickmedialib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or listed media file: its path, its name and its kind (flag 0 picture, 2 video, 1
 * audio).
 */
public class MediaModel implements Parcelable {
    public static final int FLAG_PICTURE = 0;
    public static final int FLAG_AUDIO = 1;
    public static final int FLAG_VIDEO = 2;

    private final String path;
    private final String name;
    private final int flag;

    public MediaModel(String path, String name, int flag) {
        this.path = path;
        this.name = name;
        this.flag = flag;
    }

    protected MediaModel(Parcel in) {
        this(in.readString(), in.readString(), in.readInt());
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
