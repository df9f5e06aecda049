/*
 * Shows the quick-delivery cart as a list of rows under an address strip, with a payment strip or
 * an information strip below it. onViewCreated builds the list and its spacing, wires the address
 * button and the back handling, then asks the view model for the cart on a fresh start.
 * trackScreenView subscribes the screen to the view model's LiveData, so rows, loading, errors and
 * the cart response all arrive as observed values. renderCart turns a cart response into the
 * strips, and renderCartData lets a cart carried by a widget be shown the same way. onStop and
 * onStart share the wentToBackground flag, so the background handler learns when the screen
 * returns from the background.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.DispatchingBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionRenderer
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.cart.CartDependencies
import com.daldelia.quickdelivery.databinding.QdFragmentCartCalvizoBinding
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponseWrapper
import com.daldelia.quickdelivery.ui.screens.cart.models.CartState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR

/**
 * Quick delivery's cart: the cart's lines and total over the strip of the address it goes to, and
 * the payment strip once the cart can be checked out; otherwise a strip that says why not.
 */
class CartFragment : ViewBindingFragment<QdFragmentCartCalvizoBinding>(), CartDeliveryInstructionListener {

    /** Java callers see it as getCartViewModel(), beside the base's getViewModel(). */
    @get:JvmName("getCartViewModel")
    val viewModel: CartViewModel by lazy {
        // The repository is read from CartDependencies on first access, and ViewModelProvider
        // keeps returning the same view model for this fragment across configuration changes.
        ViewModelProvider(this, CartViewModel.Factory(CartDependencies.cartRepository))[CartViewModel::class.java]
    }

    /**
     * Set in onViewCreated; until then the row observer and updateCart do nothing, because both
     * call it through a null check.
     */
    var adapter: UniversalAdapter? = null

    /** Back waits while the cart loads. */
    val isBackPressBlocked: Boolean
        get() = viewModel.loadingLd.value == true

    /**
     * Called from onStart with whether the screen has just come back from the background.
     */
    private val backgroundStateHandler = BackgroundStateHandler(this)
    /**
     * onStop sets it and onStart reads and clears it, so only a stop that was not a configuration
     * change counts as going to the background.
     */
    private var wentToBackground = false

    /**
     * Gives the base class the same lazily made view model that the viewModel property holds.
     */
    override fun getViewModel(): CartViewModel = viewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCartCalvizoBinding = CartBindingInflater

    override fun getScreenType(): ScreenType = ScreenType.Cart

    fun getSpacingConfigProvider(adapter: UniversalAdapter): SpacingConfigDecoration.SpacingConfigurationProvider =
        createSpacingConfigProvider(adapter)

