/*
 * Wraps the cart_credits layout, whose ConstraintLayout root holds a single ZCheckBox. inflate
 * creates the layout detached, adds it to parent only when attachToParent is true, and passes the
 * layout root to bind. bind either finds the checkbox or throws a NullPointerException naming its
 * id.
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

public final class CartCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZCheckBox checkbox;

  private CartCreditsBinding(@NonNull ConstraintLayout rootView, @NonNull ZCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Any adding is done by the explicit addView, so the
    // view given to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.cart_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCreditsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below; with only one lookup, a missing checkbox
    // is the only way to reach it.
    missingId: {
      id = R.id.checkbox;
      ZCheckBox checkbox = (ZCheckBox) ViewBindingUtils.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException after
      // the checkbox was found.
      return new CartCreditsBinding((ConstraintLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
