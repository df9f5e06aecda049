package com.zomato.ui.atomiclib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of a list screen; its type picks the view that shows it. Parcelable so a list of rows can
 * travel in a fragment's arguments.
 */
public class CustomRecyclerViewData implements Parcelable {
    public int type;

    public CustomRecyclerViewData() {
    }

    protected CustomRecyclerViewData(Parcel in) {
        type = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomRecyclerViewData> CREATOR = new Creator<CustomRecyclerViewData>() {
        @Override
        public CustomRecyclerViewData createFromParcel(Parcel in) {
            return new CustomRecyclerViewData(in);
        }

        @Override
        public CustomRecyclerViewData[] newArray(int size) {
            return new CustomRecyclerViewData[size];
        }
    };
}
