/*
 * Binds a ZV2ResCardData16 into a card with a title, an optional subtitle row, an optional info
 * row and a rating area made of a rating snippet and/or a button, hiding each part whose data is
 * absent. The init block inflates the layout and attaches tracked click listeners once; each
 * listener reads the current data when clicked and forwards the matching clickAction to
 * Interaction. setData fills the views, rewires constraints for the rating button and queues
 * one-second main-thread posts that ask Interaction to show tooltips. Attaching queues a nudge
 * callback the same way, and detaching cancels every pending post.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * The optional interaction is the only outlet for clicks, tooltips and nudges; while it is null,
 * clicks still go through the tracked listener, but nothing is forwarded.
 */
class ZV2ResCardType16 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), DataBinder<ZV2ResCardData16>, SwitcherRenderer {

    /**
     * Only setData writes this, and every listener and delayed callback reads it when it runs
     * rather than when it was set up. A callback queued for an earlier binding therefore acts on
     * whatever data is bound when it fires.
     */
    var data: ZV2ResCardData16? = null
        private set
    /**
     * Bound to the main looper, so the delayed tooltip and nudge callbacks run on the UI thread.
     * The same handler owns all of this card's pending posts, which lets detach clear them in one
     * call.
     */
    private val handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Each view reference is nullable, so every use below goes through a safe call and skips the
     * work when the id is not found in the inflated layout.
     */
    private val title: StaticTextView?
    private val subtitleContainer: LinearLayout?
    private val subtitle: StaticTextView?
    private val prefixImage: ZRoundedImageView?
    private val infoContainer: LinearLayout?
    private val infoTitle: StaticTextView?
    private val infoPrefixImage: ZRoundedImageView?
    private val ratingSnippet: RatingSnippetItem?
    private val ratingButton: ZButton?
    private val ratingButtonContainer: View?
    private val ratingPrefixIcon: StaticIconView?
    private val bottomBarrier: Barrier?
    private val endBarrier: Barrier?

    init {
        // Inflation must come first, because the findViewById lookups below search this layout's
        // children.
        View.inflate(ctx, R.layout.v2_res_card_type_16, this)
        title = findViewById(R.id.title)
        subtitleContainer = findViewById(R.id.subtitle_container)
        subtitle = findViewById(R.id.subtitle)
        prefixImage = findViewById(R.id.prefix_image)
        infoContainer = findViewById(R.id.info_container)
        infoTitle = findViewById(R.id.info_title)
        infoPrefixImage = findViewById(R.id.info_prefix_image)
        ratingSnippet = findViewById(R.id.rating_snippet)
        ratingButton = findViewById(R.id.rating_button)
        ratingButtonContainer = findViewById(R.id.rating_button_container)
        ratingPrefixIcon = findViewById(R.id.rating_prefix_icon)

        bottomBarrier = findViewById(R.id.bottom_barrier)
        endBarrier = findViewById(R.id.end_barrier)

        // The rating snippet and the rating button both report the button's clickAction, so
        // tapping the rating is the same action as tapping the button.
        ratingSnippet?.let {
            AtomicViewUtils.setTrackedClickListener(
                it,
                {
                    // Chooses the tracking source. If the rating container carries its own
                    // trackingDataList, it is tracked; otherwise tracking falls back to the button
                    // data.
                    if (data?.ratingContainerData?.trackingDataList != null) {
                        data?.ratingContainerData
                    } else {
                        data?.ratingContainerData?.buttonData
                    }
                },
                {
                    interaction?.onZV2ResType16RightButtonClicked(data?.ratingContainerData?.buttonData?.clickAction)
                }
            )
        }

        // The container and the button both get the same listener, so a tap on either one gives
        // the same tracked right-button click.
        setupButtonListener(ratingButtonContainer)
        setupButtonListener(ratingButton)

        title?.let {
            AtomicViewUtils.setTrackedClickListener(
                it,
                { data?.titleContainerData },
                {
                    interaction?.onZV2ResType16TitleClicked(data?.titleContainerData?.clickAction)
                }
            )
        }

        subtitleContainer?.let {
            AtomicViewUtils.setTrackedClickListener(
                it,
                { data?.subtitleContainerData },
                {
                    interaction?.onZV2ResType16SubtitleClicked(data?.subtitleContainerData?.clickAction)
                }
            )
        }

        infoContainer?.let {
            AtomicViewUtils.setTrackedClickListener(
                it,
                { data?.infoContainerData },
                {
                    interaction?.onZV2ResType16InfoContainerClicked(data?.infoContainerData?.clickAction)
                }
            )
        }
        // Padding uses the base spacing horizontally and the femto spacing vertically.
        AtomicViewUtils.setPaddingResources(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_femto
        )
    }

