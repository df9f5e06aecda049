/*
 * Wraps the cart_extras layout: a title text and two included rows, each turned into its own
 * CartExtraBinding. bind finds each included view by id, binds it straight away, and builds the
 * object only after the title is also found. A row that lacks its checkbox, subtitle or title
 * makes CartExtraBinding.bind throw with that row's missing id, before the title here is checked.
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
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CartExtrasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the first included row; that row's checkbox, subtitle and title are
   * reached through it.
   */
  @NonNull
  public final CartExtraBinding extra1;

  @NonNull
  public final CartExtraBinding extra2;

  @NonNull
  public final ZTextView title;

  private CartExtrasBinding(@NonNull ConstraintLayout rootView, @NonNull CartExtraBinding extra1,
      @NonNull CartExtraBinding extra2, @NonNull ZTextView title) {
    this.rootView = rootView;
    this.extra1 = extra1;
    this.extra2 = extra2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the root when asked, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.cart_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartExtrasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra1;
      View extra1 = ViewBindingUtils.findChildViewById(rootView, id);
      if (extra1 == null) {
        break missingId;
      }
      // Lookups for this row start from extra1 as their root, so both rows can reuse the same
      // child ids. extra2 below is handled the same way.
      CartExtraBinding extra1Binding = CartExtraBinding.bind(extra1);

      id = R.id.extra2;
      View extra2 = ViewBindingUtils.findChildViewById(rootView, id);
      if (extra2 == null) {
        break missingId;
      }
      CartExtraBinding extra2Binding = CartExtraBinding.bind(extra2);

      id = R.id.title;
      ZTextView title = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both nested bindings are already complete at this point, so each field's checkbox,
      // subtitle and title are non-null.
      return new CartExtrasBinding((ConstraintLayout) rootView, extra1Binding, extra2Binding, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
