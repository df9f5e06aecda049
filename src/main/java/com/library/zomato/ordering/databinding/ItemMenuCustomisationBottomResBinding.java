/*
 * Finds and holds the four views of the restaurant strip: the delivery ETA text and its image, an
 * end icon, and the restaurant title. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each view in a fixed order and builds the holder only when all four are
 * present.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the four views of item_menu_customisation_bottom_res, the restaurant strip at the bottom of
 * the customisation header, under a ConstraintLayout root.
 */
public final class ItemMenuCustomisationBottomResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  public final ZTextView deliveryEta;
  public final ZRoundedImageView deliveryEtaImage;
  public final ZIconFontTextView iconEnd;
  public final ZTextView restaurantTitle;

  private ItemMenuCustomisationBottomResBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView deliveryEta,
      @NonNull ZRoundedImageView deliveryEtaImage, @NonNull ZIconFontTextView iconEnd, @NonNull ZTextView restaurantTitle) {
    this.rootView = rootView;
    this.deliveryEta = deliveryEta;
    this.deliveryEtaImage = deliveryEtaImage;
    this.iconEnd = iconEnd;
    this.restaurantTitle = restaurantTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCustomisationBottomResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCustomisationBottomResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params are kept, then adds the view by
    // hand; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_menu_customisation_bottom_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCustomisationBottomResBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup leaves it naming that view for
    // the error below; for example, if icon_end is absent, the nested ifs fall through with id
    // equal to R.id.icon_end.
    int id = R.id.delivery_eta;
    ZTextView deliveryEta = (ZTextView) ViewFinder.findChildViewById(rootView, id);
    if (deliveryEta != null) {
      id = R.id.delivery_eta_image;
      ZRoundedImageView deliveryEtaImage = (ZRoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (deliveryEtaImage != null) {
        id = R.id.icon_end;
        ZIconFontTextView iconEnd = (ZIconFontTextView) ViewFinder.findChildViewById(rootView, id);
        if (iconEnd != null) {
          id = R.id.restaurant_title;
          ZTextView restaurantTitle = (ZTextView) ViewFinder.findChildViewById(rootView, id);
          if (restaurantTitle != null) {
            // Casting throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMenuCustomisationBottomResBinding((ConstraintLayout) rootView, deliveryEta, deliveryEtaImage, iconEnd, restaurantTitle);
          }
        }
      }
    }
    // Reached only when one of the four lookups returned null; getResourceName turns that id into
    // its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
