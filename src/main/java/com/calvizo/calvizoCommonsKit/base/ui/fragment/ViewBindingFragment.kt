/*
 * Inflates the fragment's ViewBinding, optionally with a theme, and keeps it only while the view
 * exists. It triggers screen tracking once per instance. Ordinary fragments track on view
 * creation, while fragments whose arguments flag them as view pager pages track on their first
 * resume instead. In AUTO visit mode both paths use the inherited trackScreenManager, so
 * trackScreen runs at most once.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingConfigExtProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.TrackScreenManager
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesStore
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * A non-null id makes onCreateView inflate through a themed clone of the inflater, and null
     * uses the inflater as given.
     */
    open fun getThemeResId(): Int? = null

    private var binding: VB? = null
    /**
     * Only meaningful between onCreateView and onDestroyView, because the field is null outside
     * that window.
     */
    fun getBinding() = binding as VB

    private val viewPagerFragmentKey = "view_pager_fragment"
    /**
     * Cleared on the first onResume whether or not tracking happened there, so later resumes never
     * track again.
     */
    private var pendingScreenTrack = true

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    fun createSpacingConfigProvider(adapter: UniversalAdapter) =
        SpacingConfigExtProvider(adapter, createSpacingHelper(adapter))

    open fun createSpacingHelper(adapter: UniversalAdapter) = SpacingHelper()

    /**
     * Both checks need a live, non-finishing activity and an attached fragment. They differ only
     * in the minimum lifecycle state.
     */
    fun isCreatedAndAttached(): Boolean {
        return (activity != null)
                && ((activity?.isFinishing != true) && !isDetached)
                && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    fun isResumedAndAttached(): Boolean {
        return (activity != null)
                && ((activity?.isFinishing != true) && !isDetached)
                && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // For example, a theme id X gives the pair (true, X). Null gives (false, 0), and the 0 is
        // never used.
        val (dialogTheme, nav) = getThemeResId()?.let { Pair(true, it) } ?: run { Pair(false, 0) }
        val cloneInflater = when (dialogTheme) {
            true -> inflater.cloneInContext(ContextThemeWrapper(requireActivity(), nav))
            else -> null
        }
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = getBindingInflater().invoke(cloneInflater ?: inflater, container, false)
        return requireNotNull(binding).root
    }
    abstract fun trackScreenView()
    final override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is destroyed means getBinding must not be used
        // until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (pendingScreenTrack) {
            // Only a stored Boolean true takes this path. onViewCreated handles null or false, so
            // any other value leads to no tracking at all.
            if (arguments?.get(viewPagerFragmentKey) == true) {
                trackScreenView()
                // Only AUTO mode tracks here. MANUAL mode is tracked in BaseFragment's meta
                // observer.
                if (visitTrackMode == ScreenVisitTrackMode.AUTO) {
                    if (trackScreenManager == null) {
                        trackScreenManager = TrackScreenManager()
                    }
                    trackScreenManager?.let {
                        val pageAttributesModel = createPageAttributesModel()
                        if (!it.isScreenTracked) {
                            PageAttributesStore.setPageAttributes(pageAttributesModel)
                            ScreenAnalytics.trackScreen(pageAttributesModel)
                            it.isScreenTracked = true
                        }
                    }
                }
            }
            pendingScreenTrack = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view, savedInstanceState
        )

        // This is the non-view-pager path, so tracking happens as soon as the view exists rather
        // than waiting for resume.
        if (arguments?.get(viewPagerFragmentKey) == null || arguments?.get(viewPagerFragmentKey) == false) {
            trackScreenView()
            if (visitTrackMode == ScreenVisitTrackMode.AUTO) {
                if (trackScreenManager == null) {
                    trackScreenManager = TrackScreenManager()
                }
                trackScreenManager?.let {
                    val pageAttributesModel = createPageAttributesModel()
                    if (!it.isScreenTracked) {
                        PageAttributesStore.setPageAttributes(pageAttributesModel)
                        ScreenAnalytics.trackScreen(pageAttributesModel)
                        it.isScreenTracked = true
                    }
                }
            }
        }
    }
}
