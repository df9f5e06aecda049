/*
 * Holds every view reference the restaurant page uses, filled once in the constructor in three
 * passes. First come the views handed in by the generated subclass, then alias fields that copy
 * those same references, then optional views and included layouts looked up by id in the root. All
 * fields are final, so each keeps whatever the constructor found, including null for ids the
 * layout lacks. The header view holder lives in one bindable field read by two getters, and both
 * setter names end in the subclass's setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

/**
 * Binding of activity_res_menu_cart, the restaurant page (its implementation, set up by the
 * app's DataBinderMapperImpl, is RestaurantMenuBinding). Its one variable is the header view
 * holder of the info bar. The page's code names some views by other names (appBarLayout for the
 * app bar, toolbarTitle for the restaurant name ...): those fields hold the same views. Views
 * the page uses that the generated constructor does not pass are found by id in the root.
 */
public abstract class ResMenuCartBinding extends ViewDataBinding {
    /**
     * A ViewStubProxy wraps a ViewStub that inflates its layout later. Until that happens the
     * proxy has no inflated root, so code reading the inflated view must first check whether the
     * stub was inflated.
     */
    @NonNull
    public final ViewStubProxy baseGalleryView;
    @NonNull
    public final ViewStubProxy billBoardViewStub;
    @NonNull
    public final LinearLayout buttonToolbar;
    @NonNull
    public final ZIconFontTextView buttonToolbarIcon;
    @NonNull
    public final ZTextView buttonToolbarText;
    /**
     * Nullable, unlike most of the passed-in views. The constructor stores whatever the subclass
     * passes here, null included, and fullPageCartShimmer copies the same value.
     */
    @Nullable
    public final ViewBinding cartFullPageDummy;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final ZIconFontTextView dragButton;
    @NonNull
    public final View gradientLayer;
    @NonNull
    public final ViewStubProxy headerBottomContainerViewStub;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ZRoundedImageView headerImage;
    @NonNull
    public final ZLottieAnimationView headerLottie;
    /**
     * Also nullable and stored exactly as passed. Unlike cartFullPageDummy, it has no alias field.
     */
    @Nullable
    public final ViewBinding layoutMenuBottomContainer;
    @NonNull
    public final FrameLayout menuStoriesContainer;
    @NonNull
    public final ZIconFontTextView muteButton;
    @NonNull
    public final ShimmerView orpShimmerLayout;
    @NonNull
    public final Container recyclerView;
    /**
     * A nested binding object rather than a view, so its views are reached through that binding.
     * resInfoBar and infoBar hold this same object, not copies.
     */
    @NonNull
    public final ItemResInfoBarBinding itemResInfoBar;
    /**
     * Source of four alias fields assigned in the constructor. Because they copy the reference, a
     * different view passed here changes all four at once.
     */
    @NonNull
    public final AppBarLayout resMenuCartAppBarLayout;
    @NonNull
    public final ZTextView restaurantNameToolbar;
    /**
     * Source of both coordinator aliases. A caller that replaces this view changes
     * coordinatorLayout and mainContentCoordinatorLayout with it.
     */
    @NonNull
    public final CoordinatorLayout rootCoordinatorLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final VSearchBar searchBar;
    @NonNull
    public final FrameLayout smartMenuContainer;
    @NonNull
    public final TextSwitcher subtitleSwitcher;
    @NonNull
    public final ZTextView subtitleToolbar;
    @NonNull
    public final ZRoundedImageView titleImage;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final View toolbarGradient;
    @NonNull
    public final Toolbar toolbarRestaurant;
    @NonNull
    public final ZButton toolbarSubtitleButton;
    @NonNull
    public final ZRoundedImageView topImage;
    /**
     * Also reachable as videoStub. Inflating through either field inflates the same stub, since
     * both hold one proxy.
     */
    @NonNull
    public final ViewStubProxy topVideoStub;
    @NonNull
    public final ZTextView topVideoTitle;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final View videoContainerShimmer;
    @NonNull
    public final View videoContainerShimmerWhite;
    @NonNull
    public final View videoGradient;
    /** The same view as resMenuCartAppBarLayout. */
    @NonNull
    public final AppBarLayout appBar;
    /** The same view as resMenuCartAppBarLayout. */
    @NonNull
    public final AppBarLayout appBarLayout;
    /** The same view as resMenuCartAppBarLayout. */
    @NonNull
    public final AppBarLayout mainContentAppBarLayout;
    /** The same view as resMenuCartAppBarLayout: the header that the top snippets snap. */
    @NonNull
    public final AppBarLayout headerView;
    /** The same view as rootCoordinatorLayout. */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /** The same view as rootCoordinatorLayout. */
    @NonNull
    public final CoordinatorLayout mainContentCoordinatorLayout;
    /** The same view as toolbarRestaurant. */
    @NonNull
    public final Toolbar toolbar;
    /** The same view as restaurantNameToolbar. */
    @NonNull
    public final ZTextView toolbarTitle;
    /** The same view as subtitleToolbar. */
    @NonNull
    public final ZTextView subtitleText;
    /** The same view as orpShimmerLayout. */
    @NonNull
    public final ShimmerView shimmerView;
    /** The same view as itemResInfoBar. */
    @NonNull
    public final ItemResInfoBarBinding resInfoBar;
    /** The same view as itemResInfoBar. */
    @NonNull
    public final ItemResInfoBarBinding infoBar;
    /** The same view as topVideoTitle. */
    @NonNull
    public final ZTextView videoTitle;
    /** The same view as topVideoStub. */
    @NonNull
    public final ViewStubProxy videoStub;
    /** The same view as baseGalleryView. */
    @NonNull
    public final ViewStubProxy headerGalleryViewStub;
    /** The same view as billBoardViewStub. */
    @NonNull
    public final ViewStubProxy billboardVideoStub;
    /** The same view as headerBottomContainerViewStub. */
    @NonNull
    public final ViewStubProxy headerStub;
    /** The same view as muteButton. */
    @NonNull
    public final ZIconFontTextView soundIcon;
    /** The same view as dragButton. */
    @NonNull
    public final ZIconFontTextView expandArrow;
    /** The same view as collapsingLayout. */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /** The same view as buttonToolbar. */
    @NonNull
    public final LinearLayout buttonContainer;
    /** The same view as buttonToolbarIcon. */
    @NonNull
    public final ZIconFontTextView buttonIcon;
    /** The same view as buttonToolbarText. */
    @NonNull
    public final ZTextView buttonText;
    /** The same view as toolbarSubtitleButton. */
    @NonNull
    public final ZButton toolbarActionButton;
    /** The same view as rootLayout. */
    @NonNull
    public final LinearLayout layoutContainer;
    /** The same view as videoContainer. */
    @NonNull
    public final FrameLayout topVideoContainer;
    /** The same view as topImage. */
    @NonNull
    public final ZRoundedImageView topImageView;
    /** The same view as cartFullPageDummy. */
    @Nullable
    public final ViewBinding fullPageCartShimmer;
    /**
     * From here on, each non-alias field is filled by a lookup by id in the root, not by the
     * subclass. A field is null when the inflated layout has no view with that id, so every use
     * needs a null check.
     */
    @Nullable
    public final View appBarContainer;
    @Nullable
    public final View appbarLayoutContainer;
    @Nullable
    public final FrameLayout arContainer;
    @Nullable
    public final View backgroundView;
    @Nullable
    public final View bottomBackground;
    @Nullable
    public final View bottomContainer;
    @Nullable
    public final View bottomDivider;
    @Nullable
    public final View bottomSpacer;
    @Nullable
    public final View cartLayout;
    @Nullable
    public final View collapsedOverlay;
    @Nullable
    public final View collapsedHeaderView;
    @Nullable
    public final View toolbarDivider;
    /** The same view as toolbarBackground. */
    @Nullable
    public final View toolbarBackgroundView;
    @Nullable
    public final View contentContainer;
    @Nullable
    public final View couponButton;
    /**
     * Typed as CustomTabLayout, so the lookup's result is cast on assignment. A view of another
     * class under this id makes the constructor throw ClassCastException.
     */
    @Nullable
    public final CustomTabLayout customTabLayout;
    @Nullable
    public final View expandIcon;
    @Nullable
    public final View expandingView;
    @Nullable
    public final View fabSearchBar;
    @Nullable
    public final View fadeInView;
    @Nullable
    public final View floatingContainer;
    @Nullable
    public final View floatingView;
    @Nullable
    public final View headerBackground;
    @Nullable
    public final View headerBottomView;
    @Nullable
    public final View headerGradientView;
    @Nullable
    public final View headerIcon;
    @Nullable
    public final View headerImageView;
    @Nullable
    public final FrameLayout headerMediaContainer;
    @Nullable
    public final View headerMediaSpace;
    @Nullable
    public final ZTextView headerTitle;
    @Nullable
    public final View headerTopView;
    @Nullable
    public final ZIconFontTextView iconView;
    @Nullable
    public final View loaderView;
    @Nullable
    public final ZLottieAnimationView lottieAnimation;
    @Nullable
    public final View overlayBottom;
    @Nullable
    public final View overlayTop;
    @Nullable
    public final View tabsContainer;
    @Nullable
    public final ZTextView titleText;
    /**
     * Also read by the alias toolbarBackgroundView, which is assigned only after this field has
     * been looked up.
     */
    @Nullable
    public final View toolbarBackground;
    @Nullable
    public final View toolbarCustomView;
    @Nullable
    public final ZIconFontTextView toolbarIcon;
    @Nullable
    public final View topDivider;
    @Nullable
    public final View topMediaContainer;
    @Nullable
    public final View topSnippetContainer;
    @Nullable
    public final View topSnippetCover;
    @Nullable
    public final View videoClickOverlay;
    @Nullable
    public final ZIconFontTextView videoToggleIcon;
    @Nullable
    public final View viewCartButton;
    @Nullable
    public final View zmenuExpandTooltip;
    /** The included layout with id ai_action_button_view, null when the page has none. */
    @Nullable
    public final ViewBinding aiActionButtonView;
    /** The included layout with id button_loader, null when the page has none. */
    @Nullable
    public final ViewBinding buttonLoader;
    /** The included layout with id content_binding, null when the page has none. */
    @Nullable
    public final ViewBinding contentBinding;
    /** The included layout with id toolbar_layout, null when the page has none. */
    @Nullable
    public final ViewBinding toolbarLayout;
    /**
     * Bindable gives this property an id in the generated BR class for change notification. This
     * class only reads the field and never assigns it, so it stays null until a subclass does.
     */
    @Bindable
    protected ResHeaderViewHolder headerViewHolder;