    /** True while the fragment has a view and is attached to a live activity. */
    fun isViewActive(): Boolean = view != null && isCreatedAndAttached()

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, and
     * this method needs a view to exist when it runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun trackScreenView() {
        viewModel.cartItemsLd.observe(viewLifecycleOwner, FunctionObserver { items: List<UniversalRvData>? -> adapter?.setItems(items) })
        viewModel.cartResponseLd.observe(viewLifecycleOwner, FunctionObserver(::renderCart))
        // A null loading value counts as not loading, which hides the shimmer.
        viewModel.loadingLd.observe(viewLifecycleOwner, FunctionObserver { loading: Boolean? ->
            getBinding().checkoutPaymentStripShimmer.root.visibility = if (loading == true) View.VISIBLE else View.GONE
        })
        // The overlay receives every state's data but is visible only in the ERROR state; a null
        // value hides it.
        viewModel.errorOverlayLd.observe(viewLifecycleOwner, FunctionObserver { data: LoadingErrorOverlayDataType? ->
            getBinding().loadingErrorOverlay.setData(data)
            getBinding().loadingErrorOverlay.visibility = if (data?.state == LoadingErrorState.ERROR) View.VISIBLE else View.GONE
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Delivery-instruction rows report their taps back to this fragment, which acts as their
        // listener.
        val cartAdapter = UniversalAdapter(listOf(TitleVR(), CartDeliveryInstructionRenderer(this)))
        adapter = cartAdapter
        getBinding().cartRv2.layoutManager = LinearLayoutManager(view.context)
        getBinding().cartRv2.adapter = cartAdapter
        // The spacing provider is built around the same adapter the list uses, so it can look at
        // that adapter's items.
        getBinding().cartRv2.addItemDecoration(SpacingConfigDecoration(SpacingConfigProviderReference(this).invoke(cartAdapter)))
        getBinding().cartAddressStrip.button.setOnClickListener {
            QuickDeliveryLib.quickDeliverySDKCallback.openAddressSelection(it.context, AddressSelectionType.SOURCE_CART)
        }
        // The dispatcher only sees dispatcherCallback, which forwards presses to backCallback and
        // copies backCallback's enabled state each time it changes; when backCallback is disabled,
        // the press goes on to the activity.
        val backCallback = DispatchingBackPressedCallback(this)
        val dispatcherCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = backCallback.handleOnBackPressed()
        }
        backCallback.enabledChangedCallback = { dispatcherCallback.isEnabled = backCallback.isEnabled }
        // Registered with viewLifecycleOwner, so the callback is removed along with the view and a
        // recreated view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, dispatcherCallback)
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, and only when there is no saved state, so a recreated
        // fragment does not request the cart again here.
        if (savedInstanceState == null) viewModel.loadCart()
    }

    override fun onStart() {
        super.onStart()
        // Back from the background the cart may have changed elsewhere.
        backgroundStateHandler(wentToBackground)
        // Clearing the flag after the call means the handler sees true only once for each return
        // from the background.
        wentToBackground = false
    }

    override fun onStop() {
        super.onStop()
        // A missing activity also counts as going to the background, because null != true is true.
        wentToBackground = activity?.isChangingConfigurations != true
    }

    /** The address strip, and either the payment strip (a checkout_ready cart) or the reason it can't be paid for. */
    private fun renderCart(wrapper: CartResponseWrapper?) {
        // A null wrapper or a null cart response leaves all the strips as they were.
        val cart = wrapper?.cartResponse ?: return
        val binding = getBinding()
        AtomicViewUtils.setTextData(binding.cartAddressStrip.title, cart.address?.title)
        AtomicViewUtils.setTextData(binding.cartAddressStrip.subtitle, cart.address?.subtitle)
        AtomicViewUtils.setTextData(binding.cartAddressStrip.distanceInfo, cart.address?.distance)
        // For example, a checkout_ready cart with a message shows the payment strip and hides the
        // information strip, while any other state with a null message hides both strips.
        val ready = cart.cartState == CartState.checkout_ready
        binding.checkoutPaymentStrip.visibility = if (ready) View.VISIBLE else View.GONE
        AtomicViewUtils.setTextData(binding.informationStripLayout.informationText, cart.message)
        binding.informationStripContainer.visibility = if (!ready && cart.message != null) View.VISIBLE else View.GONE
    }

    /** Shows the cart a cart widget carried (the address, payment and information strips). */
    fun renderCartData(wrapper: CartResponseWrapper?) = renderCart(wrapper)

    /** Shows [rows] as the cart's lines. */
    fun updateCart(rows: List<UniversalRvData>) {
        // Has no effect before onViewCreated has created the adapter.
        adapter?.setItems(rows)
    }

    /** The row's tap runs what its button would. */
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) =
        onCartDeliveryInstructionButtonClicked(data, data.topRightButton?.clickAction)

    /**
     * Only clickAction is run, through ActionManager, with the current activity, which is null
     * once the fragment is detached; the instruction data itself is not used.
     */
    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData?) =
        ActionManager.executeActions(activity, listOf(clickAction))
}