    /**
     * The tracked data and the click action are read lazily from data at tap time. Listeners set
     * once in init therefore stay correct across rebinding.
     */
    private fun setupButtonListener(view: View?) {
        view?.let {
            AtomicViewUtils.setTrackedClickListener(
                it,
                { data?.ratingContainerData?.buttonData },
                {
                    interaction?.onZV2ResType16RightButtonClicked(data?.ratingContainerData?.buttonData?.clickAction)
                }
            )
        }
    }

    /**
     * Forwards the renderer's attach hook to the view's own attach handling, then queues the nudge
     * check one second later.
     */
    override fun onAttachToWindow() {
        onAttachedToWindow()
        handler?.postDelayed({ setNudgeInfo(this) }, 1000L)
    }

    /**
     * Passing null removes every queued callback on the handler, including the tooltip posts from
     * setData. No tooltip or nudge fires for a detached card.
     */
    override fun onDetachFromWindow() {
        onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * A null cardData returns at once, leaving the previous data and views unchanged.
     */
    override fun setData(cardData: ZV2ResCardData16?) {
        cardData ?: return
        data = cardData

        title?.let {
            IconViewBinder.setTextData(
                it,
                ZTextData.Companion.create(
                    ZTextData.Companion, 48, data?.titleContainerData?.titleData, null, null, null, null, null,
                    0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108860
                ),
                0, 0, true, false, true, 22
            )
        }

        // The subtitle row is shown only when subtitleContainerData is present. When it is
        // missing, the row is GONE and its tooltip is not queued.
        if (data?.subtitleContainerData != null) {
            subtitleContainer?.visibility = View.VISIBLE
            subtitle?.let { text ->
                IconViewBinder.setTextData(
                    text,
                    ZTextData.Companion.create(
                        ZTextData.Companion, 14, data?.subtitleContainerData?.titleData, null, null, null, null,
                        null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 1, null, TextUtils.TruncateAt.END, null,
                        null, null, 64487420
                    ),
                    0, 0, false, false, false, 62
                )
            }
            subtitle?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            prefixImage?.let {
                AtomicViewUtils.setImageData(it, data?.subtitleContainerData?.prefixImage, null)
            }
            // The subtitle tooltip is queued only in this branch and shown one second later,
            // anchored to the subtitle container.
            handler?.postDelayed({ setSubtitleContainerData(this) }, 1000L)
        } else {
            subtitleContainer?.visibility = View.GONE
        }

        // The info row follows the same pattern as the subtitle row: it is shown and bound when
        // infoContainerData exists, hidden otherwise, and its tooltip is queued only when shown.
        if (data?.infoContainerData != null) {
            infoContainer?.visibility = View.VISIBLE

            infoTitle?.let { text ->
                IconViewBinder.setTextData(
                    text,
                    ZTextData.Companion.create(
                        ZTextData.Companion, 14, data?.infoContainerData?.titleData, null, null, null, null,
                        null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 1, null, TextUtils.TruncateAt.END, null,
                        null, null, 64487420
                    ),
                    0, 0, false, false, false, 62
                )
            }
            infoTitle?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            infoPrefixImage?.let {
                AtomicViewUtils.setImageData(it, data?.infoContainerData?.prefixImage, null)
            }
            handler?.postDelayed({ setInfoContainerData(this) }, 1000L)
        } else {
            infoContainer?.visibility = View.GONE
        }

        // The rating snippet is visible only when ratingData exists. Before binding, a
        // V2TagRatingData is changed in place to the rating tag size and its title font is
        // cleared, so the bound data object itself is modified.
        data?.ratingContainerData?.ratingData?.let { ratingData ->
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.let { snippet ->
                ratingData.ratingData.let {
                    (it as? V2TagRatingData)?.tagSize = RATING_DIMEN_TYPES.RATING_TAG_SIZE
                }
                (ratingData.ratingData as? V2TagRatingData)?.titleData?.font = null
                snippet.setRatingSnippetItem(ratingData)
            }
        } ?: run {
            ratingSnippet?.visibility = View.GONE
        }

        // Everything down to the constraint and text-size logic runs only when the rating
        // container has buttonData. Otherwise the run block below hides the button area.
        data?.ratingContainerData?.buttonData?.let {
            ratingButtonContainer?.visibility = View.VISIBLE
            ratingButton?.visibility = View.VISIBLE
            ratingButton?.let { button ->
                ZButton.setButtonData(button, data?.ratingContainerData?.buttonData, 0, 2)
            }
            // With a prefix icon, the icon is tinted grey_700 and the container gets a mini
            // margin. Without one, the icon is hidden and the container gets a micro margin.
            if (data?.ratingContainerData?.buttonData?.prefixIcon != null) {
                ratingPrefixIcon?.visibility = View.VISIBLE
                ratingPrefixIcon?.let { icon ->
                    IconViewBinder.setIconData(
                        icon,
                        data?.ratingContainerData?.buttonData?.prefixIcon,
                        R.color.sushi_grey_700,
                        null,
                        10
                    )
                }
                ratingButtonContainer?.let { container ->
                    AtomicViewUtils.setMarginResources(container, null, R.dimen.sushi_spacing_mini, null, null, 13)
                }
                // The icon's margin depends on whether the button data counts as valid: pico
                // spacing when it does, femto spacing when it does not.
                if (AtomicViewUtils.isValidButtonData(data?.ratingContainerData?.buttonData)) {
                    ratingPrefixIcon?.let { icon ->
                        AtomicViewUtils.setMarginResources(icon, null, null, null, R.dimen.sushi_spacing_pico, 7)
                    }
                } else {
                    ratingPrefixIcon?.let { icon ->
                        AtomicViewUtils.setMarginResources(icon, null, null, null, R.dimen.sushi_spacing_femto, 7)
                    }
                }
            } else {
                ratingPrefixIcon?.visibility = View.GONE
                ratingButtonContainer?.let { container ->
                    AtomicViewUtils.setMarginResources(container, null, R.dimen.sushi_spacing_micro, null, null, 13)
                }
            }

            // Without rating data, the button container is pinned to the bottom barrier with bias
            // 1.0, and the title's end is released from the end barrier and attached to the parent
            // (id 0). With rating data, the bottom link is unset (-1), the bias returns to 0.5 and
            // the title ends at the end barrier. Each branch sets both fields again, so a recycled
            // card does not keep constraints from an earlier binding.
            if (data?.ratingContainerData?.ratingData == null) {
                ratingButtonContainer?.let { container ->
                    val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomToBottom = bottomBarrier?.id ?: -1
                    layoutParams.verticalBias = 1.0f
                    container.layoutParams = layoutParams
                }

                title?.let { titleView ->
                    val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToStart = -1
                    layoutParams.endToEnd = 0
                    titleView.layoutParams = layoutParams
                }
            } else {
                ratingButtonContainer?.let { container ->
                    val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomToBottom = -1
                    layoutParams.verticalBias = 0.5f
                    container.layoutParams = layoutParams
                }
                title?.let { titleView ->
                    val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToStart = endBarrier?.id ?: -1
                    layoutParams.endToEnd = -1
                    titleView.layoutParams = layoutParams
                }
            }

            // Button text size comes from the button font's size id when a font is given.
            // Otherwise it falls back to sushi_textsize_050. Both values are applied in pixels.
            data?.ratingContainerData?.buttonData?.font?.let { font ->
                val textSizeId = AtomicViewUtils.getTextSizeId(font)
                ratingButton?.let { button ->
                    button.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        com.google.firebase.database.collection.TextSizeUtils.getTextSize(ZTextView.Companion, textSizeId, resources)
                    )
                }
            } ?: ratingButton?.let { button ->
                button.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.sushi_textsize_050)
                )
            }
        } ?: run {
            // The button, its container and the prefix icon are all hidden here.
            ratingButton?.visibility = View.GONE
            ratingButtonContainer?.visibility = View.GONE
            ratingPrefixIcon?.visibility = View.GONE
        }

        // The rating tooltip is queued on every successful bind. The callback itself checks for
        // tooltipData, so nothing is shown when there is none.
        handler?.postDelayed({ setRatingContainerData(this) }, 1000L)

        // Click feedback is turned on for the title and the subtitle container only when they have
        // a clickAction, and turned off otherwise. The info container and the rating views are not
        // changed here.
        data?.titleContainerData?.clickAction?.let {
            UiViewUtils.enableClickEffect(title, 0, null, 14)
        } ?: run {
            UiViewUtils.disableClickEffect(title)
        }
        data?.subtitleContainerData?.clickAction?.let {
            UiViewUtils.enableClickEffect(subtitleContainer, 0, null, 14)
        } ?: run {
            UiViewUtils.disableClickEffect(subtitleContainer)
        }
    }

    /**
     * The four click callbacks receive the region's clickAction, which may be null.
     */
    interface Interaction {
        fun onZV2ResType16TitleClicked(actionData: ActionItemData?)
        fun onZV2ResType16SubtitleClicked(actionData: ActionItemData?)
        fun onZV2ResType16InfoContainerClicked(actionData: ActionItemData?)
        fun onZV2ResType16RightButtonClicked(actionData: ActionItemData?)
        /**
         * The nudge and tooltip callbacks have empty default bodies, so implementers may ignore
         * them.
         */
        fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        }

        fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
        }
    }

    /**
     * These are static helpers that take the card as an argument; the posted lambdas call them,
     * and each one re-reads the card's data and views at run time.
     */
    companion object {
        /**
         * Shows the subtitle tooltip only when tooltipData, the subtitle container and an
         * interaction are all present.
         */
        private fun setSubtitleContainerData(card: ZV2ResCardType16) {
            card.data?.subtitleContainerData?.tooltipData?.let {
                card.subtitleContainer?.let { view ->
                    card.interaction?.showTooltip(view, it)
                }
            }
        }

        /**
         * Same check as for the subtitle, anchored to the info container.
         */
        private fun setInfoContainerData(card: ZV2ResCardType16) {
            card.data?.infoContainerData?.tooltipData?.let {
                card.infoContainer?.let { view ->
                    card.interaction?.showTooltip(view, it)
                }
            }
        }

        /**
         * Anchored to the rating snippet even when the snippet is GONE.
         */
        private fun setRatingContainerData(card: ZV2ResCardType16) {
            card.data?.ratingContainerData?.tooltipData?.let {
                // The tooltip's id is cleared on the bound data before it is handed to
                // showTooltip, so later reads of this tooltipData also see a null id.
                it.id = null
                card.ratingSnippet?.let { view ->
                    card.interaction?.showTooltip(view, it)
                }
            }
        }

        /**
         * Fires only when nudgeInfoData exists, and always anchors the nudge to the subtitle
         * container, whatever that container's current visibility.
         */
        private fun setNudgeInfo(card: ZV2ResCardType16) {
            card.data?.nudgeInfoData?.let { nudgeInfoData ->
                card.subtitleContainer?.let { view ->
                    card.interaction?.onZV2ResType16NudgeVisible(view, nudgeInfoData)
                }
            }
        }
    }
}
