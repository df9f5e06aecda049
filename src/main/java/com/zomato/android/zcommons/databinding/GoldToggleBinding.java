/*
 * View binding for a LinearLayout-rooted gold toggle layout. bind requires seven children: a
 * switch, title, subtitle, toast container, toggle root container, icon and triangle. It throws a
 * NullPointerException naming the first missing id in lookup order. The returned binding keeps
 * only the root, so the lookups act as a completeness check on the layout.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTriangle;

public final class GoldToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GoldToggleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldToggleBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup, so the break always reports the view just
    // searched. For example, with both title and triangle_view absent, the search stops at title
    // and the message names title.
    missingId: {
      id = R.id.gold_switch;
      Switch goldSwitch = ViewBindingUtils.findChildViewById(rootView, id);
      if (goldSwitch == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindingUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toast_container;
      LinearLayout toastContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = R.id.toggle_container_root;
      LinearLayout toggleContainerRoot = ViewBindingUtils.findChildViewById(rootView, id);
      if (toggleContainerRoot == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ZIconFontTextView toggleIcon = ViewBindingUtils.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      ZTriangle triangleView = ViewBindingUtils.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type raises ClassCastException only
      // after all seven checks pass.
      return new GoldToggleBinding((LinearLayout) rootView);
    }
    // Resources.getResourceName returns the full package:type/entry form, which is appended after
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
