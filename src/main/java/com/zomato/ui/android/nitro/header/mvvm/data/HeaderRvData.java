/*
 * A parcelable list header holding a title and an optional subtitle on top of the fields
 * CustomRecyclerViewData writes. writeToParcel and the Parcel constructor mirror each other, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.zomato.ui.android.nitro.header.mvvm.data;

import android.os.Parcel;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * A header row of a list: a title with an optional subtitle; its screen sets the row type.
 */
public class HeaderRvData extends CustomRecyclerViewData {
    public String title;
    public String subtitle;

    public HeaderRvData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    protected HeaderRvData(Parcel in) {
        // The parent's fields come first, as writeToParcel writes them before title and subtitle;
        // reading in any other order would hand each field another field's value.
        super(in);
        title = in.readString();
        subtitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel; each
     * createFromParcel call goes through the Parcel constructor.
     */
    public static final Creator<HeaderRvData> CREATOR = new Creator<HeaderRvData>() {
        @Override
        public HeaderRvData createFromParcel(Parcel in) {
            return new HeaderRvData(in);
        }

        @Override
        public HeaderRvData[] newArray(int size) {
            return new HeaderRvData[size];
        }
    };
}
