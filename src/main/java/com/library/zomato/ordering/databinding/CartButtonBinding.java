/*
 * Holds typed references to the views of the cart_button layout, so callers can reach the checkout
 * area, payment rows, price texts, tooltip, top message, shimmer, progress bar and two nested
 * bindings without repeated lookups. inflate adds the layout's views under a required parent and
 * then calls bind on that same parent, so the parent becomes the root. bind looks up each id in a
 * fixed order inside a labeled block and builds the object only when every lookup succeeds. The
 * first id that is not found ends the block and is reported in a NullPointerException.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.android.zcommons.databinding.InfoContainerBinding;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

/**
 * Every public field is final and is set once by the private constructor, so a binding keeps
 * pointing at the view tree it was bound to; a different tree needs a new call to bind.
 */
public final class CartButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier: it draws nothing and takes its position from the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final InfoContainerBinding bottomStickySnippet;

  @NonNull
  public final FrameLayout bottomStickySnippetContainer;

  /**
   * A plain View field: the lookup in bind has no cast, so any View subclass with this id
   * satisfies it.
   */
  @NonNull
  public final View bottomStickySnippetSeparator;

  @NonNull
  public final NitroZSeparator cartSeparator;

  @NonNull
  public final View cartShine;

  @NonNull
  public final ConstraintLayout checkoutButtonBg;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final Barrier imageTitleBarrier;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final ZTextView paymentRightSubtitle2;

  @NonNull
  public final ZTextView paymentSubtitle1;

  @NonNull
  public final ZTextView paymentSubtitle2;

  @NonNull
  public final ZTextView paymentTitle;

  @NonNull
  public final ZTextView placeOrderText;

  @NonNull
  public final ShimmerView shimmerCartPayment;

  @NonNull
  public final SurgeMovSnackBarBinding surgeMovContainer;

  @NonNull
  public final FrameLayout tooltipContainer;

  @NonNull
  public final ZTextView tooltipContainerTitle;

  @NonNull
  public final LinearLayout tooltipParentContainer;

  @NonNull
  public final ZTextView totalPrice;

  @NonNull
  public final ZTextView totalPriceFooter;

  @NonNull
  public final View triangleViewAbove;

  @NonNull
  public final View triangleViewBelow;

  @NonNull
  public final ZTextView tvTopMessage;

  @NonNull
  public final FrameLayout tvTopMessageContainer;

  @NonNull
  public final View tvTopMessageSeparator;

  @NonNull
  public final ProgressBar zprogressview;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument; the
   * annotations are not checked here.
   */
  private CartButtonBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull InfoContainerBinding bottomStickySnippet,
      @NonNull FrameLayout bottomStickySnippetContainer,
      @NonNull View bottomStickySnippetSeparator, @NonNull NitroZSeparator cartSeparator,
      @NonNull View cartShine, @NonNull ConstraintLayout checkoutButtonBg,
      @NonNull ConstraintLayout containerData, @NonNull Barrier imageTitleBarrier,
      @NonNull ConstraintLayout paymentContainer, @NonNull ImageView paymentImage,
      @NonNull ZTextView paymentRightSubtitle2, @NonNull ZTextView paymentSubtitle1,
      @NonNull ZTextView paymentSubtitle2, @NonNull ZTextView paymentTitle,
      @NonNull ZTextView placeOrderText, @NonNull ShimmerView shimmerCartPayment,
      @NonNull SurgeMovSnackBarBinding surgeMovContainer, @NonNull FrameLayout tooltipContainer,
      @NonNull ZTextView tooltipContainerTitle, @NonNull LinearLayout tooltipParentContainer,
      @NonNull ZTextView totalPrice, @NonNull ZTextView totalPriceFooter,
      @NonNull View triangleViewAbove, @NonNull View triangleViewBelow,
      @NonNull ZTextView tvTopMessage, @NonNull FrameLayout tvTopMessageContainer,
      @NonNull View tvTopMessageSeparator, @NonNull ProgressBar zprogressview) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomStickySnippet = bottomStickySnippet;
    this.bottomStickySnippetContainer = bottomStickySnippetContainer;
    this.bottomStickySnippetSeparator = bottomStickySnippetSeparator;
    this.cartSeparator = cartSeparator;
    this.cartShine = cartShine;
    this.checkoutButtonBg = checkoutButtonBg;
    this.containerData = containerData;
    this.imageTitleBarrier = imageTitleBarrier;
    this.paymentContainer = paymentContainer;
    this.paymentImage = paymentImage;
    this.paymentRightSubtitle2 = paymentRightSubtitle2;
    this.paymentSubtitle1 = paymentSubtitle1;
    this.paymentSubtitle2 = paymentSubtitle2;
    this.paymentTitle = paymentTitle;
    this.placeOrderText = placeOrderText;
    this.shimmerCartPayment = shimmerCartPayment;
    this.surgeMovContainer = surgeMovContainer;
    this.tooltipContainer = tooltipContainer;
    this.tooltipContainerTitle = tooltipContainerTitle;
    this.tooltipParentContainer = tooltipParentContainer;
    this.totalPrice = totalPrice;
    this.totalPriceFooter = totalPriceFooter;
    this.triangleViewAbove = triangleViewAbove;
    this.triangleViewBelow = triangleViewBelow;
    this.tvTopMessage = tvTopMessage;
    this.tvTopMessageContainer = tvTopMessageContainer;
    this.tvTopMessageSeparator = tvTopMessageSeparator;
    this.zprogressview = zprogressview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This method has no attachToParent flag. The two-argument LayoutInflater.inflate attaches the
   * layout's views to parent, and bind then searches parent, so parent must be non-null and is
   * what getRoot returns.
   */
  @NonNull
  public static CartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation, because parent is both the attach
    // target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null root and attaching, the inflater returns that
    // root, which is parent itself.
    inflater.inflate(R.layout.cart_button, parent);
    return bind(parent);
  }

  /**
   * Looks up each view by id inside rootView and casts it to its declared type. A view that has
   * the id but the wrong type fails with a ClassCastException, not with the missing-view message
   * below.
   */
  @NonNull
  public static CartButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any break skips the return and falls through to the throw at the end.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.barrier;
      // This is the first lookup. The order of the lookups decides which id is reported when
      // several views are absent.
      Barrier barrier = (Barrier) ViewBindingUtils.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_sticky_snippet;
      View bottomStickySnippet = ViewBindingUtils.findChildViewById(rootView, id);
      if (bottomStickySnippet == null) {
        break missingId;
      }
      // The included view is null-checked as a raw View first, then handed to
      // InfoContainerBinding.bind, and the resulting binding is what gets stored.
      InfoContainerBinding bottomStickySnippetBinding = InfoContainerBinding.bind(bottomStickySnippet);

      id = R.id.bottom_sticky_snippet_container;
      FrameLayout bottomStickySnippetContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (bottomStickySnippetContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sticky_snippet_separator;
      View bottomStickySnippetSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (bottomStickySnippetSeparator == null) {
        break missingId;
      }

      id = R.id.cart_separator;
      NitroZSeparator cartSeparator = (NitroZSeparator) ViewBindingUtils.findChildViewById(rootView, id);
      if (cartSeparator == null) {
        break missingId;
      }

      id = R.id.cartShine;
      View cartShine = ViewBindingUtils.findChildViewById(rootView, id);
      if (cartShine == null) {
        break missingId;
      }

      id = R.id.checkout_button_bg;
      ConstraintLayout checkoutButtonBg = (ConstraintLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (checkoutButtonBg == null) {
        break missingId;
      }

      id = R.id.container_data;
      ConstraintLayout containerData = (ConstraintLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.imageTitleBarrier;
      Barrier imageTitleBarrier = (Barrier) ViewBindingUtils.findChildViewById(rootView, id);
      if (imageTitleBarrier == null) {
        break missingId;
      }

      id = R.id.payment_container;
      ConstraintLayout paymentContainer = (ConstraintLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.payment_image;
      ImageView paymentImage = (ImageView) ViewBindingUtils.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_right_subtitle2;
      ZTextView paymentRightSubtitle2 = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (paymentRightSubtitle2 == null) {
        break missingId;
      }

      id = R.id.payment_subtitle1;
      ZTextView paymentSubtitle1 = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (paymentSubtitle1 == null) {
        break missingId;
      }

      id = R.id.payment_subtitle2;
      ZTextView paymentSubtitle2 = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (paymentSubtitle2 == null) {
        break missingId;
      }

      id = R.id.payment_title;
      ZTextView paymentTitle = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.place_order_text;
      ZTextView placeOrderText = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (placeOrderText == null) {
        break missingId;
      }

      id = R.id.shimmer_cart_payment;
      ShimmerView shimmerCartPayment = (ShimmerView) ViewBindingUtils.findChildViewById(rootView, id);
      if (shimmerCartPayment == null) {
        break missingId;
      }

      id = R.id.surge_mov_container;
      View surgeMovContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (surgeMovContainer == null) {
        break missingId;
      }
      // Same pattern as the bottom sticky snippet: null-check the raw view first, then keep the
      // nested binding.
      SurgeMovSnackBarBinding surgeMovContainerBinding = SurgeMovSnackBarBinding.bind(surgeMovContainer);

      id = R.id.tooltip_container;
      FrameLayout tooltipContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tooltip_container_title;
      ZTextView tooltipContainerTitle = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (tooltipContainerTitle == null) {
        break missingId;
      }

      id = R.id.tooltip_parent_container;
      LinearLayout tooltipParentContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (tooltipParentContainer == null) {
        break missingId;
      }

      id = R.id.total_price;
      ZTextView totalPrice = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_footer;
      ZTextView totalPriceFooter = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (totalPriceFooter == null) {
        break missingId;
      }

      id = R.id.triangle_view_above;
      View triangleViewAbove = ViewBindingUtils.findChildViewById(rootView, id);
      if (triangleViewAbove == null) {
        break missingId;
      }

      id = R.id.triangle_view_below;
      View triangleViewBelow = ViewBindingUtils.findChildViewById(rootView, id);
      if (triangleViewBelow == null) {
        break missingId;
      }

      id = R.id.tv_top_message;
      ZTextView tvTopMessage = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (tvTopMessage == null) {
        break missingId;
      }

      id = R.id.tv_top_message_container;
      FrameLayout tvTopMessageContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (tvTopMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_top_message_separator;
      View tvTopMessageSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (tvTopMessageSeparator == null) {
        break missingId;
      }

      id = R.id.zprogressview;
      ProgressBar zprogressview = (ProgressBar) ViewBindingUtils.findChildViewById(rootView, id);
      if (zprogressview == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many arguments share a type,
      // such as the ZTextView and View ones, so swapping two of them still compiles but wires the
      // wrong view to a field.
      return new CartButtonBinding(rootView, barrier, bottomStickySnippetBinding,
          bottomStickySnippetContainer, bottomStickySnippetSeparator, cartSeparator, cartShine,
          checkoutButtonBg, containerData, imageTitleBarrier, paymentContainer, paymentImage,
          paymentRightSubtitle2, paymentSubtitle1, paymentSubtitle2, paymentTitle, placeOrderText,
          shimmerCartPayment, surgeMovContainerBinding, tooltipContainer, tooltipContainerTitle,
          tooltipParentContainer, totalPrice, totalPriceFooter, triangleViewAbove, triangleViewBelow,
          tvTopMessage, tvTopMessageContainer, tvTopMessageSeparator, zprogressview);
    }
    // Example: if tooltip_container is the first absent view, id still holds
    // R.id.tooltip_container. getResourceName then returns its full name in package:type/entry
    // form, ending in id/tooltip_container, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
