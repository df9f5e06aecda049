/*
 * Adds a collapsible top snippet header to the restaurant menu and cart screen and moves it
 * between ONBOARDING, EXPANDED and CLOSED states. setupHeader binds PageHeaderData, picks a
 * starting state from stored preferences and inflates the header stub. Once the header list is
 * laid out, it hands off to setupHeaderSnippetsBody, which positions the views and calls
 * animateToState. animateToState moves the app bar offset with a ValueAnimator, and touch events
 * feed topSnippetVisibility so that lifting a finger snaps the header to the nearest state.
 * topSnippetState, the animators and the view references are shared by all these paths, so each
 * animator is cancelled before it is replaced.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.uiHelpers.ResMenuActivityItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.TopSnippetData
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.createSnippetRenderers
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator as SnippetCurator
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeLiveData
import com.zomato.performance.monitoring.PerformanceMonitor
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder as AtomicUiInit
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setAspectRatioAndHeight
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingPx
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.toTextType
import com.zomato.ui.lib.utils.setViewHeight
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Overrides the base screen's header setup, shimmer, toolbar refresh and menu button handling, and
 * intercepts touches to drive the snippet header.
 */
@PerformanceMonitor(reportJank = true)
class LegendsResMenuCartActivity : ResMenuCartActivity() {
    companion object {
        /**
         * Used as the app bar offset target for ONBOARDING, where an offset of 0 leaves the app
         * bar fully expanded.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Animates the app bar from targetOffset to the offset for the given state. ONBOARDING
         * goes to 0 and EXPANDED goes to minus the header list height. CLOSED or null goes to
         * minus totalScrollRange, minus collapsedHeight, minus 1 dp, plus menuTopCornerRadius.
         * Each frame is applied by ResMenuAppbarOffsetListener, which receives the app bar
         * behavior, possibly null.
         */
        @JvmStatic
        fun animateToState(activity: LegendsResMenuCartActivity, state: TopSnippetState?, targetOffset: Int) {
            // Callers run this from posted runnables and delayed handler callbacks, so the
            // activity may already be finishing when it executes.
            if (activity.isFinishing || activity.isDestroyed) return

            // Cancelling first keeps a running animator from writing offsets that fight the new
            // one.
            activity.scrollAnimator?.cancel()
            val params = activity.binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior as? AppBarLayout.Behavior


            activity.scrollAnimator = when (state) {
                TopSnippetState.ONBOARDING -> {
                    activity.menuFragment?.setMenuButtonVisibility(false, true)
                    activity.animateImageAlpha(visible = true)

                    // The impression fires only when ONBOARDING is entered from another state,
                    // because topSnippetState still holds the previous state until it is assigned
                    // below.
                    if (activity.topSnippetState != TopSnippetState.ONBOARDING) {
                        val tracker = AtomicUiInit.provider?.getTrackingProvider()
                        if (tracker != null) {
                            // Sends the ONBOARDING entry of topSnippetData.states, or null if
                            // there is none.
                            tracker.trackImpression(
                                activity.viewModel2?.pageHeader?.value?.topSnippetData?.states?.firstOrNull {
                                    it.state == TopSnippetState.ONBOARDING
                                })
                        }
                    }
                    ValueAnimator.ofInt(targetOffset, DEFAULT_INDEX)
                }

                TopSnippetState.EXPANDED -> {
                    // Leaving ONBOARDING restores the menu button that was hidden when ONBOARDING
                    // was entered.
                    if (activity.topSnippetState == TopSnippetState.ONBOARDING) {
                        activity.menuFragment?.showMenuButton()
                    }

                    activity.animateImageAlpha(visible = true)
                    // Scrolls up by exactly the header list height, so the image stays visible;
                    // with no list the target is 0.
                    ValueAnimator.ofInt(targetOffset, -(activity.headerRecyclerView?.height ?: 0))
                }


                else -> {
                    // Reached for CLOSED and for a null state.
                    if (activity.topSnippetState == TopSnippetState.ONBOARDING) {
                        activity.menuFragment?.showMenuButton()
                    }

                    activity.animateImageAlpha(visible = false)

                    // Falls back to 0 when the binding or app bar is missing.
                    val totalRange = activity.binding?.appBarLayout?.totalScrollRange ?: 0
                    val collapsedTarget =
                        -totalRange - activity.collapsedHeight - floatDpToPx(1f)

                    // Example: totalScrollRange 600, collapsedHeight 8 and 1 dp of 3 px give
                    // collapsedTarget -611; adding menuTopCornerRadius 16 makes the end offset
                    // -595.
                    ValueAnimator.ofInt(
                        targetOffset,
                        collapsedTarget + activity.menuTopCornerRadius
                    )
                }
            }

            // Assigned after the branches so each branch can compare against the previous state.
            activity.topSnippetState = state
            // Every state uses the same 300 ms duration.
            activity.scrollAnimator?.duration = 300

            activity.scrollAnimator?.addUpdateListener(ResMenuAppbarOffsetListener(behavior, activity))

            activity.scrollAnimator?.start()
        }
    }

