/*
 * Holds a free-text settings row as parcelable list data. The parcel constructor reads minLines,
 * hint and the text in exactly the order writeToParcel writes them, each after the superclass's
 * own fields, so the two must change together.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.text.TextUtils;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * A free-text field of a settings list: its hint, its height in lines and the text typed so far.
 */
public class EditTextItem extends CustomRecyclerViewData {
    public int minLines = 1;
    public String hint;
    public CharSequence spannableText;

    public EditTextItem() {
    }

    protected EditTextItem(Parcel in) {
        super(in);
        minLines = in.readInt();
        hint = in.readString();
        // Read through TextUtils so that the text's parcelable spans survive the trip, which a
        // plain string would not keep.
        spannableText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(minLines);
        dest.writeString(hint);
        TextUtils.writeToParcel(spannableText, dest, flags);
    }

    public static final Creator<EditTextItem> CREATOR = new Creator<EditTextItem>() {
        @Override
        public EditTextItem createFromParcel(Parcel in) {
            return new EditTextItem(in);
        }

        @Override
        public EditTextItem[] newArray(int size) {
            return new EditTextItem[size];
        }
    };
}
