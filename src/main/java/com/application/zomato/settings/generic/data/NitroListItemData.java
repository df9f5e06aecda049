/*
 * Describes one tappable settings row as parcelable list data. The public constructor stamps the
 * row type 12. The parcel constructor and writeToParcel mirror each other field for field after
 * the superclass's fields, and both encode the three flags as ints.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * A settings row: a title, a subtitle and the id its screen acts on when it is tapped.
 */
public class NitroListItemData extends CustomRecyclerViewData {
    public static final int TYPE = 12;

    public String title;
    public String subtitle;
    public int id;
    /**
     * Only this flag starts true; the other two start false until a caller sets them.
     */
    public boolean isArrowVisible = true;
    public boolean isTrackable;
    public boolean isClickable;

    public NitroListItemData(String title, String subtitle, int id) {
        this.type = TYPE;
        this.title = title;
        this.subtitle = subtitle;
        this.id = id;
    }

    protected NitroListItemData(Parcel in) {
        super(in);
        title = in.readString();
        subtitle = in.readString();
        id = in.readInt();
        // A flag reads back true only when exactly 1 was written, which matches the 1/0 encoding
        // in writeToParcel below.
        isArrowVisible = in.readInt() == 1;
        isTrackable = in.readInt() == 1;
        isClickable = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(id);
        dest.writeInt(isArrowVisible ? 1 : 0);
        dest.writeInt(isTrackable ? 1 : 0);
        dest.writeInt(isClickable ? 1 : 0);
    }

    public static final Creator<NitroListItemData> CREATOR = new Creator<NitroListItemData>() {
        @Override
        public NitroListItemData createFromParcel(Parcel in) {
            return new NitroListItemData(in);
        }

        @Override
        public NitroListItemData[] newArray(int size) {
            return new NitroListItemData[size];
        }
    };
}
