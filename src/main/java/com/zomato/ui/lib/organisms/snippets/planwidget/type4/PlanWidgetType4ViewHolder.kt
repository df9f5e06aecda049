/*
 * Binds a plan-widget card in a RecyclerView row: a title with optional inline icons and a shine
 * animation, a subtitle, a right title, a stack of accordion rows built from the data's items,
 * optional separators, a bottom strip, a background image and an optional bottom container with a
 * right button. bind stores the data in snippetData, fills each section, reconciles the accordion
 * children of itemsContainer with the item list, then calls applyBorderDecoration and records a
 * one-time impression. applyBorderDecoration and startShimmer read snippetData, so they depend on
 * bind having run first. shimmerAnimator is shared by startShimmer, bind and onDetachFromWindow;
 * the last two cancel it and clear its listeners.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.animation.ObjectAnimator
import android.support.v4.media.d_2
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amazon.apay.hardened.manager.ResultMapper
import com.application.zomato.R
import com.google.firebase.database.collection.TextSizeUtils
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ClickDispatcher
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * Acts as the click listener for every accordion row it creates and forwards their button clicks
 * to interaction. The SwitcherRenderer hooks are used only to stop the shine animation on detach.
 * With a null interaction, the forwarded clicks and the impression callback are dropped.
 */
