/*
 * Shows a group of linked-dish options as checkable strips in one RecyclerView row, with an
 * optional tooltip that can carry a sliding shimmer. Each bindData call clears the radio group and
 * rebuilds one strip per item. It then attaches a CheckedChangeListener that turns the checked
 * position into the item's id for the interaction listener. showTooltip reads customisationData,
 * so it only works after bindData has stored the current data. The tooltipView and animator fields
 * carry over between binds, so the next bind can remove the old tooltip and cancel the old
 * shimmer. The shimmer's play count is written back onto the tooltip data, so a rebind does not
 * replay a shimmer that has already run.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.rv.renderers.ChooseLinkedDishRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationRenderer
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.sushilib.molecules.inputfields.CheckableRadioGroup
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup
import com.zomato.ui.atomiclib.molecules.setCompoundPadding
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.updateMarginsWithDimens
import com.zomato.ui.atomiclib.utils.updatePaddingWithDimens
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import com.zomato.zimageloader.ZImageLoader

/**
 * Holds a row's views and the data of the latest bind; interactionListener gets impression and
 * check events, and customisationListener is kept but not used by the code here.
 */
class ChooseLinkedDishCustomisationVH(
    itemView: View,
    private val interactionListener: ChooseLinkedDishRenderer.Listener?,
    val customisationListener: MenuCustomisationRenderer.Callback?,
) : RecyclerView.ViewHolder(itemView) {
    private val radioGroup: ZCheckableStripRadioGroup = itemView.findViewById(R.id.radio_group)
    private val rootContainer = itemView.findViewById<LinearLayout>(R.id.root_container)
    /**
     * Set at the start of bindData and read by showTooltip; it stays null until the first bind,
     * and showTooltip then adds nothing.
     */
    private var customisationData: ChooseLinkedDishCustomisationData? = null
    /**
     * The tooltip inflated most recently, kept so later binds can remove it from rootContainer;
     * one added to radioGroup is cleared by removeAllViews on the next bind instead.
     */
    private var tooltipView: View? = null
    /**
     * The one shimmer animator per holder; showTooltip cancels it before it builds a new one, so
     * two shimmers never run on the same view at once.
     */
    var animator: ObjectAnimator? = null

    // Shimmer used when the tooltip has no shimmer colour of its own
    private val defaultGradientDrawable: Lazy<GradientDrawable> = lazy {
        // A band that is transparent at both edges with semi-transparent white in the middle
        // (alpha 80 of 255); lazy, so it is only built when a shimmer first needs it.
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.TRANSPARENT, Color.argb(80, 255, 255, 255), Color.TRANSPARENT),
        )
    }

    /**
     * Inflates a tooltip from customisationData's tooltip data, stores it in tooltipView, appends
     * it to viewGroup and optionally starts a shimmer. When there is no tooltip data, tooltipView
     * becomes null and nothing is added. Because the layout is inflated with a null parent, its
     * root layout attributes are not applied, and the top margin is set after it has been added.
     */
    fun showTooltip(viewGroup: ViewGroup) {
        tooltipView = customisationData?.tooltipData?.let { tooltipData ->
            val context = itemView.context
            val inflater = LayoutInflater.from(context)
            val tooltipView = inflater.inflate(R.layout.layout_info_tool_tip, null)
            val title = tooltipView.findViewById<ZTextView>(R.id.info_tool_tip_title)
            val subTitle = tooltipView.findViewById<ZTextView>(R.id.info_tool_tip_subtitle)
            val upTriangle = tooltipView.findViewById<ZTriangle>(R.id.top_triangle)
            val bottomTriangle = tooltipView.findViewById<ZTriangle>(R.id.bottom_triangle)
            val container: ConstraintLayout = tooltipView.findViewById(R.id.info_tool_tip_container)

            title.setTextData(
                ZTextData.create(
                    type = 34,
                    textData = tooltipData.title,
                    color = R.color.sushi_orange_700,
                ),
            )
            subTitle.setTextData(
                ZTextData.create(
                    type = 12,
                    textData = tooltipData.subtitle1,
                    color = R.color.sushi_orange_700,
                ),
            )

            // Falls back to sushi_blue_200 when the configured colour can't be turned into an int,
            // so the triangles and background always get a colour.
            val bgColor =
                context.getColorInt(
                    tooltipData.bgColor,
                ) ?: ResourceUtils.getColor(R.color.sushi_blue_200)

            // "TOP" (any case) shows only the bottom triangle and "BOTTOM" shows only the top one.
            // Any other value, null included, hides both. The visible triangle takes the same
            // colour as the body so that they look joined.
            if (tooltipData.tooltipPosition.equals("TOP", true)) {
                upTriangle.visibility = View.GONE
                bottomTriangle.visibility = View.VISIBLE
                bottomTriangle.setColor(bgColor)
            } else if (tooltipData.tooltipPosition.equals("BOTTOM", true)) {
                upTriangle.visibility = View.VISIBLE
                bottomTriangle.visibility = View.GONE
                upTriangle.setColor(bgColor)
            } else {
                upTriangle.visibility = View.GONE
                bottomTriangle.visibility = View.GONE
            }
            // The stroke has the same colour as the fill, so it only adds width. strokeWidth is
            // given in dp and turned into pixels, with 0 when it is absent.
            container.setRoundedBackground(
                bgColor = bgColor,
                cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                strokeColor = bgColor,
                strokeWidth = tooltipData.strokeWidth?.dpToPx() ?: 0,
            )
            tooltipView
        }

        tooltipView?.let {
            val animationView = it.findViewById<View>(R.id.tool_tip_animation)
            val container = it.findViewById<ConstraintLayout>(R.id.info_tool_tip_container)
            viewGroup.addView(tooltipView)
            val tooltipData: NitroToolTipAlertData? = customisationData?.tooltipData
            // Cancels an animator left from an earlier call before a new one can replace it in the
            // field.
            animator?.cancel()
            // With no counts set, count is 0 and repeatCount is 1, so 0 < 1 lets the shimmer play
            // once.
            val count = tooltipData?.animationCurrentCount ?: 0
            val repeatCount = tooltipData?.animationRepeatCount ?: 1
            animationView?.run {
                // The shimmer runs only when tooltip data exists, shouldShowAnimation is true and
                // it has played fewer times than allowed; otherwise the animation view is hidden.
                if (tooltipData != null && tooltipData.shouldShowAnimation == true && count < repeatCount) {
                    // Uses the gradient built from shimmerColor, or the default band when there is
                    // no shimmerColor or it gives no drawable.
                    background =
                        tooltipData.shimmerColor?.let { shimmerColor ->
                            shimmerColor.getLinearGradientColorDrawable(itemView.context)
                                ?: defaultGradientDrawable.value
                        }
                            ?: defaultGradientDrawable.value

                    // ObjectAnimator's repeatCount counts extra runs after the first, hence the
                    // minus one. For example, animationRepeatCount 3 gives repeatCount 2, which is
                    // 3 sweeps in all, and a null value gives 0, a single sweep.
                    val animationRepeatCount =
                        tooltipData.animationRepeatCount?.minus(
                            1,
                        ) ?: 0

                    try {
                        animator =
                            ObjectAnimator.ofFloat(
                                this,
                                "translationX",
                                0f,
                                if (container.width == 0) {
                                    ViewUtils
                                        .getScreenWidth()
                                        .toFloat()
                                } else {
                                    container.width.toFloat()
                                },
                            )

                        // Each sweep takes 1800 ms, speeds up as it goes and starts after a 50 ms
                        // delay.
                        animator?.duration = 1800
                        animator?.interpolator = AccelerateInterpolator()
                        animator?.repeatCount = animationRepeatCount
                        animator?.startDelay = 50
                        animator?.addListener(
                            ChooseLinkedDishHideAnimatorListener(
                                this,
                                this@ChooseLinkedDishCustomisationVH,
                                tooltipData,
                            ),
                        )
                        animator?.start()
                    } catch (e: java.lang.Exception) {
                        // A failure to build or start the animator is only logged; the tooltip
                        // itself stays shown.
                        AppLogger.logException(e)
                    }
                    // Marks the shimmer as used up even if starting it failed. With repeat count
                    // 2, the current count becomes 2, and on the next call 2 < 2 is false, so the
                    // view is hidden; a null repeat count stores 1, which fails against the
                    // default of 1 the same way.
                    tooltipData.animationCurrentCount = tooltipData.animationRepeatCount ?: 1
                } else {
                    visibility = View.GONE
                }
            }

            tooltipView?.updateMargins(
                top = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            )
        }
    }

    /**
     * Rebuilds the whole row from linkedDishCustomisationData. itemColorConfig can override the
     * strip text colours for checked and unchecked items.
     */
    fun bindData(
        linkedDishCustomisationData: ChooseLinkedDishCustomisationData,
        itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig?,
    ) {
        customisationData = linkedDishCustomisationData
        val radioGroup = radioGroup
        // Detaches the old listener before views are removed and new checked strips are added, so
        // building the strips sends no check callbacks and no callback uses the data of the last
        // bind.
        radioGroup.setOnCheckedChangeListener(null)
        // Also removes a tooltip that an earlier bind placed inside the radio group.
        radioGroup.removeAllViews()
        with(linkedDishCustomisationData) {
            items?.forEachIndexed { index, item ->
                val carouselItem =
                    ZCheckableStripWithMultipleImages(
                        context = itemView.context,
                        styleRes =
                            R.style.MenuCustomizationCheckStyle,
                        forImages = true,
                    ).apply {
                        // The first item never gets images; later items get them only when
                        // shouldShowImages is true. Only media of type "image" is kept, and media
                        // that is not ImageData becomes a null entry.
                        val checkableImageConfig =
                            if (index > 0 && linkedDishCustomisationData.shouldShowImages == true) {
                                ZCheckableStripWithMultipleImages.CheckableImageConfig(
                                    images =
                                        item
                                            .images
                                            ?.filter {
                                                it.type == "image"
                                            }?.map {
                                                it.mediaData as? ImageData
                                            },
                                    aspectRatio = linkedDishCustomisationData.imageAspectRatio,
                                    visibilityFactor = linkedDishCustomisationData.visibilityFactor,
                                    layoutConfigData =
                                        LayoutConfigData(
                                            startMargin = R.dimen.sushi_spacing_loose,
                                            endMargin = R.dimen.sushi_spacing_base,
                                        ),
                                )
                            } else {
                                null
                            }
                        setupImages(checkableImageConfig)
                        checkableStrip?.apply {
                            setCompoundTextAppearance(R.style.MenuCustomizationCheckStyle)
                            setSecondaryTextAppearance(R.style.MenuCustomizationCheckStyle)
                            setCompoundPadding(
                                left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            )
                            setPrimaryText(item.title)
                            setSecondaryText(item.price)
                            // With neither a description nor a subtitle, the text is centred
                            // vertically with a small top margin. Otherwise it is top-aligned and
                            // fills the strip's height.
                            if (item.description.isNullOrEmpty() &&
                                item.itemDisplayPriceEntities
                                    ?.subtitle1Data
                                    ?.text
                                    .isNullOrEmpty()
                            ) {
                                gravity = Gravity.CENTER_VERTICAL
                                val layoutParams =
                                    LinearLayout
                                        .LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                        ).apply {
                                            gravity = Gravity.CENTER_VERTICAL
                                        }
                                textContainer?.layoutParams = layoutParams
                                textContainer?.updateMarginsWithDimens(
                                    top = R.dimen.sushi_spacing_femto,
                                )
                            } else {
                                gravity = Gravity.TOP
                                val layoutParams =
                                    LinearLayout
                                        .LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                        ).apply {
                                            gravity = Gravity.TOP
                                        }
                                textContainer?.layoutParams = layoutParams
                                textContainer?.updateMarginsWithDimens(
                                    top = R.dimen.sushi_spacing_macro,
                                )
                            }
                            // Without a prefix text, the strike-off price is shown next to the
                            // price. With one, the formatted prefix takes the strike-off price's
                            // place, and a null price shows as an empty string.
                            if (item.itemDisplayPriceEntities?.prefixText?.text.isNullOrEmpty()) {
                                setPrices(
                                    item.strikeOffPrice,
                                    item.price ?: "",
                                )
                            } else {
                                val primaryText =
                                    getFormattedText(
                                        context,
                                        item.itemDisplayPriceEntities?.prefixText?.text ?: "",
                                    )?.toString()

                                setPrices(
                                    primaryText,
                                    item.price ?: "",
                                )
                            }
                            // A subtitle switches to the three-line layout; otherwise title and
                            // description are shown with a blue tint when checked and grey when
                            // not.
                            if (item.itemDisplayPriceEntities?.subtitle1Data?.text.isNullOrEmpty()) {
                                setTitleAndDescription(
                                    item.isChecked,
                                    item.title ?: "",
                                    item.description ?: "",
                                    null,
                                    null,
                                    if (item.isChecked) R.color.sushi_blue_400 else R.color.sushi_grey_500,
                                )
                            } else {
                                setTitleDescriptionAndSubtitle(
                                    item.title ?: "",
                                    item.description ?: "",
                                    item.itemDisplayPriceEntities?.subtitle1Data?.text ?: "",
                                )
                            }
                            // A blank or null dietary tag URL hides the whole image frame. A
                            // present one is loaded, resized to the square add-on icon size.
                            val dietaryTagUrl =
                                item.resultantDietaryTagUrl?.takeIf { url ->
                                    url.isBlank().not()
                                }
                            if (dietaryTagUrl != null) {
                                ZImageLoader.loadImage(
                                    secondaryImageView,
                                    ZUtil.getResizedImageUrl(
                                        ResourceUtils.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                                        ResourceUtils.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                                        dietaryTagUrl,
                                    ),
                                    null,
                                )
                                frameLayout?.setLayoutGravity(Gravity.CENTER_VERTICAL)
                                secondaryImageView.updateMarginsWithDimens(
                                    start = R.dimen.sushi_spacing_nano,
                                    end = R.dimen.sushi_spacing_macro,
                                )
                            } else {
                                frameLayout?.visibility = View.GONE
                            }
                            // The strip's id is its item index; CheckedChangeListener turns the
                            // position it receives into an item by index in items.
                            isChecked = item.isChecked
                            id = index
                            // Only the first strip gets top padding, so the group has spacing
                            // above it but none between strips.
                            setPadding(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                if (index == 0) {
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                } else {
                                    0
                                },
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                                0,
                            )
                            setControlColor(
                                ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                            )
                            // Picks the active or inactive colour from itemColorConfig by checked
                            // state and applies it to both texts. When there is no context, no
                            // config or the colour does not resolve, this gives null and the theme
                            // defaults below are used.
                            val configTextColorApplied =
                                itemView.context?.let { context ->
                                    val textColor =
                                        if (item.isChecked) {
                                            itemColorConfig?.activeTextColor
                                        } else {
                                            itemColorConfig?.inactiveTextColor
                                        }
                                    context.resolveColor(textColor)?.toInt()?.let {
                                        setPrimaryTextColor(it)
                                        setSecondaryTextColor(it)
                                    }
                                }
                            if (configTextColorApplied == null) {
                                // Checked and unchecked strips get different typeface values,
                                // along with theme primary colour on all three texts.
                                val typeFace = if (item.isChecked) 1 else 0
                                setPrimaryTextColor(ResourceUtils.getColorFromAttr(android.R.attr.textColorPrimary))
                                setSecondaryTextColor(ResourceUtils.getColorFromAttr(android.R.attr.textColorPrimary))
                                setCompoundButtonTextColor(ResourceUtils.getColorFromAttr(android.R.attr.textColorPrimary))
                                setTextViewTypeFace(typeFace)
                            }
                        }
                    }
                // Each strip fills the group's width and wraps its content's height.
                radioGroup.addView(
                    carouselItem,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )
                // Add tooltip tip to top view
                if (index == 0) {
                    // The match here is case-sensitive against "top", unlike showTooltip's check.
                    // On a match the tooltip is appended to the radio group right after the first
                    // strip, so it sits ahead of the other strips. Every other case only removes a
                    // tooltip from rootContainer.
                    if (tooltipData?.tooltipPosition == "TOP".lowercase()) {
                        rootContainer.removeView(tooltipView)
                        showTooltip(radioGroup)
                    } else {
                        rootContainer.removeView(tooltipView)
                    }
                } else {
                    rootContainer.removeView(tooltipView)
                }
            }

            // Attached only after all strips exist, so only later user check changes reach
            // interactionListener.
            radioGroup.setOnCheckedChangeListener(
                CheckedChangeListener(
                    data = this,
                    vh = this@ChooseLinkedDishCustomisationVH,
                ),
            )

            // isTracked is stored on the data object, so the impression fires once per data
            // instance even when the row is bound again.
            if (!isTracked) {
                isTracked = true
                interactionListener?.onLinkedDishImpression(linkedDishCustomisationData)
            }

            // Add tooltip tip to bottom view
            if (tooltipData?.tooltipPosition == "BOTTOM".lowercase()) {
                showTooltip(rootContainer)
            } else {
                rootContainer.removeView(tooltipView)
            }

            rootContainer.updatePaddingWithDimens(
                bottom = R.dimen.sushi_spacing_base,
            )
        }
    }

    /**
     * Keeps the data from the bind that created it, so positions resolve against that bind's
     * items. An out-of-range position or null items sends an empty id, and a null vh sends
     * nothing.
     */
    internal class CheckedChangeListener(
        private val data: ChooseLinkedDishCustomisationData,
        private val vh: ChooseLinkedDishCustomisationVH?,
    ) : CheckableRadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(
            radioGroup: CheckableRadioGroup,
            position: Int,
            isChecked: Boolean,
        ) {
            val itemData =
                data.items?.run {
                    // safeGet gives null for a position outside items instead of throwing, which
                    // is what leads to the empty id below.
                    CommonsHelper.safeGet(position, this)
                }
            val callback = vh?.interactionListener
            // The same position can be reported as checked or unchecked, so the item id goes to
            // the checked or unchecked callback to match.
            if (isChecked) {
                callback?.onLinkedDishChecked(
                    itemData?.itemId ?: "",
                )
            } else {
                callback?.onLinkedDishUnchecked(
                    itemData?.itemId ?: "",
                )
            }
        }
    }
}
