package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_menu_bottom_container (the menu's bottom container). Its only user, the restaurant page's
 * binding, binds it and reads no child, so only its root is held.
 */
public final class LayoutMenuBottomContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutMenuBottomContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBottomContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutMenuBottomContainerBinding(rootView);
  }
}
