package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

/** The server's data of the v2 image-text snippet type 34: a title and a bottom container. */
public class ImageTextSnippetDataType34 implements UniversalRvData, Serializable {

    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("bottom_container")
    @Expose
    private BottomContainer bottomContainer;

    public TextData getTitle() {
        return title;
    }

    public BottomContainer getBottomContainer() {
        return bottomContainer;
    }

    /** The bottom row: its text and the action of a tap on it. */
    public static class BottomContainer implements Serializable {

        @SerializedName("title")
        @Expose
        private TextData title;

        @SerializedName("click_action")
        @Expose
        private ActionItemData clickAction;

        public TextData getTitle() {
            return title;
        }

        public ActionItemData getClickAction() {
            return clickAction;
        }
    }
}
