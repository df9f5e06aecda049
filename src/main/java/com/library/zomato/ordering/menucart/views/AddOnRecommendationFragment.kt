package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet of add-ons recommended before checkout: the dishes of [OpenAddOnRecommendationModel] with a
 * checkout button; [onCheckoutClicked] runs when the user goes on to the cart, and the host ([Callback]) is
 * told when the sheet closes.
 */
class AddOnRecommendationFragment : BaseBottomSheetProviderFragment() {

    /** The screen the add-on sheet opens over. */
    interface Callback {
        fun onSheetDismissed()
    }

    var viewModel: AddOnRecommendationViewModel? = null
    var adapter: UniversalAdapter? = UniversalAdapter()
    var recyclerView: RecyclerView? = null
    var bottomButton: ZButton? = null
    var bottomButtonContainer: View? = null

    /** The bar at the sheet's bottom (the checkout button's container), and the footer line above it. */
    val bottomContainer: View?
        get() = bottomButtonContainer
    var footerView: View? = null

    /** The sheet's content (its list, footer and button bar). */
    var containerView: View? = null

    /** The share of the screen's height the sheet may take unless it is full screen. */
    val heightRatio: Float = 0.8f

    /** A sheet of many add-ons (a grid) opens at full screen. */
    fun isFullScreen(): Boolean = isGridLayout()

    /** The sheet rests at [height] when it opens. */
    fun updatePeekHeight(height: Int) {
        (view?.parent as? View)?.let { BottomSheetBehavior.from(it).peekHeight = height }
    }

    /** Whether the add-ons show as a grid rather than a list. */
    fun isGridLayout(): Boolean = recyclerView?.layoutManager is GridLayoutManager

    /** Set once the user tapped checkout, so the dismissal is not tracked as a skip. */
    var checkoutTapped = false

    var onCheckoutClicked: (() -> Unit)? = null

    /** Whether the user picked an add-on in this sheet. */
    var selectionMade = false

    fun hasSelection(): Boolean = selectionMade

    /** The button reads as checkout with the picked add-ons. */
    fun showActionState() {
        bottomButton?.isActivated = true
    }

    /** The button reads as going on without add-ons. */
    fun showDefaultState() {
        bottomButton?.isActivated = false
    }

    fun getModel(): OpenAddOnRecommendationModel? = arguments?.getSerializable(ARG_MODEL) as? OpenAddOnRecommendationModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddOnRecommendationFragment.adapter
        }
        bottomButton = ZButton(context)
        bottomButtonContainer = FrameLayout(context).apply { addView(bottomButton) }
        footerView = FrameLayout(context)
        return LinearLayout(context).also { containerView = it }.apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView)
            addView(footerView)
            addView(bottomButtonContainer)
        }
    }

    /** The sheet's state comes from the menu's cart: its bottom button reads as the model's button for no add-on picked yet. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = getModel() ?: return
        val sharedModel = get(CartDataRepository::class.java) ?: return
        viewModel = ViewModelProvider(this, AddOnRecommendationViewModel.AddOnRecommendationViewModelFactory(sharedModel, model))
            .get(AddOnRecommendationViewModel::class.java)
        viewModel?.buttonTextLiveData?.observe(viewLifecycleOwner, MenuCartEventObserver(this, 1))
        viewModel?.refreshButtonText()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? Callback)?.onSheetDismissed()
    }

    companion object {
        private const val ARG_MODEL = "add_on_recommendation_model"

        fun newInstance(model: OpenAddOnRecommendationModel): AddOnRecommendationFragment = AddOnRecommendationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_MODEL, model) }
        }
    }
}
