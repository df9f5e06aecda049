/*
 * Fills a section header layout from SectionHeaderVR.Data. It sets the title, two subtitles, right
 * and center images, a bottom button, a pancake view, and an optional row for icon, tag and
 * rating. That row comes from a ViewStub inflated on the first bind that has an icon, tag or
 * rating; later binds reuse it and only toggle its visibility. The right-image click reads
 * headerData, which bind stores first, while the bottom-button listener is replaced on every bind.
 * The title's layout params change between wrap and weighted width depending on alignment and
 * suffix tag, so each branch must set them explicitly for recycled holders.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithText
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeView
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeData
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeItem
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class SectionHeaderVH(
    viewGroup: ViewGroup,
    val listener: SectionHeaderListener? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_section_header, viewGroup, false)
) {

    private val titleLayout: LinearLayout = itemView.findViewById(R.id.title_layout)
    private val titleView: ZTextView = itemView.findViewById(R.id.title)
    private val subtitleView: ZTextView = itemView.findViewById(R.id.subTitle)
    private val subtitle2View: ZTextView = itemView.findViewById(R.id.subTitle2)
    private val rightImageView: ZRoundedImageView = itemView.findViewById(R.id.rightImage)
    private val centerImageView: ZRoundedImageView = itemView.findViewById(R.id.centerImage)
    private val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    private val pancakeView: PancakeView = itemView.findViewById(R.id.pancake_view)

    private val titleSubtitleContainer: LinearLayout =
        itemView.findViewById(R.id.title_subtitle_container)
    private val topContainerStub: ViewStub = itemView.findViewById(R.id.topContainerStub)
    private val suffixTagView: ZTag = itemView.findViewById(R.id.suffix_tag)

    /**
     * These four stay null until the stub is inflated. A ViewStub can be inflated only once, so
     * they are kept and checked for null before inflating.
     */
    private var flowLayout: FlowLayout? = null
    private var iconView: ZIconFontTextView? = null
    private var tagView: ZTag? = null
    private var ratingSnippet: RatingSnippetItem? = null

    /**
     * This holds the last bound item for the right-image click. It stays null before the first
     * bind, so such a click does nothing.
     */
    private var headerData: SectionHeaderVR.Data? = null
    /**
     * This value is used as all four paddings of the suffix tag.
     */
    private val nanoSpacing = itemView.context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_nano
    )

    init {
        rightImageView?.setOnClickListener {
            headerData?.let {
                listener?.onRightActionClicked(it)
            }
        }
    }

    fun bind(item: SectionHeaderVR.Data) {
        headerData = item
        val subtitleText = getFormattedText(itemView.context, item.data.subtitle?.text)

        // When icon, tag and rating are all null, the row is hidden if it exists. If no bound item
        // ever needs the row, the stub is never inflated.
        if (item.data.icon == null &&
            item.data.tagData == null &&
            item.data.ratingData == null
        ) {
            flowLayout?.visibility = View.GONE
        } else {
            if (flowLayout == null) {
                flowLayout = topContainerStub.inflate() as? FlowLayout
                iconView = flowLayout?.findViewById(R.id.icon)
                ratingSnippet = flowLayout?.findViewById(R.id.ratingSnippet)
                tagView = flowLayout?.findViewById(R.id.tag)
                flowLayout?.applySpacing(spacingResId = R.dimen.sushi_spacing_macro)

                // Vertical centering is applied only when the rating snippet's params are
                // FlowLayout.LayoutParams; other param types are left as they are.
                ratingSnippet?.layoutParams = ratingSnippet?.layoutParams?.apply {
                    if (this is FlowLayout.LayoutParams) {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }
            }
            flowLayout?.visibility = View.VISIBLE

            val tagData = ZTagData.create(
                tagData = item.data.tagData,
                textColor = R.color.sushi_white,
                fontSize = 0
            )

            iconView?.setIconFontData(item.data.icon)
            tagView?.setZTagDataWithVisibility(tagData)

            // Hiding the rating when ratingData is null stops a recycled holder from showing a
            // previous item's rating.
            item.data.ratingData?.let {
                ratingSnippet?.setRatingSnippetItem(it)
                ratingSnippet?.visibility = View.VISIBLE
            } ?: run {
                ratingSnippet?.visibility = View.GONE
            }
        }

        val titleTextData = ZTextData.create(
            sizeType = 36,
            zData = item.data.title,
            textColorRes = R.color.sushi_black
        )
        titleView.bindTextData(titleTextData)

        // The suffix tag starts hidden on every bind; only the suffix-tag branch below shows it.
        suffixTagView.visibility = View.GONE
        if (headerData?.data?.pancakeViewData == null && headerData?.data?.title?.alignment == "center") {
            titleView.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            titleLayout.gravity = Gravity.CENTER
        } else if (headerData?.data?.suffixTagData != null) {
            suffixTagView.visibility = View.VISIBLE
            // Wrap width keeps the suffix tag right after the title text instead of pushed to the
            // edge.
            titleView.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            titleLayout.gravity = item.data.alignment.toGravity()
            val suffixTagData = item.data.suffixTagData
            suffixTagData?.tagSize = TagDataSize.SMALL
            suffixTagView.bindTagData(suffixTagData)
            suffixTagView.setBackgroundColorOrGradient(item.data.suffixTagData)
            suffixTagView.setPadding(nanoSpacing, nanoSpacing, nanoSpacing, nanoSpacing)
        } else {
            // A previous bind through either earlier branch may have left wrap width, which is
            // swapped back to a weighted zero width. Both branches center the title layout.
            if (titleView.layoutParams.width == LinearLayout.LayoutParams.WRAP_CONTENT) {
                titleLayout.gravity = Gravity.CENTER
                titleView.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            } else {
                titleLayout.gravity = Gravity.CENTER
            }
        }
        // This aligns the text inside titleView using the title's own alignment. The layout-level
        // gravity above comes from item.data.alignment.
        titleView.gravity = item.data.title?.alignment.toGravity()

        val subtitleTextData = ZTextData.create(
            sizeType = 13,
            zData = item.data.subtitle,
            textColorRes = R.color.sushi_grey_600
        )
        subtitleView.bindTextDataWithText(subtitleTextData, subtitleText)
        subtitleView.gravity = item.data.subtitle?.alignment.toGravity()
        subtitleView.compoundDrawablePadding = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        val subtitle2TextData = ZTextData.create(
            sizeType = 13,
            zData = item.data.subtitle2,
            textColorRes = R.color.sushi_grey_700
        )
        subtitle2View.bindTextData(
            textData = subtitle2TextData
        )
        rightImageView.bindImageData(item.data.rightImage, 1f)
        bottomButton.bindButtonData(
            item.data.bottomButton
        )

        // No pancakeViewData passes null to setData. Otherwise each pancake item's bgColor becomes
        // one ZPancakeItem; null items stay null.
        pancakeView.setData(
            headerData?.data?.pancakeViewData?.let {
                ZPancakeData(
                    titleData = ZTextData.create(
                        sizeType = 21,
                        zData = it.titleData,
                        textColorRes = R.color.sushi_grey_500
                    ),
                    maxLimit = it.maxLimit,
                    items = it.items?.mapTo(ArrayList()) { item ->
                        ZPancakeItem(colorData = ZColorData.create(item.bgColor))
                    }
                )
            }
        )

        // Clearing the listener when there is no click action keeps a recycled holder from firing
        // the previous item's handler. The lambda captures this bind's item.
        if (item.data.bottomButton?.clickAction != null) {
            bottomButton.setOnClickListener { listener?.onBottomButtonClicked(item) }
        } else {
            bottomButton.setOnClickListener(null)
        }

        // Only the exact value "center" centers horizontally; any other value, including null,
        // aligns to start.
        titleSubtitleContainer.gravity = when (item.data.alignment) {
            "center" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.START
        }

        centerImageView.bindImageData(item.data.bgImage, null)
    }

    interface SectionHeaderListener {
        fun onRightActionClicked(item: SectionHeaderVR.Data)

        fun onBottomButtonClicked(item: SectionHeaderVR.Data)
    }
}
