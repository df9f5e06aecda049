/*
 * Gives typed access to the views of the fragment_choose_sides layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind, which finds five children by ID in order.
 * bind stops at the first missing child and throws a NullPointerException naming it; otherwise it
 * builds the binding. The root itself is exposed twice, through getRoot and as the public
 * container field.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class FragmentChooseSidesBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZIconFontTextView crossButton;

  @NonNull
  public final FrameLayout crossButtonContainer;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final NitroZSeparator nitroSeperatorSeperator;

  @NonNull
  public final ZTouchInterceptRecyclerView recyclerView;

  /**
   * Called only from bind after all five lookups succeeded, so every stored reference is non-null.
   */
  private FragmentChooseSidesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ZIconFontTextView crossButton,
      @NonNull FrameLayout crossButtonContainer, @NonNull LinearLayout dataContainer,
      @NonNull NitroZSeparator nitroSeperatorSeperator,
      @NonNull ZTouchInterceptRecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.crossButton = crossButton;
    this.crossButtonContainer = crossButtonContainer;
    this.dataContainer = dataContainer;
    this.nitroSeperatorSeperator = nitroSeperatorSeperator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; any attaching happens below so that the view passed
    // to bind is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_choose_sides, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSidesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // container is the root view itself, not a child found by ID, so it has no lookup or null
      // check; rootView must be a LinearLayout or this cast fails.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.crossButton;
      ZIconFontTextView crossButton = (ZIconFontTextView) ViewBindingUtils.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.crossButtonContainer;
      FrameLayout crossButtonContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (crossButtonContainer == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.nitro_seperator_seperator;
      NitroZSeparator nitroSeperatorSeperator = (NitroZSeparator) ViewBindingUtils.findChildViewById(rootView, id);
      if (nitroSeperatorSeperator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be a ZTouchInterceptRecyclerView, not just any
      // RecyclerView, or the cast throws ClassCastException.
      ZTouchInterceptRecyclerView recyclerView = (ZTouchInterceptRecyclerView) ViewBindingUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentChooseSidesBinding((LinearLayout) rootView, container, crossButton,
          crossButtonContainer, dataContainer, nitroSeperatorSeperator, recyclerView);
    }
    // id holds the first ID in lookup order whose view was absent; for example, if dataContainer
    // and recycler_view are both missing, dataContainer is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
