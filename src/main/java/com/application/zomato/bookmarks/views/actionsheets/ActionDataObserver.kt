package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R

/**
 * A screen's payment method, shown on [fragment]'s view; [kind] picks the screen: 5 the dine-in pay
 * cart (its bottom cart button, with the payment section, shows once a payment method is known).
 */
class ActionDataObserver(
    private val kind: Int,
    private val fragment: Fragment,
    private val viewModel: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val root = fragment.view ?: return
        when (kind) {
            5 -> root.findViewById<View>(R.id.genericCartButton)?.visibility = if (value == null) View.GONE else View.VISIBLE
        }
    }
}
