package com.library.zomato.ordering.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.payment_gateway_failure_view (the payment gateway failure strip). The cart reads its
 * children through PaymentErrorViewHolder, so only its root is held.
 */
public final class PaymentGatewayFailureViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PaymentGatewayFailureViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayFailureViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting throws ClassCastException if the given root is not a FrameLayout.
    return new PaymentGatewayFailureViewBinding((FrameLayout) rootView);
  }
}
