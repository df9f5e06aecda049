/*
 * Gives typed access to the views of the accordion_type2 layout. Callers either inflate the layout
 * through one of the three inflate overloads, which all end in bind, or call bind on a view they
 * already have. bind looks up each required child by ID and builds the binding only when all five
 * are found; otherwise it throws. getRoot hands back the layout's ConstraintLayout root.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds typed references to every view of the accordion_type2 layout: the title and subtitle, the
 * optional image above the title, the expand icon and the bottom button.
 */
public final class AccordionType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ZRoundedImageView ivImage;

  @NonNull
  public final ZTextView tvSubtitle;

  @NonNull
  public final ZTextView tvTitle;

  private AccordionType2Binding(@NonNull ConstraintLayout rootView, @NonNull ZButton bottomButton,
      @NonNull ImageView ivExpand, @NonNull ZRoundedImageView ivImage,
      @NonNull ZTextView tvSubtitle, @NonNull ZTextView tvTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.ivExpand = ivExpand;
    this.ivImage = ivImage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflated against parent for its layout params, but not attached to it. */
  @NonNull
  public static AccordionType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AccordionType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout root rather
    // than the parent. When attaching is asked for, the next lines do it by hand, and the binding
    // is always built on the layout root.
    View root = inflater.inflate(R.layout.accordion_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view is required; a missing one throws a NullPointerException naming its ID. */
  @NonNull
  public static AccordionType2Binding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so a break out of the labelled block leaves id on the
    // first missing view. The checks run in the order bottom_button, iv_expand, iv_image,
    // tv_subtitle, tv_title.
    int id;
    missingId: {
      id = R.id.bottom_button;
      ZButton bottomButton = (ZButton) ViewBindingUtils.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = (ImageView) ViewBindingUtils.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ZRoundedImageView ivImage = (ZRoundedImageView) ViewBindingUtils.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ZTextView tvSubtitle = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTextView tvTitle = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root is cast to ConstraintLayout, so a
      // root of another type fails here with a ClassCastException.
      return new AccordionType2Binding((ConstraintLayout) rootView, bottomButton, ivExpand, ivImage,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name (package:type/entry) for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