    val appBarListener3 = LegendsAppBarOffsetListener(this, 0)

    /**
     * Current header state. It is written by animateToState and setupHeader, and read by touch
     * snapping, menu button logic and toolbar refresh; it is null until first set.
     */
    override var topSnippetState: TopSnippetState? = null
    /**
     * These view references are filled once, when the header stub is inflated in setupHeader, and
     * stay null before that.
     */
    var topSnippetImage: ZRoundedImageView? = null
    var topSnippetText: StaticTextView? = null
    var headerRecyclerView: ZTouchInterceptRecyclerView? = null
    var headerBottomContainer: LinearLayout? = null
    var headerTitleText: StaticTextView? = null
    var headerButton: ZButton? = null

    /**
     * Each fade has its own animator so image, text and overlay fades can run at the same time;
     * each call replaces its animator.
     */
    var textFadeAnimator: ValueAnimator? = null
    var imageFadeAnimator: ValueAnimator? = null
    var bottomFadeAnimator: ValueAnimator? = null
    /**
     * Holds the target of the last requested fade, not the current alpha.
     */
    var textVisible = false
    var imageVisible = false
    var scrollAnimator: ValueAnimator? = null
    var headerAdapter: UniversalAdapter? = null
    /**
     * Guards the image top margin so it is applied only on the first setupHeaderSnippetsBody call.
     */
    var headerSetupDone = false

    /**
     * Set to true on touch down and to false on up or cancel; setupHeader observes it through
     * onTopSnippetVisibility.
     */
    val topSnippetVisibility: MutableLiveData<Boolean> = MutableLiveData()


    val topSnippetSectionHeight by lazy {
        ResourceUtils.getDimensionPixelOffset(R.dimen.size_88)
    }

    val toolbarSpacing by lazy {
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    /**
     * Twice collapsedHeight. It is added to the CLOSED target so the collapsed app bar stops short
     * by this amount.
     */
    val menuTopCornerRadius by lazy {
        collapsedHeight * 2
    }

    /**
     * Applied as the toolbar height in setupHeaderSnippetsBody.
     */
    val toolBarHeight by lazy {
        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_18) + topSnippetSectionHeight
    }


