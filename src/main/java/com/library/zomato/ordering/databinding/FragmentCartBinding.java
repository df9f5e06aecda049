/*
 * Holds typed references to the views of the fragment_cart layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout and hand its
 * root to bind. bind looks up each required child by ID in a fixed order, wraps included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. If a
 * required view is absent, bind stops at the first gap and throws a NullPointerException naming
 * that ID, so a binding object only exists with every field set. getRoot returns the top
 * FrameLayout, which is also exposed as cartRoot.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.zomato.android.zcommons.databinding.CloseButtonBinding;
import com.zomato.android.zcommons.databinding.InfoContainerBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2;
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1;
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7;

/**
 * Instances come only from bind or inflate because the constructor is private, and every field is
 * final and set once.
 */
public final class FragmentCartBinding implements ViewBinding {

  /**
   * The top-level view of the inflated layout; bind casts it to FrameLayout, so a layout whose
   * root is another view type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cancelViewContainer;

  @NonNull
  public final View cartBillItemSeparator;

  @NonNull
  public final NewCartButton cartButton;

  @NonNull
  public final LinearLayout cartButtonContainer;

  @NonNull
  public final ConstraintLayout cartConstraintLayout;

  @NonNull
  public final FrameLayout cartFloatingViewContainer;

  /**
   * A nested binding rather than a raw view: bind finds the included view by its ID and wraps it
   * with CartResHeaderBinding.bind, and the included view is reached through that binding.
   */
  @NonNull
  public final CartResHeaderBinding cartResHeaderLayout;

  /**
   * Same object as rootView, because bind takes it from a cast of the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout cartRoot;

  @NonNull
  public final LinearLayout cartRootLl;

  /**
   * closeButtonContainer, gatewayFailure and goldSnackBarContainer are nested bindings built like
   * cartResHeaderLayout, each over the included view found under its own ID.
   */
  @NonNull
  public final CloseButtonBinding closeButtonContainer;

  @NonNull
  public final PaymentGatewayFailureViewBinding gatewayFailure;

  @NonNull
  public final GoldSnackBarBinding goldSnackBarContainer;

  @NonNull
  public final ZAnimatedImageTextSnippetType1 headerAnimatedSnippet;

  @NonNull
  public final LinearLayout headerLinearLayout;

  /**
   * headerLocation and schedulingSelector are two separate includes wrapped by the same binding
   * class, each a distinct CartHeaderBinding instance found under a different ID.
   */
  @NonNull
  public final CartHeaderBinding headerLocation;

  /**
   * headerSnippetType7 and pageHeader share a view class but are different views, found under
   * header_snippet_type_7 and page_header respectively.
   */
  @NonNull
  public final ZHeaderSnippetType7 headerSnippetType7;

  @NonNull
  public final TooltipSnippetType2 headerTooltip;

  /**
   * location, stickyHeaderView1 and stickyHeaderView2 each wrap a different included view in its
   * own InfoContainerBinding instance.
   */
  @NonNull
  public final InfoContainerBinding location;

  @NonNull
  public final NitroOverlay overlayView;

  @NonNull
  public final ZHeaderSnippetType7 pageHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rvContainer;

  @NonNull
  public final CartHeaderBinding schedulingSelector;

  @NonNull
  public final StickyHeadContainer stickyContainer;

  @NonNull
  public final InfoContainerBinding stickyHeaderView1;

  @NonNull
  public final InfoContainerBinding stickyHeaderView2;

