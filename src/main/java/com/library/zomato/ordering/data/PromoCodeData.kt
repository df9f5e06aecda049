package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The promo applied to a cart as a dialog shows it: its title, subtitle, code and state. */
class PromoCodeData : Serializable {
    var title: TextData? = null
    var subtitle: TextData? = null
    var code: String? = null
    var state: String? = null
}