class PlanWidgetType4ViewHolder(
    itemView: View,
    val interaction: PlanWidgetType4Interaction?,
) : RecyclerView.ViewHolder(itemView),
    AccordionSnippetType8View.AccordionClickListener,
    SwitcherRenderer {

    /**
     * Callbacks the host implements. onSubItemButtonClicked receives the action from the title,
     * bottom and right buttons of any accordion row alike. The bottom-button impression is
     * reported on every bind that has right-button data, independent of the isTracked flag.
     */
    interface PlanWidgetType4Interaction {

        fun onSubItemButtonClicked(data: ActionItemData?)

        fun onBottomRightButtonClicked(data: ActionItemData?)

        fun onPlanWidgetSnippetType4BottomButtonImpression(
            view: View?,
            tooltipDataContainer: ZTooltipDataContainer?,
        )
    }

    /**
     * Holds the last data passed to bind and is null before that. Code that reads it treats a null
     * shouldUseBorderDecoration as true, so the border-decorated layouts apply only when the flag
     * is explicitly false.
     */
    var snippetData: PlanWidgetSnippetDataType4? = null
    /**
     * Created by startShimmer. It is cancelled and stripped of listeners on rebind and on detach,
     * so a recycled holder does not keep sliding a shine that belongs to earlier data.
     */
    var shimmerAnimator: ObjectAnimator? = null

    /**
     * Every view lookup is nullable, and each use below goes through a safe call, so a layout
     * without one of these ids skips that section instead of crashing.
     */
    val root: View? = itemView.findViewById(R.id.root)
    val mainContainer: View? = itemView.findViewById(R.id.main_container)
    private val topContainer: ConstraintLayout? = itemView.findViewById(R.id.top_container)
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val titleShine: View? = itemView.findViewById(R.id.title_shine)
    val titleEndImage: ZRoundedImageView? = itemView.findViewById(R.id.title_end_image)
    val subtitle: ZTextView? = itemView.findViewById(R.id.subtitle)
    val rightTitle: ZTextView? = itemView.findViewById(R.id.right_title)
    val bgImage: ZRoundedImageView? = itemView.findViewById(R.id.bg_image)
    val itemsContainer: LinearLayout? = itemView.findViewById(R.id.items_container)
    val itemsTopSeparator: GenericSeparatorView? = itemView.findViewById(R.id.items_top_separtor)
    val itemsBottomSeparator: GenericSeparatorView? =
        itemView.findViewById(R.id.items_bottom_separtor)
    val bottomContainer: ConstraintLayout? = itemView.findViewById(R.id.bottom_container)
    val bottomStrip: ZTextView? = itemView.findViewById(R.id.bottom_strip)
    val imageItemsContainer: FrameLayout? = itemView.findViewById(R.id.image_items_container)
    val imageContainer: FrameLayout? = itemView.findViewById(R.id.image_container)
    val bottomContainerTitle: ZTextView? = itemView.findViewById(R.id.bottom_container_title)
    val bottomContainerPrefixImage: ZRoundedImageView? =
        itemView.findViewById(R.id.bottom_container_prefix_image)
    val bottomContainerPrefixAnimation: ZLottieAnimationView? =
        itemView.findViewById(R.id.bottom_container_prefix_animation)
    val bottomContainerRightButton: ZButton? = itemView.findViewById(R.id.bottom_container_right_button)
    /**
     * Resolved once per holder. applyBorderDecoration uses it as the fill colour and as the
     * fallback stroke colour when no border or strip colour parses.
     */
    val transparentColor: Int = ResultMapper.getViewColor(itemView, R.color.color_transparent)

    /**
     * Runs once per holder rather than per bind, so the strip radius and the button listener are
     * not reinstalled on each rebind.
     */
    init {
        bottomStrip?.let {
            AtomicViewUtils.setCornerRadius(it, d_2.f(itemView, R.dimen.dimen_12))
        }
        bottomContainerRightButton?.setOnClickListener(ClickDispatcher(this, 23))
    }

    /**
     * Resets alpha to 0 before animating, so the fade starts from invisible even if the root was
     * already showing. For example, a duration of 300 brings the root from 0 to fully opaque over
     * 300 ms.
     */
    fun fadeInAlpha(duration: Long) {
        root?.apply {
            alpha = 0f
            val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            animator.duration = duration
            animator.start()
        }
    }

    /**
     * Copies the type, colorData and bgColor of a separator config into the form
     * GenericSeparatorView takes. It is used for both the top and the bottom separator.
     */
    fun buildSeparatorType(separator: SnippetConfigSeparator) =
        SnippetConfigSeparatorType(
            type = separator.snippetConfigSeparatorType?.type,
            colorData = separator.colorData,
            bgColor = separator.bgColor,
        )

    /**
     * Fills every section from data in a fixed order. The accordion rows are reused across binds:
     * missing views are added, surplus ones are hidden, and none are removed. The border and
     * padding rules depend on shouldUseBorderDecoration, the border width and radius, and whether
     * a bottom strip exists.
     */
    fun bind(data: PlanWidgetSnippetDataType4) {

        // Stored first, because the later steps and applyBorderDecoration read snippetData rather
        // than the parameter.
        snippetData = data

        // Stops a shine still running from a previous bind; startShimmer may begin a new one later
        // for this data.
        shimmerAnimator?.let {
            it.cancel()
            it.removeAllListeners()
        }

        titleView?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.Companion.fromATextData(45, snippetData?.title, defaultTextColor = R.color.sushi_black),
            )
        }
        // When a suffix icon code exists, the start and end drawables are cleared and the text
        // just set is re-rendered with the icons inline. A prefix icon is drawn here only when a
        // suffix icon code is also present. The icon colour falls back from the suffix icon colour
        // to the title colour to sushi_black.
        if (!snippetData?.title?.suffixIcon?.code.isNullOrEmpty()) {
            titleView?.setTextDrawableStart(null)
            titleView?.setTextDrawableEnd(null)
            titleView?.let { title ->
                title.setText(
                    AtomicViewUtils.getTextWithIcons(
                        itemView.context,
                        title.text,
                        AtomicViewUtils.viewColor(itemView.context, snippetData?.title?.color)
                            ?: ContextCompat.getColor(itemView.context, R.color.sushi_black),
                        snippetData?.title?.suffixIcon?.code,
                        snippetData?.title?.prefixIcon?.code,
                        title.textSize,
                        false,
                        listOf(
                            AtomicViewUtils.viewColor(itemView.context, snippetData?.title?.suffixIcon?.color)
                                ?: AtomicViewUtils.viewColor(itemView.context, snippetData?.title?.color)
                                ?: ContextCompat.getColor(itemView.context, R.color.sushi_black),
                        ),
                    ),
                )
            }
        }
        AtomicViewUtils.loadImage(titleEndImage, snippetData?.suffixTitleImage, null)
        subtitle?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.Companion.fromATextData(22, snippetData?.subtitle, defaultTextColor = R.color.sushi_blue_500),
            )
        }
        rightTitle?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.Companion.fromATextData(42, snippetData?.rightTitle, defaultTextColor = R.color.sushi_blue_500),
            )
        }

        // Hidden when the data has no top separator, so a recycled holder does not keep the
        // previous item's separator.
        itemsTopSeparator?.let { separator ->
            snippetData?.topSeparator?.let {
                separator.setVisibility(View.VISIBLE)
                separator.setData(buildSeparatorType(it))
            } ?: run {
                separator.setVisibility(View.GONE)
            }
        }

        // Counts the accordion views already present from earlier binds of this holder.
        var limit = 0
        itemsContainer?.let {
            for (i in 0 until it.childCount) {
                if (it.getChildAt(i) is AccordionSnippetType8View) {
                    limit += 1
                }
            }
        }

        // Becomes the number of views still missing. For example, 3 items and 1 existing accordion
        // give 2. A result of zero or less means there are enough views, and the extras are hidden
        // further down.
        limit = (snippetData?.items?.size ?: 0) - limit

        if (limit > 0) {
            // New accordion views go before the first existing one, or at the end if there is none
            var insertIndex = 0
            itemsContainer?.let {
                // Stays -1 when no accordion exists yet. Every new view is inserted at this same
                // index, so the new views stay contiguous with the existing accordions.
                insertIndex = -1
                for (i in 0 until it.childCount) {
                    if (it.getChildAt(i) is AccordionSnippetType8View) {
                        insertIndex = i
                        break
                    }
                }
            }
            repeat(limit) {
                itemsContainer?.addView(
                    AccordionSnippetType8View(
                        context = itemView.context,
                        accordionClickListener = this,
                    ),
                    insertIndex,
                )
            }
        }

        // Range of child positions holding accordion views
        var currentIndex = 0
        // currentIndex ends at the first accordion child and lastIndex at the last. Both are -1
        // when the container has none.
        itemsContainer?.let {
            currentIndex = -1
            for (i in 0 until it.childCount) {
                if (it.getChildAt(i) is AccordionSnippetType8View) {
                    currentIndex = i
                    break
                }
            }
        }
        var lastIndex = 0
        itemsContainer?.let {
            lastIndex = -1
            for (i in 0 until it.childCount) {
                if (it.getChildAt(i) is AccordionSnippetType8View) {
                    lastIndex = i
                }
            }
        }

        itemsContainer?.let {
            // Items are matched by offset from the first accordion child, so the accordion
            // children are expected to sit next to each other. For example, with accordions at
            // children 1 to 3, child 2 gets items[1].
            for (i in currentIndex..lastIndex) {
                val view = it.getChildAt(i) as? AccordionSnippetType8View
                view?.setInteraction(this)
                val dataindex = (i - currentIndex)
                // A view whose offset is past the end of the list is hidden. For example, with 2
                // items and 4 accordion views, the views at offsets 2 and 3 are hidden.
                snippetData?.items?.let { items ->
                    ListUtils.getOrNull(dataindex, items)
                }?.let { item ->
                    view?.setVisibility(View.VISIBLE)
                    view?.setData(item)
                    // This path runs only when the item's bgColor parses. When border decoration
                    // is explicitly off, the first row rounds only the corners carried by the
                    // first four radii values, the top pair in the usual eight-value order. This
                    // matches the bottom container, which rounds the last four.
                    AtomicViewUtils.viewColor(itemView.context, item.bgColor)?.let { bgColor ->
                        if (dataindex == 0 && !(snippetData?.shouldUseBorderDecoration ?: true)) {
                            val radius = snippetData?.border?.radius?.let { radius ->
                                AtomicViewUtils.dpToPxFloat(radius)
                            } ?: 0f
                            view?.let { accordionView ->
                                AtomicViewUtils.setBackgroundColorWithRadii(
                                    accordionView,
                                    bgColor,
                                    floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
                                )
                            }
                        } else {
                            view?.setBackgroundColor(bgColor)
                        }
                        view?.apply {
                            // Horizontal padding is 12 on both sides. With decoration off, the
                            // outer edges of the stack get 14 and the inner edges get size_7; with
                            // decoration on, every edge gets 12. For example, with decoration off
                            // and 3 rows: row 0 is 14 top and 7 bottom, row 1 is 7 and 7, and row
                            // 2 is 7 top and 14 bottom.
                            setPadding(
                                d_2.h(itemView, R.dimen.dimen_12, "getContext(...)"),
                                if (dataindex == 0 && !(snippetData?.shouldUseBorderDecoration ?: true)) {
                                    d_2.h(itemView, R.dimen.dimen_14, "getContext(...)")
                                } else {
                                    if (!(snippetData?.shouldUseBorderDecoration ?: true)) {
                                        d_2.h(itemView, R.dimen.size_7, "getContext(...)")
                                    } else {
                                        d_2.h(itemView, R.dimen.dimen_12, "getContext(...)")
                                    }
                                },
                                d_2.h(itemView, R.dimen.dimen_12, "getContext(...)"),
                                if (dataindex == (snippetData?.items?.size ?: 0) - 1 &&
                                    !(snippetData?.shouldUseBorderDecoration ?: true)
                                ) {
                                    d_2.h(itemView, R.dimen.dimen_14, "getContext(...)")
                                } else {
                                    if (!(snippetData?.shouldUseBorderDecoration ?: true)) {
                                        d_2.h(itemView, R.dimen.size_7, "getContext(...)")
                                    } else {
                                        d_2.h(itemView, R.dimen.dimen_12, "getContext(...)")
                                    }
                                },
                            )
                        }
                    } ?: view?.apply {
                        setPadding(
                            d_2.h(itemView, R.dimen.dimen_12, "getContext(...)"),
                            if (dataindex == 0) {
                                d_2.h(itemView, R.dimen.dimen_12, "getContext(...)")
                            } else {
                                d_2.h(itemView, R.dimen.dimen_0, "getContext(...)")
                            },
                            d_2.h(itemView, R.dimen.dimen_12, "getContext(...)"),
                            d_2.h(itemView, R.dimen.dimen_12, "getContext(...)"),
                        )
                    }
                } ?: kotlin.run {
                    view?.setVisibility(View.GONE)
                }
            }
        }

        // Mirrors the top separator: it is shown with data and hidden without it.
        itemsBottomSeparator?.let { separator ->
            snippetData?.bottomSeparator?.let {
                separator.setVisibility(View.VISIBLE)
                separator.setData(buildSeparatorType(it))
            } ?: run {
                separator.setVisibility(View.GONE)
            }
        }

        // The strip background falls back to sushi_night_100 and the text colour to
        // sushi_cider_200. The gravity comes from the title alignment, or is centred when no
        // alignment is given.
        snippetData?.bottomStrip?.let { stripData ->
            val parseColor = AtomicViewUtils.bgViewColor(itemView.context, stripData.bgColor)
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_night_100)
            bottomStrip?.setBackgroundColor(parseColor)
            bottomStrip?.let {
                AtomicViewUtils.setTextData(
                    it,
                    ZTextData.Companion.fromATextData(22, stripData.title, defaultTextColor = R.color.sushi_cider_200),
                )
            }
            bottomStrip?.gravity = stripData.title?.alignment?.let { AtomicViewUtils.horizontalAlignCode(it) }
                ?: Gravity.CENTER
        } ?: run {
            bottomStrip?.setVisibility(View.GONE)
        }

        // Requested because accordion views may have been added, hidden or re-padded above.
        itemsContainer?.requestLayout()

        // Posting queues the runnable on the container's message queue instead of running it
        // inside bind.
        itemsContainer?.post(
            SnippetActionRunnable(
                this,
                23,
            ),
        )

        // Sizes bgImage from the image data before the image is loaded into it.
        UiViewUtils.setImageAspectRatio(bgImage, snippetData?.bgImage, 1.66f, R.dimen.size_100)
        AtomicViewUtils.loadZImage(bgImage, ZImageData.Companion.fromImageData(snippetData?.bgImage), null)

        if (snippetData?.bottomContainer != null) {
            bottomContainer?.setVisibility(View.VISIBLE)
            val bottomContainerData = snippetData?.bottomContainer
            // Only when border decoration is explicitly off and a gradient exists does the
            // container round the corners carried by the last four radii values, the bottom pair.
            // Otherwise the gradient drawable, or null when there is no gradient, replaces the
            // background without rounding.
            if (!(snippetData?.shouldUseBorderDecoration ?: true) && bottomContainerData?.gradient != null) {
                val radius = snippetData?.border?.radius?.let { AtomicViewUtils.dpToPxFloat(it) } ?: 0f
                bottomContainer?.let {
                    UiViewUtils.setGradientBackground(
                        it,
                        bottomContainerData?.gradient ?: GradientColorData(
                            colors = listOf(
                                ColorData(color = "white"),
                            ),
                        ),
                        floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius),
                    )
                }
            } else {
                bottomContainer?.background = bottomContainerData?.gradient
                    ?.getLinearGradientColorDrawable(itemView.context)
            }
            // The bottom separator takes the same gradient, so it blends into the container. A
            // null gradient clears the separator's background.
            itemsBottomSeparator?.background = bottomContainerData?.gradient
                ?.getLinearGradientColorDrawable(itemView.context)
            bottomContainerTitle?.let {
                AtomicViewUtils.setTextData(
                    it,
                    ZTextData.Companion.fromATextData(
                        33,
                        bottomContainerData?.title,
                        defaultTextColor = R.color.sushi_black,
                    ),
                )
            }
            // An animation takes precedence over a static image: with animationData, the image
            // view is hidden; without it, the animation view is hidden and the image is sized and
            // loaded.
            bottomContainerData?.leftImage?.animationData?.let { animationData ->
                bottomContainerPrefixImage?.setVisibility(View.GONE)
                bottomContainerPrefixAnimation?.setAnimationData(animationData)
            } ?: run {
                bottomContainerPrefixAnimation?.setVisibility(View.GONE)
                bottomContainerPrefixImage?.let {
                    UiViewUtils.setImageAspectRatio(it, bottomContainerData?.leftImage, 1.0f, R.dimen.size_20)
                }
                bottomContainerPrefixImage?.let {
                    AtomicViewUtils.loadImage(it, bottomContainerData?.leftImage, null)
                }
            }
            bottomContainerData?.rightButton?.let { rightButtonData ->
                bottomContainerRightButton?.apply {
                    // Writes the "medium" default back into the button data object, so later binds
                    // of the same object see it as already set.
                    rightButtonData.size = rightButtonData.size ?: "medium"
                    setButtonData(rightButtonData, R.dimen.dimen_0)
                }
                bottomContainerRightButton?.setCompoundDrawablePadding(
                    itemView.context.resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_micro,
                    ),
                )
                // The size and weight come from the button data's font when it has one; otherwise
                // the fallback codes passed here are used.
                bottomContainerRightButton?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    TextSizeUtils.getTextSize(
                        ZTextView.Companion,
                        rightButtonData.font?.let { AtomicViewUtils.getFontType(it) } ?: 34,
                        itemView.context.resources,
                    ),
                )
                bottomContainerRightButton?.setTextFontWeight(
                    ZTextView.Companion.getFontWeight(
                        rightButtonData.font?.let { AtomicViewUtils.getFontType(it) } ?: 32,
                    ),
                )
                bottomContainerRightButton?.setBackgroundColor(
                    AtomicViewUtils.viewColor(itemView.context, rightButtonData.bgColor)
                        ?: ContextCompat.getColor(itemView.context, R.color.color_transparent),
                )
                // Reported on every bind that has right-button data, so a host that counts
                // impressions needs its own deduplication.
                interaction?.onPlanWidgetSnippetType4BottomButtonImpression(
                    view = bottomContainerRightButton,
                    tooltipDataContainer = snippetData?.bottomContainer?.toolTipDataContainer,
                )
            } ?: run {
                // Hidden when the container has no right button, so a recycled holder does not
                // show the previous item's button.
                bottomContainerRightButton?.setVisibility(View.GONE)
            }
        } else {
            bottomContainer?.setVisibility(View.GONE)
        }

        // Runs after the sections above because it overrides the padding and backgrounds of
        // mainContainer, root and bottomStrip.
        applyBorderDecoration()

        // The flag lives on the data object, so rebinding the same object does not track it again,
        // while a new object is tracked. The flag is set even when no provider is available.
        if (!data.isTracked) {
            io.perfmark.AppHolder.atomicProvider?.let {
                it.tracking.trackImpression(data)
            }
            data.isTracked = true
        }
        // The data gives the top margin in dp, converted to pixels here; without it the margin
        // falls back to dimen_12.
        snippetData?.itemsTopMargin?.let { margin ->
            imageItemsContainer?.let {
                AtomicViewUtils.setMargins(it, top = AtomicViewUtils.dpToPxInt(margin))
            }
        } ?: kotlin.run {
            imageItemsContainer?.let {
                AtomicViewUtils.setMarginDimens(it, top = R.dimen.dimen_12)
            }
        }
    }

    /**
     * The bottom container loses its corner radius when a bottom strip exists and otherwise takes
     * dimen_12. When decoration is explicitly off, mainContainer is padded by the border width so
     * its content sits inside the stroke, and it draws a transparent fill stroked with the first
     * border colour. The strip and root are then styled from the border and strip data.
     */
    fun applyBorderDecoration() {
        val cornerRadiusRes =
            if (snippetData?.bottomStrip != null) R.dimen.dimen_0 else R.dimen.dimen_12
        val cornerRadius = d_2.f(itemView, cornerRadiusRes)
        bottomContainer?.let {
            AtomicViewUtils.setCornerRadius(it, cornerRadius)
        }
        if (!(snippetData?.shouldUseBorderDecoration ?: true)) {
            val borderWidth = snippetData?.border?.width?.let { AtomicViewUtils.dpToPx(it) } ?: 0
            val borderRadius = snippetData?.border?.radius?.let { AtomicViewUtils.dpToPxFloat(it) } ?: 0f
            mainContainer?.apply {
                setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                AtomicViewUtils.setBackgroundView(
                    this,
                    transparentColor,
                    borderRadius,
                    AtomicViewUtils.viewColor(itemView.context, snippetData?.border?.colors?.firstOrNull())
                        ?: transparentColor,
                    borderWidth,
                )
            } ?: kotlin.run {
                mainContainer?.apply {
                    setPadding(0, 0, 0, 0)
                    background = null
                }
            }
            // With a border width, the strip is padded by that width and gets mini spacing above
            // and below. Without one, it gets no padding and size_9 margins.
            snippetData?.border?.width?.let { border ->
                val width = AtomicViewUtils.dpToPx(border)
                bottomStrip?.let {
                    AtomicViewUtils.setPadding(it, width, width, width, width)
                }
                bottomStrip?.let {
                    AtomicViewUtils.setMarginsFromDimens(
                        it,
                        top = R.dimen.sushi_spacing_mini,
                        bottom = R.dimen.sushi_spacing_mini,
                    )
                }
            } ?: kotlin.run {
                bottomStrip?.let {
                    AtomicViewUtils.setPadding(it, 0, 0, 0, 0)
                }
                bottomStrip?.let {
                    AtomicViewUtils.setMarginsFromDimens(
                        it,
                        top = R.dimen.size_9,
                        bottom = R.dimen.size_9,
                    )
                }
            }

            // The root draws the strip's bgColor as its fill and the strip's borderColor as its
            // stroke, using the border radius and width. Either colour falls back to transparent.
            val width = snippetData?.border?.width?.let { AtomicViewUtils.dpToPx(it) } ?: 0
            val radius = snippetData?.border?.radius?.let { AtomicViewUtils.dpToPxFloat(it) } ?: 0f
            root?.let {
                AtomicViewUtils.setBackgroundView(
                    it,
                    AtomicViewUtils.viewColor(itemView.context, snippetData?.bottomStrip?.bgColor)
                        ?: transparentColor,
                    radius,
                    AtomicViewUtils.viewColor(itemView.context, snippetData?.bottomStrip?.borderColor)
                        ?: transparentColor,
                    width,
                )
            } ?: kotlin.run {
                root?.background = null
            }
        } else {
            bottomStrip?.let {
                AtomicViewUtils.setPadding(it, 0, 0, 0, 0)
            }
            mainContainer?.apply {
                setPadding(0, 0, 0, 0)
                background = null
            }
            root?.background = null
        }
    }

    /**
     * Plays at most once per data object, because the flag is cleared before animating. The shine
     * slides from the title's x to its measured width, so it needs the title to be laid out first;
     * before layout the end point is 0. A repeatCount of 2 gives three passes of 1500 ms each.
     * When the flag is not set, the shine view is hidden.
     */
    fun startShimmer() {
        (if (snippetData?.shouldShowShimmer == true) {
            snippetData?.shouldShowShimmer = false
            titleShine?.visibility = View.VISIBLE
            shimmerAnimator = ObjectAnimator.ofFloat(
                /* target = */ titleShine,
                /* propertyName = */ "translationX",
                /* from = */ titleView?.x ?: 0f,
                /* to = */ titleView?.measuredWidth?.toFloat() ?: 0f,
            )
            shimmerAnimator?.duration = 1500L
            shimmerAnimator?.repeatCount = 2
            shimmerAnimator?.addListener(
                PlanWidgetShimmerListener(this),
            )
            shimmerAnimator?.start()
        } else {
            titleShine?.visibility = View.GONE
            Unit
        })
    }

    /**
     * The title, bottom and right buttons of a row all reach the same host callback, so the host
     * sees only the action data, not which button was pressed.
     */
    override fun onAccordion8TitleButtonClicked(item: ActionItemData?) {
        interaction?.onSubItemButtonClicked(item)
    }

    override fun onAccordion8BottomButtonClicked(item: ActionItemData?) {
        interaction?.onSubItemButtonClicked(item)
    }

    override fun onAccordion8RightButtonClicked(item: ActionItemData?) {
        interaction?.onSubItemButtonClicked(item)
    }

    /**
     * Expanding or collapsing a row triggers nothing at the holder level.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
    }

    /**
     * Stops the shine and clears its listeners when the row leaves the window. Because the data
     * flag was already cleared, reattaching does not replay the shine.
     */
    override fun onDetachFromWindow() {
        shimmerAnimator?.cancel()
        shimmerAnimator?.removeAllListeners()
    }

    /**
     * Nothing is restarted on reattach; the shine stays stopped.
     */
    override fun onAttachToWindow() {
    }

    companion object
}
