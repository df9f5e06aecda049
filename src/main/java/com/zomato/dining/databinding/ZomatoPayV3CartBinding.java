/*
 * Groups the views of the dine-in pay cart screen under typed fields, so the screen's code can
 * reach them without lookups. Unlike the other bindings in this package, it has no bind method and
 * looks up nothing itself: its public constructor receives every view, already found by the
 * caller, and only stores them. getRoot hands back the FrameLayout passed in first.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.android.zcommons.databinding.PayBillAnimContainerBinding;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2;
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4;
import com.zomato.ui.lib.snippets.GenericCartButton;

/** Binds R.layout.fragment_zomato_pay_v3_cart_sdk (the dine-in pay cart builds it view by view). */
public final class ZomatoPayV3CartBinding implements ViewBinding {
    /**
     * The outermost view; getRoot returns it, and it is the only field that is not public.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final AppBarLayout appbar;
    @NonNull public final LinearLayout bottomContainer;
    @NonNull public final FrameLayout bottomStickyContainer;
    @NonNull public final ZButtonWithLoader buttonWithLoader;
    @NonNull public final CardView cardBottomContainer;
    @NonNull public final CollapsingToolbarLayout collapseToolbar;
    @NonNull public final GenericCartButton genericCartButton;
    @NonNull public final ZInputTextType4 inputAmountView;
    @NonNull public final LinearLayout llIcons;
    @NonNull public final BaseNitroOverlay nitroOverlay;
    @NonNull public final FrameLayout noCvvFlowContainer;
    /**
     * This is a nested binding from the commons module, not a view, so the caller passes in a
     * binding object for that part of the screen, and the screen's code reaches those views
     * through it.
     */
    @NonNull public final PayBillAnimContainerBinding payBillAnimContainer;
    @NonNull public final FrameLayout pgFailure;
    /** The payment-failure container, which holds the retry: the same view as [pgFailure]. */
    @NonNull public final FrameLayout retryContainer;
    @NonNull public final ZTextView processingPaymentText;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout refreshProgressContainer;
    @NonNull public final LinearLayout ribbonContainer;
    @NonNull public final ZRoundedImageView ribbonImage;
    @NonNull public final ZTextView ribbonTextView;
    @NonNull public final ZTextView ribbonTopTextView;
    @NonNull public final ShimmerView shimmerView;
    /**
     * stickyToolbar and toolbar are two separate Toolbar fields; nothing in this class ties one to
     * the other, so each holds whatever the caller passes for it.
     */
    @NonNull public final Toolbar stickyToolbar;
    @NonNull public final ZLottieAnimationView successConfetti;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ZIconFontTextView toolbarArrowBack;
    @NonNull public final ZTextView toolbarSubTitle;
    @NonNull public final ZTextView toolbarTitle;
    @NonNull public final TooltipSnippetType2 tooltipSnippetType2;
    @NonNull public final LinearLayout topStickyContainer;

    /**
     * Takes 30 arguments, one for each field except retryContainer, in the fields' order, and
     * stores each as given with no lookup or check. Swapping two arguments of the same type, such
     * as the two Toolbars or the several ZTextViews, still compiles, so a caller has to match the
     * order exactly.
     */
    public ZomatoPayV3CartBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull LinearLayout bottomContainer, @NonNull FrameLayout bottomStickyContainer,
            @NonNull ZButtonWithLoader buttonWithLoader, @NonNull CardView cardBottomContainer,
            @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull GenericCartButton genericCartButton,
            @NonNull ZInputTextType4 inputAmountView, @NonNull LinearLayout llIcons,
            @NonNull BaseNitroOverlay nitroOverlay, @NonNull FrameLayout noCvvFlowContainer,
            @NonNull PayBillAnimContainerBinding payBillAnimContainer, @NonNull FrameLayout pgFailure,
            @NonNull ZTextView processingPaymentText, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout refreshProgressContainer, @NonNull LinearLayout ribbonContainer,
            @NonNull ZRoundedImageView ribbonImage, @NonNull ZTextView ribbonTextView,
            @NonNull ZTextView ribbonTopTextView, @NonNull ShimmerView shimmerView,
            @NonNull Toolbar stickyToolbar, @NonNull ZLottieAnimationView successConfetti,
            @NonNull Toolbar toolbar, @NonNull ZIconFontTextView toolbarArrowBack,
            @NonNull ZTextView toolbarSubTitle, @NonNull ZTextView toolbarTitle,
            @NonNull TooltipSnippetType2 tooltipSnippetType2, @NonNull LinearLayout topStickyContainer) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomContainer = bottomContainer;
        this.bottomStickyContainer = bottomStickyContainer;
        this.buttonWithLoader = buttonWithLoader;
        this.cardBottomContainer = cardBottomContainer;
        this.collapseToolbar = collapseToolbar;
        this.genericCartButton = genericCartButton;
        this.inputAmountView = inputAmountView;
        this.llIcons = llIcons;
        this.nitroOverlay = nitroOverlay;
        this.noCvvFlowContainer = noCvvFlowContainer;
        this.payBillAnimContainer = payBillAnimContainer;
        this.pgFailure = pgFailure;
        // Because the same reference is assigned, a change made through retryContainer, such as to
        // its visibility, shows through pgFailure too, and the two fields can never differ.
        this.retryContainer = pgFailure;
        this.processingPaymentText = processingPaymentText;
        this.recyclerView = recyclerView;
        this.refreshProgressContainer = refreshProgressContainer;
        this.ribbonContainer = ribbonContainer;
        this.ribbonImage = ribbonImage;
        this.ribbonTextView = ribbonTextView;
        this.ribbonTopTextView = ribbonTopTextView;
        this.shimmerView = shimmerView;
        this.stickyToolbar = stickyToolbar;
        this.successConfetti = successConfetti;
        this.toolbar = toolbar;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarSubTitle = toolbarSubTitle;
        this.toolbarTitle = toolbarTitle;
        this.tooltipSnippetType2 = tooltipSnippetType2;
        this.topStickyContainer = topStickyContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout given as the constructor's first argument.
        return rootView;
    }
}
