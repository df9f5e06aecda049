/*
 * View binding for a ConstraintLayout-rooted info container layout. bind checks that 49 child ids
 * are present, covering several groups: a basic container, a v2 variant, a selection variant and a
 * run of numbered subtitles with their images and checkboxes. It stops at the first id it cannot
 * find and throws a NullPointerException naming that id. The returned binding keeps only the root,
 * so every lookup serves solely as a presence check. Any change that removes or renames one of
 * these ids in the layout makes bind fail for every caller.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class InfoContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root; none of the children checked in bind are reachable through this object.
   */
  public InfoContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks out on null, so the code after the block always sees
    // the id of the failed lookup. Lookups run in the order written, which decides which id is
    // reported when several are missing.
    missingId: {
      // A missing first view is reported immediately, before any later id is tried.
      id = R.id.bottom_sticky_snippet_separator;
      ZSeparator bottomStickySnippetSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (bottomStickySnippetSeparator == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindingUtils.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ZCheckBox checkbox = ViewBindingUtils.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_lottie;
      ZLottieAnimationView checkboxLottie = ViewBindingUtils.findChildViewById(rootView, id);
      if (checkboxLottie == null) {
        break missingId;
      }

      // end_barrier and endBarrier are two separate ids, and both must exist in the layout.
      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindingUtils.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier2 = ViewBindingUtils.findChildViewById(rootView, id);
      if (endBarrier2 == null) {
        break missingId;
      }

      // The pill row is typed as HorizontalPillView, from the filters package rather than the
      // atomic widget library.
      id = R.id.filter_pills;
      HorizontalPillView filterPills = ViewBindingUtils.findChildViewById(rootView, id);
      if (filterPills == null) {
        break missingId;
      }

      id = R.id.iconfont;
      ZIconFontTextView iconfont = ViewBindingUtils.findChildViewById(rootView, id);
      if (iconfont == null) {
        break missingId;
      }

      id = R.id.iconfont_2;
      ZIconFontTextView iconfont2 = ViewBindingUtils.findChildViewById(rootView, id);
      if (iconfont2 == null) {
        break missingId;
      }

      // Start of the plain info container group: the container itself, its bottom separator, left
      // image and title.
      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_container_bottom_separator;
      ZSeparator infoContainerBottomSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerBottomSeparator == null) {
        break missingId;
      }

      id = R.id.info_container_left_image;
      ZRoundedImageView infoContainerLeftImage = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerLeftImage == null) {
        break missingId;
      }

      id = R.id.info_container_title;
      ZTextView infoContainerTitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerTitle == null) {
        break missingId;
      }

      // Start of the v2 group, which adds a checkbox inside its own frame, an end barrier, a right
      // icon and a subtitle to the plain group's parts.
      id = R.id.info_container_v2;
      ConstraintLayout infoContainerV2 = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2 == null) {
        break missingId;
      }

      id = R.id.info_container_v2_bottom_separator;
      ZSeparator infoContainerV2BottomSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2BottomSeparator == null) {
        break missingId;
      }

      id = R.id.info_container_v2_checkbox;
      ZCheckBox infoContainerV2Checkbox = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2Checkbox == null) {
        break missingId;
      }

      id = R.id.info_container_v2_checkbox_frame;
      FrameLayout infoContainerV2CheckboxFrame = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2CheckboxFrame == null) {
        break missingId;
      }

      id = R.id.info_container_v2_end_barrier;
      Barrier infoContainerV2EndBarrier = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2EndBarrier == null) {
        break missingId;
      }

      id = R.id.info_container_v2_left_image;
      ZRoundedImageView infoContainerV2LeftImage = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2LeftImage == null) {
        break missingId;
      }

      id = R.id.info_container_v2_right_icon;
      ZIconFontTextView infoContainerV2RightIcon = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2RightIcon == null) {
        break missingId;
      }

      id = R.id.info_container_v2_subtitle;
      ZTextView infoContainerV2Subtitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2Subtitle == null) {
        break missingId;
      }

      id = R.id.info_container_v2_title;
      ZTextView infoContainerV2Title = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoContainerV2Title == null) {
        break missingId;
      }

      // Start of the selection group; besides the v2-style parts it also needs an image placed
      // after the title.
      id = R.id.info_selection_checkbox;
      ZCheckBox infoSelectionCheckbox = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.info_selection_checkbox_frame;
      FrameLayout infoSelectionCheckboxFrame = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionCheckboxFrame == null) {
        break missingId;
      }

      id = R.id.info_selection_container;
      ConstraintLayout infoSelectionContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionContainer == null) {
        break missingId;
      }

      id = R.id.info_selection_container_bottom_separator;
      ZSeparator infoSelectionContainerBottomSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionContainerBottomSeparator == null) {
        break missingId;
      }

      id = R.id.info_selection_container_left_image;
      ZRoundedImageView infoSelectionContainerLeftImage = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionContainerLeftImage == null) {
        break missingId;
      }

      id = R.id.info_selection_container_right_icon;
      ZIconFontTextView infoSelectionContainerRightIcon = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionContainerRightIcon == null) {
        break missingId;
      }

      id = R.id.info_selection_container_subtitle;
      ZTextView infoSelectionContainerSubtitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionContainerSubtitle == null) {
        break missingId;
      }

      id = R.id.info_selection_container_title;
      ZTextView infoSelectionContainerTitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionContainerTitle == null) {
        break missingId;
      }

      id = R.id.info_selection_container_title_suffix_image;
      ZRoundedImageView infoSelectionContainerTitleSuffixImage = ViewBindingUtils.findChildViewById(rootView, id);
      if (infoSelectionContainerTitleSuffixImage == null) {
        break missingId;
      }

      // leftImage is an id separate from info_container_left_image and from the v2 and selection
      // left images; all four are required.
      id = R.id.leftImage;
      ZRoundedImageView leftImage = ViewBindingUtils.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_media_container;
      FrameLayout leftMediaContainer = ViewBindingUtils.findChildViewById(rootView, id);
      if (leftMediaContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      ZSeparator separator = ViewBindingUtils.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // startBarrier is required alongside both end barriers checked earlier.
      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindingUtils.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      // The numbered subtitles run from 2 to 6 after this one. Only subtitle2, subtitle3 and
      // subtitle5 have companion images, so adding a subtitle4 image would mean adding one more
      // lookup here.
      id = R.id.subtitle;
      ZTextView subtitle = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ZTextView subtitle2 = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle2_image;
      ZRoundedImageView subtitle2Image = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle2Image == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      ZTextView subtitle3 = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.subtitle3_image;
      ZRoundedImageView subtitle3Image = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle3Image == null) {
        break missingId;
      }

      id = R.id.subtitle4;
      ZTextView subtitle4 = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle4 == null) {
        break missingId;
      }

      id = R.id.subtitle5;
      ZTextView subtitle5 = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle5 == null) {
        break missingId;
      }

      // Subtitle 5 carries its own checkbox, Lottie animation, container, image and top separator.
      // These repeat the pattern of the checkbox pair checked near the start, under different ids.
      id = R.id.subtitle5_checkbox;
      ZCheckBox subtitle5Checkbox = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle5Checkbox == null) {
        break missingId;
      }

      id = R.id.subtitle5_checkbox_lottie;
      ZLottieAnimationView subtitle5CheckboxLottie = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle5CheckboxLottie == null) {
        break missingId;
      }

      id = R.id.subtitle5_container;
      ConstraintLayout subtitle5Container = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle5Container == null) {
        break missingId;
      }

      id = R.id.subtitle5_image;
      ZRoundedImageView subtitle5Image = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle5Image == null) {
        break missingId;
      }

      id = R.id.subtitle5_top_separator;
      ZSeparator subtitle5TopSeparator = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle5TopSeparator == null) {
        break missingId;
      }

      id = R.id.subtitle6;
      ZTextView subtitle6 = ViewBindingUtils.findChildViewById(rootView, id);
      if (subtitle6 == null) {
        break missingId;
      }

      // title is the last of the 49 checks, so a layout missing only title runs every other lookup
      // before failing.
      id = R.id.title;
      ZTextView title = ViewBindingUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every check passes; a different root type
      // fails here with ClassCastException.
      return new InfoContainerBinding((ConstraintLayout) rootView);
    }
    // For example, a layout lacking separator produces a message ending in the full resource name
    // of R.id.separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
