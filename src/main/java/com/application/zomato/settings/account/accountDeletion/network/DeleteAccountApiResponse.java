package com.application.zomato.settings.account.accountDeletion.network;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a deletion request: "success" or "failed", with a message to show.
 */
public class DeleteAccountApiResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    public boolean isSuccess() {
        return "success".equals(status);
    }
}