    /**
     * Acts only when the init model is a MenuCartInitModel with the top snippet enabled. It hides
     * the snippet container and cover, and restores the toolbar title and custom view only in
     * CLOSED.
     */
    override fun refreshTopSnippetToolbar() {
        if ((initModel as? MenuCartInitModel)?.isTopSnippetEnabled() == true) {
            // Unless the app bar is collapsed, the menu button is set to its non-expanded form.
            if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                menuFragment?.setMenuButtonExpanded(false)
            }
            binding?.topSnippetContainer?.visibility = View.GONE
            binding?.topSnippetCover?.visibility = View.GONE
            if (topSnippetState == TopSnippetState.CLOSED) {
                binding?.toolbarTitle?.visibility = View.VISIBLE
                binding?.toolbarCustomView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fades the image from its current alpha to 1 or 0 over 150 ms, so an interrupted fade
     * continues from where it stopped. With no image it starts from 0 and updates nothing.
     */
    fun animateImageAlpha(visible: Boolean) {
        imageFadeAnimator?.cancel()
        imageFadeAnimator = ValueAnimator.ofFloat(topSnippetImage?.alpha ?: 0f, if (visible) 1f else 0f)
        imageFadeAnimator?.duration = 150
        imageFadeAnimator?.addUpdateListener { animation ->
            topSnippetImage?.alpha = animation.animatedValue as Float
        }
        imageVisible = visible
        imageFadeAnimator?.start()
    }

    /**
     * Same as the image fade but for the top text, over 700 ms.
     */
    fun animateTextAlpha(visible: Boolean) {
        textFadeAnimator?.cancel()
        textFadeAnimator = ValueAnimator.ofFloat(topSnippetText?.alpha ?: 0f, if (visible) 1f else 0f)
        textFadeAnimator?.duration = 700
        textFadeAnimator?.addUpdateListener { animation ->
            topSnippetText?.alpha = animation.animatedValue as Float
        }
        textVisible = visible
        textFadeAnimator?.start()
    }

    /**
     * Fades the collapsed overlay over 150 ms; unlike the other fades it records no visible flag.
     */
    fun animateCollapsedOverlayAlpha(visible: Boolean) {
        bottomFadeAnimator?.cancel()
        bottomFadeAnimator = ValueAnimator.ofFloat(binding?.collapsedOverlay?.alpha ?: 0f, if (visible) 1f else 0f)
        bottomFadeAnimator?.duration = 150
        bottomFadeAnimator?.addUpdateListener { animation ->
            binding?.collapsedOverlay?.alpha = animation.animatedValue as Float
        }
        bottomFadeAnimator?.start()
    }

    /**
     * The shimmer layout is swapped and the base appBarListener is detached whatever shouldShow
     * is; only the shimmer's own visibility follows the flag.
     */
    override fun updateShimmerVisibility(shouldShow: Boolean) {
        binding?.shimmerView?.setShimmerLayout(R.layout.shimmer_intercity_header)
        binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener)
        binding?.headerGradientView?.visibility = View.GONE
        binding?.collapsedOverlay?.alpha = 0f
        binding?.shimmerView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding?.toolbarTitle?.visibility = View.GONE
        binding?.toolbarCustomView?.visibility = View.GONE
    }

    /**
     * Binds the page header. With topSnippetData it sizes the container, chooses a state and binds
     * the snippet views. Without it, it applies plain menu colors and padding. Both paths then set
     * the rounded media corners.
     */
    override fun setupHeader(pageHeader: PageHeaderData?) {
        // bottomOffset is in dp and becomes a negative bottom margin, so the media overlaps the
        // content below it; for example 12 gives -dpToPx(12).
        pageHeader?.bottomOffset?.toInt()?.let { bottomSpacing ->
            getMediaView(pageHeader.bottomOffset, pageHeader.bgMedia)?.setMargins(bottom = dpToPx(bottomSpacing) * -1)
        }
        (binding?.topImageView).loadImage(pageHeader?.topImageData, null)
        binding?.topImageView?.bringToFront()
        topVideoView?.visibility = View.GONE
        updateHeaderBackground()
        updateTopSection()
        val topSnippetData = pageHeader?.topSnippetData
        if (topSnippetData != null) {
            if ((initModel as? MenuCartInitModel)?.isTopSnippetEnabled() == true) {
                binding?.topSnippetContainer?.visibility = View.VISIBLE

                // CLOSED uses twice collapsedHeight plus topSnippetSectionHeight, EXPANDED uses
                // size_243, and any other state passes -1 as is.
                when (topSnippetState) {
                    TopSnippetState.CLOSED -> {
                        binding?.topSnippetContainer?.setViewHeight(collapsedHeight * 2 + topSnippetSectionHeight)
                    }

                    TopSnippetState.EXPANDED -> {
                        binding?.topSnippetContainer?.setViewHeight(resources.getDimensionPixelOffset(R.dimen.size_243))
                    }

                    else -> {
                        binding?.topSnippetContainer?.setViewHeight(-1)
                    }
                }

                binding?.topSnippetCover?.visibility = View.VISIBLE
                // The toolbar title and custom view stay transparent while the snippet header is
                // shown.
                binding?.toolbarTitle?.alpha = 0f
                binding?.toolbarCustomView?.alpha = 0f
            }
            // With a non-empty onboardingStateVersion, the int stored under that key counts
            // visits. If it is missing, 1 is stored and the state is ONBOARDING. If it is below
            // onboardingStatecount (default 1), it is incremented and the state is ONBOARDING;
            // otherwise EXPANDED. Example: with a count of 3, the first three visits store 1, 2
            // and 3 and onboard, and the fourth reads 3 and expands. Without a key, the
            // LEGENDS_ONBOARDED flag allows onboarding only once.
            val defaultState = try {
                if (pageHeader?.topSnippetData?.onboardingStateConfig?.onboardingStateVersion?.isNotEmpty() == true) {
                    val version =
                        BasePreferencesManager.getInt(
                            pageHeader?.topSnippetData?.onboardingStateConfig?.onboardingStateVersion,
                            Int.MIN_VALUE
                        )
                    if (version == Int.MIN_VALUE) {
                        BasePreferencesManager.putInt(
                            1,
                            pageHeader?.topSnippetData?.onboardingStateConfig?.onboardingStateVersion
                        )
                        TopSnippetState.ONBOARDING
                    } else if (version < (pageHeader?.topSnippetData?.onboardingStateConfig?.onboardingStatecount
                            ?: 1)
                    ) {
                        BasePreferencesManager.putInt(
                            version + 1,
                            pageHeader?.topSnippetData?.onboardingStateConfig?.onboardingStateVersion
                        )
                        TopSnippetState.ONBOARDING
                    } else TopSnippetState.EXPANDED
                } else if (!BasePreferencesManager.getBoolean("LEGENDS_ONBOARDED", false)) {
                    BasePreferencesManager.putBoolean("LEGENDS_ONBOARDED", true)
                    TopSnippetState.ONBOARDING
                } else TopSnippetState.EXPANDED
            } catch (t: Throwable) {
                AtomicUiInit.logException(t)
                TopSnippetState.EXPANDED
            }

            // An already set state takes precedence over the default, yet the preference counters
            // above still advance on every call.
            val state = topSnippetState ?: defaultState
            // ONBOARDING is not stored here, so animateToState still sees a change and tracks the
            // impression.
            if (state != TopSnippetState.ONBOARDING) topSnippetState = state
            // The ONBOARDING entry supplies the image, list items and bottom container, whatever
            // state is chosen.
            val onBoardingData = topSnippetData.states?.find { it -> it.state == TopSnippetState.ONBOARDING }
            val bgColor = resolveColorData(pageHeader?.bgColor)
            val bgGradient = pageHeader?.bgGradient
            // Falls back to a solid color when there is no gradient or setGradientBackground
            // yields null; the fallback color is indigo_050 if bgColor does not resolve.
            if (bgGradient == null || binding?.coordinatorLayout?.setGradientBackground(bgGradient) == null) {
                binding?.coordinatorLayout?.setBackgroundColor(bgColor ?: ResourceUtils.getColor(R.color.sushi_indigo_050))
            }
            binding?.headerBackground?.setBackgroundColor(backgroundColor)
            binding?.toolbar?.setBackgroundColor(backgroundColor)
            binding?.toolbarBackground?.setBackgroundColor(backgroundColor)
            binding?.bottomBackground?.setBackgroundColor(backgroundColor)
            binding?.headerGradientView?.visibility = View.VISIBLE
            // The stub is inflated only once; later calls reuse the same views and only rebind
            // data.
            if (binding?.headerStub?.isInflated == false) {
                val headerView = binding?.headerStub?.viewStub?.inflate()
                topSnippetImage = headerView?.findViewById(R.id.snippets_header_image)
                topSnippetText = headerView?.findViewById(R.id.snippets_header_text)
                headerRecyclerView = headerView?.findViewById(R.id.header_rv)
                headerBottomContainer = headerView?.findViewById(R.id.header_bottom_container)
                headerTitleText = headerBottomContainer?.findViewById(R.id.header_title)
                headerButton = headerBottomContainer?.findViewById(R.id.header_button)
                // Requires viewModel2 to implement BaseSnippetInteractionProvider, since this is a
                // hard cast.
                headerAdapter = UniversalAdapter(createSnippetRenderers(viewModel2 as BaseSnippetInteractionProvider))
                headerRecyclerView?.adapter = headerAdapter
                headerRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
                    context = this,
                    renderer = ResMenuItemProvider(this)
                )
                headerRecyclerView?.addItemDecoration(ResMenuActivityItemDecoration())
            }
            // The top text comes from the EXPANDED entry and falls back to the ONBOARDING entry's
            // text.
            val data = topSnippetData.states
                ?.firstOrNull { it.state == TopSnippetState.EXPANDED }?.topText

            // Width comes from the image width in dp, or the screen width. The height is width
            // divided by aspectRatio (default 1); for example 360 px at 1.5 gives 240 px.
            topSnippetImage?.let { image ->
                val width = onBoardingData?.topImage?.width?.let { dpToPx(it) }
                    ?: getScreenWidth(AtomicUiInit.context)
                image.setAspectRatioAndHeight(
                    onBoardingData?.topImage?.aspectRatio ?: 1f,
                    width.toFloat() / (onBoardingData?.topImage?.aspectRatio ?: 1f)
                )
            }
            topSnippetImage?.loadImage(onBoardingData?.topImage, null)
            topSnippetText?.setStaticTextData(
                ZTextData.create(12, data ?: onBoardingData?.topText)
            )

            headerAdapter?.setData(
                SnippetCurator.curateSnippets(onBoardingData?.items).toMutableList()
            )

            val container = onBoardingData?.bottomContainerData
            // Only the first four radius values are set, so the other corners stay square.
            val radius = collapsedHeight * 2f
            val attr = resolveColorData(container?.bgColor)
            headerBottomContainer?.setRoundedBackground(
                attr ?: resources.getColor(R.color.sushi_white),
                floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
            )
            applySpacing(collapsedHeight * 5f, 0, recyclerView)
            headerTitleText?.setStaticTextData(
                ZTextData.create(37, container?.titleData)
            )
            headerButton?.setButtonData(
                container?.buttonData,
                R.dimen.sushi_spacing_nano
            )

            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimension is used as a pixel
            // size.
            headerButton?.setTextSize(
                0, ResourceUtils.getDimensionPixelOffset(
                    ZTextView.textSizeProvider(container?.buttonData?.font?.toTextType() ?: 34)
                ).toFloat()
            )

            headerButton?.setTextFontWeight(
                ZTextView.textWeightProvider(container?.buttonData?.font?.toTextType() ?: 32)
            )
            // The button and the title share the same tracked data and click action.
            headerButton?.setTrackedClickListener({
                container?.buttonData
            }) {
                container?.buttonData?.clickAction?.let {
                    handleClickAction(it)
                }
            }
            headerTitleText?.setTrackedClickListener({
                container?.buttonData
            }) {
                container?.buttonData?.clickAction?.let {
                    handleClickAction(it)
                }
            }


            // Waits for the header list to be laid out, because the offsets in
            // setupHeaderSnippetsBody depend on its height.
            headerRecyclerView?.runAfterLayout {
                setupHeaderSnippetsBody(it, state, topSnippetData)
            }
            binding?.toolbarTitle?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.bottomSpacer?.visibility = View.GONE
            binding?.subtitleText?.gravity = Gravity.CENTER_HORIZONTAL
            // Removing first keeps a repeated setupHeader call from stacking observers.
            topSnippetVisibility.removeObservers(this)
            topSnippetVisibility.observeLiveData(this, Observer { onTopSnippetVisibility(it) })
        } else {
            val flow = getInitModel()?.flow
            // Indigo is used only for the menu flow with a visible toolbar; otherwise
            // defaultColor.
            if (flow == ResMenuInitModel.Flow.MENU && binding?.toolbar?.visibility == View.VISIBLE) {
                binding?.headerBackground?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
                binding?.toolbar?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
                binding?.toolbarBackground?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
            } else {
                binding?.headerBackground?.setBackgroundColor(defaultColor)
                binding?.toolbar?.setBackgroundColor(defaultColor)
                binding?.toolbarBackground?.setBackgroundColor(defaultColor)
            }

            binding?.overlayTop?.visibility = View.GONE
            binding?.overlayBottom?.visibility = View.GONE
            binding?.overlayBottom?.clearAnimation()
            recyclerView?.setBackgroundColor(defaultColor)
            // In the menu flow, the list gets collapsedHeight padding on the start, top and end,
            // with none at the bottom.
            if (getInitModel()?.flow == ResMenuInitModel.Flow.MENU) {
                recyclerView?.setPaddingPx(collapsedHeight, collapsedHeight, collapsedHeight, 0)
            }
        }

        var headerColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
        // Rounded media corners keep headerColor as indigo; otherwise the outline is cleared and
        // defaultColor is used.
        if (pageHeader?.shouldRoundCornerInHeader == true && binding?.headerBackground != null) {
            getMediaView(pageHeader?.bottomOffset, pageHeader?.bgMedia)
                ?.setRoundedCorners(ResourceUtils.getDimensionPixelOffset(R.dimen.size24), null)
        } else {
            getMediaView(pageHeader?.bottomOffset, pageHeader?.bgMedia)?.outlineProvider = null
            headerColor = defaultColor
        }
        // The bottom background is colored here only when there is neither a top video nor a top
        // snippet.
        if (pageHeader?.topVideoData == null && pageHeader?.topSnippetData == null) {
            binding?.bottomBackground?.setBackgroundColor(headerColor)
        }
    }

