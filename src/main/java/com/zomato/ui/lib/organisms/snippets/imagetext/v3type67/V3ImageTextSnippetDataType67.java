package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

/** The server's data of the v3 image-text snippet type 67: a title, an image and the action of a tap. */
public class V3ImageTextSnippetDataType67 implements UniversalRvData, Serializable {

    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("image")
    @Expose
    private ImageData image;

    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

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
