/*
 * Gives typed access to the views of the layout_v2_image_text_snippet_type_57 layout, which the
 * caller has already inflated. bind looks up ten required children by ID and builds the binding
 * only when all are found; otherwise it throws. The root is kept as a plain View with no cast. The
 * right action container is handed out as a ViewBinding of its own, whose root is that container
 * view.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Holds typed references to the views of layout_v2_image_text_snippet_type_57: the image or its carousel stub, the
 * gradient over it, the top-left tag, the texts and ratings, and the right action container.
 */
public final class ImageTextType57Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView imageTagText;

  @NonNull
  public final ViewStub mediaStub;

  /**
   * A ViewBinding wrapping the outer_right_action_container view: its getRoot returns that view,
   * and it offers no other view fields.
   */
  @NonNull
  public final ViewBinding outerRightActionContainer;

  @NonNull
  public final RatingSnippetItem ratingSnippet;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final View tagTriangleView;

  @NonNull
  public final ZTextView tvSubtitle;

  @NonNull
  public final ZTextView tvTitle;

  private ImageTextType57Binding(@NonNull View rootView, @NonNull View gradientView,
      @NonNull ZRoundedImageView image, @NonNull ZTextView imageTagText, @NonNull ViewStub mediaStub,
      @NonNull ViewBinding outerRightActionContainer, @NonNull RatingSnippetItem ratingSnippet,
      @NonNull LinearLayout tagLayout, @NonNull View tagTriangleView, @NonNull ZTextView tvSubtitle,
      @NonNull ZTextView tvTitle) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.image = image;
    this.imageTagText = imageTagText;
    this.mediaStub = mediaStub;
    this.outerRightActionContainer = outerRightActionContainer;
    this.ratingSnippet = ratingSnippet;
    this.tagLayout = tagLayout;
    this.tagTriangleView = tagTriangleView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Every view is required; a missing one throws a NullPointerException naming its ID. */
  @NonNull
  public static ImageTextType57Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it on the first missing view, in the order
    // the lookups run: gradient_view first, tv_title last.
    int id;
    missingId: {
      id = R.id.gradient_view;
      View gradientView = ViewBindingUtils.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindingUtils.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_tag_text;
      ZTextView imageTagText = ViewBindingUtils.findChildViewById(rootView, id);
      if (imageTagText == null) {
        break missingId;
      }

      // A ViewStub replaces itself in its parent when it is inflated. So bind only succeeds on a
      // hierarchy whose media_stub has not yet been inflated; after that, this lookup finds
      // nothing and bind throws.
      id = R.id.media_stub;
      ViewStub mediaStub = ViewBindingUtils.findChildViewById(rootView, id);
      if (mediaStub == null) {
        break missingId;
      }

      id = R.id.outer_right_action_container;
      View outerRightActionContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (outerRightActionContainer == null) {
        break missingId;
      }

      id = R.id.rating_snippet;
      RatingSnippetItem ratingSnippet = ViewBindingUtils.findChildViewById(rootView, id);
      if (ratingSnippet == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindingUtils.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_triangle_view;
      View tagTriangleView = ViewBindingUtils.findChildViewById(rootView, id);
      if (tagTriangleView == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ZTextView tvSubtitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTextView tvTitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ViewBinding has one abstract method, getRoot, so the lambda is that binding and returns
      // the container view found above. The root view is passed on as found.
      return new ImageTextType57Binding(rootView, gradientView, image, imageTagText, mediaStub,
          () -> outerRightActionContainer, ratingSnippet, tagLayout, tagTriangleView, tvSubtitle, tvTitle);
    }
    // getResourceName gives the full name (package:type/entry) of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
