package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_menu_subcategory_rail (the menu's sub-category rail). Its only user, the restaurant page's
 * binding, binds it and reads no child, so only its root is held.
 */
public final class LayoutMenuSubcategoryRailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutMenuSubcategoryRailBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSubcategoryRailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutMenuSubcategoryRailBinding(rootView);
  }
}
