/*
 * Wraps the FrameLayout root of surge_mov_snack_bar. inflate creates the layout and passes it to
 * bind, which checks the root for null and casts it before building the holder.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

import android.widget.FrameLayout;

/**
 * Binding for surge_mov_snack_bar, the cart's surge / minimum-order strip. No code looks up a view
 * inside it, so only the root is kept.
 */
public final class SurgeMovSnackBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SurgeMovSnackBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurgeMovSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurgeMovSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the parent's layout params;
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.surge_mov_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurgeMovSnackBarBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names rootView, even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting throws ClassCastException if the root is not a FrameLayout.
    return new SurgeMovSnackBarBinding((FrameLayout) rootView);
  }
}
