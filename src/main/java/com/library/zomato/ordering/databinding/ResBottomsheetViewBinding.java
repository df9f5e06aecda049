package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.res_bottomsheet_view (the restaurant page's bottom sheet). Its only user, the restaurant page's
 * binding, binds it and reads no child, so only its root is held.
 */
public final class ResBottomsheetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ResBottomsheetViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResBottomsheetViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ResBottomsheetViewBinding(rootView);
  }
}
