package com.zomato.ui.lib.organisms.snippets.rescards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

/** The base of the restaurant cards' data: the restaurant's id and name, its image, and the action of a tap on the card. */
public class ZResCardBaseData implements UniversalRvData, Serializable {

    @SerializedName("res_id")
    @Expose
    private String resId;

    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("image")
    @Expose
    private ImageData image;

    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

    public String getResId() {
        return resId;
    }

    public TextData getTitle() {
        return title;
    }

    public ImageData getImage() {
        return image;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }
}
