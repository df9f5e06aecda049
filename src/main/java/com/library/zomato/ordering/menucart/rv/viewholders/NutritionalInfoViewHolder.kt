/*
 * Renders a nutrition card with a header and rotating state icon, a row of value/name tiles, an
 * optional titled list of tags, and a child section that expands or collapses. The card background
 * and header click handler are set once in init. bind rebuilds the tiles and tags from
 * NutritionalInfoViewData, restores the icon and child section through setExpanded without
 * animation, and reports the state through onExpansionToggled. A header click only passes the
 * stored position and expansion flag to the listener; the holder never flips its own state, and
 * setExpanded must be called from outside with animate set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.database.collection.TextSizeUtils
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.applyIconData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getFontType
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setBackgroundWithStrokeAndRadii
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType2View
import com.zomato.ui.lib.utils.collapseView
import com.zomato.ui.lib.utils.expandView

class NutritionalInfoViewHolder(itemView: View, val listener: NutritionalInfoListener?) :
    RecyclerView.ViewHolder(itemView) {

    interface NutritionalInfoListener {
        fun onSnippetClicked(snippetType: String, currentlyExpanded: Boolean)
        fun onExpansionToggled(type: String, expanded: Boolean)
    }

    private val headerSection: LinearLayout? = itemView.findViewById(R.id.header_section)
    private val childSection: LinearLayout? = itemView.findViewById(R.id.child_section)
    private val stateIcon: ZIconFontTextView? = itemView.findViewById(R.id.state_icon)
    private val headerTitle: ZTextView = itemView.findViewById(R.id.header_title)
    private val calorificContainer: LinearLayout = itemView.findViewById(R.id.calorific_container)
    private val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    /**
     * Applied to every tag as an Int in bind.
     */
    private val tagSize = 2L
    private val tagLayout: FlexboxLayout = itemView.findViewById(R.id.tagLayout)
    /**
     * Icon rotation while collapsed; expanded uses 0, so the icon turns half a turn between the
     * two states.
     */
    private val collapsedRotation = 180f
    private val animationDuration = 200L
    /**
     * Pixel gap used as every tile's end margin and as the first tile's start margin.
     */
    private val itemSpacing = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /**
     * Set by bind and read by the header click handler at click time; while it is null, clicks do
     * nothing.
     */
    var nutritionalData: NutritionalInfoViewData? = null

    init {
        // Card styling does not depend on data, so it is applied once per holder: all eight radius
        // values use the same 16 dp size, with a thin grey 300 stroke on white.
        val cornerRadius = AtomicInitHolder.getDimensionPixelOffset(R.dimen.dimen_16).toFloat()
        itemView.setBackgroundWithStrokeAndRadii(
            AtomicInitHolder.getColor(R.color.sushi_white),
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            AtomicInitHolder.getColor(R.color.sushi_grey_300),
            AtomicInitHolder.getDimensionPixelSize(R.dimen.dimen_point_five),
            null,
            null
        )
        headerSection?.setOnClickListener { _ ->
            nutritionalData?.let {
                listener?.onSnippetClicked(it.nutritionSnippetPosition, it.currentlyExpanded)
            }
        }
        stateIcon?.applyIconData(IconData("e873"))
    }

    fun bind(nutritionalData: NutritionalInfoViewData) {
        this.nutritionalData = nutritionalData
        // Removes tiles from the previous bind, since holders are reused.
        calorificContainer.removeAllViews()
        // The loop below mutates the shared title and subtitle configs held inside
        // nutritionalData. Their original colours are saved here and restored after the loop.
        val textColorData: ColorData? = nutritionalData.topContainer?.itemConfig?.titleConfig?.color
        val subtitleColorData: ColorData? = nutritionalData.topContainer?.itemConfig?.subtitleConfig?.color
        nutritionalData.topContainer?.items?.forEachIndexed { index, item ->
            TabularSnippetType2View(itemView.context).apply {
                // apply changes the config object itself, setting this tile's value and colour. An
                // item without colorData falls back to the saved colour, so a red override on one
                // tile does not carry over to the next.
                val titleConfig = nutritionalData.topContainer?.itemConfig?.titleConfig?.apply {
                    text = item.value
                    color = item.colorData ?: textColorData
                }

                val subtitleConfig = nutritionalData.topContainer?.itemConfig?.subtitleConfig?.apply {
                    text = item.name
                    color = item.colorData ?: subtitleColorData
                }
                val snippetData = TabularSnippetType2Data(titleConfig, subtitleConfig, item.borderColorData)
                // Text is applied in the same iteration, while the shared configs still hold this
                // tile's values.
                titleTextView?.setTextData(ZTextData.Companion.create(44, snippetData.titleData))
                subtitleTextView?.setTextData(ZTextData.Companion.create(23, snippetData.subtitleData))
                // A missing border colour defaults to grey 300. If the colour cannot be resolved,
                // the stroke uses the grey 300 resource instead.
                val borderColor = snippetData.borderColor ?: ColorData("grey", "300")
                borderContainer?.let { container ->
                    val backgroundColor = AtomicInitHolder.getColor(R.color.sushi_white)
                    val strokeColor = getColorFromData(context, borderColor)
                        ?: AtomicInitHolder.getColor(R.color.sushi_grey_300)
                    val strokeWidth = AtomicInitHolder.getDimensionPixelOffset(R.dimen.dimen_point_five)
                    container.setBackgroundWithStroke(
                        backgroundColor,
                        AtomicInitHolder.getDimensionPixelOffset(R.dimen.dimen_10),
                        strokeColor,
                        strokeWidth,
                        null
                    )
                }
            }.let {
                it.setMarginDimens(
                    R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_micro
                )
                calorificContainer.addView(it)
                // After addView this overrides the horizontal margins. Only the first tile gets a
                // start margin and every tile gets an end margin, so adjacent tiles are one
                // itemSpacing apart rather than two.
                it.setViewMargins(marginStart = if (index == 0) itemSpacing else 0, marginEnd = itemSpacing)
            }
        }
        // Restores the colours saved before the loop; the text fields still hold the last tile's
        // value and name.
        nutritionalData.topContainer?.itemConfig?.titleConfig?.color = textColorData
        nutritionalData.topContainer?.itemConfig?.subtitleConfig?.color = subtitleColorData
        // The subtitle and tags are shown only when the bottom container has at least one item; a
        // null or empty list hides both.
        if (nutritionalData.bottomContainer?.items.isNullOrEmpty().not()) {
            subtitleView.visibility = View.VISIBLE
            tagLayout.visibility = View.VISIBLE
            subtitleView.applyTextData(nutritionalData.bottomContainer?.title)
            val inflater = LayoutInflater.from(itemView.context)
            tagLayout.removeAllViews()
            nutritionalData.bottomContainer?.items?.forEach { item ->
                val itemConfig = nutritionalData.bottomContainer?.itemConfig?.apply {
                    tagText?.text = item
                } ?: return@forEach
                val tag: ZTag? = SnippetHelper.createTag(
                    itemData = itemConfig,
                    container = tagLayout,
                    layoutInflater = inflater
                )
                // Font size is set only when the tag text config carries font data, and it is
                // converted to pixels from the resolved font type.
                nutritionalData.bottomContainer?.itemConfig?.tagText?.font?.let { zFontData ->
                    val fontType = getFontType(zFontData)
                    tag?.run {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            TextSizeUtils.getTextSize(ZTextView.fontSizeProvider, fontType, itemView.context.resources)
                        )
                    }
                }
                tag?.apply {
                    tagSize = this@NutritionalInfoViewHolder.tagSize.toInt()
                    setTextColor(
                        getColorFromData(context, nutritionalData.bottomContainer?.itemConfig?.tagText?.color)
                            ?: AtomicInitHolder.getColor(R.color.sushi_grey_600)
                    )
                }
                tag?.setPaddingDimens(
                    R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_nano
                )
                tag?.apply { tagLayout.addView(this) }
            }
        } else {
            subtitleView.visibility = View.GONE
            tagLayout.visibility = View.GONE
        }
        headerTitle.setTextData(ZTextData.Companion.create(24, nutritionalData.titleData))
        // Drawable padding is added only when the title has a prefix icon; otherwise it is 0.
        headerTitle.compoundDrawablePadding = if (nutritionalData.titleData?.prefixIcon != null) {
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        } else {
            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
        }
        // Restoring bound state is not a user action, so it is applied without animation.
        setExpanded(nutritionalData.currentlyExpanded, false)
        // Every bind reports the current position and expansion flag to the listener, even when
        // nothing has changed.
        listener?.let { itListener ->
            nutritionalData.run {
                itListener.onExpansionToggled(
                    nutritionSnippetPosition, currentlyExpanded
                )
            }
        }
    }

    /**
     * Rotates the icon to 0 when expanded or to collapsedRotation when collapsed, over
     * animationDuration when animate is set, then shows or hides the child section.
     */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        if (expanded) {
            stateIcon?.apply {
                if (animate) {
                    animate()?.rotation(0f)?.setDuration(animationDuration)
                } else {
                    rotation = 0f
                }
            }
        } else {
            stateIcon?.apply {
                if (animate) {
                    animate()?.rotation(collapsedRotation)?.setDuration(animationDuration)
                } else {
                    rotation = collapsedRotation
                }
            }
        }
        if (expanded) {
            // The section is made visible before expandView so it can animate open. An animated
            // collapse leaves hiding to collapseView, while the non-animated path sets GONE
            // directly.
            childSection?.visibility = View.VISIBLE
            if (animate) {
                childSection?.expandView(ShowChildrenAction(this))
            }
        } else {
            if (animate) {
                childSection?.collapseView(HideChildrenAction(this))
            } else {
                childSection?.visibility = View.GONE
            }
        }
    }
}
