/*
 * Holds the result of a purchase call as read by Gson. The Container class maps the top-level
 * "response" key to a PurchaseOrder, whose fields map the response's code, message, status, ids,
 * URLs, success action and thank-you page data. Callers deserialize into Container, take the order
 * through getPurchaseOrder, then read it through getters. Code, message and status also have
 * setters, so they can be changed after parsing.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.thankyoupage.GoldThankYouModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.io.Serializable;

/** Purchase Order object for the data returned for a purchase */
public class PurchaseOrder implements Serializable {
    /**Container for the "response" object*/
    public static class Container implements Serializable{
        /**
         * Returns null when the JSON had no "response" key, so callers should check before reading
         * the order.
         */
        public PurchaseOrder getPurchaseOrder() {
            return purchaseOrder;
        }

        @SerializedName("response")
        @Expose
        PurchaseOrder purchaseOrder;
    }

    /**
     * A primitive int, so a missing "code" key leaves it at 0 rather than null.
     */
    @SerializedName("code")
    @Expose
    int code;

    @SerializedName("message")
    @Expose
    String message;

    @SerializedName("subscription_id")
    @Expose
    String subscriptionId;

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("checkout_url")
    @Expose
    String checkoutURL;

    @SerializedName("response_url")
    @Expose
    String responseURL;

    @SerializedName("transaction_id")
    @Expose
    String transactionId;

    @SerializedName("track_id")
    @Expose
    String trackID;

    @SerializedName("success_action")
    @Expose
    private ActionItemData successAction;

    @SerializedName("thank_you_page")
    private GoldThankYouModel thankYouPage;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public ActionItemData getSuccessAction() {
        return successAction;
    }

    public GoldThankYouModel getThankYouPage() {
        return thankYouPage;
    }

    public String getTransactionID() {
        return transactionId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
