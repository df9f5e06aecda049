/*
 * Wraps the story layout and exposes its root and seven child views as fields, so callers avoid
 * repeated id lookups. inflate loads the layout without attaching it, optionally adds it to the
 * parent, then passes the root to bind. bind resolves each required child by id in turn and either
 * builds the binding or throws, naming the first missing id. All fields are set once, in the
 * private constructor.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZProgressBar;

/**
 * Binding of fragment_zstory_type4: the story's progress bar, its title background and placeholder, the container of the title's
 * animation, the close icon, and the background and overlay that fade out when the story's overlay goes.
 */
public final class FragmentZstoryType4Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given root to FrameLayout, so the
   * layout's top view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout flAnimationContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ZProgressBar progressView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titlePlaceHolder;

  @NonNull
  public final View overlayView;

  /**
   * The parameter order differs from the field order: overlayView comes fifth, after ivClose,
   * matching bind's call.
   */
  private FragmentZstoryType4Binding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout flAnimationContainer, @NonNull ImageView ivClose, @NonNull View overlayView,
      @NonNull ZProgressBar progressView, @NonNull View titleBg, @NonNull TextView titlePlaceHolder) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.overlayView = overlayView;
    this.flAnimationContainer = flAnimationContainer;
    this.ivClose = ivClose;
    this.progressView = progressView;
    this.titleBg = titleBg;
    this.titlePlaceHolder = titlePlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZstoryType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zstory_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZstoryType4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the missing view's
    // id, for the exception below.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindingUtils.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.fl_animation_container;
      FrameLayout flAnimationContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (flAnimationContainer == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindingUtils.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.overlay_view;
      View overlayView = ViewBindingUtils.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.progress_view;
      ZProgressBar progressView = ViewBindingUtils.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.title_bg;
      View titleBg = ViewBindingUtils.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }
      id = R.id.title_place_holder;
      TextView titlePlaceHolder = ViewBindingUtils.findChildViewById(rootView, id);
      if (titlePlaceHolder == null) {
        break missingId;
      }
      return new FragmentZstoryType4Binding((FrameLayout) rootView, backgroundView, flAnimationContainer, ivClose,
          overlayView, progressView, titleBg, titlePlaceHolder);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
