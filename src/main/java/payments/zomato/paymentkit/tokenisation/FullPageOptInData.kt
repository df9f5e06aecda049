package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The full-page offer to save (tokenise) a card: its title and the button that opts the card in. */
class FullPageOptInData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_button1") @Expose val bottomButton1: OptInButton = OptInButton(),
) : Serializable {

    /** The opt-in button: its text and its action. */
    class OptInButton(
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("click_action") @Expose val clickAction: OptInAction? = null,
    ) : Serializable

    /** The opt-in action: which card, under which tracking id. */
    class OptInAction(
        @SerializedName("card_tokenisation_data") @Expose val cardTokenisationData: CardTokenisationData? = null,
    ) : Serializable

    class CardTokenisationData(
        @SerializedName("track_id") @Expose val trackId: String? = null,
        @SerializedName("card_id") @Expose val cardId: String? = null,
    ) : Serializable
}
