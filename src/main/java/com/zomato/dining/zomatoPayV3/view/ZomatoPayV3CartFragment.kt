/*
 * Hosts a payment cart screen as a lazily inflated fragment. getLayoutBinding binds the layout by
 * hand, and onViewInflated stores the binding, reads the init model from arguments, starts loading
 * the cart, sets up the toolbar, app bar and RecyclerView, then subscribes observers to view-model
 * and promo-helper LiveData. Collaborators come from chained lazy properties: the view model
 * factory pulls in the repository, which itself needs initModel and the fetcher, plus the curator,
 * the payment helper and the promo helper. These lazies read initModel, context and binding when
 * first accessed, so initModel must be set before the view model is first requested, and binding
 * before the animation helper is used. Input from the amount field and from snippet actions is
 * forwarded to the view model, which drives the screen back through the observed streams.
 */
package com.zomato.dining.zomatoPayV3.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionDataObserver
import com.application.zomato.feedingindia.cartPage.view.ListItemsObserver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.play.core.appupdate.ViewBindingUtils
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.databinding.PayBillAnimContainerBinding
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetListInteraction
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.utils.CommonsHomeSpacingConfigurationProvider
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper.CommonPromoHelper
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.commons.DiningSnippetBuilder
import com.zomato.dining.databinding.ZomatoPayV3CartBinding
import com.zomato.dining.zomatoPayV3.PaymentCurator
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModel
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.dining.zomatoPayV3.ZomatoPayV3SpacingConfiguration
import com.zomato.dining.zomatoPayV3.common.ZomatoPayDiffCallbackImpl
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.dining.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import com.zomato.dining.zomatoPayV3.network.ZomatoPayV3Fetcher
import com.zomato.dining.zomatoPayV3.payment.ZomatoPayV3PaymentHelperImpl
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.InputTextViewRendererType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetViewRenderer as SnippetInteractionVR
import java.lang.ref.WeakReference

/**
 * Implements GenericSnippetListInteraction so that an action picked in a generic snippet dialog
 * comes back through onActionClicked and is routed to the view model.
 */
