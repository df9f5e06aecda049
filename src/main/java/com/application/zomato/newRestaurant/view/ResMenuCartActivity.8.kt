package com.application.zomato.newRestaurant.view

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.CommonsUtilsListener
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteractionProvider
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.android.tabs.customtablayout.TabLayoutHelper
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInteraction
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

@PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantInteractionProvider, TabLayoutHelper.TabListener,
    BottomSheetListener, GenericBottomSheetListener, ResMenuViewModelImpl.ViewModelListener,
    NavigationActionSheet.ActionSheetListener, MenuTabFragment.TabFragmentListener,
    TabSnippetInteraction, GenericFormBottomSheet.FormListener,
    PlanWidgetType4Snippet.PlanWidgetType4Interaction, CommonsUtilsListener, AtomicDataInteraction {

    companion object {

    }

    var viewModel2: ResMenuViewModel? = null
    private var adapterInteraction: RestaurantAdapterInteractionImpl? = null

    private val interaction = RestaurantActivityInteractionImpl()
    private var binding: ResMenuCartBinding? = null
    private var navigationActions: NavigationActions? = null
    private var topCarouselConfig: TopCarouselConfig? = null
    /**
     * This starts as IDLE, so a refresh before the first collapse or expand event changes no
     * title.
     */
    private var appBarState = AppBarStateChangeListener.State.IDLE
    private val backgroundColor: Int
    private val handler: Handler
    private val expandedSearchbarHeight: Int
    private val defaultPaddingMarginInDp: Int

    fun refreshToolbarState() {
        binding?.apply {
            toolbarContainer.setBackgroundColor(backgroundColor)

            // With rounded-border toggling on, the button colours follow the app bar state.
            // Otherwise a fixed icon colour is used. It comes from the data when present, and
            // falls back to white when isHeaderLight() is true and black otherwise.
            if (navigationActions?.shouldToggleRoundedBorder == true) {
                updateButtonsForAppBarState()
            } else {
                val iconColor = AtomicViewUtils.getColorFromData(
                    this@ResMenuCartActivity,
                    navigationActions?.iconColor
                ) ?: ResourceUtils.getColor(
                    if (isHeaderLight()) R.color.sushi_white else R.color.sushi_black
                )
                setActionButtonsColor(iconColor)
            }

            // If the search title text is null or empty, the whole search bar setup is skipped,
            // including its listeners.
            navigationActions?.searchConfig?.titleData?.let { data ->

                data.text.takeIf { !it.isNullOrEmpty() }?.let {

                    searchBar?.visibility = View.GONE

                    searchBar?.setupLeftIcon(data.prefixIcon)
                    searchBar?.setHint(it)

                    searchBar?.setBackgroundStroke(
                        strokeColor = ResourceUtils.getColor(R.color.sushi_grey_300),
                        strokeWidth = R.dimen.sushi_spacing_femto
                    )

                    // set placeholders in flipper
                    val placeholders = navigationActions?.searchConfig?.placeholders
                    // The flipper replaces the edit text only when there is at least one
                    // placeholder. A null or empty list shows the plain edit text and hides the
                    // flipper.
                    if (placeholders != null && !CommonsHelper.isEmpty(placeholders)) {
                        searchBar?.editText?.visibility = View.GONE
                        searchBar?.editTextFrameLayout?.visibility = View.GONE
                        searchBar?.viewFlipper?.let {
                            AtomicViewUtils.setPaddingDimens(
                                it,
                                R.dimen.sushi_spacing_femto,
                                R.dimen.sushi_spacing_nano,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_nano
                            )
                        }
                        // The old placeholders are stopped and cleared before the new ones are
                        // added, so calling this method again replaces the flipper's children
                        // rather than adding to them.
                        searchBar?.viewFlipper?.stopFlipping()
                        searchBar?.viewFlipper?.removeAllViews()
                        for (placeholder in placeholders) {
                            val mTextView =
                                ZTextView(this@ResMenuCartActivity)
                            val llp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            mTextView.layoutParams = llp
                            mTextView.gravity = Gravity.CENTER_VERTICAL

                            mTextView.setPaddingRelative(
                                expandedSearchbarHeight,
                                defaultPaddingMarginInDp,
                                defaultPaddingMarginInDp,
                                defaultPaddingMarginInDp
                            )
                            // The text is limited to one line and ellipsized at the end, so a long
                            // placeholder stays within the bar's single row.
                            val typeData = ZTextData.create(
                                type = 14,
                                text = placeholder.text,
                                color = R.color.sushi_grey_600,
                                maxLines = 1,
                                ellipsize = TextUtils.TruncateAt.END
                            )
                            AtomicViewUtils.setTextData(mTextView, typeData)

                            mTextView.setBackgroundColor(
                                ResourceUtils.getColor(
                                    R.color.sushi_white
                                )
                            )

                            mTextView.setTypeface(
                                ResourcesCompat.b(
                                    R.font.okra_regular,
                                    ResourceUtils.context
                                )
                            )
                            searchBar?.viewFlipper?.addView(mTextView)
                        }
                        // The new placeholder starts 1.2 parent heights below and slides up to 0.
                        // Starting past 1.0 keeps it fully out of view at the start.
                        val inAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            1.2f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f
                        )
                        inAnimation.duration = 800
                        inAnimation.interpolator = AccelerateDecelerateInterpolator()
                        searchBar?.viewFlipper?.inAnimation = inAnimation

                        // The outgoing placeholder slides from 0 to 1.2 parent heights above,
                        // leaving the flipper entirely before the next one settles.
                        val outAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            -1.2f
                        )
                        outAnimation.duration = 800
                        outAnimation.interpolator = AccelerateDecelerateInterpolator()
                        searchBar?.viewFlipper?.outAnimation = outAnimation
                        // Each flip takes 2500 ms, and 800 ms of that is the slide. A placeholder
                        // therefore rests for about 1700 ms between animations.
                        searchBar?.viewFlipper?.setFlipInterval(2500)
                        // The flipper and the search bar both pass 1 to their click listeners, so
                        // a tap on either one goes through the same path.
                        searchBar?.viewFlipper?.setOnClickListener(ViewFlipperClickListener(this@ResMenuCartActivity, 1))
                        searchBar?.viewFlipper?.visibility = View.VISIBLE
                    } else {
                        searchBar?.editText?.visibility = View.VISIBLE
                        searchBar?.editTextFrameLayout?.visibility = View.VISIBLE
                        searchBar?.viewFlipper?.visibility = View.GONE
                    }

                    searchBar?.setOnTextChangeListener(SearchTextChangeListener(this@ResMenuCartActivity))
                    // These listeners are set again on every refresh. The focus and click
                    // listeners replace the earlier ones rather than stacking.
                    searchBar?.editText?.onFocusChangeListener = ToolbarFocusListener(this@ResMenuCartActivity)
                    searchBar?.setOnClickListener(SearchBarClickListener(this@ResMenuCartActivity, 1))
                }
            }
        }

        // Only COLLAPSED and EXPANDED update the titles. IDLE and any other state leave the
        // toolbar title as it is.
        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                // show collapsed header
                getToolbarSectionHelper().setCollapsedTitle(
                    viewModel2?.navigationHeader?.value?.collapsedTitle?.text,
                    hasDynamicVisibility(),
                    true
                )
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                // show expanded header
                getToolbarSectionHelper().setExpandedTitle(
                    viewModel2?.navigationHeader?.value?.expandedTitle?.text,
                    hasDynamicVisibility(),
                    true
                )

                // This runs on every refresh while expanded, but only resets when the fragment's
                // view model reports that it needs one. The menu helper is cleared with null
                // before the view model's own reset.
                getMenuFragment3()?.let { fragment ->
                    if (fragment.viewModel?.shouldResetOnExpand() == true) {
                        fragment.menuHelper.update(null)
                        fragment.viewModel?.resetOnExpand()
                    }
                }

            }
            else -> {
            }
        }
    }

    override fun onInteractionDetached() {
    }

    override fun getAdapterInteraction(): RestaurantAdapterInteractionImpl? {
        return adapterInteraction
    }

}
