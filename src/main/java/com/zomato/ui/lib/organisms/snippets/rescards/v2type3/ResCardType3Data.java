package com.zomato.ui.lib.organisms.snippets.rescards.v2type3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

/** The data a restaurant card v2 type 3 row binds: the restaurant's title and the button at its top right. */
public class ResCardType3Data implements UniversalRvData, Serializable {

    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("top_right_button")
    @Expose
    private ButtonData topRightButton;

    public TextData getTitle() {
        return title;
    }

    public ButtonData getTopRightButton() {
        return topRightButton;
    }
}
