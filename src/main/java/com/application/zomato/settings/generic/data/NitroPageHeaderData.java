package com.application.zomato.settings.generic.data;

import android.os.Parcel;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * The heading of a settings list page: its title and the line under it.
 */
public class NitroPageHeaderData extends CustomRecyclerViewData {
    public static final int TYPE = 13;

    public String title;
    public String subtitle;

    public NitroPageHeaderData(String title, String subtitle) {
        this.type = TYPE;
        this.title = title;
        this.subtitle = subtitle;
    }

    protected NitroPageHeaderData(Parcel in) {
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

    public static final Creator<NitroPageHeaderData> CREATOR = new Creator<NitroPageHeaderData>() {
        @Override
        public NitroPageHeaderData createFromParcel(Parcel in) {
            return new NitroPageHeaderData(in);
        }

        @Override
        public NitroPageHeaderData[] newArray(int size) {
            return new NitroPageHeaderData[size];
        }
    };
}