  @NonNull
  public final ZLottieAnimationView successConfetti;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is null;
   * it just stores them.
   */
  private FragmentCartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cancelViewContainer, @NonNull View cartBillItemSeparator,
      @NonNull NewCartButton cartButton, @NonNull LinearLayout cartButtonContainer,
      @NonNull ConstraintLayout cartConstraintLayout,
      @NonNull FrameLayout cartFloatingViewContainer,
      @NonNull CartResHeaderBinding cartResHeaderLayout, @NonNull FrameLayout cartRoot,
      @NonNull LinearLayout cartRootLl, @NonNull CloseButtonBinding closeButtonContainer,
      @NonNull PaymentGatewayFailureViewBinding gatewayFailure,
      @NonNull GoldSnackBarBinding goldSnackBarContainer,
      @NonNull ZAnimatedImageTextSnippetType1 headerAnimatedSnippet,
      @NonNull LinearLayout headerLinearLayout, @NonNull CartHeaderBinding headerLocation,
      @NonNull ZHeaderSnippetType7 headerSnippetType7, @NonNull TooltipSnippetType2 headerTooltip,
      @NonNull InfoContainerBinding location, @NonNull NitroOverlay overlayView,
      @NonNull ZHeaderSnippetType7 pageHeader, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rvContainer, @NonNull CartHeaderBinding schedulingSelector,
      @NonNull StickyHeadContainer stickyContainer, @NonNull InfoContainerBinding stickyHeaderView1,
      @NonNull InfoContainerBinding stickyHeaderView2,
      @NonNull ZLottieAnimationView successConfetti) {
    this.rootView = rootView;
    this.cancelViewContainer = cancelViewContainer;
    this.cartBillItemSeparator = cartBillItemSeparator;
    this.cartButton = cartButton;
    this.cartButtonContainer = cartButtonContainer;
    this.cartConstraintLayout = cartConstraintLayout;
    this.cartFloatingViewContainer = cartFloatingViewContainer;
    this.cartResHeaderLayout = cartResHeaderLayout;
    this.cartRoot = cartRoot;
    this.cartRootLl = cartRootLl;
    this.closeButtonContainer = closeButtonContainer;
    this.gatewayFailure = gatewayFailure;
    this.goldSnackBarContainer = goldSnackBarContainer;
    this.headerAnimatedSnippet = headerAnimatedSnippet;
    this.headerLinearLayout = headerLinearLayout;
    this.headerLocation = headerLocation;
    this.headerSnippetType7 = headerSnippetType7;
    this.headerTooltip = headerTooltip;
    this.location = location;
    this.overlayView = overlayView;
    this.pageHeader = pageHeader;
    this.recyclerView = recyclerView;
    this.rvContainer = rvContainer;
    this.schedulingSelector = schedulingSelector;
    this.stickyContainer = stickyContainer;
    this.stickyHeaderView1 = stickyHeaderView1;
    this.stickyHeaderView2 = stickyHeaderView2;
    this.successConfetti = successConfetti;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the returned view
    // stays the layout root. Attaching is then done explicitly so that bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated fragment_cart tree; rootView must be that layout's FrameLayout
   * root.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. The
    // return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.cancel_view_container;
      // The cast assumes this ID belongs to a FrameLayout; a different view type raises
      // ClassCastException rather than the missing-view error.
      FrameLayout cancelViewContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (cancelViewContainer == null) {
        break missingId;
      }

      id = R.id.cart_bill_item_separator;
      View cartBillItemSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (cartBillItemSeparator == null) {
        break missingId;
      }

      id = R.id.cart_button;
      NewCartButton cartButton = (NewCartButton) ViewBindingUtils.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cart_button_container;
      LinearLayout cartButtonContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (cartButtonContainer == null) {
        break missingId;
      }

      id = R.id.cart_constraint_layout;
      ConstraintLayout cartConstraintLayout = (ConstraintLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (cartConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cart_floating_view_container;
      FrameLayout cartFloatingViewContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (cartFloatingViewContainer == null) {
        break missingId;
      }

      id = R.id.cart_res_header_layout;
      // Included layouts are first looked up as plain View and checked for null before being
      // wrapped. A missing include is therefore reported under its own ID here rather than inside
      // the nested bind.
      View cartResHeaderView = ViewBindingUtils.findChildViewById(rootView, id);
      if (cartResHeaderView == null) {
        break missingId;
      }
      CartResHeaderBinding cartResHeaderLayout = CartResHeaderBinding.bind(cartResHeaderView);

      // cartRoot needs no lookup, so id keeps its previous value. That is harmless because id is
      // reassigned before the next possible break.
      FrameLayout cartRoot = (FrameLayout) rootView;

      id = R.id.cart_root_ll;
      LinearLayout cartRootLl = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (cartRootLl == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      View closeButtonContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }
      CloseButtonBinding binding_closeButtonContainer = CloseButtonBinding.bind(closeButtonContainer);

      id = R.id.gateway_failure;
      View gatewayFailure = ViewBindingUtils.findChildViewById(rootView, id);
      if (gatewayFailure == null) {
        break missingId;
      }
      PaymentGatewayFailureViewBinding binding_gatewayFailure = PaymentGatewayFailureViewBinding.bind(gatewayFailure);

      id = R.id.goldSnackBarContainer;
      View goldSnackBarContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (goldSnackBarContainer == null) {
        break missingId;
      }
      GoldSnackBarBinding binding_goldSnackBarContainer = GoldSnackBarBinding.bind(goldSnackBarContainer);

      id = R.id.header_animated_snippet;
      ZAnimatedImageTextSnippetType1 headerAnimatedSnippet = (ZAnimatedImageTextSnippetType1) ViewBindingUtils.findChildViewById(rootView, id);
      if (headerAnimatedSnippet == null) {
        break missingId;
      }

      id = R.id.header_linear_layout;
      LinearLayout headerLinearLayout = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.header_location;
      View headerLocation = ViewBindingUtils.findChildViewById(rootView, id);
      if (headerLocation == null) {
        break missingId;
      }
      CartHeaderBinding binding_headerLocation = CartHeaderBinding.bind(headerLocation);

      id = R.id.header_snippet_type_7;
      ZHeaderSnippetType7 headerSnippetType7 = (ZHeaderSnippetType7) ViewBindingUtils.findChildViewById(rootView, id);
      if (headerSnippetType7 == null) {
        break missingId;
      }

      id = R.id.header_tooltip;
      TooltipSnippetType2 headerTooltip = (TooltipSnippetType2) ViewBindingUtils.findChildViewById(rootView, id);
      if (headerTooltip == null) {
        break missingId;
      }

      id = R.id.location;
      View location = ViewBindingUtils.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      InfoContainerBinding binding_location = InfoContainerBinding.bind(location);

      id = R.id.overlay_view;
      NitroOverlay overlayView = (NitroOverlay) ViewBindingUtils.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.page_header;
      ZHeaderSnippetType7 pageHeader = (ZHeaderSnippetType7) ViewBindingUtils.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_container;
      FrameLayout rvContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.scheduling_selector;
      View schedulingSelector = ViewBindingUtils.findChildViewById(rootView, id);
      if (schedulingSelector == null) {
        break missingId;
      }
      CartHeaderBinding binding_schedulingSelector = CartHeaderBinding.bind(schedulingSelector);

      id = R.id.sticky_container;
      StickyHeadContainer stickyContainer = (StickyHeadContainer) ViewBindingUtils.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.sticky_header_view_1;
      View stickyHeaderView1 = ViewBindingUtils.findChildViewById(rootView, id);
      if (stickyHeaderView1 == null) {
        break missingId;
      }
      InfoContainerBinding binding_stickyHeaderView1 = InfoContainerBinding.bind(stickyHeaderView1);

      id = R.id.sticky_header_view_2;
      View stickyHeaderView2 = ViewBindingUtils.findChildViewById(rootView, id);
      if (stickyHeaderView2 == null) {
        break missingId;
      }
      InfoContainerBinding binding_stickyHeaderView2 = InfoContainerBinding.bind(stickyHeaderView2);

      id = R.id.success_confetti;
      ZLottieAnimationView successConfetti = (ZLottieAnimationView) ViewBindingUtils.findChildViewById(rootView, id);
      if (successConfetti == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through cartRoot, as a named field, so the two
      // refer to one view.
      return new FragmentCartBinding((FrameLayout) rootView, cancelViewContainer, cartBillItemSeparator,
          cartButton, cartButtonContainer, cartConstraintLayout, cartFloatingViewContainer,
          cartResHeaderLayout, cartRoot, cartRootLl, binding_closeButtonContainer, binding_gatewayFailure,
          binding_goldSnackBarContainer, headerAnimatedSnippet, headerLinearLayout, binding_headerLocation,
          headerSnippetType7, headerTooltip, binding_location, overlayView, pageHeader, recyclerView,
          rvContainer, binding_schedulingSelector, stickyContainer, binding_stickyHeaderView1,
          binding_stickyHeaderView2, successConfetti);
    }
    // Reached only through a break, so id holds the first ID in lookup order whose view was null.
    // For example, if cart_button and recycler_view were both absent, the message names
    // cart_button because its check comes first. getResourceName turns the integer ID into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a broken layout surfaces at bind time instead of as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
