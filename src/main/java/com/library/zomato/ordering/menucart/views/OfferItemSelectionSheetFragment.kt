package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.library.zomato.ordering.menucart.viewmodels.OfferItemSelectionSheetViewModel

/** The sheet where the user picks the free dish of an offer; its bottom button goes to the host ([Callback]). */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {

    /** The host of the sheet: the cart the dish is picked for, and what the bottom button does. */
    interface Callback {
        /** The cart the dish is picked for, as the host provides it (the menu and cart screen, through its components). */
        fun getCartRepo(): CartRepoImpl? = (this as? ComponentProvider)?.get(CartRepoImpl::class.java)

        /** The sheet's bottom button was tapped; the sheet then closes itself, so a host may do nothing more. */
        fun onBottomButtonClicked() {}
    }

    var listener: Callback? = null
    var viewModel: OfferItemSelectionSheetViewModel? = null

    /** The list of dishes to pick from. */
    var recyclerView: RecyclerView? = null

    /** The most of the screen's height that the sheet takes; a taller list scrolls inside it. */
    val maxHeightRatio: Float = 0.75f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }.also { recyclerView = it }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Callback
        val cartRepo = listener?.getCartRepo() ?: return
        viewModel = OfferItemSelectionSheetViewModel(arguments?.getSerializable(ARG_MODEL) as? OfferItemSelectionSheetModel, cartRepo)
    }

    companion object {
        private const val ARG_MODEL = "offer_item_selection_sheet_model"

        @JvmStatic
        fun newInstance(model: OfferItemSelectionSheetModel): OfferItemSelectionSheetFragment =
            OfferItemSelectionSheetFragment().apply { arguments = Bundle().apply { putSerializable(ARG_MODEL, model) } }
    }
}
