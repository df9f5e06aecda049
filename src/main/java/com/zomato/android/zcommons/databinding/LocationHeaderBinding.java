/*
 * View binding for a ConstraintLayout-rooted location header. bind requires nine children: back
 * and close buttons, background and left images, a generic header FrameLayout, a separator,
 * subtitle, title and a title/subtitle LinearLayout. It throws a NullPointerException naming the
 * first missing id in lookup order. Only the close button, separator and title are kept as child
 * fields.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class LocationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView closeButton;

  @NonNull
  public final NitroZSeparator locationHeaderSeperator;

  /**
   * Refers to the same object as rootView when the binding comes from bind.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ZTextView title;

  public LocationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView closeButton, @NonNull NitroZSeparator locationHeaderSeperator,
      @NonNull ConstraintLayout headerContainer, @NonNull ZTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.locationHeaderSeperator = locationHeaderSeperator;
    this.headerContainer = headerContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress. For example, with backButton present and
    // bg_image absent, the break leaves id at R.id.bg_image and the message names it.
    missingId: {
      // The back button, images, header container, subtitle and title/subtitle container are
      // required even though the binding does not store them.
      id = R.id.backButton;
      ZIconFontTextView backButton = ViewBindingUtils.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ZRoundedImageView bgImage = ViewBindingUtils.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ZIconFontTextView closeButton = ViewBindingUtils.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.generic_header_container;
      FrameLayout genericHeaderContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (genericHeaderContainer == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindingUtils.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.locationHeaderSeperator;
      NitroZSeparator locationHeaderSeperator = ViewBindingUtils.findChildViewById(rootView, id);
      if (locationHeaderSeperator == null) {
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

      id = R.id.titleSubtitleContainer;
      LinearLayout titleSubtitleContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (titleSubtitleContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as headerContainer. Both casts apply
      // to that same root, so a root of another type fails with ClassCastException only after all
      // nine lookups succeed.
      return new LocationHeaderBinding((ConstraintLayout) rootView, closeButton,
          locationHeaderSeperator, (ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
