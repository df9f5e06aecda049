package com.zomato.ui.lib.data.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The event that reloads the order history, with the postback params the reload is asked with. */
public class OrderHistoryRefreshData implements Serializable {

    @SerializedName("postback_params")
    @Expose
    private String postbackParams;

    public String getPostbackParams() {
        return postbackParams;
    }
}
