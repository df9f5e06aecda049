package com.application.zomato.settings.generic.data;

import android.os.Parcel;

import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;

/**
 * The heading of a settings list page: its title and the line under it (a header row of its own type).
 */
public class NitroPageHeaderData extends HeaderRvData {
    public static final int TYPE = 13;

    public NitroPageHeaderData(String title, String subtitle) {
        super(title, subtitle);
        this.type = TYPE;
    }

    protected NitroPageHeaderData(Parcel in) {
        super(in);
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
