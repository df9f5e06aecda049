/*
 * Builds a promo details bottom sheet from an InitModel that newInstance stores in the fragment
 * arguments. onViewCreated reads the model back and fills three text views of the inflated layout.
 * With no usable model, the sheet closes instead.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.OrderPromo
import java.io.Serializable

/** A sheet with a promo's details: its title, code, what it gives and its terms. */
class PromoDetailsFragment : BottomSheetDialogFragment() {

    /**
     * Serializable so newInstance can put it in the arguments Bundle; a non-null title replaces
     * the promo code as the heading.
     */
    class InitModel(val promo: OrderPromo, val title: String? = null) : Serializable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_promo_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing or hold another type, the sheet is dismissed and no view is
        // filled.
        val model = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel ?: run {
            dismiss()
            return
        }
        view.findViewById<TextView>(R.id.title).text = model.title ?: model.promo.code
        view.findViewById<TextView>(R.id.subtitle).text = model.promo.description
        // Each term becomes its own bulleted line, e.g. ["a", "b"] gives "• a\n• b"; null terms
        // leave the text view empty.
        view.findViewById<TextView>(R.id.terms).text = model.promo.terms?.joinToString("\n") { "• $it" }
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel): PromoDetailsFragment = PromoDetailsFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}
