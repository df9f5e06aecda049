/*
 * Wraps the cart_extra layout: a ConstraintLayout root with a checkbox, a title and a subtitle. It
 * can be inflated on its own, and CartExtrasBinding also calls bind on each of its two included
 * rows, so the three ids must be present inside each included copy. Lookups run checkbox,
 * subtitle, title, and the first absent one is reported in a NullPointerException.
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
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CartExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZCheckBox checkbox;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  private CartExtraBinding(@NonNull ConstraintLayout rootView, @NonNull ZCheckBox checkbox,
      @NonNull ZTextView subtitle, @NonNull ZTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by the addView below, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.cart_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartExtraBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw, where id still names the view that was not
    // found.
    missingId: {
      id = R.id.checkbox;
      ZCheckBox checkbox = (ZCheckBox) ViewBindingUtils.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // When this class is reached through CartExtrasBinding, rootView is the included row's view,
      // so that view must be a ConstraintLayout for this cast to succeed.
      return new CartExtraBinding((ConstraintLayout) rootView, checkbox, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
