package com.application.zomato.tabbed.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;
import com.application.zomato.R;
import com.application.zomato.tabbed.home.HomeTracking;
import com.library.zomato.ordering.home.HomeListFragment;
import com.zomato.android.zcommons.fragment.LazyStubFragment;
import com.zomato.android.zcommons.tabbed.data.Tab;
import com.zomato.android.zcommons.tabbed.data.TabEnum;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTriangle;

/**
 * The page of one home tab (the bottom bar's tab getTabId()): its header with the tab's title, the
 * frame that the selected sub-tab's view is placed in, and the curtain, a banner that the page
 * shows over its top with a triangle pointing at a header view. Written in Java, like its base, so
 * that its Kotlin subclasses and the home screen read its members and its communicator's both as
 * properties and as getters.
 */
public class TabsFragment extends LazyStubFragment {

    public static final String ARG_ID = "id";
    public static final String ARG_TRACK_ID = "track_id";
    public static final String ARG_SUB_TAB_TRACK_ID = "sub_tab_track_id";
    public static final String ARG_TITLE = "title";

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
    private TextView titleView;
    @Nullable
    private FrameLayout subtabContainer;
    @Nullable
    private ZTriangle curtainAnchorView;

    /** A page for the bar's [tab]: its id (also its tracking id) and its title. */
    @NonNull
    public static TabsFragment newInstance(@NonNull Tab tab) {
        TabsFragment fragment = new TabsFragment();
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
        // The page's content is the home feed list; a restored page keeps the one it had.
        if (savedInstanceState == null && subtabContainer != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.subtab_container, new HomeListFragment()).commit();
        }
        if (getUserVisibleHint()) {
            onPageShown();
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

    /** The page is on screen with its layout: its loading is tracked. */
    private void onPageShown() {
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
}
