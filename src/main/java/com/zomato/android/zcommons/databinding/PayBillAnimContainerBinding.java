/*
 * Binds the views of an already inflated pay-bill layout. bind() looks up the container, button,
 * progress bar and text view by id under the given root, then wraps them with that root in one
 * object. getRoot() returns that root.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for the pay-bill progress layout (pay_bill_anim_container): a panel with a title, a
 * progress bar and a button under a FrameLayout root.
 */
public final class PayBillAnimContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout animContainer;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZProgressBar progressBar;

  @NonNull
  public final ZTextView textView;

  private PayBillAnimContainerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout animContainer,
      @NonNull ZButton button, @NonNull ZProgressBar progressBar, @NonNull ZTextView textView) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.button = button;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBillAnimContainerBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree under rootView and returns the first match, so each
    // id must be unique there for the intended view to be bound.
    LinearLayout animContainer = rootView.findViewById(R.id.animContainer);
    ZButton button = rootView.findViewById(R.id.button);
    ZProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    ZTextView textView = rootView.findViewById(R.id.textView);
    // All four views are required. If any is missing, bind() throws instead of returning a binding
    // with null fields, so callers never see a partly filled binding.
    if (animContainer == null || button == null || progressBar == null || textView == null) {
      throw new NullPointerException("Missing required view in pay_bill_anim_container");
    }
    // The cast assumes the given root is the layout's FrameLayout. A root of another type makes it
    // throw ClassCastException.
    return new PayBillAnimContainerBinding((FrameLayout) rootView, animContainer, button, progressBar, textView);
  }
}
