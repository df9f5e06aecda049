/*
 * Runs a collapsible header on MotionLayout whose progress runs from 0 (expanded) to 1
 * (collapsed). setProgress is called as the motion advances; it sets the view's padding, hides the
 * timeline, fades the directions button and swaps the border and expand icon at fixed thresholds.
 * It also writes motionProgress and collapsed back into the bound CrystalHeaderViewData. setData
 * binds subtitles and a two-part pill, sizes the pill's left text against the screen width and
 * writes spacing into the expanded constraint set; updateTimelineVisibility does the same spacing
 * work after layout. Clicks and margin changes go out through the optional interaction; while it
 * is null they are dropped.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.firebase.database.collection.TextSizeUtils
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalHeaderViewData
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.UiViewUtils

class CrystalHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs), DataSetter<CrystalHeaderViewData> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Receives expand-button clicks, toolbar clicks and top-margin changes; while null, those
     * events are simply ignored.
     */
    var interaction: CrystalHeaderInteraction? = null
    /**
     * Only setData replaces this object, but setProgress and updateTimelineVisibility write fields
     * into it, so the caller's data object holds the header's current collapse and timeline state.
     */
    var data: CrystalHeaderViewData? = null
        private set

    /** The bound data and the button that expands a collapsed header, under the v3 page's names. */
    val headerData: CrystalHeaderViewData?
        get() = data
    val collapseIndicator: View?
        get() = expandButton

    /**
     * Holds the two pill texts and the separator; its background is restyled only when the pill's
     * state changes.
     */
    private val collapsedPillContainer: LinearLayout
    private var collapsedLeftPillText: ZTextView?
    private var collapsedRightPillText: ZTextView?
    private var pillSeparator: View?

    private val timelineContainer: ConstraintLayout?
    private var collapsedSubtitle: ZTextView?
    private var collapsedSubtitle2: ZTextView?

    private val expandButton: ZCircleIconView?
    private var pillState: String? = null

    /**
     * The container, corner radius and stroke width are captured once in init so setProgress can
     * put the rounded border back each time the header collapses.
     */
    private val baseContainer: FrameLayout
    private val cornerRadius: Float
    private val strokeWidth: Int

    private var directionsButton: LinearLayout?

    // Looks the directions button up again if it was not found yet
    private fun getDirectionsButton(): LinearLayout? {
        // The lookup runs only while the field is still null, so a button found once is reused on
        // later calls.
        directionsButton ?: let { directionsButton = baseContainer.findViewById(R.id.directions_button) }
        return directionsButton
    }

    /**
     * Extra padding reached at full collapse; setProgress scales it linearly by progress.
     */
    private val collapsedMargin: Int
    /**
     * Resolved once at construction and used as the base offset in every spacing calculation
     * below.
     */
    private val sidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    init {
        val color = resources.getColor(R.color.color_transparent)
        val borderColor = resources.getColor(R.color.sushi_grey_300)
        cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius_large)
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        collapsedMargin = resources.getDimensionPixelOffset(R.dimen.crystal_collapsed_margin)

        // Inflation must happen before any findViewById below, since every child comes from this
        // layout.
        View.inflate(context, R.layout.crystal_header_layout, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        findViewById<Toolbar>(R.id.toolbar_background)
        val toolbarLayout = findViewById<View>(R.id.toolbar_collapsed_container)

        collapsedPillContainer = findViewById(R.id.collapsed_pill_container)
        collapsedLeftPillText = findViewById<ZTextView>(R.id.collapsed_left_pill_text_view)
        collapsedRightPillText = findViewById<ZTextView>(R.id.collapsed_right_pill_text_view)
        pillSeparator = findViewById(R.id.collapsed_pill_separator)
        timelineContainer = findViewById(R.id.timeline_container)
        collapsedSubtitle = findViewById<ZTextView>(R.id.collapsed_subtitle)
        collapsedSubtitle2 = findViewById<ZTextView>(R.id.collapsed_subtitle2)

        expandButton = findViewById<ZCircleIconView>(R.id.expand_button)
        baseContainer = findViewById(R.id.base_fragment_container2)
        directionsButton = baseContainer.findViewById(R.id.directions_button)
        // Starts with a transparent fill and grey stroke; setProgress later zeroes or restores the
        // radius and stroke depending on collapse.
        AtomicViewUtils.setBackgroundWithStroke(baseContainer, color, cornerRadius, borderColor, strokeWidth, null)

        expandButton?.setBackgroundAndBorder(
            resources.getColor(R.color.sushi_white),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one_half)
        )
        expandButton?.setOnClickListener {
            interaction?.onExpandButtonClick()
        }
        toolbarLayout?.setOnClickListener {
            interaction?.onToolBarFinishClicked()
        }

        // The minimize icon at 20dip matches the expanded starting state; setProgress swaps to the
        // maximize icon at 14dip once progress passes 0.3.
        expandButton?.setText(AtomicInitHolder.getString(R.string.icon_font_minimize_new))
        expandButton?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 20f)
    }

    /**
     * Writes topMargin into the expanded constraint set for the base container.
     */
    fun setTopMargin(topMargin: Int) {
        val constraintSet = getConstraintSet(R.id.expanded)
        constraintSet?.let {
            // Returning early when the value is unchanged means onTopMarginChanged fires only on a
            // real change.
            if (constraintSet.k(R.id.base_fragment_container2).e.d == topMargin) {
                return
            }
            constraintSet.k(R.id.base_fragment_container2).e.d = topMargin
            interaction?.onTopMarginChanged()
        }
    }

    fun updateTimelineVisibility(visible: Boolean) {
        // The timeline is shown only when requested and the header is not past the 0.3 collapse
        // point; otherwise it is GONE.
        timelineContainer?.visibility = if (visible && progress <= 0.3) VISIBLE else GONE
        data?.timelineVisibility = visible
        // Posting defers the measurement until after layout, so the timeline's height can be read.
        // For example, a 200px timeline with 48px side padding gives an offset of 248. The offset
        // is 48 alone when hidden or when the base container sits at y 0 or above the parent's
        // top.
        timelineContainer?.post {
            val offset = if (visible && baseContainer.y > 0) {
                (timelineContainer?.let {
                    UiViewUtils.getViewHeight(context, it, R.id.base_fragment_container)
                } ?: 0) + sidePadding
            } else {
                sidePadding
            }
            val constraintSet = getConstraintSet(R.id.expanded)
            constraintSet?.let {
                constraintSet.s(3, offset)
                constraintSet.s(7, sidePadding)
            }
        }
    }

    fun getBaseContainerX(): Float {
        return baseContainer.x
    }

    /**
     * The parent is always told not to intercept touches, whatever the argument is; only this
     * view's own handling receives the real flag.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        parent.requestDisallowInterceptTouchEvent(true)
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun setProgress(progress: Float) {
        // For example, with collapsedMargin 40px, progress 0.5 gives 20px and progress 1 gives
        // 40px; this is passed as the second padding value.
        val hPadding = (progress * collapsedMargin).toInt()
        AtomicViewUtils.setViewPadding(this, 0, hPadding, 0, 0)
        data?.motionProgress = progress
        var pillView: View? = null
        // At 0.05 and above, the timeline is hidden and the directions button becomes transparent.
        // Both are restored only at exactly 0, so progress values between 0 and 0.05 leave them as
        // they were.
        if (progress >= 0.05) {
            timelineContainer?.setVisibility(View.GONE)
            pillView = getDirectionsButton()
            pillView?.setAlpha(0f)
        } else if (progress == 0f) {
            pillView = getDirectionsButton()
            pillView?.setAlpha(1f)
            // Restores the timeline only if it was last requested visible, as recorded in data by
            // updateTimelineVisibility or the bound data itself.
            timelineContainer?.setVisibility(if (data?.timelineVisibility == true) VISIBLE else GONE)
        }
        // Collapse styling switches at 0.3. The guard on data.collapsed applies it only on the
        // transition, not on every frame; with no data bound, the guard passes on every call.
        if (progress > 0.3) {
            if (data?.collapsed != true) {
                data?.collapsed = true
                AtomicViewUtils.setCornerRadiusAndStrokeWidth(cornerRadius, strokeWidth, baseContainer)
                expandButton?.setText(AtomicInitHolder.getString(R.string.icon_font_maximize_new))
                expandButton?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        } else {
            if (data?.collapsed != false) {
                data?.collapsed = false
                AtomicViewUtils.setCornerRadiusAndStrokeWidth(0f, AtomicViewUtils.dpToPx(0), baseContainer)
                expandButton?.setText(AtomicInitHolder.getString(R.string.icon_font_minimize_new))
                expandButton?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
        }
        // The styling and data updates above happen before MotionLayout applies the new progress.
        super.setProgress(progress)
    }

    override fun setData(data: CrystalHeaderViewData?) {
        this.data = data
        expandButton?.setVisibility(if (data?.isCollapsable == true) VISIBLE else GONE)
        expandButton?.setVisibility(if (data?.isCollapsable == true) VISIBLE else GONE)
        // The subtitles are rebound on every call, independent of the pill logic below.
        collapsedSubtitle?.let { AtomicViewUtils.setTextData(it, data?.subtitleData) }
        collapsedSubtitle2?.let { AtomicViewUtils.setTextData(it, data?.subtitle2Data) }
        val pillData = data?.pillData
        collapsedPillContainer.let { container ->
            if (pillData != null) {
                val pillNewState = pillData.pillNewState
                // When pillNewState is null, the container's visibility and texts are left as they
                // were, neither shown nor hidden.
                if (pillNewState != null) {
                    //Calculation for pill width
                    val dimenMed = resources.getDimensionPixelOffset(R.dimen.size_8)
                    val leftMargin = resources.getDimensionPixelOffset(R.dimen.size_24)
                    val menuButtonsMaxWidth =
                        resources.getDimensionPixelOffset(R.dimen.size_36) + AtomicViewUtils.dpToPx(124)
                    // The pill may take the screen width minus the left margin, the menu buttons'
                    // width and two small gaps. For example, with a 1080px screen, 72px margin,
                    // 480px for the buttons and 24px gaps, this is 1080 - 72 - 480 - 48 = 480.
                    val maxPillWidth =
                        (AtomicViewUtils.getScreenWidth() * 1.0f).toInt() - leftMargin - menuButtonsMaxWidth - (2 * dimenMed)
                    if (pillData.rightData?.titleData?.text != null) {
                        // The left text is capped at two thirds of the pill, so 480 gives 321,
                        // leaving room for the right text.
                        val _leftTextMaxWidth = (maxPillWidth * 0.67f).toInt()
                        val leftTextWidth = UiViewUtils.getTextBounds(
                            pillData.leftData?.titleData?.text ?: "",
                            TextSizeUtils.getTextSize(
                                ZTextView,
                                pillData.leftData?.titleData?.font?.let { AtomicViewUtils.resolveTextSize(it) }
                                    ?: AtomicViewUtils.resolveTextSize(
                                        TextSizeData("medium", "400")
                                    ),
                                resources
                            ),
                            null
                        ).width()

                        val leftTextTotalWidth =
                            leftTextWidth + (2 * resources.getDimensionPixelOffset(R.dimen.size_8))
                        // The measured text width plus two inner gaps and a further dimen_16. For
                        // example, 200px text with 24px gaps and 48px gives 296, and min(321, 296)
                        // keeps 296.
                        val leftPillWidth =
                            leftTextTotalWidth + resources.getDimensionPixelOffset(R.dimen.dimen_16)
                        if (pillData.rightData != null) {
                            collapsedLeftPillText?.maxWidth = minOf(_leftTextMaxWidth, leftPillWidth)
                        } else {
                            collapsedLeftPillText?.maxWidth = _leftTextMaxWidth
                        }
                    } else {
                        // With no right text, the left text may use any width.
                        collapsedLeftPillText?.maxWidth = Int.MAX_VALUE
                    }

                    // Visible pill container
                    container.visibility = VISIBLE
                    // if pill is in same state then only refresh the pill texts
                    if (pillNewState == pillState) {
                        // Same state: only the two texts are refreshed, and the background and
                        // separator styling already applied are kept.
                        collapsedLeftPillText?.let {
                            AtomicViewUtils.setTextData(
                                it,
                                ZTextData.Companion.create(
                                    22,
                                    pillData.leftData?.titleData,
                                    defaultTextColor = R.color.sushi_grey_900
                                )
                            )
                        }
                        collapsedRightPillText?.let {
                            AtomicViewUtils.setTextData(
                                it,
                                ZTextData.Companion.create(
                                    22,
                                    pillData.rightData?.titleData,
                                    defaultTextColor = R.color.sushi_grey_900
                                )
                            )
                        }
                    } else {
                        // A new state is recorded first, so the next call with the same state
                        // takes the text-only path.
                        pillState = pillNewState
                        // set settings for pill background
                        val cornerRadius = ResourceUtils.getDimensionAsFloat(R.dimen.sushi_spacing_macro)
                        // Uses the first border colour if there is one; falls back to 0 when
                        // nothing resolves.
                        val strokeColor =
                            context?.let {
                                AtomicViewUtils.resolveColor(
                                    it,
                                    pillData.borderData?.colors?.let { colors -> CommonsHelper.getItemOrNull(0, colors) }
                                )
                            } ?: 0
                        // Falls back to the light green resource when the pill's bgColor does not
                        // resolve.
                        val backgroundColor =
                            context?.let { AtomicViewUtils.resolveColor(it, pillData.bgColor) }
                                ?: resources.getColor(R.color.sushi_green_100)
                        val strokeWidth =
                            resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
                        AtomicViewUtils.setBackgroundWithStroke(
                            container,
                            backgroundColor,
                            cornerRadius,
                            strokeColor,
                            strokeWidth,
                            null
                        )

                        //left pill text
                        collapsedLeftPillText?.let {
                            AtomicViewUtils.setTextData(
                                it,
                                ZTextData.Companion.create(
                                    22,
                                    pillData.leftData?.titleData,
                                    defaultTextColor = R.color.sushi_grey_900
                                )
                            )
                        }

                        // right pill text
                        collapsedRightPillText?.let {
                            AtomicViewUtils.setTextData(
                                it,
                                ZTextData.Companion.create(
                                    22,
                                    pillData.rightData?.titleData,
                                    defaultTextColor = R.color.sushi_grey_900
                                )
                            )
                        }
                        // Pill separator
                        if (!pillData.leftData?.titleData?.text.isNullOrEmpty() && !pillData.rightData?.titleData?.text.isNullOrEmpty()) {
                            // With a line separator, it becomes a filled bar sushi_spacing_pico
                            // wide and as tall as the pill. Otherwise it gets a rounded stroked
                            // background in the same separator colour.
                            if (pillData.shouldShowLineSeparator == true) {
                                pillSeparator?.let {
                                    it.setBackgroundColor(
                                        it.context?.let { context ->
                                            AtomicViewUtils.resolveColor(
                                                context,
                                                pillData.separatorColor
                                            )
                                        } ?: 0
                                    )
                                    it.layoutParams = LinearLayout.LayoutParams(
                                        ResourceUtils.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                                        LinearLayout.LayoutParams.MATCH_PARENT
                                    )
                                }
                            } else {
                                pillSeparator?.let {
                                    AtomicViewUtils.setRoundedStrokeBackground(
                                        ResourceUtils.getDimension(R.dimen.sushi_spacing_nano),
                                        it.context?.let { context ->
                                            AtomicViewUtils.resolveColor(
                                                context,
                                                pillData.separatorColor
                                            )
                                        } ?: 0,
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                        it.context?.let { context ->
                                            AtomicViewUtils.resolveColor(
                                                context,
                                                pillData.separatorColor
                                            )
                                        }
                                            ?: 0, it
                                    )
                                }
                            }
                        }
                    }
                    // Runs on both state paths: the separator is visible only when both the left
                    // and right texts are non-empty.
                    if (pillData.leftData?.titleData?.text.isNullOrEmpty() || pillData.rightData?.titleData?.text.isNullOrEmpty()) {
                        pillSeparator?.visibility = GONE
                    } else pillSeparator?.visibility = VISIBLE
                }
            } else {
                // No pill data hides the whole pill, but pillState is kept as it was.
                collapsedPillContainer.visibility = GONE
            }
        }

        // Same spacing as updateTimelineVisibility, but computed immediately from
        // data.timelineVisibility and without checking the base container's position.
        val topPadding = if (data?.timelineVisibility == true) {
            (timelineContainer?.let { UiViewUtils.getViewHeight(context, it, 0) } ?: 0) + sidePadding
        } else {
            sidePadding
        }
        // Only the expanded constraint set is changed, so the spacing applies to the expanded end
        // of the motion.
        val constraintSet = getConstraintSet(R.id.expanded)
        constraintSet?.let {
            constraintSet.s(3, topPadding)
            constraintSet.s(7, sidePadding)
        }
    }
}