class ZomatoPayV3CartFragment :
    LazyStubFragment(),
    GenericSnippetListInteraction {
    /**
     * Assigned in onViewInflated. Reading it earlier throws UninitializedPropertyAccessException,
     * and the animation helper lazy plus most methods below read it.
     */
    lateinit var binding: ZomatoPayV3CartBinding

    /**
     * Filled from the "init_model" argument in onViewInflated. repoLazy captures whatever this
     * holds on its first access, so the repository gets null if the view model is built before
     * this is assigned.
     */
    var initModel: ZomatoPayV3InitModel? = null

    /**
     * onActionClicked dismisses it before handing the chosen action to the view model; dismissal
     * is skipped while it is null.
     */
    var genericSnippetDialogFragment: GenericSnippetDialogFragment? = null

    /**
     * Resolved from dimension resources to pixels when the fragment is constructed, then stored as
     * a float.
     */
    val spacingExtra: Float = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat()

    val spacingFemto: Float = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()

    /**
     * Built on the first getUniversalAdapter call, which requires an attached activity because
     * requireActivity throws otherwise. The renderer list joins three interaction-backed renderers
     * with the input text renderer provider. The resulting holder is given a diff callback for
     * comparing list items.
     */
    val universalAdapterLazy: Lazy<UniversalAdapter> =
        lazy {
            val adapter =
                ZomatoPayV3CartFragmentAdapter(this, requireActivity())
            val vrProvidersList = arrayListOf(InputTextViewRendererType2())
            val rendererList = DiningSnippetBuilder.buildRendererList(
                adapter,
                arrayListOf(
                    SnippetInteractionVR(SnippetRendererInteraction(this)),
                    TextButtonSnippetType2VR(TextButtonInteraction(this)),
                    PlanWidgetSnippetType4VR(PlanWidgetInteraction(this))
                ),
                vrProvidersList
            )
            AdapterHolder(this, rendererList).apply {
                diffCallback = ZomatoPayDiffCallbackImpl()
            }
        }

    /**
     * The provider is passed directly as the lazy initializer. The repository and the payment
     * helper both take this same fetcher instance.
     */
    val fetcherLazy: Lazy<ZomatoPayV3Fetcher> = lazy(ZomatoPayV3FetcherProvider)

    /**
     * Evaluated when the view model factory is built, taking initModel as it stands at that
     * moment.
     */
    val repoLazy: Lazy<ZomatoPayV3CartRepoImpl> =
        lazy {
            ZomatoPayV3CartRepoImpl(initModel, fetcherLazy.value)
        }

    /**
     * The context is read when this lazy first runs and is held only weakly, so the helper does
     * not keep it reachable. The reference is null if the lazy runs before attach.
     */
    val paymentHelperLazy: Lazy<ZomatoPayV3PaymentHelperImpl> =
        lazy {
            ZomatoPayV3PaymentHelperImpl(
                WeakReference(context),
                fetcherLazy.value
            )
        }

    val curatorLazy: Lazy<PaymentCurator> = lazy { PaymentCurator() }

    /**
     * ViewModelProvider scoped to this fragment returns the existing instance when one is already
     * stored, and uses the factory only to create the first one. First access resolves the repo,
     * curator, payment helper and promo helper lazies, in that order.
     */
    val viewModelLazy: Lazy<ZomatoPayV3CartViewModel> =
        lazy {
            val factory = ZomatoPayV3CartViewModelImpl.Factory(
                repoLazy.value,
                curatorLazy.value,
                paymentHelperLazy.value,
                getCommonPromoHelper()
            )
            ViewModelProvider(this, factory).get(ZomatoPayV3CartViewModelImpl::class.java)
        }

    /**
     * Set in onAttach. It is null when the chosen parent or context does not implement
     * CartInteractionListener, and in that case handleBackPress falls back to the activity.
     */
    var cartInteractionListener: CartInteractionListener? = null

    var hasPendingAction: Boolean = false

    /**
     * Replaced with a fresh lazy in onViewInflated so that a helper built against an earlier view
     * binding is not reused after the view is recreated.
     */
    var dineActionAnimationHelperLazy: Lazy<DineActionAnimationHelper> =
        createDineActionAnimationHelperLazy()

    /**
     * Each call returns a new, uninitialized lazy. binding is read only when value is first
     * accessed, and each view is wrapped in a weak reference.
     */
    private fun createDineActionAnimationHelperLazy(): Lazy<DineActionAnimationHelper> =
        lazy {
            DineActionAnimationHelper(
                WeakReference(binding.payBillAnimContainer.textView),
                WeakReference(binding.payBillAnimContainer.progressBar),
                WeakReference(binding.payBillAnimContainer.button),
                WeakReference(binding.bottomContainer),
                WeakReference(binding.payBillAnimContainer.animContainer)
            )
        }

    val commonPromoHelperLazy: Lazy<CommonPromoHelper> =
        lazy { CommonPromoHelper() }

    val duplicateViewAnimator: DuplicateViewAnimatorImpl =
        DuplicateViewAnimatorImpl()

    /**
     * Cleared in onDestroyView, after its pending callbacks and messages are removed so nothing
     * queued runs against a destroyed view.
     */
    var handler: Handler? = null

    /**
     * Callbacks from the amount input field. Most of them forward straight to the view model,
     * while dropdown clicks and updateButtonState are ignored.
     */
    val inputAmountViewInteraction: ZInputType3VH.Interaction =
        object : ZInputType3VH.Interaction {
            override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
                getViewModel().handleActionItem(actionItemData)
            }

            override fun onEditButtonClick(actionItemData: ActionItemData?) {
                getViewModel().handleActionItem(actionItemData)
            }

            override fun handleDropdownClick(actionItemData: ActionItemData?) {
            }

            override fun onDetailPageAnimationCompleted() {
                getViewModel().onDetailPageAnimationCompleted()
            }

            // Gaining focus opens the keyboard, but only if it is not already visible. Losing
            // focus hides the keyboard and then lets the view model react.
            override fun onFocusChange(hasFocus: Boolean) {
                if (hasFocus) {
                    showKeyboard(this@ZomatoPayV3CartFragment)
                } else {
                    hideKeyboard()
                    getViewModel().onInputFocusLost()
                }
            }

            override fun updateButtonState(show: Boolean) {
            }

            override fun handleFormField(data: FormFieldData) {
                getViewModel().handleFormField(data)
            }

            // Lets the field enable or disable the bottom button directly. onViewInflated starts
            // that button disabled.
            override fun changeZInputType4BottomButtonState(show: Boolean) {
                binding.buttonWithLoader.setButtonEnabled(show)
            }
        }

    /**
     * A null action is ignored and leaves any dialog open. Otherwise the dialog is dismissed first
     * and then the action is handled.
     */
    override fun onActionClicked(data: ActionItemData?) {
        val actionItemData = data ?: return
        genericSnippetDialogFragment?.dismiss()
        getViewModel().handleActionItem(actionItemData)
    }

    /**
     * Applies one alpha value to the three bottom containers, passing the constant 0 through to
     * the utility unchanged.
     */
    fun setViewsAlpha(alpha: Float) {
        AtomicViewUtils.setViewAlpha(alpha, 0, binding.cardBottomContainer)
        AtomicViewUtils.setViewAlpha(alpha, 0, binding.bottomContainer)
        AtomicViewUtils.setViewAlpha(alpha, 0, binding.bottomStickyContainer)
    }

    /**
     * Clearing every scroll flag stops the collapsing toolbar from scrolling with the content. The
     * params object is assigned back so the view picks up the change.
     */
    fun disableAppBarScrolling() {
        val layoutParams = binding.collapseToolbar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        binding.collapseToolbar.layoutParams = layoutParams
    }

    /**
     * The listener takes priority. Its onBackPressed returns Unit, which is non-null, so the elvis
     * fallback runs exactly when the listener is absent. In that case the activity handles back
     * only if the fragment is added and the activity is neither finishing nor destroyed.
     */
    fun handleBackPress() {
        cartInteractionListener?.onBackPressed()
            ?: takeIf { isAdded }?.activity
                ?.takeUnless { it.isFinishing || it.isDestroyed }
                ?.onBackPressed()
    }

    fun getCommonPromoHelper() = commonPromoHelperLazy.value

    /**
     * Builds a full-width separator. Its colour comes from the separator data and falls back to
     * grey 400 when no context or colour can be resolved. The type is 0 when the data's type
     * string equals "line", and 5 for anything else, including a missing type.
     */
    fun createSeparator(
        separatorData: SnippetConfigSeparator
    ): ZSeparator {
        val separator = ZSeparator(context)
        separator.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        separator.setSeparatorColor(
            separator.context?.let { context ->
                AtomicViewUtils.getColorFromData(context, separatorData.colorData)
            } ?: ContextCompat.getColor(separator.context, R.color.sushi_grey_400)
        )
        separator.setZSeparatorType(
            if (separatorData.snippetConfigSeparatorType?.type == "line") {
                0
            } else {
                5
            }
        )
        return separator
    }

    /**
     * Rebuilds the top sticky container from scratch on every call. Only TextSnippetType4Data is
     * rendered; other data, null data or a null context leave the container empty and gone.
     * Example: data with both separators adds three children in the order top separator, text
     * snippet, bottom separator, and makes the container visible.
     */
    fun bindSnippetData(snippetData: SnippetResponseData?) {
        binding.topStickyContainer.removeAllViews()
        val rendererData = snippetData?.snippetData
        val rendererLayout = if (rendererData is TextSnippetType4Data) {
            getContext()?.let { context ->
                TextSnippetType4(context).apply {
                    // Overwrites the layout config on the incoming data object itself. This forces
                    // base padding on all four sides and start gravity, whatever config the data
                    // carried before.
                    rendererData.layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingBottom = R.dimen.sushi_spacing_base,
                        gravity = android.view.Gravity.START
                    )
                    setData(rendererData)
                }
            }
        } else {
            null
        }
        rendererLayout?.let { textSnippetLayout ->
            snippetData?.snippetConfig?.topSeparator?.let { separatorData ->
                binding.topStickyContainer.addView(createSeparator(separatorData))
            }
            binding.topStickyContainer.addView(textSnippetLayout)
            snippetData?.snippetConfig?.bottomSeparator?.let { separatorData ->
                binding.topStickyContainer.addView(createSeparator(separatorData))
            }
        }
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        binding.topStickyContainer.visibility = if (rendererLayout != null) {
            0
        } else {
            8
        }
    }

    fun getUniversalAdapter() = universalAdapterLazy.value

    fun getViewModel() = viewModelLazy.value

    /**
     * Does nothing unless the fragment is added and its activity is neither finishing nor
     * destroyed.
     */
    fun hideKeyboard() {
        takeIf { isAdded }?.activity
            ?.takeUnless { it.isFinishing || it.isDestroyed }
            ?.let { safeActivity ->
                KeyboardHelper.hideKeyboard(safeActivity)
            }
    }

    /**
     * Binds the inflated layout by looking up each required child by id, and throws
     * NullPointerException naming the resource when one is absent. bottomShadow and
     * coordinator_layout are only checked for presence and are not passed to the binding. The root
     * must be a FrameLayout, or the cast below throws ClassCastException.
     */
    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        // The Nothing return type lets this sit on the right of ?:, so each lookup yields a
        // non-null view.
        fun missingView(id: Int): Nothing {
            val resourceName = inflatedView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val appbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.appbar) as AppBarLayout?
            ?: missingView(R.id.appbar)
        val bottomContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.bottomContainer) as LinearLayout?
            ?: missingView(R.id.bottomContainer)
        ViewBindingUtils.findChildViewById<View>(inflatedView, R.id.bottomShadow)
            ?: missingView(R.id.bottomShadow)
        val bottomStickyContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.bottom_sticky_container) as FrameLayout?
            ?: missingView(R.id.bottom_sticky_container)
        val buttonWithLoader = ViewBindingUtils.findChildViewById(inflatedView, R.id.buttonWithLoader) as ZButtonWithLoader?
            ?: missingView(R.id.buttonWithLoader)
        val cardBottomContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.cardBottomContainer) as CardView?
            ?: missingView(R.id.cardBottomContainer)
        val collapseToolbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.collapse_toolbar) as CollapsingToolbarLayout?
            ?: missingView(R.id.collapse_toolbar)
        ViewBindingUtils.findChildViewById(inflatedView, R.id.coordinator_layout) as CoordinatorLayout?
            ?: missingView(R.id.coordinator_layout)
        val genericCartButton = ViewBindingUtils.findChildViewById(inflatedView, R.id.genericCartButton) as GenericCartButton?
            ?: missingView(R.id.genericCartButton)
        val inputAmountView = ViewBindingUtils.findChildViewById(inflatedView, R.id.input_amount_view) as ZInputTextType4?
            ?: missingView(R.id.input_amount_view)
        val llIcons = ViewBindingUtils.findChildViewById(inflatedView, R.id.ll_icons) as LinearLayout?
            ?: missingView(R.id.ll_icons)
        val nitroOverlay = ViewBindingUtils.findChildViewById(inflatedView, R.id.nitroOverlay) as BaseNitroOverlay?
            ?: missingView(R.id.nitroOverlay)
        val noCvvFlowContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.no_cvv_flow_container) as FrameLayout?
            ?: missingView(R.id.no_cvv_flow_container)
        // The included container is found as a plain view and then bound through its own generated
        // binding class.
        val payBillAnimContainerView = ViewBindingUtils.findChildViewById<View>(inflatedView, R.id.payBillAnimContainer)
            ?: missingView(R.id.payBillAnimContainer)
        val payBillAnimContainer = PayBillAnimContainerBinding.bind(payBillAnimContainerView)
        val pgFailure = ViewBindingUtils.findChildViewById(inflatedView, R.id.pg_failure) as FrameLayout?
            ?: missingView(R.id.pg_failure)
        val processingPaymentText = ViewBindingUtils.findChildViewById(inflatedView, R.id.processingPaymentText) as ZTextView?
            ?: missingView(R.id.processingPaymentText)
        val recyclerView = ViewBindingUtils.findChildViewById(inflatedView, R.id.recyclerView) as RecyclerView?
            ?: missingView(R.id.recyclerView)
        val refreshProgressContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.refreshProgressContainer) as LinearLayout?
            ?: missingView(R.id.refreshProgressContainer)
        val ribbonContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonContainer) as LinearLayout?
            ?: missingView(R.id.ribbonContainer)
        val ribbonImage = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonImage) as ZRoundedImageView?
            ?: missingView(R.id.ribbonImage)
        val ribbonTextView = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonTextView) as ZTextView?
            ?: missingView(R.id.ribbonTextView)
        val ribbonTopTextView = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonTopTextView) as ZTextView?
            ?: missingView(R.id.ribbonTopTextView)
        val shimmerView = ViewBindingUtils.findChildViewById(inflatedView, R.id.shimmerView) as ShimmerView?
            ?: missingView(R.id.shimmerView)
        val stickyToolbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.sticky_toolbar) as Toolbar?
            ?: missingView(R.id.sticky_toolbar)
        val successConfetti = ViewBindingUtils.findChildViewById(inflatedView, R.id.success_confetti) as ZLottieAnimationView?
            ?: missingView(R.id.success_confetti)
        val toolbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbar) as Toolbar?
            ?: missingView(R.id.toolbar)
        val toolbarArrowBack = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbar_arrow_back) as ZIconFontTextView?
            ?: missingView(R.id.toolbar_arrow_back)
        val toolbarSubTitle = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbarSubTitle) as ZTextView?
            ?: missingView(R.id.toolbarSubTitle)
        val toolbarTitle = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbarTitle) as ZTextView?
            ?: missingView(R.id.toolbarTitle)
        val tooltipSnippetType2 = ViewBindingUtils.findChildViewById(inflatedView, R.id.tooltip_snippet_type_2) as TooltipSnippetType2?
            ?: missingView(R.id.tooltip_snippet_type_2)
        val topStickyContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.topStickyContainer) as LinearLayout?
            ?: missingView(R.id.topStickyContainer)

        // Arguments are positional and must follow the constructor's parameter order. Several
        // share a type, such as the ZTextView and LinearLayout entries, so a swap would still
        // compile.
        val binding = ZomatoPayV3CartBinding(
            inflatedView as FrameLayout,
            appbar,
            bottomContainer,
            bottomStickyContainer,
            buttonWithLoader,
            cardBottomContainer,
            collapseToolbar,
            genericCartButton,
            inputAmountView,
            llIcons,
            nitroOverlay,
            noCvvFlowContainer,
            payBillAnimContainer,
            pgFailure,
            processingPaymentText,
            recyclerView,
            refreshProgressContainer,
            ribbonContainer,
            ribbonImage,
            ribbonTextView,
            ribbonTopTextView,
            shimmerView,
            stickyToolbar,
            successConfetti,
            toolbar,
            toolbarArrowBack,
            toolbarSubTitle,
            toolbarTitle,
            tooltipSnippetType2,
            topStickyContainer
        )
        return binding
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_zomato_pay_v3_cart_sdk

    /**
     * Results with request code 980 go to the promo helper, and every other request code goes to
     * the view model.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 980) {
            getCommonPromoHelper().onActivityResult(
                ActivityResultData(requestCode, resultCode, data)
            )
        } else {
            getViewModel()
                .handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment wins over the hosting context. If that parent does not implement the
        // interface, the safe cast yields null without trying the context.
        val interactionListener = parentFragment ?: context
        this.cartInteractionListener = interactionListener as? CartInteractionListener
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

    /**
     * Runs once the lazily inflated layout is in place. It returns before any setup if the binding
     * is missing or is not a ZomatoPayV3CartBinding.
     */
    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = getViewBinding() as ZomatoPayV3CartBinding? ?: return

        this.binding = binding
        // Placed after the binding assignment, because the new lazy reads binding when it first
        // runs.
        dineActionAnimationHelperLazy = createDineActionAnimationHelperLazy()

        // Must run before getViewModel below, since the repository lazy captures initModel on
        // first access. A missing or differently typed argument yields null.
        this.initModel = arguments?.getSerializable("init_model") as? ZomatoPayV3InitModel

        // The load is requested before the observers below are registered. LiveData still hands
        // its latest value to each observer once that observer becomes active.
        getViewModel().loadCart()

        binding.appbar.visibility = View.VISIBLE
        AtomicViewUtils.setMargins(binding.toolbar, top = 0)

        binding.toolbarArrowBack.setOnClickListener(ToolbarBackClickListener(0, this))

        binding.stickyToolbar.visibility = View.GONE

        // Horizontal padding in pixels, handed to the app bar offset listener.
        val hPadding =
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
        binding.appbar.addOnOffsetChangedListener(
            AppBarOffsetChangedListener(hPadding, this)
        )

        binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v4)

        disableAppBarScrolling()

        val recyclerView = binding.recyclerView
        // Reading the adapter here triggers its lazy construction, which needs the activity.
        recyclerView.adapter = getUniversalAdapter()
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            recyclerView.context,
            provider = CartSpanLayoutConfigProvider(this)
        )
        // Item change animations are switched off, and the fall-down layout animation is assigned
        // to the list in their place.
        binding.recyclerView.itemAnimator = null
        val layoutAnimationController = AnimationUtils.loadLayoutAnimation(
            recyclerView.context,
            R.anim.layout_animation_fall_down
        )
        binding.recyclerView.layoutAnimation = layoutAnimationController
        // Four decorations are added. Their item offsets add up, and they draw in the order added:
        // home spacing, indigo background, cart spacing, then snippet decorations.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                ZomatoPayV3SpacingConfiguration(
                    CommonsHomeSpacingConfigurationProvider(
                        dataList = getUniversalAdapter()
                    ),
                    getUniversalAdapter()
                )
            )
        )

        val backgroundProvider =
            SnippetBackgroundProvider(recyclerView, this@ZomatoPayV3CartFragment)
        val recyclerViewContext = recyclerView.context
        val backgroundColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
        recyclerView.addItemDecoration(
            BackgroundItemDecoration(
                backgroundProvider,
                backgroundColor = backgroundColor,
                context = recyclerViewContext
            )
        )

        recyclerView.addItemDecoration(
            SpacingItemDecoration(CartItemSpacingConfiguration(this))
        )

        recyclerView.addItemDecoration(
            SnippetItemDecoration(CartItemDecorationProvider(recyclerView, this))
        )

        // Uses the same colour as the background decoration above.
        binding.recyclerView.setBackgroundColor(
            ResourceUtils.getColor(
                R.color.sushi_indigo_050
            )
        )

        recyclerView.addOnScrollListener(CartScrollListener(this))

        // Starts disabled; changeZInputType4BottomButtonState in the amount field interaction can
        // enable it.
        binding.buttonWithLoader.setButtonEnabled(false)

        val viewModel = getViewModel()

        // Every observation uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered again when onViewInflated runs for a new view. Each observer class is
        // constructed with an integer and this fragment, and the same class serves several streams
        // with different integers.
        LiveDataUtils.observe(viewModel.getCloseScreenEvent(), viewLifecycleOwner, CartEventObserver(1, this))
        LiveDataUtils.observe(viewModel.getRvItemsLD(), viewLifecycleOwner, ListItemsObserver(5, viewModel, this))
        LiveDataUtils.observe(viewModel.getHeaderDataLD(), viewLifecycleOwner, CartEventObserver(2, this))
        LiveDataUtils.observe(viewModel.getToolbarDataLD(), viewLifecycleOwner, CartEventObserver(3, this))
        LiveDataUtils.observe(viewModel.getRibbonDataLD(), viewLifecycleOwner, CartDataObserver(1, this))
        LiveDataUtils.observe(viewModel.getTooltipDataLD(), viewLifecycleOwner, CartActionObserver(2, this))
        LiveDataUtils.observe(viewModel.getBottomSheetDataLD(), viewLifecycleOwner, CartEventObserver(4, this))
        LiveDataUtils.observe(viewModel.getBottomButtonLD(), viewLifecycleOwner, CartDataObserver(2, this))
        LiveDataUtils.observe(viewModel.getScrollEvent(), viewLifecycleOwner, CartActionObserver(3, this))
        LiveDataUtils.observe(viewModel.getShowToastLD(), viewLifecycleOwner, CartStatusObserver(4, this))
        LiveDataUtils.observe(viewModel.getAnimationDataLD(), viewLifecycleOwner, CartStatusObserver(3, this))

        // Callable handler objects are wrapped in an Observer lambda that invokes them with each
        // emitted value.
        val expandScreenEventHandler = ExpandScreenEventHandler(this)
        LiveDataUtils.observe(
            viewModel.getExpandScreenEvent(),
            viewLifecycleOwner,
            Observer { expandScreenEventHandler(it) }
        )

        LiveDataUtils.observe(viewModel.getHideKeyboardLD(), viewLifecycleOwner, CartEventObserver(5, this))
        LiveDataUtils.observe(viewModel.getStartPlaceOrderProgress(), viewLifecycleOwner, CartDataObserver(3, this))
        LiveDataUtils.observe(viewModel.getPaymentSdkIntentLD(), viewLifecycleOwner, CartActionObserver(4, this))
        LiveDataUtils.observe(viewModel.getLoaderVisibilityLD(), viewLifecycleOwner, CartStatusObserver(5, this))
        LiveDataUtils.observe(viewModel.getSuccessAnimationEvent(), viewLifecycleOwner, CartEventObserver(6, this))
        LiveDataUtils.observe(viewModel.getOpenCardNoCvvFlow(), viewLifecycleOwner, CartDataObserver(4, this))
        LiveDataUtils.observe(viewModel.getCloseCardNoCvvFlow(), viewLifecycleOwner, CartActionObserver(0, this))
        LiveDataUtils.observe(viewModel.getPaymentFailureLD(), viewLifecycleOwner, CartStatusObserver(0, this))
        LiveDataUtils.observe(viewModel.getPaymentSuccessEvent(), viewLifecycleOwner, CartDataObserver(0, this))
        LiveDataUtils.observe(viewModel.getRefreshButtonEvent(), viewLifecycleOwner, CartActionObserver(1, this))
        LiveDataUtils.observe(viewModel.getOverlayLD(), viewLifecycleOwner, CartStatusObserver(1, this))
        LiveDataUtils.observe(viewModel.getRibbonVisibilityEvent(), viewLifecycleOwner, CartEventObserver(0, this))

        val actionSheetEventHandler = ActionSheetEventHandler(this)
        LiveDataUtils.observe(
            viewModel.getActionSheetEvent(),
            viewLifecycleOwner,
            Observer { actionSheetEventHandler(it) }
        )

        // This observer also receives the view model in addition to the fragment.
        LiveDataUtils.observe(viewModel.getPaymentMethodDataLD(), viewLifecycleOwner, ActionDataObserver(5, this, viewModel))
        LiveDataUtils.observe(viewModel.getRefreshCartEvent(), viewLifecycleOwner, CartStatusObserver(2, this))

        val promoDataHandler = PromoDataHandler(this)
        LiveDataUtils.observe(
            viewModel.getPromoDataLD(),
            viewLifecycleOwner,
            Observer { promoDataHandler(it) }
        )

        // The promo helper's own streams are observed here alongside the view model's. The view
        // model factory was given this same helper instance, so both sides share its state.
        val offerWallActionHandler = OfferWallActionHandler(this)
        LiveDataUtils.observe(
            getCommonPromoHelper().offerWallActionLD,
            viewLifecycleOwner,
            Observer { offerWallActionHandler(it) }
        )

        // PromoEventHandler and NavigationEventHandler are referenced as objects rather than
        // constructed, and they are given no fragment reference.
        val promoEventHandler = PromoEventHandler
        LiveDataUtils.observe(
            getCommonPromoHelper().promoEvent,
            viewLifecycleOwner,
            Observer { promoEventHandler(it) }
        )

        val navigationEventHandler = NavigationEventHandler
        LiveDataUtils.observe(
            getCommonPromoHelper().navigationEvent,
            viewLifecycleOwner,
            Observer { navigationEventHandler(it) }
        )

        val alertDataHandler = AlertDataHandler(this)
        LiveDataUtils.observe(
            getCommonPromoHelper().alertDataLD,
            viewLifecycleOwner,
            Observer { alertDataHandler(it) }
        )

        val refreshDataHandler = RefreshDataHandler(this)
        LiveDataUtils.observe(
            getCommonPromoHelper().refreshDataLD,
            viewLifecycleOwner,
            Observer { refreshDataHandler(it) }
        )
    }

    companion object {
        /**
         * Lives in the companion, so the fragment is passed explicitly. It checks that the
         * fragment is added and its activity alive, and skips showing the keyboard when the root
         * view reports it is already visible.
         */
        fun showKeyboard(fragment: ZomatoPayV3CartFragment) {
            fragment.takeIf { it.isAdded }
                ?.let { addedFragment ->
                    addedFragment.activity
                        ?.takeUnless { it.isFinishing || it.isDestroyed }
                        ?.let {
                            if (!ViewUtils.isKeyboardVisible(fragment.view?.rootView)) {
                                KeyboardHelper.showKeyboard(it)
                            }
                        }
                }
        }
    }

    /**
     * Implemented by the parent fragment or the host context. When present, its onBackPressed
     * replaces the activity fallback in handleBackPress.
     */
    interface CartInteractionListener {
        fun onBackPressed()

        fun onCloseRequested()
    }
}
