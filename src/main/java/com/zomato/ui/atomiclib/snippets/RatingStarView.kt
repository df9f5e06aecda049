/*
 * Draws a row of five star items with an optional rating label and subtitle, sized and coloured
 * from a named size preset or from styled attributes. The constructor inflates the layout,
 * resolves sizes and colours into fields, and then pushes them onto each star. After that,
 * setDimensionConfig repeats the push whenever a preset changes. setRating fills the stars from a
 * number. setRatingData applies colours from RatingData, re-runs setDimensionConfig, and then
 * calls the RatingData overload of setRating, which also shows or hides the label, subtitle and
 * separator. After construction, the fields act as shared state: a star picks up a changed colour
 * or size only when setDimensionConfig runs.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.StyleableAttrs
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2

class RatingStarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    viewType: String? = RATING_DIMEN_TYPES.DEFAULT
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Exclusive upper bound of the 1-based star loop, so five stars in total
    private val starCount = 6
    /**
     * Star items in visual order, with index 0 being the first star. setRating maps its loop index
     * j straight onto this list, so the order of the adds in init matters.
     */
    private val stars = ArrayList<RatingItemV2>(starCount - 1)
    private val ratingText: ZTextView?
    private val subtitleText: ZTextView?
    private val separator: ZSeparator?
    private var starMarginEnd = 0f
    /**
     * Star side length in pixels. The star layout params add one nano spacing on top of it.
     */
    private var starSize = 0f
    private var ratingTextSize = 0
    private var subtitleContainer: ConstraintLayout?
    private var subtitleTextSize = 0
    /**
     * Placeholder colours. init normally replaces filledColor and defaultColor from the theme and
     * styled attributes before any star sees them.
     */
    private var filledColor = Color.RED
    private var defaultColor = Color.BLACK
    /**
     * Current size preset. Only non-null values are ever assigned to it, which the !! fallback in
     * setRatingData relies on.
     */
    private var dimensionConfig: String? = RATING_DIMEN_TYPES.DEFAULT
    private var starColor = Color.WHITE
    /**
     * Passed to the stars only in setDimensionConfig, not in the constructor's star loop.
     */
    private var starUnfilledColor: Int = Color.WHITE

    init {
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // below search this view's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.rating_star_view, this)
        ratingText = view?.findViewById(R.id.ratingText)
        subtitleText = view?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = view?.findViewById(R.id.subtitleContainer)
        filledColor = ThemeUtils.getThemeColor(R.attr.themeColor400, context)
        separator = view?.findViewById(R.id.separator)

        starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_micro, context).toFloat()
        starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_small, context).toFloat()
        ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_small, context)
        // Styled attributes are read by index from StyleableAttrs.chipAttrs. Every read falls back
        // to a resource dimension or colour when the attribute is unset.
        context.theme?.obtainStyledAttributes(
            attrs,
            StyleableAttrs.chipAttrs,
            defStyleAttr,
            defStyleRes
        )?.run {
            // A null viewType selects CUSTOM and reads the star size and the two text sizes from
            // indices 0, 2 and 1. Any other value goes through the preset table, which for CUSTOM
            // reads a different attribute set.
            if (viewType == null) {
                dimensionConfig = RATING_DIMEN_TYPES.CUSTOM
                starSize = getDimension(
                    0,
                    AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_small, context)
                        .toFloat()
                )
                ratingTextSize = getDimension(
                    2,
                    AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_small, context)
                        .toFloat()
                ).toInt()
                subtitleTextSize = getDimension(
                    1,
                    AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_small, context)
                        .toFloat()
                ).toInt()
            } else {
                dimensionConfig = viewType
                setDimensionConfigControllers(viewType)
            }
            // The colours and margin are read after the size branch whatever the preset. So in the
            // constructor the margin always ends up as attribute 5 or the micro spacing fallback,
            // replacing any margin a preset such as SIZE_400 chose.
            filledColor = getColor(4, ThemeUtils.getThemeColor(R.attr.themeColor400, context))
            starColor = getColor(6, Color.WHITE)
            starUnfilledColor = getColor(7, Color.WHITE)
            defaultColor = getColor(3, ContextCompat.getColor(context, R.color.sushi_grey_400))
            starMarginEnd = getDimension(
                5,
                AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_micro, context).toFloat()
            )
        }
        // The adds follow the layout ids one to five, matching the fill order in setRating.
        if (view != null) {
            stars.apply {
                add(view.findViewById(R.id.one))
                add(view.findViewById(R.id.two))
                add(view.findViewById(R.id.three))
                add(view.findViewById(R.id.four))
                add(view.findViewById(R.id.five))
            }
        }

        // Each star gets a square box of starSize plus nano spacing; for example, a 20px star with
        // 2px nano spacing becomes 22x22. The params are reassigned to the view so that the new
        // size takes effect.
        stars.forEach { rating ->
            rating.layoutParams.apply {
                width = starSize.toInt() + AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_nano, context)

                height = starSize.toInt() + AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_nano, context)
                (this as? ViewGroup.MarginLayoutParams)?.marginEnd = starMarginEnd.toInt()
                rating.layoutParams = this
                rating.setFilledColor(filledColor)
                rating.setDefaultColor(defaultColor)
                rating.setStarColor(starColor)
            }
        }

        // Only the rating label size is applied here. subtitleTextSize is first applied in
        // setDimensionConfig.
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
    }


    /**
     * Maps a preset name to the star size, the text sizes and, for most presets, the star end
     * margin. It only writes fields, so callers must push them onto the views afterwards, as
     * setDimensionConfig does.
     */
    private fun setDimensionConfigControllers(viewType: String) {
        this.dimensionConfig = viewType
        when (viewType) {
            // SMALL, MEDIUM and LARGE keep the existing end margin.
            RATING_DIMEN_TYPES.SMALL -> {
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_small, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_small, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_small, context)
            }
            RATING_DIMEN_TYPES.MEDIUM -> {
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_medium, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_medium, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_medium, context)
            }
            RATING_DIMEN_TYPES.LARGE -> {
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_large, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_large, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_large, context)
            }
            RATING_DIMEN_TYPES.SIZE_100 -> {
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_micro, context).toFloat()
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_100, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_100, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_100, context)
            }
            // DEFAULT uses the same resources as SIZE_100.
            RATING_DIMEN_TYPES.DEFAULT -> {
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_micro, context).toFloat()
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_100, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_100, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_100, context)
            }
            RATING_DIMEN_TYPES.SIZE_200 -> {
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_micro, context).toFloat()
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_200, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_200, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_200, context)
            }
            RATING_DIMEN_TYPES.SIZE_300 -> {
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_micro, context).toFloat()
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_300, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_300, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_300, context)
            }

            RATING_DIMEN_TYPES.SIZE_400 -> {
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_400, context).toFloat()
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_mini, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
            }

            // SIZE_500 through SIZE_700 grow the star but keep the 400 text size.
            RATING_DIMEN_TYPES.SIZE_500 -> {
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_500, context).toFloat()
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_mini, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
            }

            RATING_DIMEN_TYPES.SIZE_600 -> {
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_600, context).toFloat()
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_mini, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
            }

            RATING_DIMEN_TYPES.SIZE_700 -> {
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_700, context).toFloat()
                starMarginEnd = AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_macro, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_400, context)
            }

            // CUSTOM reads StyleableAttrs.roundedImageAttrs at indices 1 and 3 with no default
            // style resource. Both text sizes come from index 3, and the 200 preset values are the
            // fallbacks.
            RATING_DIMEN_TYPES.CUSTOM -> {
                context.theme?.obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.roundedImageAttrs,
                    defStyleAttr, 0
                )?.run {
                    starSize = getDimension(
                        1,
                        AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_200, context).toFloat()
                    )
                    ratingTextSize = getDimension(
                        3,
                        AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_200, context).toFloat()
                    ).toInt()
                    subtitleTextSize = getDimension(
                        3,
                        AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_200, context).toFloat()
                    ).toInt()
                }
            }

            else -> {
                // Unknown names get the large star and rating text sizes but leave the subtitle
                // size and margin at their previous values.
                starSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_size_large, context).toFloat()
                ratingTextSize = AtomicViewUtils.getDimensionPx(R.dimen.star_rating_text_size_large, context)
            }
        }
    }

    /**
     * Overwrites the width and height of each star's existing layout params in place, without
     * adding spacing. A later setDimensionConfig replaces these sizes.
     */
    fun setCustomStarDimension(size: Int) {
        stars.forEach { rating ->
            rating.layoutParams.apply {
                width = size
                height = size
            }
        }
    }

    /**
     * Applies a preset, then pushes the sizes, margin and all four colours onto every star and
     * both text views. This is the step that makes field changes from setRatingData visible.
     */
    fun setDimensionConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        stars.forEach { rating ->
            rating.layoutParams.apply {
                width = starSize.toInt() + AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_nano, context)
                height = starSize.toInt() + AtomicViewUtils.getDimensionPx(R.dimen.sushi_spacing_nano, context)
                (this as? ViewGroup.MarginLayoutParams)?.marginEnd = starMarginEnd.toInt()
                rating.layoutParams = this
                rating.setFilledColor(filledColor)
                rating.setStarColor(starColor)
                rating.setDefaultColor(defaultColor)
                rating.setStarUnfilledColor(starUnfilledColor)
            }
        }
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
        subtitleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Fills stars 1 to 5 against the rating: whole stars up to the truncated rating, one partial
     * star, and the rest empty. For 3.4, stars 1 to 3 get 1.0, star 4 gets 0.4 and star 5 gets
     * 0.0. For 0 or a negative value all stars are empty, and above 5 all are full.
     */
    fun setRating(rating: Double) {
        for ((j, i) in (1 until starCount).withIndex()) {
            when {
                i <= rating -> {
                    // getSafely returns a nullable star, so a missing entry is skipped by ?. and
                    // invalidate redraws the star with its new fill.
                    ListUtils2.getSafely(j, stars)?.apply {
                        fillFraction = 1.0
                        invalidate()
                    }
                }
                // Star holding the fractional part of the rating
                i > rating && i - 1 < rating && rating <= i -> {
                    ListUtils2.getSafely(j, stars)?.apply {
                        // toInt truncates, so for a positive rating this leaves the fractional
                        // part, for example 3.4 - 3 = 0.4.
                        fillFraction = rating - rating.toInt()
                        invalidate()
                    }
                }
                i > rating -> {
                    ListUtils2.getSafely(j, stars)?.apply {
                        fillFraction = 0.0
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * A null argument does nothing. Each colour resolved from the data replaces its field only
     * when non-null. setDimensionConfig then pushes colours and sizes to the stars before
     * setRating(data) sets the fill and texts, and a null tagSize reuses the current preset.
     */
    fun setRatingData(ratingData: RatingData?) {
        ratingData?.let { data ->
            filledColor = AtomicViewUtils.resolveColor(context, data.tagColorData) ?: filledColor
            starColor = AtomicViewUtils.resolveColor(context, data.starColor) ?: starColor
            defaultColor = AtomicViewUtils.resolveColor(context, data.defaultColor) ?: defaultColor
            starUnfilledColor =
                AtomicViewUtils.resolveColor(context, data.starUnfilledColor) ?: starUnfilledColor
            setDimensionConfig(data.tagSize ?: dimensionConfig!!)
            setRating(data)
        }
    }

    /**
     * Uses the same fill rule as setRating(Double), with a null value treated as 0.0 so all stars
     * are empty. It then updates the label, subtitle and separator visibility.
     */
    fun setRating(rating: RatingData) {
        val ratingValue = rating.value ?: 0.0
        for ((j, i) in (1 until starCount).withIndex()) {
            when {
                i <= ratingValue -> {
                    ListUtils2.getSafely(j, stars)?.apply {
                        fillFraction = 1.0
                        invalidate()
                    }
                }
                // Star holding the fractional part of the rating
                i > ratingValue && i - 1 < ratingValue && ratingValue <= i -> {
                    ListUtils2.getSafely(j, stars)?.apply {
                        fillFraction = ratingValue - ratingValue.toInt()
                        invalidate()
                    }
                }
                i > ratingValue -> {
                    ListUtils2.getSafely(j, stars)?.apply {
                        fillFraction = 0.0
                        invalidate()
                    }
                }
            }
        }

        // The label hides when tagText or its text is null or empty. Otherwise it is set with the
        // primary text colour attribute.
        if (rating.tagText == null || rating.tagText?.text.isNullOrEmpty()) {
            ratingText?.visibility = View.GONE
        } else {

            ratingText?.visibility = View.VISIBLE
            ratingText?.run {
                AtomicViewUtils.setTextData(
                    this,
                    ZTextData.Companion.create(
                        23,
                        rating.tagText,
                        colorAttr = android.R.attr.textColorPrimary
                    )
                )
            }
        }

        // An absent or empty subtitle hides both its container and its text view.
        if (rating.subtitle == null || rating.subtitle?.text.isNullOrEmpty()) {
            subtitleContainer?.visibility = View.GONE
            subtitleText?.visibility = View.GONE
        } else {
            subtitleContainer?.visibility = View.VISIBLE
            subtitleText?.visibility = View.VISIBLE

            subtitleText?.run {
                AtomicViewUtils.setTextData(
                    this,
                    ZTextData.Companion.create(
                        23,
                        rating.subtitle,
                        colorResId = R.color.sushi_grey_400
                    )
                )
            }

            // The separator shows only when shouldUnderline is true, so null counts as false. When
            // the subtitle is hidden, the separator's visibility is left as it was.
            if (rating.shouldUnderline == true) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }
        }

    }
}
