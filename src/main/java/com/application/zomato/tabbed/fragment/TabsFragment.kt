package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTriangle

/**
 * The page of one home tab (the bottom bar's tab [tabId]): its header with the tab's title, the
 * frame that the selected sub-tab's view is placed in, and the curtain, a banner that the page
 * shows over its top with a triangle pointing at a header view.
 */
open class TabsFragment : Fragment() {

    /** What the home screen tells its tab pages. */
    interface TabsFragmentCommunicator {
        /** Whether the bottom bar shows tabs (a response without tabs shows none). */
        val isTabsEnabled: Boolean
        /** The tab that the bottom bar has selected, if any. */
        val selectedTab: Tab?
        /** The space in px that the bottom bar takes below the pages. */
        val tabMargin: Int
    }

    /** What a tab page asks of the home screen. */
    interface TabsFragmentListener {
        /** Loads the home response again; [forceRefresh] skips what is cached. */
        fun reload(forceRefresh: Boolean)
    }

    interface TabsFragmentCallback

    interface TabsFragmentHost

    /** The id of the tab this page shows (argument "id"). */
    val tabId: String?
        get() = arguments?.getString(ARG_ID)

    val tabsCommunicator: TabsFragmentCommunicator?
        get() = activity as? TabsFragmentCommunicator

    /** The header, which slides sideways as the offset animators move it. */
    var constraintLayout: View? = null
    /** How far, in px, the header has been moved from its place. */
    var scrollOffset: Int = 0
    var curtainView: View? = null
    var curtainAnimationView: ZLottieAnimationView? = null
    private var titleView: TextView? = null
    private var subtabContainer: FrameLayout? = null
    private var curtainAnchorView: ZTriangle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        constraintLayout = view.findViewById(R.id.search_edit_text_container)
        titleView = view.findViewById(R.id.tab_title)
        subtabContainer = view.findViewById(R.id.subtab_container)
        curtainView = view.findViewById(R.id.curtain_container)
        curtainAnimationView = view.findViewById(R.id.curtain_animation_view)
        curtainAnchorView = view.findViewById(R.id.banner_anchor_view)
        updateHeader()
    }

    @Deprecated("The pager tells its pages which one is shown through the user-visible hint.")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) updateHeader()
    }

    /** Shows the tab's title when the home screen has this page's tab selected. */
    fun updateHeader() {
        val tab = tabsCommunicator?.selectedTab?.takeIf { it.id == tabId } ?: return
        titleView?.text = tab.title?.text
    }

    /** Places [view], the selected sub-tab's content, in the page in place of the previous one. */
    fun attachSubtabView(view: View) {
        val container = subtabContainer ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The retry of the page's error view: the home screen loads the home response again. */
    fun handleRetryClick(data: Any?) {
        (activity as? TabsFragmentListener)?.reload(false)
    }

    /** Stops the curtain's animation and takes the curtain off the page. */
    fun dismissCurtain() {
        curtainAnimationView?.cancelAnimation()
        curtainView?.visibility = View.GONE
    }

    /** Hides the curtain's triangle when the header view it points at is not on screen. */
    fun hideCurtainAnchor() {
        curtainAnchorView?.visibility = View.GONE
    }

    /** The curtain follows the header: it is moved up by the header's [offset]. */
    fun updateHeaderOffset(offset: Int) {
        curtainView?.translationY = -offset.toFloat()
    }

    companion object {
        const val ARG_ID = "id"
        const val ARG_TRACK_ID = "track_id"
        const val ARG_SUB_TAB_TRACK_ID = "sub_tab_track_id"

        @JvmStatic
        fun newInstance(id: String?, trackId: String?, subTabTrackId: String?): TabsFragment = TabsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, id)
                putString(ARG_TRACK_ID, trackId)
                if (subTabTrackId != null) putString(ARG_SUB_TAB_TRACK_ID, subTabTrackId)
            }
        }
    }
}
