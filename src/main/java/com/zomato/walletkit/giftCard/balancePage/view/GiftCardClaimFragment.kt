package com.zomato.walletkit.giftCard.balancePage.view

import androidx.fragment.app.Fragment
import java.io.Serializable

/** The page that claims a gift card from a deeplink. */
class GiftCardClaimFragment : Fragment() {

    /** The query params of the deeplink that opened the claim (the card's code). */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
    ) : Serializable
}
