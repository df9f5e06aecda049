/*
 * Gives typed access to the views of the fragment_delight_flow layout, whose root is a
 * ConstraintLayout. inflate creates the tree from the layout and passes its root to bind, which
 * looks up ten children by ID in a fixed order and casts each to its expected view class. The
 * first lookup that returns null ends the search, and bind throws a NullPointerException naming
 * that ID. Otherwise all ten views go to the private constructor with the root, so every field of
 * a built binding is non-null. No included sub-layouts are wrapped here; every field is a plain
 * view.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class FragmentDelightFlowBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZRoundedImageView headerImage;

  @NonNull
  public final StaticTextView headerTitle;

  @NonNull
  public final ZRoundedImageView image;

  /**
   * lottieView1 to lottieView3 are three separate animation views, found under lottie_view_1,
   * lottie_view_2 and lottie_view_3; bind requires all three.
   */
  @NonNull
  public final ZLottieAnimationView lottieView1;

  @NonNull
  public final ZLottieAnimationView lottieView2;

  @NonNull
  public final ZLottieAnimationView lottieView3;

  /**
   * Found under the camel-case ID R.id.recyclerView, so a layout that names it recycler_view fails
   * the lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StaticTextView title;

  @NonNull
  public final ZIconFontTextView topRightIcon;

  /**
   * Only bind calls this, after every lookup succeeded; it stores the references and does no
   * checking of its own.
   */
  private FragmentDelightFlowBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton button,
      @NonNull ZRoundedImageView headerImage, @NonNull StaticTextView headerTitle,
      @NonNull ZRoundedImageView image, @NonNull ZLottieAnimationView lottieView1,
      @NonNull ZLottieAnimationView lottieView2, @NonNull ZLottieAnimationView lottieView3,
      @NonNull RecyclerView recyclerView, @NonNull StaticTextView title,
      @NonNull ZIconFontTextView topRightIcon) {
    this.rootView = rootView;
    this.button = button;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.image = image;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.lottieView3 = lottieView3;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topRightIcon = topRightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelightFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelightFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately so that bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_delight_flow, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of an inflated fragment_delight_flow tree.
   */
  @NonNull
  public static FragmentDelightFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block to the error path, so the return inside runs only
    // when all ten views were found.
    missingId: {
      id = R.id.button;
      // Each cast assumes the layout declares that ID on the named class; a mismatch throws
      // ClassCastException instead of the missing-view error.
      ZButton button = (ZButton) ViewBindingUtils.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header_image;
      ZRoundedImageView headerImage = (ZRoundedImageView) ViewBindingUtils.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      StaticTextView headerTitle = (StaticTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = (ZRoundedImageView) ViewBindingUtils.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottie_view_1;
      ZLottieAnimationView lottieView1 = (ZLottieAnimationView) ViewBindingUtils.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.lottie_view_2;
      ZLottieAnimationView lottieView2 = (ZLottieAnimationView) ViewBindingUtils.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = R.id.lottie_view_3;
      ZLottieAnimationView lottieView3 = (ZLottieAnimationView) ViewBindingUtils.findChildViewById(rootView, id);
      if (lottieView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      StaticTextView title = (StaticTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_right_icon;
      ZIconFontTextView topRightIcon = (ZIconFontTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (topRightIcon == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups pass.
      return new FragmentDelightFlowBinding((ConstraintLayout) rootView, button, headerImage,
          headerTitle, image, lottieView1, lottieView2, lottieView3, recyclerView, title,
          topRightIcon);
    }
    // id names the first missing view in lookup order; for example, if header_title and title are
    // both absent, header_title is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
