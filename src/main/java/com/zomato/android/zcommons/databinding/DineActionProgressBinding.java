/*
 * View binding for a LinearLayout-rooted layout holding a progress bar, a cancel button and a
 * title text. bind resolves the three children in a fixed order, and the first child that is not
 * found ends the search with a NullPointerException naming its id. The returned binding exposes
 * all three children as fields next to the root.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class DineActionProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZProgressBar dineActionProgressBar;

  @NonNull
  public final ZButton dineActionProgressCancel;

  @NonNull
  public final ZTextView dineActionProgressTitle;

  public DineActionProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ZProgressBar dineActionProgressBar, @NonNull ZButton dineActionProgressCancel,
      @NonNull ZTextView dineActionProgressTitle) {
    this.rootView = rootView;
    this.dineActionProgressBar = dineActionProgressBar;
    this.dineActionProgressCancel = dineActionProgressCancel;
    this.dineActionProgressTitle = dineActionProgressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DineActionProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, with id holding
    // the identifier that failed. For example, a missing cancel button leaves id at
    // R.id.dineActionProgressCancel even though the progress bar was found.
    missingId: {
      id = R.id.dineActionProgressBar;
      ZProgressBar dineActionProgressBar = ViewBindingUtils.findChildViewById(rootView, id);
      if (dineActionProgressBar == null) {
        break missingId;
      }

      id = R.id.dineActionProgressCancel;
      ZButton dineActionProgressCancel = ViewBindingUtils.findChildViewById(rootView, id);
      if (dineActionProgressCancel == null) {
        break missingId;
      }

      id = R.id.dineActionProgressTitle;
      ZTextView dineActionProgressTitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (dineActionProgressTitle == null) {
        break missingId;
      }

      return new DineActionProgressBinding((LinearLayout) rootView, dineActionProgressBar,
          dineActionProgressCancel, dineActionProgressTitle);
    }
    // Reached only through a break; the resource name of the failing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