    /**
     * On release, picks a state from how far the app bar has scrolled. If the scroll reaches half
     * the image height plus the list height, the state is CLOSED. If it reaches a fifth of the
     * list height while scrolling in direction -1 from EXPANDED, it is ONBOARDING. Otherwise a
     * fifth of the list gives EXPANDED, and less gives ONBOARDING. Example with image 400 and list
     * 500: offset -700 closes, -300 expands, and -50 onboards.
     */
    private fun onTopSnippetVisibility(visibilityData: Boolean) {
        if (!visibilityData) {
            val params = binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior as? ResMenuAppbarLayoutBehaviour
            val offset = behavior?.currentTopOffset() ?: 0
            val state = if (-offset >= ((topSnippetImage?.height ?: 0) / 2 + (headerRecyclerView?.height ?: 0))) {
                TopSnippetState.CLOSED
            } else if (-offset >= (headerRecyclerView?.height ?: 0) / 5 && behavior != null && behavior.scrollDirection == -1 && topSnippetState == TopSnippetState.EXPANDED) {
                TopSnippetState.ONBOARDING
            } else if (-offset >= (headerRecyclerView?.height ?: 0) / 5) {
                TopSnippetState.EXPANDED
            } else TopSnippetState.ONBOARDING

            // Posted so the snap runs after the current touch has been dispatched.
            binding?.appBarLayout?.post(
                ResMenuDeferredRunnable(this, state, offset, behavior)
            )
        } else {
            // On touch down, every pending callback on the handler, including the delayed
            // auto-expand, and any running scroll animation are dropped so the user can drag
            // freely.
            handler.removeCallbacksAndMessages(null)
            scrollAnimator?.cancel()
        }
    }

