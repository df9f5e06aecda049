/*
 * Binds one AccordionType2Data item into a recycled row: an optional image, title, subtitle with a
 * clickable suffix, a bottom button, a rounded background and layout-config margins and padding. A
 * full bind sets the expand icon's rotation straight from isExpanded. A later toggle goes through
 * setExpandedAnimated, which writes the new state back into the bound item and rotates the icon
 * over 300 ms. Clicks on the row and on the bottom button are wired once, at construction.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import android.animation.ObjectAnimator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllClickListener
import com.zomato.restaurantkit.newRestaurant.view.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ViewHolderInterface
import com.zomato.ui.lib.databinding.AccordionType2Binding
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

class AccordionType2ViewHolder(val binding: AccordionType2Binding, val listener: AccordionType2Listener?) : RecyclerView.ViewHolder(binding.root), ViewHolderInterface {
    /**
     * Item from the last bind; setExpandedAnimated writes isExpanded into it, so a later full bind
     * shows the same state.
     */
    var data: AccordionType2Data? = null
    /**
     * Rotation currently running on the expand icon, kept so that a new toggle can cancel it
     * first.
     */
    var animator: ObjectAnimator? = null

    init {
        itemView.setOnClickListener(
            ClickActionListener(this, 22)
        )
        // The bottom button's item is looked up through getItemData at click time, not taken from
        // the data field.
        AtomicViewUtils.setTrackedClickListener(
            binding.bottomButton,
            { getItemData()?.getBottomButton() },
            SeeAllClickListener(this, 24)
        )
    }

    fun bind(item: AccordionType2Data) {
        data = item
        binding.ivExpand.setImageResource(R.drawable.vd_expandcollapse_expanded_2)
        // Expanded shows the icon at 0 degrees and collapsed at 180, the same end values that
        // setExpandedAnimated animates to.
        val rotation = if (item.isExpanded) 0f else 180f
        binding.ivExpand.rotation = rotation
        binding.ivExpand.visibility = if (item.isCollapsible) View.VISIBLE else View.GONE
        if (item.getImage() != null) {
            AtomicViewUtils.setImageData(
                binding.ivImage,
                item.getImage(),
                null,
                null,
                6
            )
            // Title sits below the image
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                // In ConstraintLayout, -1 is UNSET and 0 is the parent id. Each branch clears the
                // constraints the other branch sets, because one holder can be reused for items
                // with and without an image.
                endToEnd = 0
                endToStart = -1
                marginEnd = 0
                topMargin = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                topToTop = -1
                topToBottom = binding.ivImage.id
                binding.tvTitle.layoutParams = this
            }
        } else {
            binding.ivImage.visibility = View.GONE
            // Title sits at the top, ending before the expand icon
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                endToStart = binding.ivExpand.id
                endToEnd = -1
                marginEnd = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                topMargin = 0
                topToTop = 0
                topToBottom = -1
                binding.tvTitle.layoutParams = this
            }
        }
        AtomicViewUtils.setTextData(
            binding.tvTitle,
            ZTextData.Companion.create(item.title?.text, item.title, 45),
            0,
            false,
            null,
            null,
            30
        )
        AtomicViewUtils.setTextDataWithSuffixClick(
            binding.tvSubtitle,
            ZTextData.Companion.create(item.subtitle?.text, item.subtitle, 13)
        ) {
            // The suffix tap is tracked before its click action goes to the listener; with a null
            // listener it is only tracked.
            AtomicInitHolder.uiProvider?.getTrackingProvider()?.trackEvent(item.subtitle?.suffixButton, "tap", null)
            listener?.onSubtitleTailClicked(item.subtitle?.suffixButton?.clickAction)
        }
        ZButton.setButtonData(binding.bottomButton, item.bottomButton)
        // Falls back to white when bgColor is null or does not resolve to a color.
        val bgColor =
            AtomicViewUtils.getColorFromData(itemView.context, item.bgColor)?.toInt()
                ?: AtomicInitHolder.getColor(R.color.sushi_white)
        AtomicViewUtils.setRoundedBackground(
            item.topRadius ?: 0f,
            item.bottomRadius ?: 0f,
            bgColor,
            itemView
        )
        AtomicViewUtils.setLayoutConfigMargins(itemView, item.layoutConfigData)
        AtomicViewUtils.setLayoutConfigPadding(itemView, item.layoutConfigData)
    }

    /**
     * Returns null when the view is not attached to a RecyclerView, the adapter is not a
     * UniversalAdapter, adapterPosition is out of range (for example -1 while unbound), or the
     * item there is not AccordionType2Data.
     */
    fun getItemData(): AccordionType2Data? {
        return (itemView.parent as? RecyclerView)
            ?.adapter
            ?.let { it as? UniversalAdapter }
            ?.items
            ?.getOrNull(adapterPosition)
            .let { it as? AccordionType2Data }
    }

    fun setExpandedAnimated(isExpand: Boolean) {
        data?.isExpanded = isExpand
        val isCollapsed = if (isExpand) 1 else -1
        // Expanding gives +state_checked and collapsing gives -state_checked; a negative attribute
        // in a state set means that state is off.
        val stateSet = intArrayOf(android.R.attr.state_checked * isCollapsed)
        binding.ivExpand.setImageState(stateSet, true)
        // Cancels any rotation still running, so two animators never drive the icon at once.
        animator?.cancel()
        animator = if (isExpand) {
            ObjectAnimator.ofFloat(binding.ivExpand, View.ROTATION, 180f, 0f)
        } else {
            ObjectAnimator.ofFloat(binding.ivExpand, View.ROTATION, 0f, 180f)
        }
        animator?.duration = 300L
        animator?.start()
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
