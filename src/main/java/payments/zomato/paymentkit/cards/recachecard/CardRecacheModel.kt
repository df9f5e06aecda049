package payments.zomato.paymentkit.cards.recachecard

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.tokenisation.PopUp
import java.io.Serializable

/**
 * What the CVV screen is opened with: the saved card and the screen's texts. A non-empty
 * [verifyFlowType] makes it the tokenisation flow, where the card is verified after the re-cache.
 */
class CardRecacheModel(
    val zCard: ZCard,
    val verifyFlowType: String = "",
    val title: String? = null,
    val whatIsCvvText: String? = null,
    val cvvHelpPopUp: PopUp? = null,
    val legalText: String? = null,
    val bottomContainer: BottomContainer? = null,
    val consentToken: CardConsentToken? = null,
    val submitButton: SubmitButton? = null
) : Serializable {
    fun isTokenisationFlow(): Boolean = verifyFlowType.isNotEmpty()
}
