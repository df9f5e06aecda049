/*
 * Shows a payment cart as a fragment: it reads a ZomatoPayV3InitModel from its arguments, builds a
 * view model from a repository, curator, payment helper and promo helper, and asks it to load the
 * cart. It then mirrors the view model's LiveData streams into hand-bound views: list items, pay
 * button state, toolbar and ribbon text, overlays, progress animations, toasts, dialogs, payment
 * SDK launches and closing the activity after a successful payment. Clicks and input events flow
 * back into the view model's action handlers. The view model, repository and payment helper are
 * built lazily on first use, so the init model has to be read from the arguments before the view
 * model is first touched. Activity results are split between the promo helper and the view model
 * by request code.
 */
package com.application.zomato.zomatoPayV3.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ZomatoPayV3CartBinding
import com.application.zomato.gold.newgold.cart.views.ActionClickListener
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartCurator
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartView
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.application.zomato.zomatoPayV3.ZomatoPayV3SpacingConfiguration
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3Fetcher
import com.application.zomato.zomatoPayV3.payment.PaymentHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.play.core.appupdate.ViewBindingUtils
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.createUniversalRenderers
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.databinding.DineActionProgressBinding
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetListInteraction
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper.CommonPromoHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.common.ZomatoPayDiffCallbackImpl
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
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
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSeparatorDecoration
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetViewRenderer
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Fragment holding the cart screen. Parent screens learn of refreshes and closes through
 * OnCartActionListener. The nested GenericSnippetListInteraction hook lets dialogs opened from the
 * cart hand back their close action.
 */
