package com.library.zomato.ordering.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.cart_header (a cart header row). The layout binds no child by id, so only its
 * root is held.
 */
public final class CartHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CartHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting throws ClassCastException if the given root is not a LinearLayout.
    return new CartHeaderBinding((LinearLayout) rootView);
  }
}
