/*
 * Wraps an inflated fragment_menu view and holds its CoordinatorLayout root, the app bar and the
 * tap-to-add message. Both inflate methods create the view and hand it to bind, which checks that
 * both children exist before it builds the holder.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for fragment_menu, the restaurant's menu page: its app bar and the "tap to add" message.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ZTextView tapToAddMessage;

  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ZTextView tapToAddMessage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tapToAddMessage = tapToAddMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then attaches
    // by hand; passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    AppBarLayout appbar = rootView.findViewById(R.id.appbar);
    // A missing required view fails at once with its id name, rather than leaving a null field for
    // later code to trip on.
    if (appbar == null) {
      throw new NullPointerException("Missing required view with ID: appbar");
    }
    ZTextView tapToAddMessage = rootView.findViewById(R.id.tap_to_add_message);
    if (tapToAddMessage == null) {
      throw new NullPointerException("Missing required view with ID: tap_to_add_message");
    }
    // Casting throws ClassCastException if the root is not a CoordinatorLayout.
    return new FragmentMenuBinding((CoordinatorLayout) rootView, appbar, tapToAddMessage);
  }
}
