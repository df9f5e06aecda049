package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import androidx.fragment.app.Fragment

/** The dine-in payment's status page; its result card rises into place once shown. */
class ZPayDiningStatusFragment : Fragment() {
    var animatingView: View? = null
}
