/*
 * Defines a referral promo answer with no fields of its own, reached through a Container that
 * wraps it.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to applying a referral promo. */
class ReferralPromoAppliedResponse : Serializable {
    /**
     * Gson reads the body's "response" key into this wrapper, so callers unwrap it before use.
     */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        var referralPromoAppliedResponse: ReferralPromoAppliedResponse? = null
    }
}