class ZomatoPayV3CartFragment :
    LazyStubFragment(),
    GenericSnippetListInteraction {

    /**
     * Assigned in onViewInflated from the binding that getLayoutBinding built. Any code that reads
     * it earlier, including the animation helper's lazy builder, throws because the property is
     * not yet initialized.
     */
    lateinit var binding: ZomatoPayV3CartBinding
    private var initModel: ZomatoPayV3InitModel? = null
    /**
     * Starts false and is set to true the first time the loader stream reports hidden. From then
     * on, every list submission replays the fall-down layout animation.
     */
    private var isFirstLoad = false
    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives view
     * recreation. Its first access also builds the repository, which captures initModel as it
     * stands at that moment. onViewInflated therefore assigns initModel before calling loadCart.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            ZomatoPayV3CartViewModelImpl.Factory(
                cartRepo,
                curatorLazy.value,
                paymentHelperLazy.value,
                commonPromoHelper
            )
        ).get(ZomatoPayV3CartViewModelImpl::class.java)
    }
    private val duplicateViewAnimator = DuplicateViewAnimatorImpl()

    /**
     * Built on first use for each view, so it keeps weak references to the views of the binding
     * present at that moment.
     */
    private var dineActionAnimationHelperLazy = newDineActionAnimationHelperLazy()

    /**
     * Reads binding only when .value is first requested, so the helper is always built over the
     * binding that is current at that time. onDestroyView swaps in a fresh Lazy so that the next
     * view gets its own helper.
     */
    private fun newDineActionAnimationHelperLazy(): Lazy<DineActionAnimationHelper> = lazy {
        DineActionAnimationHelper(
            WeakReference(binding.payBillAnimContainer.dineActionProgressTitle),
            WeakReference(binding.payBillAnimContainer.dineActionProgressBar),
            WeakReference(binding.payBillAnimContainer.dineActionProgressCancel),
            WeakReference(binding.bottomContainer),
            WeakReference(binding.payBillAnimContainer.root)
        )
    }

    /**
     * A single promo helper is shared by the view model factory, the activity result routing and
     * the promo LiveData observers below. All of them therefore see the same promo state.
     */
    private val commonPromoHelperLazy = lazy {
        CommonPromoHelper()
    }
    private val commonPromoHelper
        get() = commonPromoHelperLazy.value

    /**
     * Built on its first access in onViewInflated. It needs an attached activity because of
     * requireActivity. The renderer interactions all hold this fragment. The CartItemMapper wraps
     * the universal renderers together with the input-text renderer list.
     * ZomatoPayDiffCallbackImpl is set so that submitItems can diff new lists against the current
     * one.
     */
    private val universalAdapterLazy = lazy {
        val activity = requireActivity()
        val rendererInteraction = CartRendererInteraction(this, activity)
        val typeVRList = arrayListOf(InputTextViewRendererType2())
        CartItemMapper(
            this,
            createUniversalRenderers(
                rendererInteraction,
                arrayListOf(
                    SnippetViewRenderer(
                        SnippetRendererInteraction(this)
                    ),
                    TextButtonSnippetType2VR(
                        TextButtonInteraction(this)
                    ),
                    PlanWidgetSnippetType4VR(
                        PlanWidgetInteraction(this)
                    ),
                    CartOrderItemRenderer(
                        CartItemInteraction(this),
                    )
                ),
                typeVRList
            )
        ).also { it.diffCallback = ZomatoPayDiffCallbackImpl() }
    }
    private val universalAdapter: UniversalAdapter
        get() = universalAdapterLazy.value

    private val fetcherLazy = lazy { ZomatoPayV3Fetcher() }
    /**
     * Created once, on first access through cartRepo during view model creation. The initModel
     * passed here is whatever the field held at that moment, and later changes to the field do not
     * reach the repository.
     */
    private val repoLazy = lazy {
        ZomatoPayV3CartRepoImpl(
            initModel = initModel,
            fetcher = fetcherLazy.value,
            cartRepository = get(CartDataRepository::class.java)
        )
    }
    /**
     * Shares the fetcher instance with the repository. The context is captured weakly when the
     * view model factory first runs, which is while the fragment is attached.
     */
    private val paymentHelperLazy = lazy {
        PaymentHelper(context = WeakReference(context), cartApi = fetcherLazy.value)
    }
    private val cartRepo
        get() = repoLazy.value
    private val curatorLazy = lazy { ZomatoPayV3CartCurator() }
    val viewModel: ZomatoPayV3CartViewModelImpl
        get() = viewModelLazy.value

    /**
     * Callbacks from the amount input view, installed whenever inputFieldLD emits. Form changes,
     * timer ends, edit clicks and animation completion are forwarded to the view model. The view's
     * own enable request drives the pay button directly.
     */
    private val inputAmountViewInteraction = object : ZInputType3VH.Interaction {
        override fun changeZInputType4BottomButtonState(shouldEnable: Boolean) {
            binding.buttonWithLoader.setButtonEnabled(shouldEnable)
        }

        override fun handleFormField(formField: FormFieldData) {
            viewModel.onFormFieldChanged(formField)
        }

        override fun handleClickAction(clickAction: ActionItemData) {
            super.handleClickAction(clickAction)
        }

        override fun handleKeyboardBackPressed(formField: FormFieldData) {
            super.handleKeyboardBackPressed(formField)
        }

        // Timer expiry is treated like a click on the action the view supplies, which may be null.
        override fun onZInputType3TimerEnd(data: ActionItemData?) {
            viewModel.onActionItemClick(data)
        }

        override fun updateButtonState(shouldEnable: Boolean) {
        }

        // Gaining focus opens the keyboard only if it isn't already up. Losing focus hides the
        // keyboard and also asks the view model to dismiss any progress dialog.
        override fun onFocusChange(focused: Boolean) {
            if (focused) {
                ensureKeyboardVisible()
            } else {
                hideKeyboardSafely()
                viewModel.hideProgressDialog()
            }
        }

        override fun onEditButtonClick(data: ActionItemData?) {
            viewModel.onActionItemClick(data)
        }

        override fun handleDropdownClick(data: ActionItemData?) {
        }

        override fun onDetailPageAnimationCompleted() {
            viewModel.onDetailPageAnimationCompleted()
        }
    }
    /**
     * The dialog most recently shown through snippetDialogLD, kept so onDismissAction can close
     * it. It is replaced on each emission, and a null emission clears it.
     */
    private var dialogFragment: GenericSnippetDialogFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for this request code belong to the promo flow
        if (requestCode == 980) {
            commonPromoHelper.handleActivityResult(
                ActivityResultData(
                    requestCode,
                    resultCode,
                    data
                )
            )
        } else {
            // Every other request code goes to the view model. This includes the codes used when
            // paymentSdkIntentLD launches a payment activity.
            viewModel.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Clearing every scroll flag on the collapsing toolbar's AppBarLayout params keeps that
     * toolbar from scrolling with the list. setLayoutParams is called again so the layout picks up
     * the change.
     */
    private fun disableAppBarScroll() {
        binding.collapseToolbar.setLayoutParams(
            (
                binding.collapseToolbar.getLayoutParams() as
                    AppBarLayout.LayoutParams
                ).apply {
                scrollFlags = 0
            }
        )
    }

    /**
     * Implemented by the parent fragment or, when there is no parent fragment, by the host
     * activity. onAttach picks it up.
     */
    interface OnCartActionListener {
        fun onCartRefreshed()

        fun onCartClosed()
    }
    /**
     * Null when the caller does not implement OnCartActionListener. In that case navigateBack
     * falls back to the activity's back press, and close events from cartClosedLD are dropped.
     */
    private var listener: OnCartActionListener? = null
    /**
     * Created only when a payment success is reported. It is kept so onDestroyView can cancel the
     * delayed finish it posted.
     */
    private var handler: Handler? = null
    /**
     * Does nothing when the fragment isn't added or its activity is finishing or destroyed. The
     * return inside let leaves the whole function.
     */
    private fun ensureKeyboardVisible() {
        (if (isAdded) this else null)?.activity?.let {
            if (it.isFinishing || it.isDestroyed) {
                return
            } else {
                val root = view?.rootView
                val rect = Rect()
                root!!.getWindowVisibleDisplayFrame(rect)
                // Worked example: at density 2.75 the threshold is 2.75 × 128 = 352 px. If the
                // root's bottom is 2000 and the visible frame ends at 1100, the 900 px gap exceeds
                // 352, so showKeyboard is skipped. A 100 px gap would open it.
                val displayMetrics: DisplayMetrics = root.resources.displayMetrics
                // Only open the keyboard if the visible frame isn't already shrunk by one
                if (!(root.bottom - rect.bottom > displayMetrics.density * 128.0f)) {
                    KeyboardHelper.showKeyboard(it)
                }
            }
        }
    }

    fun navigateBack() {
        // onCartRefreshed returns Unit, which is not null, so the elvis branch runs only when
        // listener is null. In that case the activity's back press is used, but only while the
        // fragment is added and the activity is alive.
        listener?.onCartRefreshed() ?: run {
            (if (isAdded) this else null)?.activity?.let {
                if (!(it.isFinishing || it.isDestroyed)) {
                    it.onBackPressed()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the activity. If a parent exists but does not
        // implement the interface, listener stays null even when the activity implements it.
        val callingObject = parentFragment ?: context
        listener = callingObject as? OnCartActionListener
    }

    /**
     * Fades only the two bottom containers. The list and toolbar keep full opacity. contentAlphaLD
     * calls this and maps a null value to 1.
     */
    fun setContentAlpha(alpha: Float) {
        AtomicViewUtils.setViewAlpha(alpha, 0, binding.cardBottomContainer)
        AtomicViewUtils.setViewAlpha(alpha, 0, binding.bottomContainer)
    }

    /**
     * Cancels the pending activity finish from paymentStatusLD so it cannot run after the view is
     * gone.
     */
    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Resets the lazy so that the next view's first use builds a helper over that view's
        // binding, instead of reusing one whose weak references point at the destroyed views.
        dineActionAnimationHelperLazy = newDineActionAnimationHelperLazy()
        super.onDestroyView()
    }

    /**
     * Spacing dimens converted to float pixel offsets once, when the fragment instance is
     * constructed.
     */
    private val extraSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
    private val femtoSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // If the inflated binding is not this layout's binding, setup stops here. No observers are
        // registered and the cart is not loaded.
        binding = viewBinding as? ZomatoPayV3CartBinding ?: return

        // Reads the model stored by newInstance under the same key. The cast yields null when the
        // argument is missing or of another type.
        initModel = arguments?.getSerializable("init_model") as?
            ZomatoPayV3InitModel
        // This is the first access to the view model. It therefore builds the repository with the
        // initModel just read, and the cart starts loading before any observer is attached.
        viewModel.loadCart()

        // For the "packages" service type, the app bar is hidden and the toolbar is pushed down by
        // the status bar height so it doesn't sit under the status bar. Every other value,
        // including a missing map, shows the app bar with no top margin.
        if (initModel?.map?.get("service_type") == "packages") {
            binding.appbar.visibility = View.GONE
            AtomicViewUtils.setMargins(
                binding.toolbar,
                topMargin = ViewUtils.getStatusBarHeight()
            )
        } else {
            binding.appbar.visibility = View.VISIBLE
            AtomicViewUtils.setMargins(
                binding.toolbar,
                topMargin = 0
            )
        }

        binding.toolbarArrowBack.setOnClickListener {
            navigateBack()
        }
        // Hidden until the offset listener below sees the app bar close to fully collapsed.
        // Example: with a 400 px scroll range and a 48 px offset, it shows once the absolute
        // offset reaches 352.
        binding.stickyToolbar.visibility = View.GONE
        val offset = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)
        val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // The sticky toolbar shows once the app bar is close to fully collapsed
            binding.stickyToolbar.visibility =
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange - offset) View.VISIBLE else View.GONE
        }
        binding.appbar.addOnOffsetChangedListener(offsetListener)

        // Chooses the v4 shimmer only when the stored cart version is 4 and the source isn't
        // "dineout_packages_menu". With no stored value, the default of 3 selects v3. A version of
        // 4 on the packages menu source also selects v3.
        binding.shimmerView.setShimmerLayout(
            if (BasePreferencesManager.getInt("zpay_cart_version", 3) == 4 &&
                initModel?.map?.get("source") != "dineout_packages_menu"
            ) {
                R.layout.layout_shimmer_zomato_pay_v4
            } else {
                R.layout.layout_shimmer_zomato_pay_v3
            }
        )

        // Runs after the offset listener is added. With scroll flags cleared, the app bar may not
        // collapse through scrolling, and the sticky toolbar shows only when the offset check
        // passes.
        disableAppBarScroll()
        with(binding.recyclerView) {
            adapter = universalAdapter
            // Span sizes per item come from CartSpanConfig, which receives this fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context = context,
                spanLayoutConfig = CartSpanConfig(this@ZomatoPayV3CartFragment)
            )
            // With no item animator, diffed updates swap in place without change animations. The
            // layout animation below handles entry motion.
            itemAnimator = null
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            // Item decorations apply in the order added. General spacing comes first, then indigo
            // separators, then cart-specific spacing, then the snippet decoration driven by
            // CartScrollHelper.
            addItemDecoration(
                SpacingItemDecoration(
                    ZomatoPayV3SpacingConfiguration(
                        HomeSpacingConfigurationProvider(
                            universalAdapter = universalAdapter
                        ),
                        universalAdapter
                    )
                )
            )
            addItemDecoration(
                SnippetSeparatorDecoration(
                    callback = CartSnippetCallback(this, this@ZomatoPayV3CartFragment),
                    seperatorColor = ResourceUtils.getColor(R.color.sushi_indigo_050),
                    context = context
                )
            )
            addItemDecoration(
                SpacingItemDecoration(
                    CartSpacingConfiguration(this@ZomatoPayV3CartFragment)
                )
            )
            addItemDecoration(SnippetItemDecoration(CartScrollHelper(this, this@ZomatoPayV3CartFragment)))
            setBackgroundColor(
                ResourceUtils.getColor(R.color.sushi_indigo_050)
            )
            // Starting a drag hides the keyboard, so a focused amount field doesn't keep the
            // keyboard open while the list scrolls.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideKeyboardSafely()
                        }
                    }
                }
            )
        }

        // The pay button starts disabled. Only bottomButtonLD or the input view's
        // changeZInputType4BottomButtonState callback can enable it.
        binding.buttonWithLoader.setButtonEnabled(false)

        // Every observer below is tied to viewLifecycleOwner, so each stops when the view is
        // destroyed and a new set is registered for the next view.
        with(viewModel) {
            LiveDataMediator.observe(
                loaderVisibilityLD,
                viewLifecycleOwner,
                Observer<Boolean?> { isVisible ->
                    if (isVisible == true) {
                        binding.shimmerView.visibility = View.VISIBLE
                    } else {
                        binding.shimmerView.visibility = View.GONE
                        // Only the first hide flips the flag. Later shows and hides leave it true.
                        if (!isFirstLoad) {
                            isFirstLoad = true
                        }
                    }
                }
            )
            LiveDataMediator.observe(
                rvItemsLD,
                viewLifecycleOwner,
                Observer { items ->
                    universalAdapter.submitItems(items)
                    // On the first submission after the loader hides, and on every later one, the
                    // fall-down animation is reloaded and scheduled so the new rows animate in.
                    // Submissions made before that point render without it.
                    if (isFirstLoad) {
                        val layoutAnimationController = AnimationUtils.loadLayoutAnimation(
                            binding.recyclerView.context,
                            R.anim.layout_animation_fall_down
                        )
                        binding.recyclerView.layoutAnimation = layoutAnimationController
                        binding.recyclerView.scheduleLayoutAnimation()
                    }
                }
            )
            // totalLD controls only whether the pay button is visible. Whether it is enabled is
            // driven separately by bottomButtonLD.
            LiveDataMediator.observe(
                totalLD,
                viewLifecycleOwner,
                Observer<Boolean?> { isVisible ->
                    binding.buttonWithLoader.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                }
            )
            // Any change to the tip amount closes the pay progress animation, but only if its
            // container is currently visible.
            LiveDataMediator.observe(
                tipAmountLD,
                viewLifecycleOwner,
                Observer {
                    if (binding.payBillAnimContainer.root.visibility == View.VISIBLE) {
                        dineActionAnimationHelperLazy.value.hideProgress()
                    }
                }
            )

            LiveDataMediator.observe(
                cartTitleLD,
                viewLifecycleOwner,
                Observer<String?> { title ->
                    binding.toolbarTitle.text = title
                }
            )

            LiveDataMediator.observe(
                ribbonVisibilityLD,
                viewLifecycleOwner,
                Observer<Boolean?> { isVisible ->
                    binding.ribbonContainer.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                }
            )

            LiveDataMediator.observe(
                bottomButtonLD,
                viewLifecycleOwner,
                Observer<Boolean?> {
                    binding.buttonWithLoader.setButtonEnabled(it == true)
                }
            )

            // Both this stream and cartButtonVisibilityLD set the cart button's visibility, so
            // whichever emits last decides. A null or non-positive discount hides it.
            LiveDataMediator.observe(
                discountLD,
                viewLifecycleOwner,
                Observer<Int?> { value ->
                    binding.genericCartButton.visibility =
                        if (value != null && value > 0) View.VISIBLE else View.GONE
                }
            )

            // Null or empty messages are ignored, so the view model can reset the stream without a
            // blank toast appearing.
            LiveDataMediator.observe(
                showToastLD,
                viewLifecycleOwner,
                Observer<String?> {
                    if (!it.isNullOrEmpty()) {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
            )

            // Rebuilds the sticky snippet above the list on every emission. A null or unsupported
            // snippet hides the container.
            LiveDataMediator.observe(
                stickySnippetLD,
                viewLifecycleOwner,
                Observer<SnippetResponseData?> { snippet ->
                    bindSnippetData(snippet)
                }
            )

            // Actions pushed by the view model are routed back into its own click handler, so the
            // handling stays in one place.
            LiveDataMediator.observe(
                actionLD,
                viewLifecycleOwner,
                Observer<ActionItemData?> { action ->
                    onActionItemClick(action)
                }
            )

            LiveDataMediator.observe(
                cartClosedLD,
                viewLifecycleOwner,
                Observer {
                    listener?.onCartClosed()
                }
            )

            LiveDataMediator.observe(
                hideKeyboardLD,
                viewLifecycleOwner,
                Observer {
                    hideKeyboardSafely()
                }
            )

            // Shows or hides the pay progress animation. The helper is built on first use from the
            // current binding's progress views and the bottom container.
            LiveDataMediator.observe(
                startPlaceOrderProgress,
                viewLifecycleOwner,
                Observer<Boolean?> { shouldShow ->
                    if (shouldShow == true) {
                        dineActionAnimationHelperLazy.value.showProgress()
                    } else {
                        dineActionAnimationHelperLazy.value.hideProgress()
                    }
                }
            )

            // The pair carries the payment intent and its request code. A null pair or null intent
            // launches nothing, and the result comes back through onActivityResult.
            LiveDataMediator.observe(
                paymentSdkIntentLD,
                viewLifecycleOwner,
                Observer<Pair<Intent?, Int>?> { request ->
                    request?.first?.let { paymentIntent ->
                        startActivityForResult(paymentIntent, request.second)
                    }
                }
            )

            LiveDataMediator.observe(
                contentAlphaLD,
                viewLifecycleOwner,
                Observer<Float?> { alpha ->
                    setContentAlpha(alpha ?: 1f)
                }
            )

            // Makes the confetti view visible before playing it, since it may be hidden at rest.
            LiveDataMediator.observe(
                confettiLD,
                viewLifecycleOwner,
                Observer {
                    binding.successConfetti.visibility = View.VISIBLE
                    binding.successConfetti.playAnimation()
                }
            )

            // Opening the card flow that skips CVV shows its container and switches the root
            // background to white. The close stream below hides it and restores grey 050.
            LiveDataMediator.observe(
                openCardNoCvvFlow,
                viewLifecycleOwner,
                Observer {
                    binding.noCvvFlowContainer.visibility = View.VISIBLE
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.sushi_white)
                    )
                }
            )

            LiveDataMediator.observe(
                closeCardNoCvvFlow,
                viewLifecycleOwner,
                Observer {
                    binding.noCvvFlowContainer.visibility = View.GONE
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.sushi_grey_050)
                    )
                }
            )

            LiveDataMediator.observe(
                paymentFailureLD,
                viewLifecycleOwner,
                Observer {
                    binding.pgFailure.visibility = View.VISIBLE
                }
            )

            // The dialog is stored before showing so that onDismissAction can dismiss it later.
            // Null emissions clear the stored dialog and show nothing.
            LiveDataMediator.observe(
                snippetDialogLD,
                viewLifecycleOwner,
                Observer<GenericSnippetDialogFragment?> { dialog ->
                    dialogFragment = dialog
                    dialog?.show(childFragmentManager, null)
                }
            )

            LiveDataMediator.observe(
                processingTextLD,
                viewLifecycleOwner,
                Observer<String?> { text ->
                    binding.processingPaymentText.text = text
                }
            )

            // A null item hides the overlay. Note that the promo helper's loaderLD also toggles
            // this same overlay's visibility.
            LiveDataMediator.observe(
                overlayLD,
                viewLifecycleOwner,
                Observer {
                    val data = it
                    binding.nitroOverlay.setItem(data)
                    binding.nitroOverlay.visibility = if (data == null) View.GONE else View.VISIBLE
                }
            )

            LiveDataMediator.observe(
                scrollToTopLD,
                viewLifecycleOwner,
                Observer {
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            )

            LiveDataMediator.observe(
                closeLD,
                viewLifecycleOwner,
                Observer {
                    navigateBack()
                }
            )

            LiveDataMediator.observe(
                viewModel.refreshProgressLD,
                viewLifecycleOwner,
                Observer<Boolean?> { isVisible ->
                    binding.refreshProgressContainer.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                }
            )

            // On success, the activity finishes after 1000 ms. onDestroyView cancels the pending
            // finish if the view goes away first.
            LiveDataMediator.observe(
                viewModel.paymentStatusLD,
                viewLifecycleOwner,
                Observer<Boolean?> { isSuccess ->
                    if (isSuccess == true) {
                        handler = Handler(Looper.getMainLooper())
                        handler?.postDelayed(
                            {
                                activity?.finish()
                            },
                            1000
                        )
                    }
                }
            )

            LiveDataMediator.observe(
                ribbonTextLD,
                viewLifecycleOwner,
                Observer<String?> { text ->
                    binding.ribbonTextView.text = text
                }
            )

            // The interaction is attached only when this stream emits, so the amount view's
            // callbacks stay inactive until then.
            LiveDataMediator.observe(
                inputFieldLD,
                viewLifecycleOwner,
                Observer {
                    binding.inputAmountView.setInteraction(inputAmountViewInteraction)
                }
            )

            // The amount box shows the amount the bill was made of; the pay button pays while it is unchanged,
            // and runs its own button's action with a new amount.
            LiveDataMediator.observe(
                inputTextData,
                viewLifecycleOwner,
                Observer<InputTextDataType4?> { data ->
                    binding.buttonWithLoader.setOnClickListener(
                        ActionClickListener(
                            ActionClickListener.ZOMATO_PAY_V3_BOTTOM_SHEET_PAY_OR_PROCEED_CTA_CLICK,
                            data?.bottomContainer?.button,
                            this@ZomatoPayV3CartFragment
                        )
                    )
                    binding.inputAmountView.snippetData = data
                    // Fills the field with the title text from the data, replacing whatever the
                    // user had typed. A null anywhere in the chain sets null text.
                    binding.inputAmountView.zTextInputField?.editText?.setText(data?.middleContainer?.inputData?.titleData?.text)
                }
            )

            LiveDataMediator.observe(
                toolbarSubtitleLD,
                viewLifecycleOwner,
                Observer<String?> { subtitle ->
                    binding.toolbarSubTitle.text = subtitle
                }
            )

            LiveDataMediator.observe(
                cartButtonVisibilityLD,
                viewLifecycleOwner,
                Observer<Boolean?> { isVisible ->
                    binding.genericCartButton.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                }
            )
        }

        // Promo helper streams: chosen actions and promo removals are both forwarded to the view
        // model's action handler, and its loader drives the nitro overlay.
        LiveDataMediator.observe(
            commonPromoHelper.actionItemLD,
            viewLifecycleOwner,
            Observer<ActionItemData?> { action ->
                viewModel.onActionItemClick(action)
            }
        )

        LiveDataMediator.observe(
            commonPromoHelper.promoAppliedEvent,
            viewLifecycleOwner,
            Observer {
            }
        )

        LiveDataMediator.observe(
            commonPromoHelper.popupDismissedEvent,
            viewLifecycleOwner,
            Observer {
            }
        )

        LiveDataMediator.observe(
            commonPromoHelper.loaderLD,
            viewLifecycleOwner,
            Observer<Boolean?> { showLoader ->
                binding.nitroOverlay.visibility = if (showLoader == true) View.VISIBLE else View.GONE
            }
        )

        LiveDataMediator.observe(
            commonPromoHelper.removePromoLD,
            viewLifecycleOwner,
            Observer<ActionItemData?> { action ->
                viewModel.onActionItemClick(action)
            }
        )
    }

    // This hook will be called whenever a dialog fragment launched from cart has to be closed
    override fun onDismissAction(closeAction: ActionItemData?) {
        // A null close action leaves the dialog open and does nothing else.
        if (closeAction == null) {
            return
        }
        // Dismisses the dialog last shown through snippetDialogLD, then lets the view model act on
        // the close action.
        dialogFragment?.dismiss()
        viewModel.onActionItemClick(closeAction)
    }

    override fun getLayoutBinding(inflatedView: View): ZomatoPayV3CartBinding {
        // Resolves every view of the layout; the first missing one is reported by its resource name
        var id = R.id.appbar
        // id is updated before each lookup. When a lookup returns null, return@bind leaves the
        // block with id still naming that view, and the code after the block reports it. A view of
        // the wrong type fails the cast instead, with a ClassCastException.
        run bind@{
            val appbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.appbar) as AppBarLayout? ?: return@bind
            id = R.id.bottomContainer
            val bottomContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.bottomContainer) as LinearLayout? ?: return@bind
            id = R.id.bottomShadow
            val bottomShadow = ViewBindingUtils.findChildViewById<View>(inflatedView, R.id.bottomShadow) ?: return@bind
            id = R.id.buttonWithLoader
            val buttonWithLoader = ViewBindingUtils.findChildViewById(inflatedView, R.id.buttonWithLoader) as ZButtonWithLoader? ?: return@bind
            id = R.id.cardBottomContainer
            val cardBottomContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.cardBottomContainer) as CardView? ?: return@bind
            id = R.id.collapse_toolbar
            val collapseToolbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.collapse_toolbar) as CollapsingToolbarLayout? ?: return@bind
            id = R.id.coordinator_layout
            // The coordinator layout must exist, but it is not passed to the binding.
            ViewBindingUtils.findChildViewById(inflatedView, R.id.coordinator_layout) as CoordinatorLayout? ?: return@bind
            id = R.id.genericCartButton
            val genericCartButton = ViewBindingUtils.findChildViewById(inflatedView, R.id.genericCartButton) as GenericCartButton? ?: return@bind
            id = R.id.input_amount_view
            val inputAmountView = ViewBindingUtils.findChildViewById(inflatedView, R.id.input_amount_view) as ZInputTextType4? ?: return@bind
            id = R.id.ll_icons
            val llIcons = ViewBindingUtils.findChildViewById(inflatedView, R.id.ll_icons) as LinearLayout? ?: return@bind
            id = R.id.nitroOverlay
            val nitroOverlay = ViewBindingUtils.findChildViewById(inflatedView, R.id.nitroOverlay) as NitroOverlay<*>? ?: return@bind
            id = R.id.no_cvv_flow_container
            val noCvvFlowContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.no_cvv_flow_container) as FrameLayout? ?: return@bind
            id = R.id.payBillAnimContainer
            val payBillAnimView = ViewBindingUtils.findChildViewById<View>(inflatedView, R.id.payBillAnimContainer) ?: return@bind
            // The progress container's child views are bound through their own binding class.
            // DineActionAnimationHelper reads its title, bar and cancel views from it.
            val payBillAnimContainer = DineActionProgressBinding.bind(payBillAnimView)
            id = R.id.pg_failure
            val pgFailure = ViewBindingUtils.findChildViewById(inflatedView, R.id.pg_failure) as FrameLayout? ?: return@bind
            id = R.id.processingPaymentText
            val processingPaymentText = ViewBindingUtils.findChildViewById(inflatedView, R.id.processingPaymentText) as ZTextView? ?: return@bind
            id = R.id.recyclerView
            val recyclerView = ViewBindingUtils.findChildViewById(inflatedView, R.id.recyclerView) as RecyclerView? ?: return@bind
            id = R.id.refreshProgressContainer
            val refreshProgressContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.refreshProgressContainer) as LinearLayout? ?: return@bind
            id = R.id.ribbonContainer
            val ribbonContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonContainer) as LinearLayout? ?: return@bind
            id = R.id.ribbonImage
            val ribbonImage = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonImage) as ZRoundedImageView? ?: return@bind
            id = R.id.ribbonTextView
            val ribbonTextView = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonTextView) as ZTextView? ?: return@bind
            id = R.id.ribbonTopTextView
            val ribbonTopTextView = ViewBindingUtils.findChildViewById(inflatedView, R.id.ribbonTopTextView) as ZTextView? ?: return@bind
            id = R.id.shimmerView
            val shimmerView = ViewBindingUtils.findChildViewById(inflatedView, R.id.shimmerView) as ShimmerView? ?: return@bind
            id = R.id.sticky_toolbar
            val stickyToolbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.sticky_toolbar) as Toolbar? ?: return@bind
            id = R.id.success_confetti
            val successConfetti = ViewBindingUtils.findChildViewById(inflatedView, R.id.success_confetti) as ZLottieAnimationView? ?: return@bind
            id = R.id.toolbar
            val toolbar = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbar) as Toolbar? ?: return@bind
            id = R.id.toolbar_arrow_back
            val toolbarArrowBack = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbar_arrow_back) as ZIconFontTextView? ?: return@bind
            id = R.id.toolbarSubTitle
            val toolbarSubTitle = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbarSubTitle) as ZTextView? ?: return@bind
            id = R.id.toolbarTitle
            val toolbarTitle = ViewBindingUtils.findChildViewById(inflatedView, R.id.toolbarTitle) as ZTextView? ?: return@bind
            id = R.id.topStickyContainer
            val topStickyContainer = ViewBindingUtils.findChildViewById(inflatedView, R.id.topStickyContainer) as LinearLayout? ?: return@bind
            // Reached only when every lookup succeeded. The inflated root must be a FrameLayout,
            // or the cast throws.
            return ZomatoPayV3CartBinding(
                inflatedView as FrameLayout,
                appbar,
                bottomContainer,
                bottomShadow,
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
                topStickyContainer
            )
        }
        // Only reached after an early return@bind. The exception message names the view that was
        // missing.
        val resourceName = inflatedView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Builds a full-width, wrap-height separator for the sticky container. Its color comes from
     * the separator data, and grey 400 is used when the let yields no color.
     */
    private fun createSeparator(separatorData: SnippetConfigSeparator): ZSeparator = ZSeparator(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val colorParsed = context?.let {
            AtomicViewUtils.getColorFromData(
                it,
                separatorData.colorData
            )
        } ?: ContextCompat.getColor(context, R.color.sushi_grey_400)

        setSeparatorColor(colorParsed)
        // A separator type of "line" selects one ZSeparator type. Any other value, including a
        // missing type, selects the other.
        setZSeparatorType(if (separatorData.snippetConfigSeparatorType?.type == "line") 0 else 5)
    }

    /**
     * Keeps topStickyContainer in step with stickySnippetLD, holding an optional top separator,
     * the snippet and an optional bottom separator.
     */
    private fun bindSnippetData(data: SnippetResponseData?) {
        // Clearing first means repeated emissions replace the views rather than stacking them.
        binding.topStickyContainer.removeAllViews()

        val type = data?.snippetData?.let {
            // Only TextSnippetType4Data is rendered, and only while a context is attached. The
            // snippet's layout config is replaced with fixed spacing before setData.
            if (it is TextSnippetType4Data && context != null) {
                it.layoutConfigData = LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    0,
                    17
                )
                TextSnippetType4(requireContext()).apply {
                    setData(it)
                }
            } else {
                return@let null
            }
        } ?: run {
            binding.topStickyContainer.visibility = View.GONE
            return
        }

        data?.snippetConfig?.topSeparator?.let { separatorData ->
            binding.topStickyContainer.addView(createSeparator(separatorData))
        }

        // Added between the optional separators, so the order in the container is top separator,
        // snippet, bottom separator.
        binding.topStickyContainer.addView(type)

        data?.snippetConfig?.bottomSeparator?.let {
            binding.topStickyContainer.addView(createSeparator(it))
        }
        binding.topStickyContainer.visibility = View.VISIBLE
    }

    /**
     * Suppression covers the nested it lambdas. The same guards as ensureKeyboardVisible apply:
     * nothing happens unless the fragment is added and its activity is still alive.
     */
    @Suppress("NAME_SHADOWING")
    private fun hideKeyboardSafely() {
        this.let {
            if (it.isAdded) {
                it
            } else {
                null
            }
        }?.run {
            activity?.let {
                if (it.isFinishing || it.isDestroyed) {
                    return
                } else {
                    KeyboardHelper.hideKeyboard(it)
                }
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_zomato_pay_v3_cart

    companion object Factory {
        /**
         * Stores initData under "init_model", which onViewInflated reads back. A null model is
         * stored as null, and the repository then receives null.
         */
        fun newInstance(initData: ZomatoPayV3InitModel?): ZomatoPayV3CartFragment {
            val fragment = ZomatoPayV3CartFragment()
            val bundle = Bundle().apply {
                putSerializable("init_model", initData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
