/*
 * Shows a cart action bottom sheet whose snippet list comes from a CartSheetViewModel, which is
 * built from the OpenCartActionBottomSheetData stored under "init_model". setDataProvider must be
 * called before the fragment attaches and creates its view. The provider supplies the
 * CartFragmentViewModel in onAttach and the first snippet list in onViewCreated. onViewCreated
 * wires the RecyclerView, observes snippetsLiveData to replace the list and scroll to a requested
 * snippet, and observes actionLiveData to route actions through handleActionItem. A keyboard
 * footer is added and removed by toggleFooterSnippet. Its buttons, and onKeyboardFooterAction,
 * send SAVE or CANCEL payloads to the snippet identified by keyboardSnippetId. The shared
 * footerActionHandled flag tells the hide path whether a cancel still has to be sent.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.CartSheetViewModel
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetCloseButtonHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetCallback
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetsListCallback
import com.zomato.android.zcommons.utils.ThemeContextUtils
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.DimensionUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.utils.FeedbackAnimator
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.zdatakit.utils.Utils
import java.io.Serializable

class CartActionBottomSheet :
    BaseBottomSheetProviderFragment(),
    GenericSnippetsListCallback,
    GenericBottomSheetCallback {
    private val viewAnimator = DuplicateViewAnimatorImpl()
    /**
     * Starts true; the snippets observer schedules the layout animation only while this is false,
     * then sets it back to true.
     */
    private var animationPlayed = true
    /**
     * Assigned in onViewCreated only when a data provider is set; the footer payload helpers and
     * the list observer all read it.
     */
    lateinit var adapter: UniversalAdapter
    /**
     * Taken from the data provider in onAttach; while null, every cartViewModel?. call in this
     * class does nothing.
     */
    private var cartViewModel: CartFragmentViewModel? = null
    /**
     * Supplies the cart view model in onAttach and the initial snippet list in onViewCreated, so
     * it has to be set before both.
     */
    private var dataProvider: CartSheetDataProvider? = null
    /**
     * Created in onViewCreated through ViewModelProvider scoped to this fragment; refreshData
     * swaps its data and reloads it.
     */
    private var sheetViewModel: CartSheetViewModel? = null
    private lateinit var pageSubTitle: ZTextView
    private lateinit var pageTitle: ZTextView
    private lateinit var closeButtonContainer: FrameLayout
    private lateinit var closeZButton: ZIconFontTextView
    lateinit var recyclerView: RecyclerView
    lateinit var bottomButton: ZButton
    private lateinit var cartConstraintLayout: LinearLayout
    private lateinit var overlayViewContainer: FrameLayout
    private lateinit var overlayView: ProgressBar
    /**
     * Set true by refreshData and cleared 100 ms after the next snippet list has been laid out.
     */
    private var refreshing = false
    /**
     * One scroller instance is shared by the footer scroll, the list observer and the layout
     * manager override, so its targetPosition is set again before each start.
     */
    lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Read in onCreate and replaced by refreshData; its data feeds every tracking event and the
     * header title and subtitle.
     */
    private var openModel: OpenCartActionBottomSheetData? = null

    /**
     * Both buttons set footerActionHandled first, so a later hide in toggleFooterSnippet does not
     * send a second cancel. A button with a click action delegates it; otherwise button 1 acts as
     * cancel and button 2 as save on the keyboard snippet.
     */
    private val footerListener: KeyboardFooterView.Interaction =
        object : KeyboardFooterView.Interaction {
            override fun onButton1Click(buttonData: ButtonData?) {
                cartViewModel?.footerActionHandled = true
                KeyboardHelper.hideKeyboard(activity, getView())
                val clickAction = buttonData?.clickAction
                if (clickAction != null) {
                    handleClickAction(clickAction)
                } else {
                    // With no click action this sends the same cancel pair as
                    // onKeyboardFooterAction(false): a CANCEL footer payload, then
                    // UpdatePayload(false, true).
                    MenuCartUIHelper.notifySnippetPayload(
                        adapter,
                        cartViewModel?.keyboardSnippetId,
                        KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL)
                    )
                    MenuCartUIHelper.notifySnippetPayload(
                        adapter,
                        cartViewModel?.keyboardSnippetId,
                        TipsSnippetViewRendererType3.UpdatePayload(false, true)
                    )
                }
            }

            override fun onButton2Click(buttonData: ButtonData?) {
                cartViewModel?.footerActionHandled = true
                KeyboardHelper.hideKeyboard(activity, getView())
                val clickAction = buttonData?.clickAction
                if (clickAction != null) {
                    handleClickAction(clickAction)
                } else {
                    // With no click action this sends the same save pair as
                    // onKeyboardFooterAction(true): a SAVE footer payload, then
                    // UpdatePayload(true, false).
                    MenuCartUIHelper.notifySnippetPayload(
                        adapter,
                        cartViewModel?.keyboardSnippetId,
                        KeyboardFooterPayload(KeyboardFooterPayload.Action.SAVE)
                    )
                    MenuCartUIHelper.notifySnippetPayload(
                        adapter,
                        cartViewModel?.keyboardSnippetId,
                        TipsSnippetViewRendererType3.UpdatePayload(true, false)
                    )
                }
            }
        }

    /**
     * Built lazily with requireContext, so first access must happen while the fragment is
     * attached. The fixed id lets toggleFooterSnippet find an already attached footer in cart_root
     * instead of adding it again.
     */
    val keyboardFooterView: KeyboardFooterView by lazy {
        val view = KeyboardFooterView(requireContext())
        view.id = R.id.footer_container
        view.keyboardViewInteraction = footerListener
        view
    }

    fun setDataProvider(provider: CartSheetDataProvider?) {
        dataProvider = provider
    }

    /**
     * Tracking updates from the generic list are ignored by this sheet.
     */
    override fun onTrackingDataUpdated(hashMap: LinkedHashMap<*, *>) {
    }

    override fun onActionItemClick(actionItemData: ActionItemData?) {
    }

    override fun onBottomSheetDataUpdated(isUpdated: Boolean, data: GenericBottomSheetData?) {
    }

    /**
     * A null action or one of type "dismiss" is dropped here. Any other action goes to the cart
     * view model's resolveClickAction.
     */
    override fun handleClickAction(actionItemData: ActionItemData?) {
        if (actionItemData?.actionType != "dismiss" && actionItemData != null) {
            cartViewModel?.resolveClickAction(actionItemData, null)
        }
    }

    /**
     * Logs a "dismiss" event with the current model before closing. The close button, the close
     * helper and dismissIfDetached all end up here.
     */
    override fun dismiss() {
        OrderingUikitTracker.trackCartActionSheetEvent(openModel?.data, "dismiss", null, null, null)
        super.dismiss()
    }

    /**
     * Calls dismiss only when Utils.isInvalidActivity returns false for the host activity;
     * otherwise nothing happens.
     */
    fun dismissIfDetached() {
        if (!Utils.isInvalidActivity(activity)) {
            dismiss()
        }
    }

    /**
     * Acts only while the fragment is added and its activity is neither finishing nor destroyed.
     * Showing attaches the footer, appends a spacer item and scrolls toward the keyboard snippet.
     * Hiding hides the footer, cancels unhandled input and removes the spacer.
     */
    fun toggleFooterSnippet(footerHeight: Int, show: Boolean) {
        if (isAdded) {
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                var view: View? = null
                var index: Int?
                if (show) {
                    // Looks for the footer by its id inside cart_root, so the same view is added
                    // to the root at most once.
                    getView()?.findViewById<FrameLayout>(R.id.cart_root)?.let {
                        view = it.findViewById(keyboardFooterView.id)
                    }

                    if (view == null) {
                        getView()?.findViewById<FrameLayout>(R.id.cart_root)?.addView(keyboardFooterView)
                        // Pins the footer to the bottom of the FrameLayout root, over the list.
                        AtomicViewUtils.setLayoutGravity(keyboardFooterView, Gravity.BOTTOM)
                    }
                    keyboardFooterView.visibility = View.VISIBLE
                    keyboardFooterView.setData(MenuCartUIHelper.getKeyboardFooterData())

                    // Empty spacer at the end so the last snippets stay visible above the footer
                    val adapterItemCount = adapter.items.size
                    adapter.addItem(
                        adapterItemCount,
                        EmptySnippetData(
                            bgColor = ColorData("indigo", "050"),
                            height = footerHeight,
                            id = EMPTY_SNIPPET_ID
                        )
                    )
                    // Finds the first item whose identification id equals keyboardSnippetId,
                    // giving null when nothing matches.
                    index = {
                        var result: Int? = null
                        for (i in 0 until adapter.items.size) {
                            val itemBaseData = adapter.items[i]
                            if (itemBaseData is IdentificationDataProvider) {
                                if (itemBaseData.identificationData?.id == cartViewModel?.keyboardSnippetId) {
                                    result = i
                                    break
                                }
                            }
                        }
                        result
                    }.invoke()
                    // Targets the item just above the keyboard snippet. For example, a snippet at
                    // index 5 scrolls to 4. A match at index 0 does not scroll, because no item
                    // lies above it.
                    if (index != null && index > 0) {
                        smoothScroller.targetPosition = index - 1
                        val currentLayoutManager = recyclerView.layoutManager
                        if (currentLayoutManager != null) {
                            currentLayoutManager.startSmoothScroll(smoothScroller)
                        }
                    }
                    // Reset on each show, so the next hide can tell whether a button or
                    // onKeyboardFooterAction settled the input in between.
                    cartViewModel?.footerActionHandled = false
                } else {
                    keyboardFooterView.visibility = View.GONE
                    val viewModel = cartViewModel
                    // If nothing handled the input since the footer appeared, or there is no cart
                    // view model, hiding counts as cancel. In that case the CANCEL payload and
                    // UpdatePayload(false, true) are sent.
                    if (viewModel == null || !viewModel.footerActionHandled) {
                        MenuCartUIHelper.notifySnippetPayload(
                            adapter,
                            cartViewModel?.keyboardSnippetId,
                            KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL)
                        )
                        MenuCartUIHelper.notifySnippetPayload(
                            adapter,
                            cartViewModel?.keyboardSnippetId,
                            TipsSnippetViewRendererType3.UpdatePayload(false, true)
                        )
                    }
                    // Finds the first spacer item carrying EMPTY_SNIPPET_ID; the check of 0 or
                    // more below removes it wherever it sits.
                    index = {
                        var result: Int? = null
                        for (i in 0 until adapter.items.size) {
                            val itemBaseData = adapter.items[i]
                            if (itemBaseData is EmptySnippetData &&
                                itemBaseData.id == EMPTY_SNIPPET_ID
                            ) {
                                result = i
                                break
                            }
                        }
                        result
                    }.invoke()
                    if (index != null && index >= 0) {
                        adapter.removeItem(index)
                    }
                }
                return
            }
        }
    }

    /**
     * Sends the same save or cancel payload pairs as the footer buttons without click actions. It
     * sets footerActionHandled, so a following hide does not cancel again.
     */
    fun onKeyboardFooterAction(isSaved: Boolean) {
        cartViewModel?.footerActionHandled = true
        KeyboardHelper.hideKeyboard(activity, view)
        if (isSaved) {
            MenuCartUIHelper.notifySnippetPayload(
                adapter,
                cartViewModel?.keyboardSnippetId,
                KeyboardFooterPayload(KeyboardFooterPayload.Action.SAVE)
            )
            MenuCartUIHelper.notifySnippetPayload(
                adapter,
                cartViewModel?.keyboardSnippetId,
                TipsSnippetViewRendererType3.UpdatePayload(true, false)
            )
        } else {
            MenuCartUIHelper.notifySnippetPayload(
                adapter,
                cartViewModel?.keyboardSnippetId,
                KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL)
            )
            MenuCartUIHelper.notifySnippetPayload(
                adapter,
                cartViewModel?.keyboardSnippetId,
                TipsSnippetViewRendererType3.UpdatePayload(false, true)
            )
        }
    }

    /**
     * Handles "dismiss", "dismiss_page" and "send_back_result" here, each closing the sheet first.
     * Any other type goes to the cart view model's resolveClickAction.
     */
    fun handleActionItem(action: ActionItemData) {
        when (action.actionType) {
            "dismiss" -> {
                dismissIfDetached()
                // After closing, runs the success action carried by DismissActionData.
                // requireContext is still valid here because dismissal does not detach the
                // fragment synchronously.
                val dismissActionData = action.actionData as? DismissActionData
                val successAction = dismissActionData?.successAction
                if (successAction != null) {
                    CrystalActionHandler.handleActionItem(
                        successAction,
                        context = requireContext(),
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
                return
            }
            "dismiss_page" -> {
                dismissIfDetached()
                val pageAction = action.actionData as? ActionItemData
                // The comparison is case-sensitive, since ignoreCase is false. A "mask_call" page
                // action runs against the activity only while the fragment is added and the
                // activity is usable.
                if (pageAction != null && pageAction.actionType.equals("mask_call", false)) {
                    if (isAdded) {
                        val activity = activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            CrystalActionHandler.handleActionItem(pageAction, activity)
                        }
                    }
                    return
                }
                (action.actionData as? ActionItemData)?.let { handleActionItem(it) }
                return
            }
            "send_back_result" -> {
                dismissIfDetached()
                return
            }
        }
        cartViewModel?.resolveClickAction(action, null)
    }

    /**
     * Stores the new model, hides the overlay and logs "refresh". A null model closes the sheet
     * and leaves the view model untouched. Otherwise the sheet view model gets the model and
     * reloads, which makes snippetsLiveData emit. Before onViewCreated only openModel is stored,
     * and the factory picks it up later.
     */
    fun refreshData(openCartActionBottomSheetData: OpenCartActionBottomSheetData?) {
        refreshing = true
        hideOverlay()
        openModel = openCartActionBottomSheetData
        OrderingUikitTracker.trackCartActionSheetEvent(
            openCartActionBottomSheetData?.data,
            "refresh",
            null,
            null,
            null
        )
        if (openModel == null) {
            dismissIfDetached()
        }
        val viewModel = sheetViewModel
        if (viewModel != null) {
            val model = openModel
            if (model != null) {
                viewModel.data = model
                viewModel.loadData()
            }
        }
    }

    /**
     * The container and its progress bar are always shown or hidden together.
     */
    fun showOverlay() {
        overlayViewContainer.visibility = View.VISIBLE
        overlayView.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        overlayViewContainer.visibility = View.GONE
        overlayView.visibility = View.GONE
    }

    /**
     * button2 is the footer's save button in footerListener, so this gates saving only.
     */
    fun setFooterButtonDisabled(disabled: Boolean) {
        keyboardFooterView.button2.isEnabled = !disabled
    }

    fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(activity, view)
    }

    /**
     * Style 0 is DialogFragment.STYLE_NORMAL, so only the CartActionBottomSheetTheme changes the
     * dialog's look.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored model takes precedence. Arguments are consulted when the saved state holds
        // no model.
        val serializable: Serializable? = savedInstanceState?.getSerializable("init_model")
            ?: arguments?.getSerializable("init_model")
        openModel = serializable as? OpenCartActionBottomSheetData
        setStyle(0, R.style.CartActionBottomSheetTheme)
    }

    /**
     * If no provider is set by now, cartViewModel stays null for the fragment's life.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val provider = dataProvider
        if (provider != null) {
            cartViewModel = provider.getCartViewModel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with an AppTheme-wrapped context, so the layout resolves theme attributes from
        // that theme rather than the dialog theme.
        val style = ThemeContextUtils.getThemedContext(R.style.AppTheme, activity)
        val root = View.inflate(style, R.layout.layout_cart_action_bottomsheet, container)
        AtomicViewUtils.setBackgroundCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), 0, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottom_button)
        pageTitle = view.findViewById(R.id.pageTitle)
        recyclerView = view.findViewById(R.id.recycler_view)
        cartConstraintLayout = view.findViewById(R.id.cart_constraint_layout)
        closeButtonContainer = view.findViewById(R.id.crossButtonContainer)
        closeZButton = view.findViewById(R.id.crossButton)
        pageSubTitle = view.findViewById(R.id.pageSubTitle)
        overlayView = view.findViewById(R.id.overlay)
        overlayViewContainer = view.findViewById(R.id.overlay_container)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which keeps the bottom-pinned
        // footer above the keyboard.
        dialog?.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The factory is built from openModel, so the model must already be set by onCreate or
        // refreshData.
        val factory = CartSheetViewModel.Factory(openModel!!)
        sheetViewModel = ViewModelProvider(this, factory).get(CartSheetViewModel::class.java)
        // The adapter, scroller, decorations and layout manager are set up only when a data
        // provider exists.
        if (dataProvider != null) {
            smoothScroller = CartSmoothScroller(recyclerView.context)
            adapter = UniversalAdapter(dataProvider!!.getSnippetList())
            recyclerView.addItemDecoration(
                SnippetItemDecoration(CartScrollCallback(this, recyclerView))
            )
            // Side spacing uses the page side dimension as the offset, with the adapter passed in
            // so spacing can depend on the items.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    CartActionSheetSpacingConfigurationProvider(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        adapter
                    )
                )
            )
            // Overrides smoothScrollToPosition so any RecyclerView.smoothScrollToPosition call
            // uses the shared cart scroller instead of the default one.
            val smoothScrolledGridLayoutManager =
                object : SpanLayoutConfigGridLayoutManager(
                    context,
                    spanLayoutConfig = CartSpanSizeLookup(this)
                ) {
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State,
                        position: Int
                    ) {
                        val scroller = this@CartActionBottomSheet.smoothScroller
                        scroller.targetPosition = position
                        startSmoothScroll(scroller)
                    }
                }.apply {
                    // Children are recycled when the RecyclerView detaches from the window, rather
                    // than kept attached to the layout manager.
                    recycleChildrenOnDetach = true
                }
            recyclerView.layoutManager = smoothScrolledGridLayoutManager
            FeedbackAnimator.setLayoutAnimation(R.anim.layout_animation_slide_from_bottom, recyclerView)
            recyclerView.adapter = adapter
            // minHeight is 30 percent of the device height, computed once in the companion.
            recyclerView.minimumHeight = minHeight
            recyclerView.setBackgroundColor(
                ContextCompat.getColor(recyclerView.context, R.color.sushi_indigo_050)
            )
            recyclerView.addOnScrollListener(CartScrollListener(this))
        }

        // An impression is logged on each view creation, including recreations.
        OrderingUikitTracker.trackCartActionSheetEvent(openModel?.data, "impression", null, null, null)

        overlayView.visibility = View.GONE
        overlayViewContainer.visibility = View.GONE
        closeButtonContainer.visibility = View.VISIBLE
        // The container and the icon both close the sheet, so taps on the padding around the icon
        // also dismiss.
        closeButtonContainer.setOnClickListener { dismissIfDetached() }
        AtomicViewUtils.setIconColor(
            closeZButton,
            ResourceUtils.getColor(R.color.sushi_black),
            null,
            null
        )
        closeZButton.setOnClickListener { dismissIfDetached() }
        AccessibilityUtils.markAsButton(closeZButton)

        // The title uses text type 46 and the subtitle type 24, both taken from the opening
        // model's header; a missing header passes null text.
        AtomicViewUtils.setTextData(
            pageTitle,
            ZTextData.Companion.create(
                46,
                openModel?.data?.header?.title,
                colorRes = R.color.sushi_grey_900
            )
        )
        AtomicViewUtils.setTextData(
            pageSubTitle,
            ZTextData.Companion.create(
                24,
                openModel?.data?.header?.subtitle,
                colorRes = R.color.sushi_grey_700
            )
        )
        // The helper gets its own close callback, which re-checks that the fragment is added and
        // the activity alive before dismissing.
        BottomSheetCloseButtonHelper.setup(
            dialog,
            cartConstraintLayout,
            closeButtonContainer,
            closeZButton,
            onCloseClick = {
                if (isAdded) {
                    val activity = activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        dismissIfDetached()
                    }
                }
            }
        )
        cartConstraintLayout.setBackgroundResource(R.color.sushi_indigo_050)

        // Each emission replaces the whole adapter list, then scrolls after layout, because
        // positions only hold once the new items are laid out.
        sheetViewModel?.snippetsLiveData?.let { liveData ->
            LiveDataMediator.observe(
                liveData,
                viewLifecycleOwner,
                Observer<List<UniversalRvData>> { list ->
                    recyclerView.visibility = View.VISIBLE
                    adapter.setItems(list!!)
                    if (!animationPlayed) {
                        recyclerView.scheduleLayoutAnimation()
                        animationPlayed = true
                    }
                    // The search compares each BaseSnippetData id with scrollToSnippetId; other
                    // item types never match.
                    AtomicViewUtils.runAfterLayout(recyclerView) { _: RecyclerView ->
                        val scrollToId = cartViewModel?.scrollToSnippetId
                        if (!TextUtils.isEmpty(scrollToId)) {
                            var itemPosition = -1
                            for (i in 0 until adapter.items.size) {
                                val id = (adapter.items[i] as? BaseSnippetData)?.identificationData?.id
                                if (id == scrollToId) {
                                    itemPosition = i
                                    break
                                }
                            }
                            // Only the second-last item needs a nudge to bring the last one into view
                            if (itemPosition != -1 && itemPosition == adapter.itemCount - 2) {
                                // Example: with 10 items, itemCount minus 2 is 8, so a target
                                // found at 8 scrolls to position 9, the last item.
                                smoothScroller.targetPosition = itemPosition + 1
                                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                            }
                        }
                        // Cleared after each emission, so a later reload does not scroll to the
                        // same snippet again.
                        cartViewModel?.scrollToSnippetId = null
                        // The 100 ms delay keeps refreshing true until just after this layout
                        // pass; if the view is gone, the flag stays true.
                        getView()?.postDelayed({ refreshing = false }, 100L)
                    }
                }
            )
        }
        // Actions emitted by the sheet view model go through handleActionItem, so the dismiss
        // types are handled locally.
        sheetViewModel?.actionLiveData?.let { liveData ->
            LiveDataMediator.observe(
                liveData,
                viewLifecycleOwner,
                Observer<ActionItemData> { action -> handleActionItem(action) }
            )
        }
        // Triggers the first load; the results arrive through the observers registered above.
        sheetViewModel?.loadData()
    }

    companion object {
        const val heightRatio: Double = 0.8
        const val maxHeightDp = 90.0f
        const val scaleFactor = 1.0f
        /**
         * Evaluated once when the companion initializes, from the device height at that moment.
         */
        val minHeight = DimensionUtils.percentOf(ViewUtils.getDeviceHeight(), 30)
        const val EMPTY_SNIPPET_ID = "DUMMY_EMPTY_SNIPPET_ID"
        const val EMPTY_SNIPPET_ID_2 = "DUMMY_EMPTY_SNIPPET_ID_2"

        /**
         * Stores the model under the same "init_model" key that onCreate reads. setDataProvider
         * must still be called on the returned instance before it is shown.
         */
        fun newInstance(data: OpenCartActionBottomSheetData): CartActionBottomSheet {
            val result = CartActionBottomSheet()
            val args = Bundle()
            args.putSerializable("init_model", data)
            with(result) {
                arguments = args
            }
            return result
        }
    }
}
