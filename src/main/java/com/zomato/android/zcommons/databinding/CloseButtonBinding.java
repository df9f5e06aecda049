/*
 * View binding for a FrameLayout-rooted layout with one required icon-font close button. bind
 * looks the button up by its id under the given root. If the button is absent, bind throws a
 * NullPointerException whose message names that id; otherwise it casts the root to FrameLayout.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class CloseButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZIconFontTextView closeButton;

  public CloseButtonBinding(@NonNull FrameLayout rootView, @NonNull ZIconFontTextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseButtonBinding bind(@NonNull View rootView) {
    ZIconFontTextView closeButton = ViewBindingUtils.findChildViewById(rootView, R.id.closeButton);
    if (closeButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.closeButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails here with ClassCastException, after the lookup has
    // already succeeded.
    return new CloseButtonBinding((FrameLayout) rootView, closeButton);
  }
}
