package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.full_page_cart_shimmer_layout (the full-page cart's loading shimmer). Its only user, the restaurant page's
 * binding, binds it and reads no child, so only its root is held.
 */
public final class FullPageCartShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FullPageCartShimmerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageCartShimmerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FullPageCartShimmerLayoutBinding(rootView);
  }
}
