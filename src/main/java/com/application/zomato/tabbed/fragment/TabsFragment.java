package com.application.zomato.tabbed.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.application.zomato.R;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.tabbed.home.HomeDataProvider;
import com.application.zomato.tabbed.home.HomeTracking;
import com.library.zomato.ordering.home.HomeListFragment;
import com.library.zomato.ordering.home.MoneyV2HomeListFragment;
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment;
import com.zomato.android.zcommons.baseClasses.ComponentProvider;
import com.zomato.android.zcommons.tabbed.data.CurtainData;
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData;
import com.zomato.android.zcommons.tabbed.data.Subtab;
import com.zomato.android.zcommons.tabbed.data.Tab;
import com.zomato.android.zcommons.tabbed.data.TabEnum;
import com.zomato.android.zcommons.tabbed.location.LocationSnippet;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTriangle;
import com.zomato.ui.atomiclib.data.SearchBarData;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The page of one home tab (the bottom bar's tab getTabId()): its header with the tab's title, the
 * frame that the selected sub-tab's view is placed in, and the curtain, a banner that the page
 * shows over its top with a triangle pointing at a header view. Written in Java, like its base, so
 * that its Kotlin subclasses and the home screen read its members and its communicator's both as
 * properties and as getters.
 */
public class TabsFragment extends BaseLocationFragment implements MoneyV2HomeListFragment.HeaderListener {

    public static final String ARG_ID = "id";
    public static final String ARG_TRACK_ID = "track_id";
    public static final String ARG_SUB_TAB_TRACK_ID = "sub_tab_track_id";
    public static final String ARG_TITLE = "title";
    /** How long the curtain's animation may take to load before the curtain is given up. */
    private static final long CURTAIN_LOAD_TIMEOUT_MS = 5000L;

    /** What the home screen tells its tab pages. */
    public interface TabsFragmentCommunicator {
        /** Whether the bottom bar shows tabs (a response without tabs shows none). */
        boolean isTabsEnabled();

        /** The kind of the tab that the bottom bar has selected, when it is one the app knows. */
        @Nullable
        TabEnum getSelectedTab();

        /** The space in px that the bottom bar takes below the pages. */
        int getTabMargin();
    }

    /** What a tab page asks of the home screen. */
    public interface TabsFragmentListener {
        /** Loads the home response again; forceRefresh skips what is cached. */
        void reload(boolean forceRefresh);
    }

    public interface TabsFragmentCallback {
    }

    public interface TabsFragmentHost {
    }

    /** The header, which slides sideways as the offset animators move it. */
    @Nullable
    public View constraintLayout;
    /** How far, in px, the header has been moved from its place. */
    public int scrollOffset;
    @Nullable
    public View curtainView;
    @Nullable
    public ZLottieAnimationView curtainAnimationView;
    /** The load of the curtain's animation in progress, if any. */
    @Nullable
    public LottieTask<LottieComposition> lottieTask;
    @Nullable
    public AppBarLayout appBarLayout;
    /** A header row below the location that a page may hide. */
    @Nullable
    public View extraHeaderView;
    @Nullable
    public ImageView bannerImageView;
    @Nullable
    public ZLottieAnimationView bannerLottieView;
    /** The pages of the tab's sub-tabs, when the page has a pager. */
    @Nullable
    public SubtabsPagerAdapter pagerAdapter;
    /** The header the page shows, as its list last brought it. */
    @Nullable
    public SearchHeaderData searchHeaderData;
    /** Runs the page's delayed work (the curtain's load timeout and its dismissal). */
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The curtain's entry (slide and fade in), made again for each curtain. */
    @Nullable
    public AnimatorSet entryAnimatorSet;
    /** Whether the curtain shows at once, without its entry animation. */
    public boolean skipEntryAnimation;
    /** How far, in px, the curtain has pushed the header down. */
    public int curtainOffset;
    /** Whether the page wants dark status bar content. */
    public boolean useDarkStatusBar;
    /** Whether the header's toggle is on; each tap on it flips this. */
    public boolean isToggled;
    /** The header's search bar, when the page has one, and the search bar data its list last brought. */
    @Nullable
    public VSearchBar searchBar;
    @Nullable
    public SearchBarData searchBarData;
    /** Steps the search bar's hints; the next step comes hintFlipDelay ms after the previous. */
    @NonNull
    public final Handler hintFlipHandler = new Handler(Looper.getMainLooper());
    public long hintFlipDelay = 3000L;
    /** The shine that sweeps over the header (TabsFragmentTaskRunnable), its animator, and whether it is stopped for good. */
    @Nullable
    public View shineView;
    @Nullable
    public ValueAnimator shineAnimator;
    public boolean isShineStopped;
    @Nullable
    private TextView titleView;
    @Nullable
    private FrameLayout subtabContainer;
    @Nullable
    private ZTriangle curtainAnchorView;

    /** A page for the bar's [tab] (the money tab's is a MoneyTabsFragmentV2, the dining tab's a DiningTabsFragment): its id (also its tracking id) and its title. */
    @NonNull
    public static TabsFragment newInstance(@NonNull Tab tab) {
        TabsFragment fragment = TabEnum.TAB_TYPE_ZOMATO_MONEY.getId().equals(tab.getId()) ? new MoneyTabsFragmentV2()
                : TabEnum.TAB_TYPE_DINING.getId().equals(tab.getId()) ? new DiningTabsFragment() : new TabsFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ID, tab.getId());
        arguments.putString(ARG_TRACK_ID, tab.getId());
        arguments.putString(ARG_TITLE, tab.getTitle() != null ? tab.getTitle().getText() : null);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The id of the tab this page shows (argument "id"). */
    @Nullable
    public String getTabId() {
        return getArguments() != null ? getArguments().getString(ARG_ID) : null;
    }

    @Nullable
    public TabsFragmentCommunicator getTabsCommunicator() {
        return getActivity() instanceof TabsFragmentCommunicator ? (TabsFragmentCommunicator) getActivity() : null;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_tabs;
    }

    @NonNull
    @Override
    public ViewBinding getLayoutBinding(@NonNull View inflatedView) {
        return () -> inflatedView;
    }

    @Override
    public void onViewInflated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        findViews();
        if (titleView != null && getArguments() != null) {
            titleView.setText(getArguments().getString(ARG_TITLE));
        }
        // The user's picture in the header opens the side drawer over the home.
        View profileImage = view.findViewById(R.id.profile_image);
        if (profileImage != null) {
            profileImage.setOnClickListener(v -> {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openDrawer();
                }
            });
        }
        // The page's content is its tab's list; a restored page keeps the one it had.
        if (savedInstanceState == null && subtabContainer != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.subtab_container, HomeListFragment.newInstance(getTabId())).commit();
        }
        // A page with a pager shows a list for each of its tab's sub-tabs (one without sub-tabs).
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        if (viewPager != null) {
            // A page whose view is made again keeps its adapter, and with it the lists it made.
            if (pagerAdapter == null) {
                pagerAdapter = new SubtabsPagerAdapter(getChildFragmentManager(), getTabId(), findSubtabs());
            }
            viewPager.setAdapter(pagerAdapter);
        }
        addAppBarListener();
        if (getUserVisibleHint()) {
            onPageShown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreTabStatusBarColor();
    }

    /** The sub-tabs of this page's tab in the home response that the home screen holds. */
    @NonNull
    private List<Subtab> findSubtabs() {
        List<Subtab> subtabs = new ArrayList<>();
        HomeDataProvider provider = getActivity() instanceof HomeActivity ? ((HomeActivity) getActivity()).getViewModel() : null;
        if (provider != null && provider.getHomeData().getValue() != null) {
            List<Tab> tabs = provider.getHomeData().getValue().getTabs();
            for (Tab tab : tabs != null ? tabs : new ArrayList<Tab>()) {
                if (tab.getId() != null && tab.getId().equals(getTabId()) && tab.getSubtabs() != null) {
                    subtabs.addAll(tab.getSubtabs());
                }
            }
        }
        return subtabs;
    }

    /** Whether this page is the one the user sees now. */
    public boolean isTabActive() {
        TabsFragmentCommunicator communicator = getTabsCommunicator();
        TabEnum selected = communicator != null ? communicator.getSelectedTab() : null;
        return isVisible() && (communicator == null || !communicator.isTabsEnabled() || (selected != null && selected.getId().equals(getTabId())));
    }

    /** Gives the location header's texts their default colour back, where the page's header sets none. */
    public void resetLocationHeaderColors() {
        if (locationSnippet == null || getContext() == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), R.color.sushi_grey_900);
        locationSnippet.setTitleColor(color);
        locationSnippet.setSubtitleColor(color);
        locationSnippet.setFirstActionColor(color);
        locationSnippet.setSecondActionColor(color);
        locationSnippet.setThirdActionColor(color);
    }

    /** Shows the header's location and makes a pull on the page run pullToRefreshListener. */
    public void updateHeaderData(@Nullable SearchHeaderData data, @NonNull Function0<Unit> pullToRefreshListener) {
        searchHeaderData = data;
        if (data != null && data.getCurtainData() != null) {
            showCurtain(data.getCurtainData());
        }
        if (locationSnippet != null) {
            locationSnippet.setData(data != null ? data.getLocationHeaderData() : null);
        }
        if (getViewBinding() != null && getViewBinding().getRoot() instanceof SwipeRefreshLayout) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) getViewBinding().getRoot();
            layout.setOnRefreshListener(new PullToRefreshListener(() -> {
                layout.setRefreshing(false);
                return pullToRefreshListener.invoke();
            }));
        }
    }

    /** A list of the page brought its header. */
    @Override
    public void onHeaderData(@Nullable SearchHeaderData data, @NonNull Function0<Unit> pullToRefreshListener) {
        updateHeaderData(data, pullToRefreshListener);
    }

    /** A page with its own status bar colours sets them here when it is shown. */
    public void updateStatusBarForTab() {
    }

    /** A page with its own status bar colours sets them again here when it resumes. */
    public void restoreTabStatusBarColor() {
    }

    /** A page with a collapsing header listens to its app bar's offset here. */
    public void addAppBarListener() {
    }

    /** Keeps the page's content above the bottom bar, margin px high. */
    public void updateTabMargin(int margin) {
        View content = getViewBinding() != null ? getViewBinding().getRoot() : null;
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), margin);
        }
    }

    /** The parent fragment, else the activity: itself when it is a clazz, else what it provides. */
    @Nullable
    public <T> T getFromParent(@NonNull Class<T> clazz) {
        Object[] parents = {getParentFragment(), getActivity()};
        for (Object parent : parents) {
            if (clazz.isInstance(parent)) {
                return clazz.cast(parent);
            }
            if (parent instanceof ComponentProvider) {
                T provided = ((ComponentProvider) parent).get(clazz);
                if (provided != null) {
                    return provided;
                }
            }
        }
        return null;
    }

    /** The end of a shine sweep: the shine is hidden and its animator let go. */
    public static class ShineAnimationListener extends AnimatorListenerAdapter {
        @NonNull
        private final TabsFragment fragment;

        public ShineAnimationListener(@NonNull TabsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (fragment.shineView != null) {
                fragment.shineView.setVisibility(View.GONE);
            }
            fragment.shineAnimator = null;
        }
    }

    /** A list page for each sub-tab of the tab tabId: the money tab's own lists, the home feed for others. */
    public static class SubtabsPagerAdapter extends FragmentStatePagerAdapter {
        @Nullable
        private final String tabId;
        @NonNull
        private final List<Subtab> subtabs;
        @NonNull
        private final List<Fragment> fragments = new ArrayList<>();

        public SubtabsPagerAdapter(@NonNull FragmentManager fragmentManager, @Nullable String tabId, @NonNull List<Subtab> subtabs) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabId = tabId;
            this.subtabs = subtabs;
        }

        public int getTabCount() {
            return Math.max(1, subtabs.size());
        }

        @Override
        public int getCount() {
            return getTabCount();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = TabEnum.TAB_TYPE_ZOMATO_MONEY.getId().equals(tabId) ? MoneyV2HomeListFragment.Companion.newInstance(tabId) : HomeListFragment.newInstance(tabId);
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
            return fragment;
        }

        /** The page made for position, if it has been made. */
        @Nullable
        public Fragment getFragmentAt(int position) {
            return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewInflated()) {
            onPageShown();
        }
    }

    /** The page is on screen with its layout: its status bar is set and its loading is tracked. */
    private void onPageShown() {
        updateStatusBarForTab();
        String tabId = getTabId();
        if (tabId != null) {
            HomeTracking.INSTANCE.trackTabLoaded(tabId);
        }
    }

    /** Looks up the page's views in the inflated layout. */
    public void findViews() {
        View view = getView();
        if (view == null) {
            return;
        }
        constraintLayout = view.findViewById(R.id.search_edit_text_container);
        titleView = view.findViewById(R.id.tab_title);
        subtabContainer = view.findViewById(R.id.subtab_container);
        curtainView = view.findViewById(R.id.curtain_container);
        curtainAnimationView = view.findViewById(R.id.curtain_animation_view);
        curtainAnchorView = view.findViewById(R.id.banner_anchor_view);
        locationSnippet = view.findViewById(R.id.location_snippet);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        extraHeaderView = view.findViewById(R.id.extra_header_view);
        bannerImageView = view.findViewById(R.id.banner_image);
        bannerLottieView = view.findViewById(R.id.banner_lottie);
    }

    /** Places view, the selected sub-tab's content, in the page in place of the previous one. */
    public void attachSubtabView(@NonNull View view) {
        if (subtabContainer == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        subtabContainer.removeAllViews();
        subtabContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The retry of the page's error view: the home screen loads the home response again. */
    public void handleRetryClick(@Nullable Object data) {
        if (getActivity() instanceof TabsFragmentListener) {
            ((TabsFragmentListener) getActivity()).reload(false);
        }
    }

    /** The home is loading again: the curtain of the last response leaves the page. */
    public void onReloadStarted() {
        dismissCurtain();
    }

    /** What the last response set up is dropped, so that the next one can show its own curtain. */
    public void resetOnReload() {
        lottieTask = null;
        searchHeaderData = null;
        resetCurtain();
    }

    /** Stops the curtain's animation and takes the curtain off the page. */
    public void dismissCurtain() {
        if (curtainAnimationView != null) {
            curtainAnimationView.cancelAnimation();
        }
        if (curtainView != null) {
            curtainView.setVisibility(View.GONE);
        }
    }

    /** The curtain's animation could not be loaded: the curtain is taken off the page. */
    public void onAnimationLoadFailed() {
        lottieTask = null;
        dismissCurtain();
    }

    /**
     * Loads the curtain's animation; once it has loaded, CurtainAnimationLambda shows the curtain
     * over the page. A failed or timed-out load drops the curtain (CurtainErrorLambda).
     */
    private void showCurtain(@NonNull CurtainData curtainData) {
        AnimationData animationData = curtainData.getBanner() != null ? curtainData.getBanner().getMediaData() : null;
        if (getContext() == null || curtainView == null || animationData == null || animationData.getUrl() == null || lottieTask != null) {
            return;
        }
        Ref.BooleanRef timedOut = new Ref.BooleanRef();
        Ref.BooleanRef started = new Ref.BooleanRef();
        CurtainErrorLambda onError = new CurtainErrorLambda(this);
        LottieResultListener2 failureListener = new LottieResultListener2(this);
        @SuppressWarnings("unchecked")
        Function2<View, Float, Unit> onLoaded = (Function2) new CurtainAnimationLambda(this, curtainData);
        lottieTask = LottieCompositionFactory.fromUrl(getContext(), animationData.getUrl());
        lottieTask.addListener(new LottieResultListener(timedOut, onError, started, onLoaded, curtainAnimationView, animationData, this, failureListener));
        lottieTask.addFailureListener(failureListener);
        handler.postDelayed(new LottieTimeoutTask(timedOut, this, failureListener, curtainAnimationView, started, onError, animationData), CURTAIN_LOAD_TIMEOUT_MS);
    }

    /** Before a curtain shows: the previous entry and pending dismissal are dropped, the header is back in place. */
    public void resetCurtain() {
        if (entryAnimatorSet != null) {
            entryAnimatorSet.cancel();
        }
        entryAnimatorSet = new AnimatorSet();
        handler.removeCallbacksAndMessages(null);
        updateCurtainOffset(0);
    }

    /** The header is pushed down by offset px under the curtain. */
    public void updateCurtainOffset(int offset) {
        curtainOffset = offset;
        scrollOffset = offset;
        updateHeaderOffset(offset);
    }

    /** The height in px of the status bar over the page. */
    public int topInset() {
        WindowInsets insets = getView() != null ? getView().getRootWindowInsets() : null;
        return insets != null ? insets.getSystemWindowInsetTop() : 0;
    }

    /** The height in px of the system bars below the page. */
    public int bottomInset() {
        WindowInsets insets = getView() != null ? getView().getRootWindowInsets() : null;
        return insets != null ? insets.getSystemWindowInsetBottom() : 0;
    }

    /** Whether the page's layout has been inflated (its lazy stub loaded). */
    public boolean isLoaded() {
        return isViewInflated();
    }

    /** The page's pull-to-refresh layout (the root of its layout, where it is one). */
    @Nullable
    public SwipeRefreshLayout getSwipeRefresh() {
        View root = getViewBinding() != null ? getViewBinding().getRoot() : null;
        return root instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) root : null;
    }

    /** The data of the page's header, once its list has brought it. */
    @Nullable
    public SearchHeaderData getPageData() {
        return searchHeaderData;
    }

    /** The header's title, shown while the app bar is expanded. */
    @Nullable
    public View getExpandedTitle() {
        return titleView;
    }

    /** Whether the app bar's last offset was within its scroll range. */
    public boolean isOffsetInRange;

    /** How far in px the page's app bar can collapse (0 without one). */
    public int scrollRange() {
        return appBarLayout != null ? appBarLayout.getTotalScrollRange() : 0;
    }

    /** Hides the curtain's triangle when the header view it points at is not on screen. */
    public void hideCurtainAnchor() {
        if (curtainAnchorView != null) {
            curtainAnchorView.setVisibility(View.GONE);
        }
    }

    /** The curtain follows the header: it is moved up by the header's offset. */
    public void updateHeaderOffset(int offset) {
        if (curtainView != null) {
            curtainView.setTranslationY(-offset);
        }
    }

    /** The header's toggle was tapped while {@code wasToggled}: the header shows the state the tap turns it to. */
    public void onToggle(boolean wasToggled) {
        if (constraintLayout != null) {
            constraintLayout.setSelected(!wasToggled);
        }
    }

    /** The list whose height the page's height animation drives, when the page has one. */
    @Nullable
    public RecyclerView recyclerView;
    /** The list's height in px as the animation last set it, never below getMinRecyclerViewHeight(). */
    public int recyclerViewHeight;

    /** The least height the list keeps: its own minimum height (0 without a list). */
    public int getMinRecyclerViewHeight() {
        return recyclerView != null ? recyclerView.getMinimumHeight() : 0;
    }

    /** Lays the page out again for the list's new height. */
    public void onRecyclerViewHeightChanged(int height) {
        View view = getView();
        if (view != null && height >= 0) {
            view.requestLayout();
        }
    }
}
