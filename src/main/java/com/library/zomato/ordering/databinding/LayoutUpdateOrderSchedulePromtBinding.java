/*
 * Binds the views of the layout_update_order_schedule_promt layout to typed final fields, so
 * callers reach them without repeating lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass a root they already inflated straight
 * to bind. bind looks up each required child by resource id in a fixed order, and the first one
 * not found stops construction with a NullPointerException naming that id. The resulting object
 * holds the root LinearLayout plus twenty-one child references, one of them a nested
 * InfoContainerBinding, and exposes the root through getRoot.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.android.zcommons.databinding.InfoContainerBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

/**
 * Holds references only: every field is final and set once in the constructor, so the object never
 * looks views up again after bind returns.
 */
public final class LayoutUpdateOrderSchedulePromtBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StaticTextView bottomInfoText;

    /**
     * A nested binding rather than a view: bind wraps the child found under bottom_sticky_snippet
     * with InfoContainerBinding.bind, so that child's own views are reached through this object.
     */
    @NonNull
    public final InfoContainerBinding bottomStickySnippet;

    @NonNull
    public final ZIconFontTextView closeButton;

    @NonNull
    public final FrameLayout closeButtonContainer;

    /**
     * Typed as LinearLayout, matching the cast made in bind, so the view under constraint_layout
     * must be a LinearLayout or bind fails.
     */
    @NonNull
    public final LinearLayout constraintLayout;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout overlayContainer;

    @NonNull
    public final ZRoundedImageView overlayImage;

    @NonNull
    public final ZTextView overlayTitle;

    @NonNull
    public final NitroOverlay parentOverlay;

    @NonNull
    public final ZButton primaryButton;

    /**
     * The child whose id is root, a FrameLayout inside the hierarchy; it is a different object
     * from rootView, which is what getRoot returns.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout schedulingBottomButtonContainer;

    @NonNull
    public final ZProgressView schedulingProgressView;

    @NonNull
    public final ZButton secondaryButton;

    @NonNull
    public final ShimmerView shimmerView;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTabsLayout tabsLayout;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZSeparator titleSeparator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private LayoutUpdateOrderSchedulePromtBinding(@NonNull LinearLayout rootView,
        @NonNull StaticTextView bottomInfoText,
        @NonNull InfoContainerBinding bottomStickySnippet,
        @NonNull ZIconFontTextView closeButton,
        @NonNull FrameLayout closeButtonContainer,
        @NonNull LinearLayout constraintLayout,
        @NonNull LinearLayout headerContainer,
        @NonNull LinearLayout overlayContainer,
        @NonNull ZRoundedImageView overlayImage,
        @NonNull ZTextView overlayTitle,
        @NonNull NitroOverlay parentOverlay,
        @NonNull ZButton primaryButton,
        @NonNull FrameLayout root,
        @NonNull LinearLayout schedulingBottomButtonContainer,
        @NonNull ZProgressView schedulingProgressView,
        @NonNull ZButton secondaryButton,
        @NonNull ShimmerView shimmerView,
        @NonNull ZTextView subtitle,
        @NonNull ZTabsLayout tabsLayout,
        @NonNull ZTextView title,
        @NonNull ZSeparator titleSeparator,
        @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomInfoText = bottomInfoText;
        this.bottomStickySnippet = bottomStickySnippet;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.constraintLayout = constraintLayout;
        this.headerContainer = headerContainer;
        this.overlayContainer = overlayContainer;
        this.overlayImage = overlayImage;
        this.overlayTitle = overlayTitle;
        this.parentOverlay = parentOverlay;
        this.primaryButton = primaryButton;
        this.root = root;
        this.schedulingBottomButtonContainer = schedulingBottomButtonContainer;
        this.schedulingProgressView = schedulingProgressView;
        this.secondaryButton = secondaryButton;
        this.shimmerView = shimmerView;
        this.subtitle = subtitle;
        this.tabsLayout = tabsLayout;
        this.title = title;
        this.titleSeparator = titleSeparator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, not the FrameLayout field named root.
        return rootView;
    }

    @NonNull
    public static LayoutUpdateOrderSchedulePromtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpdateOrderSchedulePromtBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and passes parent only so the root's layout
        // parameters are built for it; attaching happens separately below, so the view handed to
        // bind is the layout's own top view rather than parent.
        View root = inflater.inflate(R.layout.layout_update_order_schedule_promt, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this addView call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpdateOrderSchedulePromtBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup breaks out of the block, it still holds
        // the id that failed and the error path can name it.
        int id;
        // Labeled block: any break jumps past the return to the error path below, so reaching the
        // return means every lookup in the block succeeded.
        missingId: {
            id = R.id.bottom_info_text;
            // Lookups run in this fixed order, so when several views are absent only the first in
            // this sequence is reported; each cast also throws ClassCastException if the view
            // found has another type.
            StaticTextView bottomInfoText = (StaticTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (bottomInfoText == null) {
                break missingId;
            }
            id = R.id.bottom_sticky_snippet;
            View bottomStickySnippet = ViewBindingUtils.findChildViewById(rootView, id);
            if (bottomStickySnippet == null) {
                break missingId;
            }
            // Delegates to the nested binding, which checks its own required children and may
            // throw its own missing-view error before any later id in this method is checked.
            InfoContainerBinding bindingBottomStickySnippet = InfoContainerBinding.bind(bottomStickySnippet);
            id = R.id.closeButton;
            ZIconFontTextView closeButton = (ZIconFontTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.closeButtonContainer;
            FrameLayout closeButtonContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (closeButtonContainer == null) {
                break missingId;
            }
            id = R.id.constraint_layout;
            LinearLayout constraintLayout = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.header_container;
            LinearLayout headerContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.overlay_container;
            LinearLayout overlayContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }
            id = R.id.overlay_image;
            ZRoundedImageView overlayImage = (ZRoundedImageView) ViewBindingUtils.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }
            id = R.id.overlay_title;
            ZTextView overlayTitle = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (overlayTitle == null) {
                break missingId;
            }
            id = R.id.parent_overlay;
            NitroOverlay parentOverlay = (NitroOverlay) ViewBindingUtils.findChildViewById(rootView, id);
            if (parentOverlay == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            ZButton primaryButton = (ZButton) ViewBindingUtils.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.root;
            FrameLayout root = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }
            id = R.id.scheduling_bottom_button_container;
            LinearLayout schedulingBottomButtonContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (schedulingBottomButtonContainer == null) {
                break missingId;
            }
            id = R.id.schedulingProgressView;
            ZProgressView schedulingProgressView = (ZProgressView) ViewBindingUtils.findChildViewById(rootView, id);
            if (schedulingProgressView == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            ZButton secondaryButton = (ZButton) ViewBindingUtils.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.shimmerView;
            ShimmerView shimmerView = (ShimmerView) ViewBindingUtils.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }
            id = R.id.subtitle;
            ZTextView subtitle = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.tabsLayout;
            ZTabsLayout tabsLayout = (ZTabsLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }
            id = R.id.title;
            ZTextView title = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title_separator;
            ZSeparator titleSeparator = (ZSeparator) ViewBindingUtils.findChildViewById(rootView, id);
            if (titleSeparator == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindingUtils.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast here, after the child
            // checks, so a missing child is reported before a wrong root type.
            return new LayoutUpdateOrderSchedulePromtBinding((LinearLayout) rootView, bottomInfoText,
                bindingBottomStickySnippet, closeButton, closeButtonContainer, constraintLayout,
                headerContainer, overlayContainer, overlayImage, overlayTitle, parentOverlay,
                primaryButton, root, schedulingBottomButtonContainer, schedulingProgressView,
                secondaryButton, shimmerView, subtitle, tabsLayout, title, titleSeparator,
                viewPager);
        }
        // Turns the failing integer id into its resource name for the message, so a missing title
        // view reports the name of R.id.title rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, so code catching that type also catches a
        // layout that lacks one of the ids above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
