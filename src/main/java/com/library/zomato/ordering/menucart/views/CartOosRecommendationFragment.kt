package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.CartRecommendationRepository
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet shown when dishes of a saved cart are out of stock: it recommends replacements, picked into the
 * recommendation repository's own cart and merged into the restaurant's cart by its button ([btMenu]).
 */
class CartOosRecommendationFragment : BaseBottomSheetProviderFragment() {

    /** The screen the recommendation sheet opens over. */
    interface Callback {
        fun openMenuCustomisation(customizationHelperData: CustomizationHelperData)

        fun openGenericFormBottomSheet(data: GenericFormBottomSheetData?)

        fun scrollToPromoVerifyButton()
    }

    /** The sheet's state: the repository it picks into, and the click action of its button when it has one. */
    class RecommendationViewModel(val repo: CartRecommendationRepository) : ViewModel() {
        val clickActionEvent = MutableLiveData<ActionItemData?>()
    }

    var viewModel: RecommendationViewModel? = null
    var adapter: UniversalAdapter? = UniversalAdapter()
    lateinit var btMenu: ZButton

    /** Whether closing the sheet is tracked as the user skipping the recommendations. */
    var shouldTrackDismiss = true

    fun getRecommendationRepository(): CartRecommendationRepository? = viewModel?.repo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = get(CartRecommendationRepository::class.java)?.let { RecommendationViewModel(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        btMenu = ZButton(context)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CartOosRecommendationFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(btMenu)
        }
    }

    companion object {
        private const val ARG_DATA = "cart_oos_recommendation_data"

        fun newInstance(data: CartOosRecommendationData): CartOosRecommendationFragment = CartOosRecommendationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
