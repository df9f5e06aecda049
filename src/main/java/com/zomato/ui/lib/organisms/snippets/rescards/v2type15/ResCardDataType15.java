package com.zomato.ui.lib.organisms.snippets.rescards.v2type15;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData;

/** The server's data of the restaurant card v2 type 15: a restaurant card with a second action for its secondary part. */
public class ResCardDataType15 extends ZResCardBaseData {

    @SerializedName("secondary_click_action")
    @Expose
    private ActionItemData secondaryClickAction;

    public ActionItemData getSecondaryClickAction() {
        return secondaryClickAction;
    }
}
