/*
 * Turns the cart fragment's layout into its binding object without reflection. The layout is
 * inflated detached, attached to the parent only on request, and then each required child is found
 * by id. The address strip's children are searched inside the strip view, and all other views from
 * the root. The nested strip, shimmer and information-strip bindings are built first, then passed
 * with the top-level views into a single QdFragmentCartCalvizoBinding constructor call. Lookups
 * run in source order, so the first absent id ends the call and nothing is returned. As a
 * three-argument function object, it can be passed wherever an inflate factory is expected.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay
import com.google.android.play.core.appupdate.ViewBindingUtils
import com.daldelia.quickdelivery.databinding.CartAddressStripBinding
import com.daldelia.quickdelivery.databinding.CheckoutPaymentStripShimmerBinding
import com.daldelia.quickdelivery.databinding.InformationStripLayoutBinding
import com.daldelia.quickdelivery.databinding.QdFragmentCartCalvizoBinding
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Inflates qd_fragment_cart_calvizo and assembles its binding by hand. Any required id that comes
 * back null throws NullPointerException naming that id's resource.
 */
internal object CartBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> QdFragmentCartCalvizoBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean,
    ): QdFragmentCartCalvizoBinding {
        // Inflates with attachToRoot false, so the parent only supplies layout params; attaching
        // is decided just below.
        val view = inflater.inflate(
            R.layout.qd_fragment_cart_calvizo,
            parent,
            false,
        )
        if (addToParent) {
            // A null parent with addToParent true fails here with a NullPointerException, before
            // any child lookup runs.
            parent!!.addView(view)
        }
        // The strip's own children are looked up under this view rather than under the layout
        // root.
        val addressStripView = ViewBindingUtils.findChildViewById<View>(view, R.id.cart_address_strip)
            ?: throw missingView(view, R.id.cart_address_strip)
        val background = ViewBindingUtils.findChildViewById<View>(addressStripView, R.id.background)
            ?: throw missingView(addressStripView, R.id.background)
        // Barriers are only checked for presence; the found view is discarded and never reaches
        // the binding.
        ViewBindingUtils.findChildViewById(addressStripView, R.id.bottom_barrier) as Barrier?
            ?: throw missingView(addressStripView, R.id.bottom_barrier)
        val button = ViewBindingUtils.findChildViewById(addressStripView, R.id.button) as ZButton?
            ?: throw missingView(addressStripView, R.id.button)
        // The strip root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val addressStripRoot = addressStripView as ConstraintLayout
        val distanceInfo = ViewBindingUtils.findChildViewById(addressStripView, R.id.distance_info) as ZTextView?
            ?: throw missingView(addressStripView, R.id.distance_info)
        ViewBindingUtils.findChildViewById(addressStripView, R.id.end_barrier) as Barrier?
            ?: throw missingView(addressStripView, R.id.end_barrier)
        val selectedAddressIcon = ViewBindingUtils.findChildViewById(addressStripView, R.id.selected_address_icon) as ZRoundedImageView?
            ?: throw missingView(addressStripView, R.id.selected_address_icon)
        val shadow = ViewBindingUtils.findChildViewById<View>(addressStripView, R.id.shadow)
            ?: throw missingView(addressStripView, R.id.shadow)
        ViewBindingUtils.findChildViewById(addressStripView, R.id.start_barrier) as Barrier?
            ?: throw missingView(addressStripView, R.id.start_barrier)
        val subtitle = ViewBindingUtils.findChildViewById(addressStripView, R.id.subtitle) as ZTextView?
            ?: throw missingView(addressStripView, R.id.subtitle)
        val title = ViewBindingUtils.findChildViewById(addressStripView, R.id.title) as ZTextView?
            ?: throw missingView(addressStripView, R.id.title)
        ViewBindingUtils.findChildViewById(addressStripView, R.id.top_barrier) as Barrier?
            ?: throw missingView(addressStripView, R.id.top_barrier)
        // Arguments are positional, so their order must match CartAddressStripBinding's
        // constructor; the barriers are not among them.
        val cartAddressStrip = CartAddressStripBinding(
            addressStripRoot,
            background,
            button,
            distanceInfo,
            selectedAddressIcon,
            shadow,
            subtitle,
            title,
        )
        // Containers and the remaining top-level views are searched from the layout root.
        val cartAddressStripContainer = ViewBindingUtils.findChildViewById(view, R.id.cart_address_strip_container) as FrameLayout?
            ?: throw missingView(view, R.id.cart_address_strip_container)
        val cartRv2 = ViewBindingUtils.findChildViewById(view, R.id.cart_rv2) as RecyclerView?
            ?: throw missingView(view, R.id.cart_rv2)
        val checkoutPaymentContainer = ViewBindingUtils.findChildViewById(view, R.id.checkout_payment_container) as FrameLayout?
            ?: throw missingView(view, R.id.checkout_payment_container)
        val checkoutPaymentStrip = ViewBindingUtils.findChildViewById(view, R.id.checkout_payment_strip) as GenericCartButton?
            ?: throw missingView(view, R.id.checkout_payment_strip)
        // The shimmer view must be a LinearLayout, otherwise the cast below throws
        // ClassCastException.
        val shimmerView = ViewBindingUtils.findChildViewById<View>(view, R.id.checkout_payment_strip_shimmer)
            ?: throw missingView(view, R.id.checkout_payment_strip_shimmer)
        val checkoutPaymentStripShimmer = CheckoutPaymentStripShimmerBinding(
            shimmerView as LinearLayout,
        )
        val informationStripContainer = ViewBindingUtils.findChildViewById(view, R.id.information_strip_container) as FrameLayout?
            ?: throw missingView(view, R.id.information_strip_container)
        val informationStripView = ViewBindingUtils.findChildViewById<View>(view, R.id.information_strip_layout)
            ?: throw missingView(view, R.id.information_strip_layout)
        // Unlike the other nested bindings, this one is built by that binding's own bind method
        // rather than by hand.
        val informationStripLayout = InformationStripLayoutBinding.bind(informationStripView)
        val loadingErrorOverlay = ViewBindingUtils.findChildViewById(view, R.id.loading_error_overlay) as LoadingErrorOverlay?
            ?: throw missingView(view, R.id.loading_error_overlay)
        val stickyOverlay = ViewBindingUtils.findChildViewById(view, R.id.sticky_overlay) as StickyOverlay?
            ?: throw missingView(view, R.id.sticky_overlay)
        // Checked for presence only; this view has no field in the returned binding.
        ViewBindingUtils.findChildViewById(view, R.id.user_visible_frame) as FrameLayout?
            ?: throw missingView(view, R.id.user_visible_frame)
        // The root cast requires the layout's top view to be a ConstraintLayout, and the
        // positional arguments must follow the binding constructor's order.
        return QdFragmentCartCalvizoBinding(
            view as ConstraintLayout,
            cartAddressStrip,
            cartAddressStripContainer,
            cartRv2,
            checkoutPaymentContainer,
            checkoutPaymentStrip,
            checkoutPaymentStripShimmer,
            informationStripContainer,
            informationStripLayout,
            loadingErrorOverlay,
            stickyOverlay,
        )
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
