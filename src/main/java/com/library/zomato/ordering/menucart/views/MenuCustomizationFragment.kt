/*
 * Builds its views in code in onCreateView, then in onViewCreated makes a customisation view model
 * over the host activity's menu and cart repository. It wires that model's live data to the option
 * list, the bottom price bar, toasts and the close event. The selection and stepper callbacks turn
 * each option into its index within its group and pass that to getContract(). The getter overrides
 * hand the built views and the argument data to the base sheet. When the activity provides no
 * repository, no view model is made and getCustomisationViewModel stays null.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomisationRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.renderers.ChooseOneCustomisationRenderer
import com.library.zomato.ordering.menucart.rv.renderers.CustomisationHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.StepperCustomisationRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.StepperCustomisationViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.buttonSet.SelectionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The customisation sheet of one dish over the menu: its name on top ([getInfoTextView]), its options in the
 * list, and a snackbar line under them. The dish is the [CustomizationHelperData] it is opened with. Options checked
 * or stepped go to the sheet's contract as picks; its bottom button adds the dish as picked to the cart.
 */
class MenuCustomizationFragment : BaseMenuCustomizationFragment(), SelectionListener<MenuCustomisationModel>,
    StepperCustomisationViewHolder.StepperCustomisationListener, CustomisationHeaderViewHolder.HeaderInteraction {

    private lateinit var sheetContainer: LinearLayout
    private lateinit var scrollableContent: NestedScrollView
    private lateinit var recyclerView: RecyclerView
    private lateinit var infoTextView: ZTextView
    private lateinit var snackbarView: ZTextView
    /**
     * Rows render as a header, choose-one options or stepper options; each renderer gets this
     * fragment as its listener, so the callbacks below come from these rows.
     */
    private val adapter = UniversalAdapter(listOf(CustomisationHeaderRenderer(this), ChooseOneCustomisationRenderer(this), StepperCustomisationRenderer(this)))
    /**
     * Set only in onViewCreated, and only when the activity provides a MenuCartRepository.
     */
    private var viewModel: MenuCustomisationViewModel? = null

    override fun getCustomisationViewModel(): MenuCustomisationViewModel? = viewModel

    /** The mini cart sheet of the dish's add-ons while it is open over this sheet. */
    var miniCartSheetFragment: MiniCartSheetFragment? = null

    /** The tooltip shown over the sheet, once built. */
    var tooltipHolder: com.zomato.ui.lib.utils.TooltipHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        infoTextView = ZTextView(context)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MenuCustomizationFragment.adapter
        }
        scrollableContent = NestedScrollView(context).apply { addView(recyclerView) }
        // Hidden until something makes it visible; nothing in this class does.
        snackbarView = ZTextView(context).apply { visibility = View.GONE }
        // These three fields are declared outside this class but assigned here. The bar starts
        // hidden and shows on the first bottom-button value.
        bottomSnackBarButtonTitle = ZTextView(context)
        snackbarButton = ZButton(context)
        bottomSnackBarButtonLL = LinearLayout(context).apply {
            visibility = View.GONE
            addView(bottomSnackBarButtonTitle)
            addView(snackbarButton)
        }
        // From top to bottom, the sheet stacks the title, the scrolling option list, the snackbar
        // line and the price bar.
        sheetContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(infoTextView)
            addView(scrollableContent)
            addView(snackbarView)
            addView(bottomSnackBarButtonLL)
        }
        return sheetContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything else in this method: the title needs the item id and menu name.
        val data = getCustomisationData()
        val repository = (activity as? ComponentProvider)?.get(MenuCartRepository::class.java)
        // The name comes from the repository's menu entry for this item id; it falls back to the
        // argument's menuName, including when there is no repository.
        infoTextView.text = repository?.menuMap?.get(data.itemId)?.name ?: data.menuName
        // Without a repository the sheet keeps only its title: the list stays empty and the bottom
        // bar hidden.
        repository ?: return
        // The dish's header and option groups as rows, under the sheet's title that names the dish.
        val model = object : MenuCustomisationViewModel(CustomisationRepoImpl(repository.resId, repository, CustomizationType.Cart, data), CustomizationDataCurator()) {}
        viewModel = model
        // Each emission replaces every row in the adapter.
        model.itemsData.observe(viewLifecycleOwner) { rows -> adapter.setData(rows) }
        // The value is split into a price text and button data. The click listener is set again on
        // each emission and reads getSelectedItem() at click time, so it adds the picks current at
        // the tap.
        model.getBottomButtonLiveData().observe(viewLifecycleOwner) { (price, button) ->
            bottomSnackBarButtonTitle.text = price
            snackbarButton.setButtonData(button)
            snackbarButton.setOnClickListener { getContract()?.addItemToCart(getContract()?.getSelectedItem(), false) }
            bottomSnackBarButtonLL.visibility = View.VISIBLE
        }
        // A null text shows no toast.
        model.showToast.observe(viewLifecycleOwner) { text -> text?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
        // The dish went to the cart: the menu shows the cart and the dish's count again, and the sheet closes.
        model.getDialogLiveData().observe(viewLifecycleOwner) { event ->
            if (!event.getContent()) return@observe
            (activity as? MenuCartActivity)?.findMenuFragment()?.get(MenuViewModel::class.java)?.run {
                // The cart reloads before the dish's count is updated, and the count comes from
                // the repository for this item id. This runs only when the host is a
                // MenuCartActivity with a menu page.
                reloadCart()
                onItemUpdated(repository.getItemQuantity(data.itemId), data.itemId)
            }
            // Runs even when no menu view model was found, as long as the event's content was
            // true.
            dismiss()
        }
    }

    /**
     * An option with no group is ignored. Otherwise the index is the option's menuItem position in
     * the group's items; for example, the third item gives 2. If the item is not in the list,
     * indexOf gives -1 and that value is passed on as is.
     */
    private fun select(item: MenuCustomisationModel, isSelected: Boolean) {
        val group = item.menuGroup ?: return
        getContract()?.updateSelection(group.items.indexOf(item.menuItem), group.id, isSelected)
    }

    /**
     * Checking or adding a step counts as a pick (true); unchecking or removing a step clears it
     * (false).
     */
    override fun onItemChecked(item: MenuCustomisationModel) = select(item, true)

    override fun onItemUnchecked(item: MenuCustomisationModel) = select(item, false)

    override fun onItemAdded(item: MenuCustomisationModel) = select(item, true)

    override fun onItemRemoved(item: MenuCustomisationModel) = select(item, false)

    /** The group is full: its rows show their counts again. */
    override fun onAdditionLimitReached(item: MenuCustomisationModel, limitType: StepperAdditionLimitType?, value: Int?) {
        // Refreshes the same way whatever the limit type or value.
        getContract()?.refresh()
    }

    /**
     * Like the other empty overrides below, this interaction does nothing on this sheet.
     */
    override fun onRemoveClicked() {}

    override fun onGroupEdited(item: ZMenuGroup, group: Int) {}

    override fun onPlaceholderImageClicked(imageData: ImageData?) {}

    /** The dish's favourite mark, from the header row's state, goes to the sheet's contract. */
    override fun onFavouriteClicked(data: SocialButtonData?) {
        // Works only while the first adapter row is the header. A header with no state counts as
        // unmarked, so the contract gets the state before the toggle.
        val header = adapter.items.firstOrNull() as? MenuCustomisationHeaderData ?: return
        getContract()?.toggleItemFavoriteState(header.state ?: ToggleState.STATE_UNMARKED, getCustomisationData().itemId, null)
    }

    /**
     * This call and the next two reach the activity only when the host is a MenuCartActivity;
     * otherwise they do nothing.
     */
    override fun onActionClicked(actionData: ActionItemData) {
        (activity as? MenuCartActivity)?.resolveAction(actionData)
    }

    override fun onArButtonClicked() {
        (activity as? MenuCartActivity)?.onArButtonClicked(true)
    }

    /**
     * Asks for login with an empty action, so nothing runs after login.
     */
    override fun onLoginRequired() {
        (activity as? MenuCartActivity)?.loginWithAction({}, null)
    }

    override fun onHeaderClicked(data: MenuCustomisationHeaderData) {}

    override fun onSocialButtonClicked(state: Int, data: SocialButtonData?) {}

    override fun onShareToggled(visible: Boolean) {}

    override fun onTagClicked(position: Int) {}

    override fun onExpandToggled(expanded: Boolean) {}

    override fun onItemClicked(position: Int) {}

    override fun getSheetContainer(): View = sheetContainer

    /**
     * Throws when the fragment has no arguments, or when the stored value is null or not a
     * CustomizationHelperData.
     */
    override fun getCustomisationData(): CustomizationHelperData =
        requireArguments().getSerializable(ARG_DATA) as CustomizationHelperData

    override fun getScrollableContent(): View = scrollableContent

    override fun getRecyclerView(): RecyclerView = recyclerView

    override fun getAdapter(): UniversalAdapter = adapter

    override fun getInfoTextView(): ZTextView = infoTextView

    /**
     * The same scroll view as getScrollableContent.
     */
    override fun getDefaultContentView(): View = scrollableContent

    override fun getSnackbarView(): ZTextView = snackbarView

    /** The row the sheet opens on: the one at the position it was opened with, when the list has it. */
    fun findScrollTarget(): IndexedValue<Any>? =
        getAdapter().items.withIndex().firstOrNull { it.index == getCustomisationData().position }

    /** The list that scrolls to [findScrollTarget]. */
    fun scroller(): RecyclerView = recyclerView

    companion object {
        private const val ARG_DATA = "customization_helper_data"

        /**
         * Stores the data under ARG_DATA, the key that getCustomisationData reads back.
         */
        fun newInstance(data: CustomizationHelperData): MenuCustomizationFragment = MenuCustomizationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