    /**
     * Detaches the base offset listener, sets the toolbar height, enables custom scrolling in
     * ResMenuAppbarLayoutBehaviour, and posts the layout offset runnable and the initial state
     * animation.
     */
    private fun setupHeaderSnippetsBody(it: RecyclerView, topSnippetState: TopSnippetState?, topSnippetData: TopSnippetData?) {
        binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener)
        binding?.toolbar?.setViewHeight(toolBarHeight)

        val params = binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = params?.behavior as? ResMenuAppbarLayoutBehaviour
        behavior?.enableCustomScroll = true

        if (!isFinishing && !isDestroyed) {
            // tmp is the list height plus its top margin. yDelta negates it, and the runnable
            // receives -yDelta, which is tmp again.
            val tmp = (headerRecyclerView?.height ?: 0) + ((headerRecyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            // The holders start at 0 and are filled by the posted blocks below with the image,
            // text and container heights, which ResMenuLayoutOffsetRunnable receives.
            val deltaY = Ref.IntRef()
            val deltaX = Ref.IntRef()
            if (!headerSetupDone) {
                // Places the image below the toolbar, only on the first call.
                topSnippetImage?.setMargins(top = binding?.toolbar?.bottom ?: 0)
                headerSetupDone = true
            }
            topSnippetImage?.post {
                deltaY.element = topSnippetImage?.height ?: 0
            }
            topSnippetText?.post {
                deltaX.element = topSnippetText?.height ?: 0
            }
            val deltaXContainer = Ref.IntRef()
            headerBottomContainer?.post {
                deltaXContainer.element = headerBottomContainer?.height ?: 0
            }
            val yDelta = -tmp
            recyclerView?.post(
                ResMenuLayoutOffsetRunnable(this, -yDelta, deltaY, deltaX, this, deltaXContainer)
            )
        }
        // Posted so the app bar has its layout before it is animated, starting from offset 0.
        binding?.appBarLayout?.post {
            animateToState(this, topSnippetState, 0)
        }
        if (topSnippetState == TopSnippetState.ONBOARDING) {
            menuFragment?.setMenuButtonVisibility(false, true)
            val visibilityConfig = topSnippetData?.states
                ?.firstOrNull { it.state == TopSnippetState.ONBOARDING }?.topSnippetVisibilityConfig
            // After the ONBOARDING entry's duration in seconds (default 1), the header expands on
            // its own; a duration of 3 waits 3000 ms. A touch down cancels this.
            handler?.postDelayed(
                {
                    animateToState(this, TopSnippetState.EXPANDED, 0)
                },
                TimeUnit.SECONDS.toMillis(visibilityConfig?.duration ?: 1L)
            )
        }
    }

        /**
         * While the menu overlay is hidden, down and up or cancel events toggle
         * topSnippetVisibility. The event is passed to super in every case.
         */
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            val menubarVisibility = menuFragment?.isMenuOverlayShown() == true
            if(!menubarVisibility) {
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        topSnippetVisibility.value = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        topSnippetVisibility.value = false
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }

    override fun updateMenuButtonVisibility(shouldShowNoContentView: Boolean?) {
        // In ONBOARDING the menu button stays hidden unless the no-content view is shown.
        // Otherwise it is shown, but not while the menu overlay is visible.
        if (topSnippetState == TopSnippetState.ONBOARDING && shouldShowNoContentView != true) {
            menuFragment?.setMenuButtonVisibility(false, true)
        } else {
            if (menuFragment?.menuOverlayView()?.visibility == View.VISIBLE) return
            menuFragment?.showMenuButton()
        }
    }

    /**
     * Stops all four animators so none keep updating views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        textFadeAnimator?.cancel()
        scrollAnimator?.cancel()
        imageFadeAnimator?.cancel()
        bottomFadeAnimator?.cancel()
    }

    /**
     * Uses the bottom container of the CLOSED entry. When the app bar is expanded, the toolbar's
     * bag, location button, separator and menu button are hidden. Otherwise they are shown with
     * that title and button, or the plain toolbar title is restored.
     */
    fun toggleCustom2ToolbarState() {
        val bottomContainerData = viewModel2?.pageHeader
            ?.value
            ?.topSnippetData
            ?.states
            ?.firstOrNull { it.state == TopSnippetState.CLOSED }
            ?.bottomContainerData


        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            val helper = toolbarSectionHelper
            helper.bindViews()
            helper.hideAndTranslateViews(
                helper.clBagAndTrayLayout,
                helper.btnLocationTop,
                helper.verticalSeparatorView,
                helper.menuFab
            )
        } else {
            val helper = toolbarSectionHelper
            val titleData = bottomContainerData?.titleData
            val buttonData = bottomContainerData?.buttonData
            val action: () -> Unit = {
                AtomicUiInit.provider?.getTrackingProvider()?.trackClick(bottomContainerData?.buttonData)
                bottomContainerData?.buttonData?.clickAction?.let {
                    handleClickAction(it)
                }
            }
            val titleText = titleData?.text
            val infoViewHelper = helper.infoViewHelper
            // The custom toolbar is used if the title has text, if there is no info view helper,
            // or if the helper asks for the cart toolbar.
            val hasTitle = !titleText.isNullOrEmpty() || infoViewHelper == null || infoViewHelper.shouldShowCartToolbar()

            if (hasTitle) {
                helper.bindViews()

                // The separator is passed only when the title view is gone; otherwise null leaves
                // it out.
                val setDefaultVerticallySeparatorVisible = helper.tvTitleView?.visibility == View.GONE

                val adaptedSeparatorVisible =
                    if (setDefaultVerticallySeparatorVisible) helper.verticalSeparatorView else null
                // The menu button is passed only if the helper reports it visible.
                val adaptedMenuFabVisible = infoViewHelper?.menuFab()?.takeIf { infoViewHelper.isMenuFabVisible() }
                val clBagAndTrayLayout = helper.clBagAndTrayLayout

                helper.showAndTranslateViews(
                    clBagAndTrayLayout,
                    helper.btnLocationTop,
                    adaptedSeparatorVisible,
                    adaptedMenuFabVisible
                )
                // The title and button are set only when their text is non-empty; otherwise the
                // existing content stays.
                titleData?.takeIf { !it.text.isNullOrEmpty() }?.let { data ->
                    clBagAndTrayLayout?.setTextData(
                        ZTextData.create(34, data)
                    )
                }
                buttonData?.takeIf { !it.text.isNullOrEmpty() }?.let { data ->
                    helper.btnLocationTop?.setButtonData(
                        data,
                        R.dimen.sushi_spacing_nano
                    )

                    // The button and the bag layout both run the action, which tracks the click
                    // and then handles clickAction.
                    helper.btnLocationTop?.setOnClickListener {
                        action()
                    }
                    clBagAndTrayLayout?.isClickable = true
                    clBagAndTrayLayout?.setOnClickListener {
                        action()
                    }
                    helper.btnLocationTop?.setTextSize(
                        0, ResourceUtils.getDimensionPixelOffset(
                            ZTextView.textSizeProvider(data.font?.toTextType() ?: 34)
                        ).toFloat()
                    )

                    helper.btnLocationTop?.setTextFontWeight(
                        ZTextView.textWeightProvider(data.font?.toTextType() ?: 32)
                    )
                }
                clBagAndTrayLayout?.setMarginsRes(
                    start = R.dimen.sushi_spacing_base,
                    end = R.dimen.sushi_spacing_femto
                )
                val params = clBagAndTrayLayout?.layoutParams as? ConstraintLayout.LayoutParams
                // A bias of 0.15 moves the layout toward the start of its constraints.
                params?.horizontalBias = 0.15f
                helper.btnLocationTop?.setMarginsRes(
                    top = R.dimen.sushi_spacing_nano
                )
            } else {
                // With no title to show, the toolbar title and custom view are made fully visible
                // instead.
                binding?.toolbarTitle?.visibility = View.VISIBLE
                binding?.toolbarTitle?.alpha = 1f
                binding?.toolbarCustomView?.visibility = View.VISIBLE
                binding?.toolbarCustomView?.alpha = 1f
            }
        }
    }
}
