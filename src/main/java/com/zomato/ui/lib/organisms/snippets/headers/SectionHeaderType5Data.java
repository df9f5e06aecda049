/*
 * Gson fills the two private fields from the JSON keys title and right_button. There are no
 * setters, so after parsing, callers can only read the values through the getters.
 */
package com.zomato.ui.lib.organisms.snippets.headers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

/** The server's data of the section header type 5: a title and a right button. */
public class SectionHeaderType5Data implements UniversalRvData, Serializable {

    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("right_button")
    @Expose
    private ButtonData rightButton;

    /**
     * Null when the JSON had no title key.
     */
    public TextData getTitle() {
        return title;
    }

    public ButtonData getRightButton() {
        return rightButton;
    }
}
