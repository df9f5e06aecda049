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
 * Binding for item_menu_customisation_bottom_res, the restaurant strip at the bottom of the customisation header. No code looks up a view
 * inside it, so only the root is kept.
 */
public final class ItemMenuCustomisationBottomResBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMenuCustomisationBottomResBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCustomisationBottomResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCustomisationBottomResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_customisation_bottom_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCustomisationBottomResBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemMenuCustomisationBottomResBinding((FrameLayout) rootView);
  }
}
