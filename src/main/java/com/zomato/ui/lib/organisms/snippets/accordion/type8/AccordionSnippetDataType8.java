/*
 * Holds one accordion type 8 row as Gson reads it from JSON: each private field is filled from its
 * serialized key and read back through a getter, and the class has no setters.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

/** One expandable row (accordion type 8): a title, the action of a tap on it, its bottom button and the row's background colour. */
public class AccordionSnippetDataType8 implements UniversalRvData, Serializable {

    /**
     * A field stays null when its key is absent from the JSON, so any getter may return null.
     */
    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

    @SerializedName("bottom_button")
    @Expose
    private ButtonData bottomButton;

    @SerializedName("bg_color")
    @Expose
    private ColorData bgColor;

    public TextData getTitle() {
        return title;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public ButtonData getBottomButton() {
        return bottomButton;
    }

    public ColorData getBgColor() {
        return bgColor;
    }
}
