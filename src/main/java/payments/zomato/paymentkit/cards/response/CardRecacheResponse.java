package payments.zomato.paymentkit.cards.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The server's answer to re-caching a saved card's CVV: "success" or not, and a message for the user. */
public class CardRecacheResponse implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
