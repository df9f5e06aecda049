/*
 * Draws one accordion card with an optional header row, an optional footer line and a collapsible
 * list of timeline rows built from the data. bindSnippetData stores the data and styles the card.
 * It then fills the header and footer, rebuilds every timeline row inside container and finally
 * applies the expand state through updateExpandState. The renderer also calls updateExpandState on
 * its own for payload updates. A tap on the top container only reports the stored data to the
 * interaction; the holder never toggles itself, so a new state has to come back through a bind or
 * a payload.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.UiViewUtils

class AccordionSnippetViewHolder(itemView: View, val interaction: AccordionSnippetInteraction) :
    RecyclerView.ViewHolder(itemView) {
    val image: ZRoundedImageView = itemView.findViewById<View>(R.id.image) as ZRoundedImageView
    val icon: ZIconFontTextView = itemView.findViewById<View>(R.id.icon) as ZIconFontTextView
    val subtitle1: ZTextView = itemView.findViewById<View>(R.id.subtitle1) as ZTextView
    val subtitle2: ZTextView = itemView.findViewById<View>(R.id.subtitle2) as ZTextView
    val container: LinearLayout = itemView.findViewById<View>(R.id.container) as LinearLayout
    val bottomSeparator: View = itemView.findViewById<View>(R.id.bottomSeperator) as View
    val topSeparator: View = itemView.findViewById<View>(R.id.topSeperator) as View
    val bottomContainerTitle: ZTextView = itemView.findViewById<View>(R.id.bottomContainerTitle) as ZTextView
    val group: Group = itemView.findViewById(R.id.group)

    /**
     * Holds the data from the last bind. The click listener and updateExpandState both read it,
     * and taps are ignored until the first bind sets it.
     */
    var snippetData: AccordionSnippetDataType1? = null

    init {
        val topContainer: View = itemView.findViewById(R.id.topContainer)
        topContainer.setOnClickListener {
            // The listener is set up once, but it reads snippetData when the tap happens, so a
            // recycled holder reports the item it is showing now.
            snippetData?.let { interaction.onAccordionSnippetType1ExpandClicked(it) }
        }
    }

    fun bindSnippetData(snippetData: AccordionSnippetDataType1?) {
        // Null input returns here, leaving the previous item's views and snippetData untouched.
        if (snippetData == null) {
            return
        }
        (itemView as? CardView)?.let {
            // Only an explicit true removes the shadow; null or false keeps the macro elevation.
            it.elevation = if (snippetData.shouldHideShadow == true) {
                0f
            } else {
                it.resources.getDimension(R.dimen.sushi_spacing_macro)
            }
            // cornerRadius is given in dp and converted to pixels. When it is null, the macro
            // spacing dimension is used as the radius.
            it.radius = (snippetData.cornerRadius
                ?.let { cornerRadius ->
                    AtomicViewUtils.floatToPx(cornerRadius)
                }
                ?: AtomicViewUtils.dimenToPx(R.dimen.sushi_spacing_macro, it.context)).toFloat()
        }

        // This is stored before the content is built, because updateExpandState at the end checks
        // the new header to decide on the top separator.
        this@AccordionSnippetViewHolder.snippetData = snippetData

        val sHeader = snippetData.header
        if (sHeader != null) {
            // The group shows or hides all the header views together.
            group.visibility = View.VISIBLE
            val leftImage = sHeader.leftImage
            UiViewUtils.setImageData(
                image,
                leftImage,
                AtomicViewUtils.dimenToPx(R.dimen.size_24, itemView.context),
                AtomicViewUtils.dimenToPx(R.dimen.size_24, itemView.context)
            )
            // The header's title goes into the subtitle1 view, and the header's subtitle1 goes
            // into the subtitle2 view.
            val title = ZTextData.build(24, sHeader.title)
            AtomicViewUtils.setTextData(subtitle1, title)

            val subTitle2 = ZTextData.build(22, sHeader.subtitle1)
            AtomicViewUtils.setTextData(subtitle2, subTitle2)
        } else {
            group.visibility = View.GONE
        }

        val sFooter = snippetData.footer

        // The footer separator and footer title are always shown or hidden together.
        sFooter?.let {
            bottomSeparator.visibility = View.VISIBLE
            bottomContainerTitle.visibility = View.VISIBLE
            val subtitle1 = ZTextData.build(11, it.subtitle1)
            AtomicViewUtils.setTextData(bottomContainerTitle, subtitle1)
        } ?: run {
            bottomSeparator.visibility = View.GONE
            bottomContainerTitle.visibility = View.GONE
        }

        val sContent = snippetData.content
        // When there is no content, the chevron, separator and container are hidden and no expand
        // state is applied.
        if (sContent == null) {
            icon.visibility = View.GONE
            topSeparator.visibility = View.GONE
            container.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            val timeline = sContent.timeline
            val shouldExpand = snippetData.isExpanded

            // Holders are recycled, so the old rows are cleared first; without this, rows from
            // earlier items would pile up.
            container.removeAllViews()

            // A null or empty timeline leaves the container empty, but the chevron can still show
            // if isExpanded is set.
            timeline?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
                val rowView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_accordion_snippet_type1, null, false)

                val contentView = rowView as ConstraintLayout
                val subtitles = item.verticalSubtitles
                // This marks the final timeline row, which gets no extra gap below its last
                // subtitle.
                val isLastTimeline = index == timeline.size - 1
                val lContainer = contentView.findViewById<View>(R.id.container) as LinearLayout
                subtitles?.takeIf { it.isNotEmpty() }?.let { textData ->
                    lContainer.visibility = View.VISIBLE

                    textData.forEachIndexed { subIndex, sSubtitle ->
                        val isLastSubtitle = subIndex == textData.size - 1
                        val textView = ZTextView(itemView.context).apply {
                            // The last subtitle of every row except the final row gets loose
                            // bottom padding; all other lines get nano. For example, with two rows
                            // of two subtitles each, only row 0's second line gets loose spacing.
                            setPadding(
                                0,
                                0,
                                0,
                                if (isLastSubtitle && !isLastTimeline) {
                                    itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                                } else {
                                    itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                                }
                            )
                            gravity = Gravity.TOP
                            val isTextWithIconCombined = sSubtitle.prefixIcon != null || sSubtitle.suffixIcon != null

                            AtomicViewUtils.setTextData(
                                this,
                                ZTextData.build(
                                    14,
                                    sSubtitle,
                                    colorResId = R.color.sushi_black
                                )
                            )
                            // The icons are built from the text and colour that setTextData just
                            // applied, so this step has to run after that call.
                            if (isTextWithIconCombined) text = AtomicViewUtils.getTextWithIcons(
                                context, text, currentTextColor, sSubtitle.suffixIcon?.code, sSubtitle.prefixIcon?.code
                            )
                        }
                        lContainer.addView(textView)
                    }
                } ?: run {
                    lContainer.visibility = View.GONE
                }

                val iconData = item.imageData
                // When there is no imageData, the row's icon view keeps whatever its layout
                // defines.
                iconData?.let { imageData ->
                    UiViewUtils.setImageData(
                        contentView.findViewById<ZRoundedImageView?>(R.id.icon),
                        imageData,
                        AtomicViewUtils.dimenToPx(R.dimen.size_20, itemView.context),
                        AtomicViewUtils.dimenToPx(R.dimen.size_20, itemView.context)
                    )
                }

                // use the background of the dashed line view to set color
                item.connectingLink?.let { connectingLink ->
                    val drawable = contentView.findViewById<View>(R.id.dashed_line)
                        .background.mutate() as LayerDrawable
                    // The background was mutated first, so tinting it with the link colour does
                    // not change the drawable used by other rows.
                    val color = ZColorData.create(connectingLink.color)
                    DrawableCompat.setTint(
                        drawable,
                        color.getColor(itemView.context)
                    )
                } ?: kotlin.run {
                    // Rows without a connecting link hide the dashed line completely.
                    contentView.findViewById<View>(R.id.dashed_line).visibility = View.GONE
                }

                container.addView(contentView)
            }

            // When isExpanded is null, the chevron is hidden and updateExpandState is skipped, so
            // this bind does not set the visibility of the container or the top separator.
            shouldExpand?.let {
                icon.visibility = View.VISIBLE
                updateExpandState(it)
            } ?: kotlin.run {
                icon.visibility = View.GONE
            }
        }
    }

    /**
     * Expanding shows the rows and an up chevron, and shows the top separator only when there is a
     * header. Collapsing hides both and shows a down chevron.
     */
    fun updateExpandState(shouldExpand: Boolean) {
        if (shouldExpand) {
            // This reads the stored snippetData, so it reflects the last bound item, including
            // when the renderer calls it for a payload.
            if (snippetData?.header != null) {
                topSeparator.visibility = View.VISIBLE
            } else {
                topSeparator.visibility = View.GONE
            }
            icon.setText(R.string.icon_font_chevron_up)
            container.visibility = View.VISIBLE
        } else {
            icon.setText(R.string.icon_font_chevron_down)
            topSeparator.visibility = View.GONE
            container.visibility = View.GONE
        }
    }


    /**
     * The host implements this callback to react to header taps and then send back the new expand
     * state.
     */
    interface AccordionSnippetInteraction {
        fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    }
}