    /**
     * The parameters are stored without any checks, so a field marked non-null holds whatever the
     * caller passes, in the order the generated subclass supplies them.
     */
    protected ResMenuCartBinding(DataBindingComponent bindingComponent, View root,
            ViewStubProxy baseGalleryView,
            ViewStubProxy billBoardViewStub,
            LinearLayout buttonToolbar,
            ZIconFontTextView buttonToolbarIcon,
            ZTextView buttonToolbarText,
            ViewBinding cartFullPageDummy,
            CollapsingToolbarLayout collapsingLayout,
            ZIconFontTextView dragButton,
            View gradientLayer,
            ViewStubProxy headerBottomContainerViewStub,
            ConstraintLayout headerContainer,
            ZRoundedImageView headerImage,
            ZLottieAnimationView headerLottie,
            ViewBinding layoutMenuBottomContainer,
            FrameLayout menuStoriesContainer,
            ZIconFontTextView muteButton,
            ShimmerView orpShimmerLayout,
            Container recyclerView,
            ItemResInfoBarBinding itemResInfoBar,
            AppBarLayout resMenuCartAppBarLayout,
            ZTextView restaurantNameToolbar,
            CoordinatorLayout rootCoordinatorLayout,
            LinearLayout rootLayout,
            VSearchBar searchBar,
            FrameLayout smartMenuContainer,
            TextSwitcher subtitleSwitcher,
            ZTextView subtitleToolbar,
            ZRoundedImageView titleImage,
            ZIconFontTextView toolbarArrowBack,
            ConstraintLayout toolbarContainer,
            View toolbarGradient,
            Toolbar toolbarRestaurant,
            ZButton toolbarSubtitleButton,
            ZRoundedImageView topImage,
            ViewStubProxy topVideoStub,
            ZTextView topVideoTitle,
            FrameLayout videoContainer,
            View videoContainerShimmer,
            View videoContainerShimmerWhite,
            View videoGradient) {
        // Reserves two observable local-field slots in ViewDataBinding. A subclass registering a
        // field index of 2 or higher would fall outside this count.
        super(bindingComponent, root, 2);
        this.baseGalleryView = baseGalleryView;
        this.billBoardViewStub = billBoardViewStub;
        this.buttonToolbar = buttonToolbar;
        this.buttonToolbarIcon = buttonToolbarIcon;
        this.buttonToolbarText = buttonToolbarText;
        this.cartFullPageDummy = cartFullPageDummy;
        this.collapsingLayout = collapsingLayout;
        this.dragButton = dragButton;
        this.gradientLayer = gradientLayer;
        this.headerBottomContainerViewStub = headerBottomContainerViewStub;
        this.headerContainer = headerContainer;
        this.headerImage = headerImage;
        this.headerLottie = headerLottie;
        this.layoutMenuBottomContainer = layoutMenuBottomContainer;
        this.menuStoriesContainer = menuStoriesContainer;
        this.muteButton = muteButton;
        this.orpShimmerLayout = orpShimmerLayout;
        this.recyclerView = recyclerView;
        this.itemResInfoBar = itemResInfoBar;
        this.resMenuCartAppBarLayout = resMenuCartAppBarLayout;
        this.restaurantNameToolbar = restaurantNameToolbar;
        this.rootCoordinatorLayout = rootCoordinatorLayout;
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.smartMenuContainer = smartMenuContainer;
        this.subtitleSwitcher = subtitleSwitcher;
        this.subtitleToolbar = subtitleToolbar;
        this.titleImage = titleImage;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarContainer = toolbarContainer;
        this.toolbarGradient = toolbarGradient;
        this.toolbarRestaurant = toolbarRestaurant;
        this.toolbarSubtitleButton = toolbarSubtitleButton;
        this.topImage = topImage;
        this.topVideoStub = topVideoStub;
        this.topVideoTitle = topVideoTitle;
        this.videoContainer = videoContainer;
        this.videoContainerShimmer = videoContainerShimmer;
        this.videoContainerShimmerWhite = videoContainerShimmerWhite;
        this.videoGradient = videoGradient;
        // Each alias receives the very same reference as its source parameter, with no lookup or
        // copy. For example, appBar, appBarLayout, mainContentAppBarLayout and headerView all
        // point at one AppBarLayout, so a listener added through one is seen through all.
        this.appBar = resMenuCartAppBarLayout;
        this.appBarLayout = resMenuCartAppBarLayout;
        this.mainContentAppBarLayout = resMenuCartAppBarLayout;
        this.headerView = resMenuCartAppBarLayout;
        this.coordinatorLayout = rootCoordinatorLayout;
        this.mainContentCoordinatorLayout = rootCoordinatorLayout;
        this.toolbar = toolbarRestaurant;
        this.toolbarTitle = restaurantNameToolbar;
        this.subtitleText = subtitleToolbar;
        this.shimmerView = orpShimmerLayout;
        this.resInfoBar = itemResInfoBar;
        this.infoBar = itemResInfoBar;
        this.videoTitle = topVideoTitle;
        this.videoStub = topVideoStub;
        this.headerGalleryViewStub = baseGalleryView;
        this.billboardVideoStub = billBoardViewStub;
        this.headerStub = headerBottomContainerViewStub;
        this.soundIcon = muteButton;
        this.expandArrow = dragButton;
        this.collapsingToolbarLayout = collapsingLayout;
        this.buttonContainer = buttonToolbar;
        this.buttonIcon = buttonToolbarIcon;
        this.buttonText = buttonToolbarText;
        this.toolbarActionButton = toolbarSubtitleButton;
        this.layoutContainer = rootLayout;
        this.topVideoContainer = videoContainer;
        this.topImageView = topImage;
        this.fullPageCartShimmer = cartFullPageDummy;
        // Each findViewById searches the whole subtree under root and returns the first view with
        // that id, or null. Every lookup walks the tree once, and only when the binding is built,
        // so views added later are never picked up.
        this.appBarContainer = root.findViewById(R.id.appBarContainer);
        this.appbarLayoutContainer = root.findViewById(R.id.appbarLayoutContainer);
        this.arContainer = root.findViewById(R.id.arContainer);
        this.backgroundView = root.findViewById(R.id.backgroundView);
        this.bottomBackground = root.findViewById(R.id.bottomBackground);
        this.bottomContainer = root.findViewById(R.id.bottomContainer);
        this.bottomDivider = root.findViewById(R.id.bottomDivider);
        this.bottomSpacer = root.findViewById(R.id.bottomSpacer);
        this.cartLayout = root.findViewById(R.id.cartLayout);
        this.collapsedOverlay = root.findViewById(R.id.collapsedOverlay);
        this.collapsedHeaderView = root.findViewById(R.id.collapsedHeaderView);
        this.toolbarDivider = root.findViewById(R.id.toolbarDivider);
        this.contentContainer = root.findViewById(R.id.contentContainer);
        this.couponButton = root.findViewById(R.id.couponButton);
        this.customTabLayout = root.findViewById(R.id.customTabLayout);
        this.expandIcon = root.findViewById(R.id.expandIcon);
        this.expandingView = root.findViewById(R.id.expandingView);
        this.fabSearchBar = root.findViewById(R.id.fabSearchBar);
        this.fadeInView = root.findViewById(R.id.fadeInView);
        this.floatingContainer = root.findViewById(R.id.floatingContainer);
        this.floatingView = root.findViewById(R.id.floatingView);
        this.headerBackground = root.findViewById(R.id.headerBackground);
        this.headerBottomView = root.findViewById(R.id.headerBottomView);
        this.headerGradientView = root.findViewById(R.id.headerGradientView);
        this.headerIcon = root.findViewById(R.id.headerIcon);
        this.headerImageView = root.findViewById(R.id.headerImageView);
        this.headerMediaContainer = root.findViewById(R.id.headerMediaContainer);
        this.headerMediaSpace = root.findViewById(R.id.headerMediaSpace);
        this.headerTitle = root.findViewById(R.id.headerTitle);
        this.headerTopView = root.findViewById(R.id.headerTopView);
        this.iconView = root.findViewById(R.id.iconView);
        this.loaderView = root.findViewById(R.id.loaderView);
        this.lottieAnimation = root.findViewById(R.id.lottieAnimation);
        this.overlayBottom = root.findViewById(R.id.overlayBottom);
        this.overlayTop = root.findViewById(R.id.overlayTop);
        this.tabsContainer = root.findViewById(R.id.tabsContainer);
        this.titleText = root.findViewById(R.id.titleText);
        this.toolbarBackground = root.findViewById(R.id.toolbarBackground);
        // Must stay after the lookup of toolbarBackground, because it copies that field. Reading
        // the blank final earlier would not compile.
        this.toolbarBackgroundView = toolbarBackground;
        this.toolbarCustomView = root.findViewById(R.id.toolbarCustomView);
        this.toolbarIcon = root.findViewById(R.id.toolbarIcon);
        this.topDivider = root.findViewById(R.id.topDivider);
        this.topMediaContainer = root.findViewById(R.id.topMediaContainer);
        this.topSnippetContainer = root.findViewById(R.id.topSnippetContainer);
        this.topSnippetCover = root.findViewById(R.id.topSnippetCover);
        this.videoClickOverlay = root.findViewById(R.id.videoClickOverlay);
        this.videoToggleIcon = root.findViewById(R.id.videoToggleIcon);
        this.viewCartButton = root.findViewById(R.id.viewCartButton);
        this.zmenuExpandTooltip = root.findViewById(R.id.zmenuExpandTooltip);
        // Each included layout is wrapped only if a view with that id exists. For example, when
        // button_loader is missing, buttonLoader is null rather than an empty binding.
        this.aiActionButtonView = include(root.findViewById(R.id.ai_action_button_view));
        this.buttonLoader = include(root.findViewById(R.id.button_loader));
        this.contentBinding = include(root.findViewById(R.id.content_binding));
        this.toolbarLayout = include(root.findViewById(R.id.toolbar_layout));
    }

    @Nullable
    private static ViewBinding include(@Nullable View view) {
        // The lambda implements ViewBinding's single method, getRoot, by capturing the found view,
        // so every getRoot call returns that same view. A null view yields null instead of a
        // wrapper.
        return view == null ? null : () -> view;
    }

    /** The header view holder bound to the info bar. */
    @Nullable
    public ResHeaderViewHolder getHeaderViewHolder() {
        // Returns the same field as getInfoBarViewModel; the two names are interchangeable.
        return headerViewHolder;
    }

    /** The info bar's view model: the header view holder. */
    @Nullable
    public ResHeaderViewHolder getInfoBarViewModel() {
        // Same value as getHeaderViewHolder, offered under the info bar's name.
        return headerViewHolder;
    }

    /**
     * Implemented by the subclass. Both setViewModel and setHeaderViewHolder end up here, so any
     * change to how the holder is stored or bound belongs in that implementation.
     */
    public abstract void setViewModel(@Nullable ResHeaderViewHolder headerViewHolder);

    public void setHeaderViewHolder(@Nullable ResHeaderViewHolder headerViewHolder) {
        // Delegates so that setting the holder under either name takes one path through the
        // subclass's setViewModel.
        setViewModel(headerViewHolder);
    }
}
