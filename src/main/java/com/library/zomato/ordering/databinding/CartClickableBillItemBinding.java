/*
 * Holds typed references to the cart_clickable_bill_item layout: a ConstraintLayout root with a
 * dash view, a left icon, original and current price texts, and a link-button title. inflate
 * builds the layout detached, adds it to parent only when asked, and passes the layout's own root
 * to bind. bind resolves each id in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZLinkButton;

public final class CartClickableBillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashView;

  @NonNull
  public final ZImageView iconLeftPrice;

  @NonNull
  public final ZTextView originalPrice;

  @NonNull
  public final ZTextView price;

  @NonNull
  public final ZLinkButton title;

  private CartClickableBillItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dashView,
      @NonNull ZImageView iconLeftPrice, @NonNull ZTextView originalPrice, @NonNull ZTextView price,
      @NonNull ZLinkButton title) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.iconLeftPrice = iconLeftPrice;
    this.originalPrice = originalPrice;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartClickableBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with no parent, so the layout_ attributes on the layout's root element are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartClickableBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params for the root. Attaching is done by the
    // explicit addView below, so bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.cart_clickable_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartClickableBillItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashView;
      View dashView = ViewBindingUtils.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.icon_left_price;
      ZImageView iconLeftPrice = (ZImageView) ViewBindingUtils.findChildViewById(rootView, id);
      if (iconLeftPrice == null) {
        break missingId;
      }

      id = R.id.original_price;
      ZTextView originalPrice = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      ZTextView price = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      ZLinkButton title = (ZLinkButton) ViewBindingUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout,
      // with every id present, fails here with a ClassCastException.
      return new CartClickableBillItemBinding((ConstraintLayout) rootView, dashView, iconLeftPrice,
          originalPrice, price, title);
    }
    // id still holds the lookup that failed. For example, it is R.id.price when dashView,
    // icon_left_price and original_price were found but price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
