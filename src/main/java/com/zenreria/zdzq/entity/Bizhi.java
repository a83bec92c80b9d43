/*
 * Describes a record that LitePal stores through LitePalSupport and that Android can pass as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, because a Parcel has no field names.
 */
package com.zenreria.zdzq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class Bizhi extends LitePalSupport implements Parcelable {
    public long id;
    public String type1;
    public String type2;
    public String title;
    public String smallpicture;
    public String bigpicture;
    public String tags;
    public int dynamic;
    public int like;
    public int islike = 0;
    public int collection;
    public int iscollection = 0;
    public int downloadnum;
    public int isdownload = 0;
    public int isset = 0;
    /**
     * This field and time are never written to the Parcel, so an unparcelled copy has them null.
     */
    public Long llmodel_id;
    public Long lljl;
    public Long last_ad_time = 0L;
    public String time;

    public Bizhi() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding a field means putting it
     * at the same position in both methods, or every later value shifts.
     */
    protected Bizhi(Parcel in) {
        id = in.readLong();
        type1 = in.readString();
        type2 = in.readString();
        title = in.readString();
        smallpicture = in.readString();
        bigpicture = in.readString();
        tags = in.readString();
        dynamic = in.readInt();
        like = in.readInt();
        islike = in.readInt();
        collection = in.readInt();
        iscollection = in.readInt();
        downloadnum = in.readInt();
        isdownload = in.readInt();
        isset = in.readInt();
        // A null lljl was written as 0L, so after a round trip it comes back as 0 rather than
        // null.
        lljl = in.readLong();
        last_ad_time = in.readLong();
    }

    public static final Creator<Bizhi> CREATOR = new Creator<Bizhi>() {
        @Override
        public Bizhi createFromParcel(Parcel in) {
            return new Bizhi(in);
        }

        @Override
        public Bizhi[] newArray(int size) {
            return new Bizhi[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write must keep the order the Parcel constructor reads in.
        parcel.writeLong(id);
        parcel.writeString(type1);
        parcel.writeString(type2);
        parcel.writeString(title);
        parcel.writeString(smallpicture);
        parcel.writeString(bigpicture);
        parcel.writeString(tags);
        parcel.writeInt(dynamic);
        parcel.writeInt(like);
        parcel.writeInt(islike);
        parcel.writeInt(collection);
        parcel.writeInt(iscollection);
        parcel.writeInt(downloadnum);
        parcel.writeInt(isdownload);
        parcel.writeInt(isset);
        // lljl has no default and may still be unset
        parcel.writeLong(lljl == null ? 0L : lljl);
        // Unboxes last_ad_time, which starts at 0L.
        parcel.writeLong(last_ad_time);
    }
}
