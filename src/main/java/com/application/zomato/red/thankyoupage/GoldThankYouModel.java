package com.application.zomato.red.thankyoupage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The thank-you page that a gold PurchaseOrder returns ("thank_you_page"): its two buttons, each
 * opening a deep link.
 */
public class GoldThankYouModel implements Serializable {

    /** A button of the page: its text and the deep link it opens. */
    public static class ActionButton implements Serializable {
        @SerializedName("text")
        @Expose
        private String text;

        @SerializedName("deeplink")
        @Expose
        private String deeplink;

        public String getText() {
            return text;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }

    @SerializedName("action_button")
    @Expose
    private ActionButton actionButton;

    @SerializedName("action_button_2")
    @Expose
    private ActionButton actionButton2;

    public ActionButton getActionButton() {
        return actionButton;
    }

    public ActionButton getActionButton2() {
        return actionButton2;
    }
}
