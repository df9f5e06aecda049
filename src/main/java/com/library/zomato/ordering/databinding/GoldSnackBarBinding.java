package com.library.zomato.ordering.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.gold_snack_bar (the gold snack bar of the cart). The layout binds no child by id, so only its
 * root is held.
 */
public final class GoldSnackBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GoldSnackBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldSnackBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting throws ClassCastException if the given root is not a FrameLayout.
    return new GoldSnackBarBinding((FrameLayout) rootView);
  }
}
