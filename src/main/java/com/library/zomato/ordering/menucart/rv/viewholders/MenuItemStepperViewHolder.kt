/*
 * Binds one MenuItemDataWithImageBottomSheet to a card row with a tag icon, name, prices, a
 * truncatable description, an image and a ZStepper. The constructor looks up every view once,
 * gives the card and image container rounded bordered backgrounds, and hands the stepper a
 * StepperInterfaceImpl built from this holder. bind() then refills the views each time the row is
 * reused. It stores the data in menuItemData first, and every later step reads that field rather
 * than the argument. The description path highlights search matches taken from boldWordsName, and
 * falls back to plain truncated text, logged and tracked, if building spans throws.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageBottomSheet
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.TextFormatUtils
import com.zomato.ui.lib.snippets.ZImageTagView

class MenuItemStepperViewHolder(itemView: View, val listener: OfferQuantityListener) : RecyclerView.ViewHolder(itemView) {

    interface OfferQuantityListener {
        fun onItemQuantityAddedViaOfferBottomSheet(itemId: String?)
        fun onItemQuantityRemovedViaOfferBottomSheet(itemId: String?)
    }

    /**
     * Nullable because findViewById may find no such view in the layout; bind() then skips the
     * tag.
     */
    val vegNonVegIcon: ZImageTagView? = itemView.findViewById<ZImageTagView>(R.id.veg_non_veg_icon)
    val nameView: ZTextView = itemView.findViewById<ZTextView>(R.id.dish_name)
    val finalPriceView: ZTextView = itemView.findViewById<ZTextView>(R.id.dish_final_price)
    val originalPriceView: ZTextView = itemView.findViewById<ZTextView>(R.id.dish_original_price)
    val itemInfoView: ZTruncatedTextView = itemView.findViewById<ZTruncatedTextView>(R.id.item_info)
    val imageView: ZRoundedImageView = itemView.findViewById<ZRoundedImageView>(R.id.image_view)
    val stepperContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.dish_stepper_container)
    /**
     * Nullable like vegNonVegIcon; every stepper call uses ?., so a layout without it binds with
     * no stepper.
     */
    val stepper: ZStepper? = itemView.findViewById<ZStepper>(R.id.dish_stepper)
    /**
     * Set at the start of each bind() and read by the rest of it; null before the first bind.
     */
    var menuItemData: MenuItemDataWithImageBottomSheet? = null

    init {
        val imageContainer = itemView.findViewById<FrameLayout>(R.id.image_container)
        AtomicViewUtils.setRoundedBackground(itemView, ResourceUtils.getColor(R.color.sushi_white), ResourceUtils.getDimension(R.dimen.dimen_16), ResourceUtils.getColor(R.color.sushi_indigo_100), ResourceUtils.getDimensionPixelSize(R.dimen.border_stroke_width))
        // imageContainer is force-unwrapped, so a layout without image_container throws while the
        // holder is being built.
        AtomicViewUtils.setRoundedBackground(imageContainer!!, ResourceUtils.getColor(R.color.color_transparent), ResourceUtils.getDimension(R.dimen.dimen_12), ResourceUtils.getColor(R.color.sushi_grey_100), ResourceUtils.getDimensionPixelSize(R.dimen.dimen_4))

        stepper?.setCountType(0)
        // Registered once per holder rather than once per bind; it receives the holder itself, not
        // the current item.
        stepper?.setStepperInterface(StepperInterfaceImpl(this))
    }

    fun bind(menuItemData: MenuItemDataWithImageBottomSheet?) {
        this.menuItemData = menuItemData
        vegNonVegIcon?.let { icon ->
            val margin = android.support.v4.media.d_2.h(itemView, R.dimen.dimen_16, "getContext(...)")
            icon.setImageTagData(ZImageTagData(imageData = this@MenuItemStepperViewHolder.menuItemData?.primarySlugTagData?.imageData), margin, margin)
            icon.visibility = View.VISIBLE
        } ?: run {
            vegNonVegIcon?.visibility = View.GONE
        }
        AtomicViewUtils.setTextData(nameView, ZTextData.Companion.build(34, TextData(this@MenuItemStepperViewHolder.menuItemData?.name), colorResId = R.color.black))
        // Only an explicit true counts; null data or a null flag takes the plain-price branch.
        val hasFreebieMovReached = this@MenuItemStepperViewHolder.menuItemData?.hasFreebieMovReached == true
        if (hasFreebieMovReached) {
            finalPriceView.visibility = View.VISIBLE
            // discountPrice is shown as given, with no currency added, unlike the original price.
            AtomicViewUtils.setTextData(finalPriceView, ZTextData.Companion.build(43, TextData(this@MenuItemStepperViewHolder.menuItemData?.discountPrice), colorResId = R.color.sushi_blue_500))
            val currency = this@MenuItemStepperViewHolder.menuItemData?.currency
            val itemData = this@MenuItemStepperViewHolder.menuItemData
            // The price goes through toInt() and gets currency as a prefix, or no prefix when
            // currency is null: price 249 with currency "$" shows "$249". A null price gives null
            // text.
            AtomicViewUtils.setTextData(originalPriceView, ZTextData.Companion.build(13, TextData(itemData?.price?.let { (currency ?: "") + it.toInt() }), colorResId = R.color.sushi_grey_600))
            // Sets bit 16 of paintFlags on the original price; the else branch clears the same
            // bit, so a reused row does not keep it.
            originalPriceView.paintFlags = originalPriceView.paintFlags or 16
        } else {
            finalPriceView.visibility = View.GONE
            val currency = this@MenuItemStepperViewHolder.menuItemData?.currency
            val itemData = this@MenuItemStepperViewHolder.menuItemData
            AtomicViewUtils.setTextData(originalPriceView, ZTextData.Companion.build(13, TextData(itemData?.price?.let { (currency ?: "") + it.toInt() }), colorResId = R.color.sushi_grey_600))
            originalPriceView.paintFlags = originalPriceView.paintFlags and 16.inv()
        }

        itemInfoView.let { itemInfo ->
            itemInfo.setShowFullTextOnClick(true)
            // An expanded description is set whole, skipping the highlighting, truncation, colour
            // and text size setup below.
            if (this@MenuItemStepperViewHolder.menuItemData?.descriptionExpanded == true) {
                itemInfo.setText(this@MenuItemStepperViewHolder.menuItemData?.desc)
            } else {
                // This normalized copy is used both for matching and as the text that is shown.
                val trimText: String? = this@MenuItemStepperViewHolder.menuItemData?.desc?.let { TextFormatUtils.normalizeText(it) }
                // Highlights the matched search words in the description; the flag tells whether any were found
                val decorator = try {
                    val spannable = SpannableStringBuilder(trimText.orEmpty())
                    // Blank or missing text yields an empty spannable, flagged as having no match.
                    if (trimText.isNullOrBlank()) {
                        Pair(spannable, false)
                    } else {
                        val boldSpannedList = mutableListOf<Pair<Int, Int>>()
                        val query = this@MenuItemStepperViewHolder.menuItemData?.boldWordsName?.get(MatchType.QUERY.value)
                        val alias = this@MenuItemStepperViewHolder.menuItemData?.boldWordsName?.get(MatchType.ALIAS.value)
                        val similar = this@MenuItemStepperViewHolder.menuItemData?.boldWordsName?.get(MatchType.SIMILAR.value)

                        if (query != null) {
                            // Each space-separated query word is matched without regard to case,
                            // at its first occurrence only. With desc "Spicy Paneer Wrap" and
                            // query "paneer wrap", the ranges (6,12) and (13,17) are added.
                            val queryWords = query.split(" ").toTypedArray()
                            queryWords.forEach { word ->
                                val lowercaseWord = word.lowercase()
                                val index = trimText.lowercase().indexOf(lowercaseWord)
                                if (index >= 0) {
                                    boldSpannedList.add(Pair(index, index + word.length))
                                }
                            }
                        }
                        // Alias and similar are each matched as one whole phrase, first occurrence
                        // only.
                        val aliasIndex = if (alias != null) trimText.lowercase().indexOf(alias.lowercase()) else -1
                        val similarIndex = if (similar != null) trimText.lowercase().indexOf(similar.lowercase()) else -1

                        // These fallbacks apply only when no query word matched. Alias wins over
                        // similar, and at most one range is added.
                        if (boldSpannedList.size == 0) {
                            val boldRange = when {
                                aliasIndex >= 0 -> Pair<Int, Int>(aliasIndex, aliasIndex + alias!!.length)
                                similarIndex >= 0 -> Pair<Int, Int>(similarIndex, similarIndex + similar!!.length)
                                else -> null
                            }
                            boldRange?.let {
                                boldSpannedList.add(it)
                            }
                        }
                        // This is counted before the bounds filter, so it includes every match
                        // found.
                        val isBoldFound = boldSpannedList.size > 0
                        // Keeps only ranges that end within the text, so setSpan is never given an
                        // end past its length.
                        val validRanges = boldSpannedList.filter { (start, end) ->
                            start >= 0 && end <= trimText.length
                        }
                        // Each kept range gets a grey colour span and a text appearance span. The
                        // appearance resource comes from the size type for medium/100, divided by
                        // 10 as an integer, plus 3, times 100.
                        validRanges.forEach { (start, end) ->
                            spannable.setSpan(
                                ForegroundColorSpan(ResourceUtils.getColor(R.color.sushi_grey_600)),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannable.setSpan(
                                itemView.context.let { context ->
                                    TextAppearanceSpan(
                                        context,
                                        AtomicViewUtils.getTextAppearanceRes(
                                            (AtomicViewUtils.getTextSizeType(TextSizeData("medium", "100")) / 10 + 3) * 100
                                        )
                                    )
                                },
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        Pair(spannable, isBoldFound)
                    }
                } catch (e: Exception) {
                    // Any exception while building spans is logged and tracked as a SPAN_EXCEPTION
                    // event, and decorator becomes null.
                    AppLogger.logException(e)
                    CustomEventMetrics.EventRecord().apply {
                        tag = "SPAN_EXCEPTION"
                        description = "SEARCH_DECORATED_TEXT"
                        error = e.message ?: ""
                        track()
                    }
                    null
                }

                // With a match, the full decorated text is set without truncation. Otherwise it is
                // cut to 3 lines using the description padding; this includes the case where span
                // building failed and decorator is null.
                if (decorator?.second == true) {
                    itemInfo.setText(TextFormatUtils.toDisplayText(decorator.first))
                } else {
                    itemInfo.setTruncatedText(TextFormatUtils.toDisplayText(decorator?.first), 3, ResourceUtils.getDimension(R.dimen.menu_item_image_description_padding))
                }

                // The grey defaults are set first, so a colour config, when present, overrides
                // them. A colour that cannot be resolved leaves the grey in place.
                itemInfo.setTailColor(ResourceUtils.getColor(R.color.sushi_grey_600))
                itemInfo.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))

                this@MenuItemStepperViewHolder.menuItemData?.menuItemColorConfig?.let {
                    AtomicViewUtils.resolveColor(itemView.context, it.descriptionTextColor)?.let { color ->
                        itemInfo.setTextColor(color.toInt())
                    }
                    AtomicViewUtils.resolveColor(itemView.context, it.descriptionTailTextColor)?.let { color ->
                        itemInfo.setTailColor(color.toInt())
                    }
                }
                itemInfo.setTextSize(ResourceUtils.getDimension(R.dimen.dimen_4))
            }

            // Visibility follows the raw desc, so an empty or null desc hides the view whichever
            // text path ran.
            itemInfo.setVisibility(if (TextUtils.isEmpty(this@MenuItemStepperViewHolder.menuItemData?.desc)) View.GONE else View.VISIBLE)


            // With an image URL, the stepper container gets the negative base spacing and zero as
            // its second and third margin arguments. Without one, it gets zero and dimen_12.
            if (!TextUtils.isEmpty(this@MenuItemStepperViewHolder.menuItemData?.imageUrl)) {
                AtomicViewUtils.setMarginsRes(this@MenuItemStepperViewHolder.stepperContainer, null, R.dimen.sushi_spacing_base_negative, R.dimen.dimen_0, null)
            } else {
                AtomicViewUtils.setMarginsRes(stepperContainer, null, R.dimen.dimen_0, R.dimen.dimen_12, null)
            }
            val imageUrl: String? = this@MenuItemStepperViewHolder.menuItemData?.imageUrl
            val imageData = imageUrl?.let { ImageData(it) }
            AtomicViewUtils.setImageData(imageView, imageData, null)

            stepper?.let { stepper ->
                stepper.setCount(this@MenuItemStepperViewHolder.menuItemData?.count ?: 0)
            }

            // Active state 0 is chosen only when both hasFreebieMovReached and addItemEnabled are
            // explicitly true. Any other combination, including null data, chooses 1.
            val quantityLimitReached = this@MenuItemStepperViewHolder.menuItemData?.hasFreebieMovReached == true && this@MenuItemStepperViewHolder.menuItemData?.addItemEnabled == true
            stepper?.let { stepper ->
                if (quantityLimitReached) {
                    stepper.setActiveState(0)
                } else {
                    stepper.setActiveState(1)
                }
            }
        }
    }
}
