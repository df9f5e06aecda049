/*
 * Builds a wrapping set of tappable filter pills from a FilterDataType6 and caps the number of
 * rows at the data's section count. Each pill's container and cross icon are kept in a map keyed
 * by pill id, so the refresh methods can restyle pills or toggle their shimmer without rebuilding
 * them. A tap flips the pill's isApplied flag, restyles the pill through stylePill and reports it
 * to the interaction. stylePill and updateShimmer both set the pill's clickability: stylePill for
 * the disabled state and updateShimmer for the loading state. Impressions are sent when the view
 * is attached, and tracked flags stop them from being sent again.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterInteraction
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.FlexboxLayoutWithMaxLines
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import io.perfmark.AppHolder

class FilterType6VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<FilterDataType6>, SwitcherRenderer {

    companion object {

        /**
         * Shows the cross icon only when the pill has a non-empty icon code and is selected. For
         * example, with code present and isSelected false, or with no code at all, the icon is
         * GONE.
         */
        fun updateCrossIconVisibility(
            view: StaticIconView,
            isSelected: Boolean,
            data: PillData
        ) {
            if (!data.crossIcon?._code.isNullOrEmpty()) {
                view.visibility = if (isSelected) VISIBLE else GONE
            } else {
                view.visibility = GONE
            }
        }
    }

    interface Interaction : BaseFilterInteraction

    /**
     * Holds the last non-null data passed to setData. refreshPill, refreshAllPills, refreshPills
     * and onAttachToWindow read their pill list from it.
     */
    private var filterData: FilterDataType6? = null

    /**
     * Maps pill id to that pill's container and cross icon. If two pills share an id, the later
     * one replaces the earlier, so the refresh methods reach only the later pill.
     */
    private val pillViews = mutableMapOf<String, Pair<LinearLayout, StaticIconView>>()

    /**
     * Default styling values, resolved once per view. stylePill and updateShimmer use them when a
     * pill's colorConfig gives no value or its color cannot be resolved.
     */
    private val cornerRadius: Float =
        AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context).toFloat()
    private val borderWidth: Int =
        AtomicViewUtils.getDimenPx(R.dimen.dimen_point_five, context)
    private val defaultBorderColor =
        ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val defaultBgColor =
        ContextCompat.getColor(context, R.color.sushi_white)

    private val selectedBgColor =
        AtomicViewUtils.getColorFromAttr(R.attr.themeColor100, context)
    private val selectedBorderColor =
        AtomicViewUtils.getColorFromAttr(R.attr.themeColor500, context)

    /**
     * Nullable because findViewById can return null, so every use below goes through a null-safe
     * call.
     */
    private val pillsFlexbox: FlexboxLayoutWithMaxLines?

    init {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout, so the
        // findViewById call below can find the flexbox.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_6, this, true)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        pillsFlexbox = findViewById(R.id.pills_flexbox)
    }

    override fun setData(data: FilterDataType6?) {
        // Null data is ignored, and the previous pills and filterData stay in place.
        if (data == null) return
        filterData = data
        setupPills(data)
        // A background color from the data that cannot be resolved falls back to transparent.
        pillsFlexbox?.let {
            it.setBackgroundColor(
                AtomicViewUtils.getColorFromData(context, data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)
            )
        }
    }

    private fun setupPills(data: FilterDataType6?) {
        pillsFlexbox?.let {
            // A null sectionCount means no row cap. Removing the old children first lets every
            // setData rebuild the pills from scratch.
            it.setMaxRows(data?.sectionCount ?: Int.MAX_VALUE)
            it.removeAllViews()
        }
        // An empty list is treated like null, so the else branch hides the flexbox.
        val items = data?.items?.takeIf { it.isNotEmpty() }

        if (items != null) {
            pillsFlexbox?.visibility = VISIBLE
            items.forEach { pillData ->
                val pillContainer = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    AtomicViewUtils.setPaddingDimens(
                        this,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base
                    )
                    // The last row gets no bottom margin
                    val subBottomPadding = if (pillData.isLastRowItem == true) {
                        R.dimen.dimen_0
                    } else R.dimen.size_8
                    AtomicViewUtils.setMarginDimens(
                        this,
                        R.dimen.sushi_spacing_pico,
                        R.dimen.sushi_spacing_pico,
                        R.dimen.size_8,
                        subBottomPadding
                    )
                }

                val textView = StaticTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                // Titles use text size 12 and one line unless the title data gives its own
                // maxLines.
                IconViewBinder.bindText(
                    textView,
                    ZTextData.create(
                        12,
                        pillData.titleData,
                        textColor = R.color.sushi_black,
                        maxLines = pillData.titleData?.maxLines?.toInt() ?: 1
                    )
                )

                val crossIconView = StaticIconView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                IconViewBinder.bindIcon(
                    crossIconView,
                    pillData.crossIcon
                )
                // Starts hidden, and the stylePill call below decides whether the cross shows for
                // the pill's current state.
                crossIconView.visibility = GONE
                AtomicViewUtils.setMarginDimens(
                    crossIconView,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0
                )

                pillContainer.addView(textView)
                pillContainer.addView(crossIconView)

                // Toggles isApplied, so false or null becomes true and true becomes false. The
                // pill is restyled before the interaction hears of the click, and no callback is
                // made when the interaction is null.
                pillContainer.setOnClickListener {
                    pillData.isApplied = pillData.isApplied != true
                    stylePill(pillContainer, crossIconView, pillData)
                    interaction?.onPillClicked(pillData)
                }
                // Tapping the cross runs the container's click handling, so both targets toggle
                // the pill in the same way.
                crossIconView.setOnClickListener {
                    pillContainer.performClick()
                }

                // Deferred until after layout because updateShimmer sizes the overlay from the
                // pill's drawing rect, which has no real size before layout.
                AtomicViewUtils.runAfterLayout(this@FilterType6VH) { updateShimmer(pillContainer, pillData) }

                // Runs after setOnClickListener because setting a listener makes a view clickable.
                // Styling afterwards lets a disabled pill keep isClickable false.
                stylePill(pillContainer, crossIconView, pillData)
                pillViews[pillData.id] = Pair(pillContainer, crossIconView)
                pillsFlexbox?.addView(pillContainer)
            }
        } else {
            pillsFlexbox?.removeAllViews()
            pillsFlexbox?.visibility = GONE
        }
    }

    override fun onAttachToWindow() {
        // The filter-level flag skips the whole loop once impressions have been handled. Each pill
        // also has its own flag, so a pill that was already tracked is not sent twice.
        filterData?.takeIf { it.isTracked.not() }?.let {
            it.items?.forEach { data ->
                if(data.isTracked.not() && data.trackingDataList != null) {
                    // When atomicProvider is null no impression is sent, but the pill is still
                    // marked as tracked.
                    AppHolder.atomicProvider
                        ?.let { it.getTrackingHelper().trackImpression(data) }
                    data.isTracked = true
                }
            }
            it.isTracked = true
        }
    }

    override fun onDetachFromWindow() {
    }

    /**
     * Chooses one of three looks: disabled, applied, or not applied, where a null isApplied counts
     * as not applied. Every value is resolved in order from the pill, then its colorConfig, then
     * this view's default. For example, with no pill cornerRadius and a defaultBorder radius of
     * 12, the radius is 12 dp in px; with neither, it is the sushi_spacing_base dimension.
     */
    fun stylePill(
        pillContainer: LinearLayout,
        crossView: StaticIconView,
        pillData: PillData
    ) {
        val isDisabled = pillData.isDisabled == true

        if (isDisabled) {
            val bgColor =
                AtomicViewUtils.getColorFromData(context, pillData.colorConfig?.defaultBgColor)
                    ?: defaultBgColor

            // The last fallback is the class field of the same name, because a local val is not in
            // scope inside its own initializer. The pill's own int cornerRadius wins over the
            // border radius in colorConfig.
            val cornerRadius = pillData.cornerRadius
                ?.let { AtomicViewUtils.intDpToPxFloat(it) }
                ?: pillData.colorConfig
                    ?.defaultBorder?.radius
                    ?.let { AtomicViewUtils.floatDpToPxFloat(it) }
                ?: cornerRadius

            val borderColor =
                AtomicViewUtils.getColorFromData(
                    context,
                    pillData.colorConfig?.defaultBorder?.colors?.let { ListUtils2.getOrNull(0, it) }
                ) ?: defaultBorderColor

            val borderWidth =
                pillData.colorConfig?.defaultBorder?.width?.let { AtomicViewUtils.floatDpToPxInt(it) }
                    ?: borderWidth

            AtomicViewUtils.setRoundedBackground(
                pillContainer,
                bgColor,
                cornerRadius,
                borderColor,
                borderWidth
            )
            // A disabled pill keeps the default colors but is drawn at 20% alpha and made
            // non-clickable, so taps do not toggle it.
            AtomicViewUtils.applyAlpha(
                pillContainer,
                0.2f,
                null
            )
            pillContainer.isClickable = false
        } else {
            // Full alpha is restored here because the same container may have been dimmed by an
            // earlier disabled styling.
            AtomicViewUtils.applyAlpha(
                pillContainer,
                1f,
                null
            )
            pillContainer.isClickable = true
            when (pillData.isApplied) {
                true -> {
                    // When no selected background is configured, a theme color of shade 600 at
                    // 0.04 opacity is tried. The selectedBgColor field is used only if that color
                    // cannot be resolved.
                    val bgColor =
                        AtomicViewUtils.getColorFromData(
                            context,
                            pillData.colorConfig?.selectedBgColor
                                ?: ColorData(
                                    colorType = "theme",
                                    shade = "600",
                                    colorOpacity = 0.04
                                )
                        )
                            ?: selectedBgColor

                    val cornerRadius = pillData.cornerRadius
                        ?.let { AtomicViewUtils.intDpToPxFloat(it) }
                        ?: pillData.colorConfig
                            ?.selectedBorder?.radius
                            ?.let { AtomicViewUtils.floatDpToPxFloat(it) }
                        ?: cornerRadius

                    // Uses the first color of the selected border, or theme shade 500 when none is
                    // configured. selectedBorderColor is the last fallback.
                    val borderColor =
                        AtomicViewUtils.getColorFromData(
                            context,
                            pillData.colorConfig?.selectedBorder?.colors?.let { ListUtils2.getOrNull(0, it) }
                                ?: ColorData(
                                    colorType = "theme",
                                    shade = "500"
                                )
                        )
                            ?: selectedBorderColor

                    val borderWidth =
                        pillData.colorConfig?.selectedBorder?.width?.let { AtomicViewUtils.floatDpToPxInt(it) }
                            ?: borderWidth

                    AtomicViewUtils.setRoundedBackground(
                        pillContainer,
                        bgColor,
                        cornerRadius,
                        borderColor,
                        borderWidth
                    )

                    // The cross can appear only in this applied branch. The other branches hide
                    // it.
                    updateCrossIconVisibility(crossView, true, pillData)
                }

                // Mirrors the disabled styling, but at full alpha and with the pill clickable.
                false, null -> {
                    val bgColor =
                        AtomicViewUtils.getColorFromData(context, pillData.colorConfig?.defaultBgColor)
                            ?: defaultBgColor

                    val cornerRadius = pillData.cornerRadius
                        ?.let { AtomicViewUtils.intDpToPxFloat(it) }
                        ?: pillData.colorConfig
                            ?.defaultBorder?.radius
                            ?.let { AtomicViewUtils.floatDpToPxFloat(it) }
                        ?: cornerRadius

                    val borderColor =
                        AtomicViewUtils.getColorFromData(
                            context,
                            pillData.colorConfig?.defaultBorder?.colors?.let { ListUtils2.getOrNull(0, it) }
                        )
                            ?: defaultBorderColor

                    val borderWidth =
                        pillData.colorConfig?.defaultBorder?.width?.let { AtomicViewUtils.floatDpToPxInt(it) }
                            ?: borderWidth

                    AtomicViewUtils.setRoundedBackground(
                        pillContainer,
                        bgColor,
                        cornerRadius,
                        borderColor,
                        borderWidth
                    )

                    updateCrossIconVisibility(crossView, false, pillData)
                }
            }
        }
    }

    /**
     * Restyles one pill from the current data. It returns silently if the id is not in the data or
     * no view is registered for it.
     */
    fun refreshPill(pillId: String) {
        val pillData = filterData?.items?.firstOrNull { it.id == pillId } ?: return
        val (pillContainer, crossView) = pillViews[pillId] ?: return
        stylePill(pillContainer, crossView, pillData)
    }

    /**
     * return@forEach skips only pills without a view and continues the loop, so the remaining
     * pills are still restyled.
     */
    fun refreshAllPills() {
        filterData?.items?.forEach {
            val (pillContainer, crossView) =
                pillViews[it.id]
                    ?: return@forEach
            stylePill(pillContainer, crossView, it)
        }
    }

    /**
     * Changes only the shimmer, not colors or borders. A null or false updateAll sends every pill
     * through updateShimmer.
     */
    fun refreshPills(updateAll: Boolean? = false) {
        if (updateAll == true) {
            // Only pills that are not applied are refreshed
            filterData?.items?.forEach {
                if (it.isApplied != true) {
                    updateShimmer(pillViews[it.id]?.first, it)
                }
            }
        } else {
            filterData?.items?.forEach {
                updateShimmer(pillViews[it.id]?.first, it)
            }
        }
    }

    /**
     * With showShimmer true, the pill stops taking clicks and gets a shimmer overlay. Otherwise
     * the overlay is cleared and clicks are restored, unless the pill is disabled. A null pillData
     * takes the else branch, and a null container makes the call do nothing.
     */
    fun updateShimmer(pillContainer: LinearLayout?, pillData: PillData?) {
        if (pillData?.showShimmer == true) {
            pillContainer?.isClickable = false
            pillContainer?.let {
                // A grey rounded child fills the shimmer frame, and it uses the same border color
                // and width as an unselected pill.
                val shimmerContent = ShimmerChildView(it.context).apply {
                    this.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    AtomicViewUtils.setRoundedBackground(
                        this,
                        ContextCompat.getColor(this.context, R.color.sushi_grey_100),
                        this.context.resources.getDimension(R.dimen.sushi_spacing_base),
                        defaultBorderColor,
                        borderWidth
                    )
                }

                // The ShimmerView is emptied, then given a new frame that holds the grey child and
                // is also set as its shimmerContent.
                val api2ShimmerView = ShimmerView(it.context).also {
                    it.removeAllViews()
                    val container = FrameLayout(it.context).apply {
                        addView(shimmerContent)
                    }
                    it.shimmerContent = container
                    it.addView(container)
                }

                // Size the shimmer to the pill so it covers it as an overlay
                val parentRect = Rect()
                // Overlay views are not part of the normal layout pass, so the shimmer is measured
                // and laid out by hand to the pill's width and height.
                pillContainer.getDrawingRect(parentRect)

                val widthMatchParent =
                    MeasureSpec.makeMeasureSpec(parentRect.width(), MeasureSpec.EXACTLY)
                val heightMatchParent =
                    MeasureSpec.makeMeasureSpec(parentRect.height(), MeasureSpec.EXACTLY)
                api2ShimmerView.measure(widthMatchParent, heightMatchParent)
                // The bounds come from the drawing rect, which includes scroll offsets. For a pill
                // that is not scrolled, right and bottom equal its width and height.
                api2ShimmerView.layout(
                    0, 0,
                    parentRect.right, parentRect.bottom
                )
                // Clearing first stops repeated calls, such as refreshPills after the post-layout
                // call, from stacking shimmer overlays.
                pillContainer.overlay.clear()
                pillContainer.overlay.add(api2ShimmerView)
                api2ShimmerView.startShimmer()
            }
        } else {
            // A disabled pill stays non-clickable after its shimmer ends, which keeps the rule set
            // in stylePill.
            if (pillData?.isDisabled != true) {
                pillContainer?.isClickable = true
            }
            pillContainer?.overlay?.clear()
        }
    }
}
