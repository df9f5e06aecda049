package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_menu_top_snippets_and_tabs_layout (the menu's top snippets and tabs). Its only user, the restaurant page's
 * binding, binds it and reads no child, so only its root is held.
 */
public final class LayoutMenuTopSnippetsAndTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutMenuTopSnippetsAndTabsLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuTopSnippetsAndTabsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutMenuTopSnippetsAndTabsLayoutBinding(rootView);
  }
}
