/*
 * Draws a five-star rating row with a tag text and an optional subtitle, inflated from menu_rating
 * into this LinearLayout. The constructor reads the size keyword, colours and star margin from
 * styled attributes, resolves pixel sizes through setDimensionConfigControllers, and applies them
 * to the five star views. Binding goes through setRatingData, which picks the fill colour,
 * re-applies a size through setDimensionConfig, fills each star from the rating value and then
 * shows or hides the tag and subtitle. The fields starSize, starMargin, textSize and
 * subtitleTextSize are shared state: the controllers method only writes them, and views change
 * only when the constructor or setDimensionConfig pushes them.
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
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2

class ZMenuRating : LinearLayout {
    /**
     * Kept along with defStyleAttr so the CUSTOM size can read the styled attributes again after
     * construction; defStyleRes is stored but that later read passes 0 instead.
     */
    val attrs: AttributeSet?
    val defStyleAttr: Int
    val defStyleRes: Int
    /**
     * Size keyword last passed to setDimensionConfigControllers. After construction it is
     * non-null: the attribute value, MEDIUM when the attribute is absent, or DEFAULT when there is
     * no theme. The tagSize!! fallbacks in setRatingData rely on this.
     */
    private var tagSize: String? = null
    private var filledColor = Color.RED
    private var defaultColor = Color.BLACK
    private val ratingContainer: LinearLayout
    private val tagText: ZTextView?
    private val subtitleText: ZTextView?
    private val subtitleContainer: ConstraintLayout?
    private val separator: ZSeparator?
    private val starsContainer: LinearLayout?
    private var starMargin = 0f
    private var starSize = 0f

    private var textSize = 0
    private var subtitleTextSize = 0
    /**
     * Exclusive upper bound of the fill loops: 1 until 6 visits star numbers 1 to 5, matching the
     * five views in stars.
     */
    private val starCount = 6

    /**
     * Star views in order one to five, so star number i sits at index i - 1. If inflation gives no
     * view, the list stays empty. All access goes through getOrNull or forEach, so an empty list
     * makes every fill a no-op.
     */
    private val stars: ArrayList<RatingItemV4>

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : this(context, attrs, defStyleAttr, 0)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        tagSize = RATING_DIMEN_TYPES.DEFAULT
        // Inflating with this as root attaches menu_rating as children of this view, so the
        // lookups below search those new children.
        val view: View? = LayoutInflater.from(context).inflate(R.layout.menu_rating, this)
        ratingContainer = findViewById(R.id.ratingContainer)
        tagText = view?.findViewById(R.id.ratingText)
        subtitleText = view?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = view?.findViewById(R.id.subtitleContainer)
        // Replaced when the styled attributes are read below; it stays only if the theme is null
        // and that block is skipped.
        filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)
        separator = view?.findViewById(R.id.separator)
        starsContainer = view?.findViewById(R.id.stars_container)
        // These small-size values are used only when the styled-attribute block is skipped;
        // otherwise they are overwritten there or by the size keyword.
        starMargin =
            AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context).toFloat()
        starSize =
            AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_small, context).toFloat()
        textSize =
            AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize =
            AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_small, context)

        context.theme?.obtainStyledAttributes(
            attrs,
            StyleableAttrs.roundedImageAttrs,
            defStyleAttr,
            defStyleRes,
        )?.apply {
            // Attribute index 4 holds the size keyword. When it is absent, MEDIUM is applied
            // instead, and setDimensionConfigControllers stores whichever keyword was used in
            // tagSize.
            tagSize = getString(4)
            tagSize?.let {
                setDimensionConfigControllers(it)
            } ?: kotlin.run {
                setDimensionConfigControllers(RATING_DIMEN_TYPES.MEDIUM)

            }
            // Index 6 is the fill colour and index 5 the empty colour. They fall back to the
            // theme's themeColor400 and to white.
            filledColor =
                getColor(
                    6,
                    ThemeUtils.getThemeColor(
                        R.attr.themeColor400,
                        context,
                    ),
                )
            defaultColor =
                getColor(
                    5,
                    ContextCompat.getColor(context, R.color.sushi_white),
                )
            // This is read after the size is resolved, so the attribute (or pico spacing) replaces
            // any margin the keyword chose. For example, a SIZE_200 attribute still ends with pico
            // margin at construction. A later setDimensionConfig with SIZE_200 then switches to
            // the 3dp spacing.
            starMargin =
                getDimension(
                    0,
                    AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)
                        .toFloat(),
                )
        }
        stars = ArrayList(5)
        if (view != null) {
            stars.add(view.findViewById(R.id.one))
            stars.add(view.findViewById(R.id.two))
            stars.add(view.findViewById(R.id.three))
            stars.add(view.findViewById(R.id.four))
            stars.add(view.findViewById(R.id.five))
        }
        // Width and height both take starSize so the stars are square. The field colours become
        // each star's starting colours before any data is bound.
        stars.forEach {
            val params = it.layoutParams
            params.width = starSize.toInt()
            params.height = params.width
            // Only MarginLayoutParams carry marginStart; other params get the size but no start
            // margin.
            if (params is ViewGroup.MarginLayoutParams) {
                params.marginStart = starMargin.toInt()
            }
            it.layoutParams = params
            it.filledColor = filledColor
            it.defaultColor = defaultColor
        }
        // Only the tag text size is applied here; the subtitle text size is first pushed by
        // setDimensionConfig.
        tagText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Recomputes the size fields for the keyword, then pushes them to every star and both texts,
     * along with the current filledColor and defaultColor. Callers assign filledColor before
     * calling, so the new colour reaches the stars here.
     */
    private fun setDimensionConfig(tagSize: String) {

        setDimensionConfigControllers(tagSize)

        stars.forEach {

            val params = it.layoutParams
            params.height = starSize.toInt()
            params.width = params.height
            if (params is ViewGroup.MarginLayoutParams) {
                params.marginStart = starMargin.toInt()
            }
            it.layoutParams = params
            it.defaultColor = defaultColor
            it.filledColor = filledColor
        }
        tagText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        subtitleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Maps a size keyword to pixel values and writes only fields, never views. SMALL, MEDIUM and
     * LARGE leave starMargin unchanged, so the previous size's margin carries over. An unknown
     * keyword reaches the final branch, which uses large star and text sizes but keeps the old
     * subtitleTextSize and margin. The keyword is stored in tagSize even when unknown.
     */
    private fun setDimensionConfigControllers(tagSize: String) {
        this.tagSize = tagSize
        if (tagSize == RATING_DIMEN_TYPES.SMALL) {
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_small, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_small, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_small, context)
        } else if (tagSize == RATING_DIMEN_TYPES.MEDIUM) {
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_medium, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.circular_icon_textsize_medium, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.circular_icon_textsize_medium, context)
        } else if (tagSize == RATING_DIMEN_TYPES.LARGE) {
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_large, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_large, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_large, context)
        } else if (tagSize == RATING_DIMEN_TYPES.SIZE_100) {
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context).toFloat()
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_100, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_100, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_100, context)
        } else if (tagSize == RATING_DIMEN_TYPES.DEFAULT) {
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context).toFloat()
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_100, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_100, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_100, context)
        } else if (tagSize == RATING_DIMEN_TYPES.SIZE_200) {
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.spacing_between_3dp, context).toFloat()
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_200, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_200, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_200, context)
        } else if (tagSize == RATING_DIMEN_TYPES.SIZE_300) {
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context).toFloat()
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_300, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_300, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_300, context)
        } else if (tagSize == RATING_DIMEN_TYPES.SIZE_400) {
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_400, context).toFloat()
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
        } else if (tagSize == RATING_DIMEN_TYPES.SIZE_500) {
            // SIZE_500, SIZE_600 and SIZE_700 reuse the size-400 text dimensions; only the star
            // size and margin differ between them.
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_500, context).toFloat()
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
        } else if (tagSize == RATING_DIMEN_TYPES.SIZE_600) {
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_600, context).toFloat()
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
        } else if (tagSize == RATING_DIMEN_TYPES.SIZE_700) {
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_700, context).toFloat()
            starMargin = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_400, context)
        } else if (tagSize == RATING_DIMEN_TYPES.CUSTOM) {
            // Sizes come from the view's styled attributes
            context.theme?.obtainStyledAttributes(
                attrs,
                StyleableAttrs.roundedImageAttrs,
                defStyleAttr,
                0,
            )?.apply {
                // Index 1 gives the star size and index 3 gives both text sizes, with the small
                // star and tiny text dimensions as fallbacks. getDimension returns a float, so the
                // text sizes are truncated to whole pixels by toInt.
                starSize =
                    getDimension(
                        1,
                        AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_small, context).toFloat(),
                    )
                textSize =
                    getDimension(
                        3,
                        AtomicViewUtils.getDimenPx(
                            R.dimen.star_rating_text_size_tiny,
                            context,
                        ).toFloat(),
                    ).toInt()
                subtitleTextSize =
                    getDimension(
                        3,
                        AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_tiny, context).toFloat(),
                    ).toInt()
            }
        } else {
            starSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_size_large, context).toFloat()
            textSize = AtomicViewUtils.getDimenPx(R.dimen.star_rating_text_size_large, context)
        }
    }

    /**
     * Turns ratingContainer into a rounded box when either outer colour is set, and otherwise
     * returns without touching it. Padding is size_4 on the left and size_3 on top and bottom. The
     * right side gets size_6 when the tag has non-empty text, else size_3.
     */
    private fun setOuterRatingContainer(data: BarRatingData) {
        if (data.outerContainerBorderColor != null || data.outerContainerBackgroundColor != null) {
            val tagData = data.tagText
            val size3 = AtomicViewUtils.getDimenPx(R.dimen.size_3, context)
            val size4 = AtomicViewUtils.getDimenPx(R.dimen.size_4, context)
            val size6 = AtomicViewUtils.getDimenPx(R.dimen.size_6, context)
            ratingContainer.setPadding(
                size4,
                size3,
                if (tagData != null &&
                    tagData.text?.isNotEmpty() == true
                ) {
                    size6
                } else {
                    size3
                },
                size3,
            )
            // A null or unconvertible colour falls back to sushi_yellow_100 for the background and
            // sushi_yellow_300 for the border.
            AtomicViewUtils.setRoundedBackground(
                ratingContainer,
                AtomicViewUtils.toColor(context, data.outerContainerBackgroundColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_yellow_100),
                AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context).toFloat(),
                AtomicViewUtils.toColor(context, data.outerContainerBorderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_yellow_300),
                AtomicViewUtils.getDimenPx(R.dimen.dimen_point_five, context),
            )
        }
    }

    /**
     * Fills each star from data.value, with null counting as 0.0, after applying per-star colours
     * from data. Inside apply, defaultColor, filledColor and borderColor resolve to the star's own
     * properties. So a colour that does not convert keeps the star's current value, which
     * setDimensionConfig has just set from the fields.
     */
    private fun setRatingStars(data: BarRatingData) {
        val rating = (data.value ?: 0.0)

        for (i in 1 until starCount) {
            val start = i.toDouble()
            val star = ListUtils2.getOrNull(i - 1, stars)
            star?.apply {
                defaultColor = AtomicViewUtils.toColorInt(context, data.defaultColor) ?: defaultColor
                filledColor = AtomicViewUtils.toColorInt(context, data.starColor) ?: filledColor
                borderColor = AtomicViewUtils.toColorInt(context, data.borderColor) ?: borderColor
            }
            // Example with a rating of 3.4: stars 1 to 3 satisfy start <= 3.4 and fill fully. Star
            // 4 has 3 < 3.4 <= 4 and gets 3.4 - 3 = 0.4. Star 5 fails 4 < 3.4 and is emptied. A
            // whole rating such as 3.0 gives no partial star, values above 5 fill all five, and
            // zero or negative values empty all five.
            if (start <= rating) {
                star?.apply {
                    partialFilledFactor = 1.0
                    updateFill()
                }
            } else if (start > rating && start - 1.toDouble() < rating && rating <= start) {
                // At most one star reaches this branch: the one whose range (start - 1, start]
                // holds the rating. Its fill is the fractional part of the rating.
                val partial = rating - rating.toInt()
                star?.apply {
                    partialFilledFactor = partial
                    updateFill()
                }
            } else if (start > rating) {
                star?.apply {
                    partialFilledFactor = 0.0
                    updateFill()
                }
            }
        }
    }

    /**
     * A tag without text becomes INVISIBLE and keeps its space in the row. A missing subtitle
     * makes both the subtitle and its container GONE. Visibility is set on every call, so a reused
     * view does not keep the previous data's state.
     */
    fun setTagAndSubtitle(data: RatingData) {
        val tagData = data.tagText
        if (tagData != null &&
            tagData.text?.isNotEmpty() == true
        ) {
            tagText?.visibility = View.VISIBLE
            tagText?.let { AtomicViewUtils.setData(it, data.tagText) }
        } else {
            tagText?.visibility = View.INVISIBLE
        }

        val subtitleData = data.subtitle
        when {
            subtitleData != null && subtitleData.text?.isNotEmpty() == true -> {
                subtitleContainer?.visibility = View.VISIBLE
                subtitleText?.visibility = View.VISIBLE
                subtitleText?.let { AtomicViewUtils.setData(it, data.subtitle) }
                // Null and false both hide the separator. It is only touched when a subtitle is
                // shown.
                if (data.shouldUnderline == true) {
                    separator?.visibility = View.VISIBLE
                } else {
                    separator?.visibility = View.GONE
                }
            }
            else -> {
                subtitleContainer?.visibility = View.GONE
                subtitleText?.visibility = View.GONE
            }
        }
    }

    /**
     * Writes the same pixel value into width and height of each star's current layout params. The
     * next setDimensionConfig overwrites them with starSize.
     */
    fun setCustomStarDimension(dimension: Int) {
        stars.forEach {
            val params = it.layoutParams
            params.width = dimension
            params.height = dimension
        }
    }

    /**
     * Uses the same fill rule as setRatingStars but leaves star colours alone. For example, 2.5
     * fills two stars, half of the third, and empties the last two.
     */
    fun setRating(rating: Double) {
        for (i in 1 until starCount) {
            val start = i.toDouble()
            if (start <= rating) {
                ListUtils2.getOrNull(i - 1, stars)?.apply {
                    partialFilledFactor = 1.0
                    updateFill()
                }
            } else if (start > rating && start - 1.toDouble() < rating && rating <= start) {
                val partial = rating - rating.toInt()
                ListUtils2.getOrNull(i - 1, stars)?.apply {
                    partialFilledFactor = partial
                    updateFill()
                }
            } else if (start > rating) {
                ListUtils2.getOrNull(i - 1, stars)?.apply {
                    partialFilledFactor = 0.0
                    updateFill()
                }
            }
        }
    }

    /**
     * A null value counts as 0.0 and empties every star; the tag and subtitle are refreshed after
     * the fill.
     */
    fun setRating(rating: RatingData) {
        val finalRating = rating.value ?: 0.0

        for (i in 1 until starCount) {
            val start = i.toDouble()
            if (start <= finalRating) {
                ListUtils2.getOrNull(i - 1, stars)?.apply {
                    partialFilledFactor = 1.0
                    updateFill()
                }
            } else if (start > finalRating && start - 1.toDouble() < finalRating && finalRating <= start) {
                val partial = finalRating - finalRating.toInt()
                ListUtils2.getOrNull(i - 1, stars)?.apply {
                    partialFilledFactor = partial
                    updateFill()
                }
            } else if (start > finalRating) {
                ListUtils2.getOrNull(i - 1, stars)?.apply {
                    partialFilledFactor = 0.0
                    updateFill()
                }
            }
        }
        setTagAndSubtitle(rating)
    }

    /**
     * Order matters here. filledColor is set first, then setDimensionConfig copies it into every
     * star, then setRatingStars may replace it per star with data.starColor, so starColor wins
     * over tagColorData. A null data.tagSize reuses the last applied size. BarRatingData is passed
     * to setTagAndSubtitle, so it is a RatingData.
     */
    fun setRatingData(data: BarRatingData?) {
        if (data == null) return
        filledColor =
            AtomicViewUtils.toColor(context, data.tagColorData)
                ?: ContextCompat.getColor(context, R.color.sushi_yellow_600)
        setDimensionConfig(data.tagSize ?: tagSize!!)
        setRatingStars(data)
        setTagAndSubtitle(data)
        // The outer box on ratingContainer and the box on starsContainer are alternatives. When an
        // outer colour is set, starsContainer is left with whatever padding and background it
        // already had.
        if (data.outerContainerBorderColor != null ||
            data.outerContainerBackgroundColor != null
        ) {
            setOuterRatingContainer(data)
        } else {
            val container = starsContainer
            if (container != null &&
                (data.containerBorderColor != null ||
                    data.containerBackgroundColor != null)
            ) {
                // Even size_3 padding on all four sides, with the same yellow fallbacks, radius
                // and border dimension as the outer box.
                val size3 = AtomicViewUtils.getDimenPx(R.dimen.size_3, context)
                container.setPadding(size3, size3, size3, size3)
                AtomicViewUtils.setRoundedBackground(
                    container,
                    AtomicViewUtils.toColor(context, data.containerBackgroundColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_yellow_100),
                    AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
                        .toFloat(),
                    AtomicViewUtils.toColor(context, data.containerBorderColor)
                        ?: ContextCompat.getColor(
                            context,
                            R.color.sushi_yellow_300,
                        ),
                    AtomicViewUtils.getDimenPx(R.dimen.dimen_point_five, context),
                )
            } else {
                // A reused view drops the stars container style of the data bound before.
                val size0 = AtomicViewUtils.getDimenPx(R.dimen.dimen_0, context)
                container?.setPadding(size0, size0, size0, size0)
                container?.background = null
            }
        }
    }

    /**
     * Shorter path for plain RatingData. The fill colour falls back to the theme's themeColor400
     * instead of sushi_yellow_600. Star colours come only from filledColor and defaultColor
     * through setDimensionConfig, and no container is styled.
     */
    fun setRatingData(data: RatingData?) {
        if (data == null) return
        filledColor =
            AtomicViewUtils.toColor(context, data.tagColorData)
                ?: ThemeUtils.getThemeColor(R.attr.themeColor400, context)
        setDimensionConfig(data.tagSize ?: tagSize!!)
        setRating(data)
    }
}
