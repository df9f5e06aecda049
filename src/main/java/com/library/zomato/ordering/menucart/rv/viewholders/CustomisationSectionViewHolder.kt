/*
 * Binds a header row for a customisation section in one of two modes chosen from sectionData. When
 * sectionData is null or isConsideredToBeCollapsed is true, it shows the subtitles and either a
 * tag or a right button, and only the button reports clicks. Otherwise it shows the expand icon,
 * hides the secondary views and makes the whole row report clicks. The caller sets sectionData
 * before calling bind, and the click handlers read it at tap time.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.AnimatorSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.HeaderColorConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionHeader
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer

class CustomisationSectionViewHolder(
    itemView: View,
    val listener: SectionListener? = null
): RecyclerView.ViewHolder(itemView), SwitcherRenderer, SectionHeader {

    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    private val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    private val tag: ZTag = itemView.findViewById(R.id.tag)
    private val rightButton: ZButton = itemView.findViewById(R.id.right_button)
    private val expandIcon: ZIconFontTextView = itemView.findViewById(R.id.expand_icon)
    private val root: View = itemView.findViewById(R.id.root)

    var sectionData: MenuCustomisationSectionData? = null

    private var headerColorConfig: HeaderColorConfig? = null

    private var animator: AnimatorSet? = null

    fun bind() {
        // A local copy lets the null check smart-cast the property for the rest of bind.
        val sectionData = sectionData
        if (sectionData == null || sectionData.isConsideredToBeCollapsed) {
            expandIcon.visibility = View.GONE
            // The configured title colour wins; grey 900 is used when it does not resolve.
            val titleColor = itemView.context?.let {
                AtomicViewUtils.resolveColor(it, headerColorConfig?.titleTextColor)
            } ?: itemView.context?.resources?.getColor(R.color.sushi_grey_900)
            titleColor?.let { title.setTextColor(it) }
            sectionData?.subtitle?.let { data ->
                subtitle.visibility = View.VISIBLE
                // The grey 700 default is written into the subtitle data object itself, so it
                // stays on the model after binding.
                data.color = data.color ?: ColorData("grey", "700")
                AtomicViewUtils.setTextData(subtitle, ZTextData.Companion.create(13, data))
            } ?: run {
                subtitle.visibility = View.GONE
            }
            // A resolvable subtitle colour from headerColorConfig is applied after setTextData, so
            // it overrides the data's own colour.
            itemView.context?.let {
                AtomicViewUtils.resolveColor(it, headerColorConfig?.subtitleTextColor)
            }?.let {
                subtitle.setTextColor(it)
            }
            AtomicViewUtils.setTextData(subtitle1, ZTextData.Companion.create(21, sectionData?.subtitle1, colorResourceId = R.color.sushi_blue_500))
            sectionData?.tag?.let { tagData ->
                tag.visibility = View.VISIBLE
                tag.setTagData(tagData)
            } ?: run {
                tag.visibility = View.GONE
            }
            // Tag and right button are exclusive: the button is bound, padded and clickable only
            // when there is no tag.
            if (sectionData?.tag == null) {
                ZButton.setButtonData(rightButton, sectionData?.buttonData)
                AtomicViewUtils.setPaddingDimens(
                    rightButton, R.dimen.sushi_spacing_extra, bottom = R.dimen.sushi_spacing_macro
                )
                rightButton.compoundDrawablePadding =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                rightButton.setOnClickListener { listener?.onSectionClicked(this.sectionData) }
            } else {
                rightButton.visibility = View.GONE
                rightButton.setOnClickListener(null)
            }
            // The row itself is not clickable in this mode, which clears a listener left from an
            // earlier bind in the other mode.
            itemView.setOnClickListener(null)
        } else {
            // Every secondary view is hidden so that a holder recycled from the other mode leaves
            // none of them on screen.
            expandIcon.visibility = View.VISIBLE
            title.setTextColor(ResourceUtils.resolveAttrColor(R.attr.themeColor500))
            itemView.setOnClickListener { listener?.onSectionClicked(this.sectionData) }
            tag.visibility = View.GONE
            rightButton.visibility = View.GONE
            subtitle.visibility = View.GONE
            subtitle1.visibility = View.GONE
        }
    }

    override fun onAttachToWindow() {
        // overriden per requirement of SwitcherRenderer
    }

    /**
     * Stops any animation still running when the row leaves the window.
     */
    override fun onDetachFromWindow() {
        animator?.cancel()
    }

    companion object

    interface SectionListener {
        fun onSectionClicked(sectionData: MenuCustomisationSectionData?)
        fun onGroupClicked(group: ZMenuGroup?)
    }
}
