/*
 * Binds a review card in a RecyclerView list: a title, a subtitle, up to two reviewer avatars and
 * a rounded, bordered background. bindData stores the row in reviewData. The click listener set in
 * init and the attach callback both read that field to report taps and views to the
 * ReviewActionListener. Before the first bind, neither a tap nor an attach reports anything.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.internal.listeners.ClickListenerWrapper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer

class MenuReviewViewHolder(
    itemView: View,
    private val communicator: ReviewActionListener
) : RecyclerView.ViewHolder(itemView), SwitcherRenderer {

    /**
     * Replaced on every bind. It holds the whole row, even when the row's inner reviewData is
     * null.
     */
    var reviewData: MenuReviewRVData? = null

    private val title: ZTextView? = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView? = itemView.findViewById(R.id.subtitle)
    private val firstAvatar: ImageView? = itemView.findViewById(R.id.first_avatar)
    private val secondAvatar: ImageView? = itemView.findViewById(R.id.second_avatar)

    init {
        // The row is read at click time, so a tap after rebinding reports the new row.
        itemView.setOnClickListener(ClickListenerWrapper(object : ClickListenerWrapper.Callback {
            override fun onClick() {
                reviewData?.let {
                    communicator.onReviewClicked(state = it)
                }
            }
        }))
    }

    fun bindData(data: MenuReviewRVData) {
        reviewData = data

        // The outer field is set before this early return, so clicks and view events still report
        // the data. The views are cleared so nothing from an earlier bind stays on screen.
        val reviewData = data.reviewData ?: run {
            title?.text = null
            subtitle?.text = null
            loadAvatar(firstAvatar, null)
            loadAvatar(secondAvatar, null)
            return
        }

        val titleAttrs = ZTextData.create(
            23,
            reviewData.titleData,
            textColorAttr = android.R.attr.textColorPrimary
        )
        AtomicViewUtils.setTextData(title, titleAttrs)

        val subtitleAttrs = ZTextData.create(
            11,
            reviewData.subtitleData,
            textColorAttr = android.R.attr.textColorSecondary
        )
        AtomicViewUtils.setTextData(subtitle, subtitleAttrs)

        // Set on each bind, so a reused holder takes this row's minimum line count and not the
        // previous row's.
        title?.minLines = data.minLinesCount

        // The avatars take the first two profile images. A list with one image shows the first
        // avatar and hides the second, and a null list hides both.
        loadAvatar(firstAvatar, reviewData.userProfileImages?.getOrNull(0))
        loadAvatar(secondAvatar, reviewData.userProfileImages?.getOrNull(1))

        // When the row's bgColorData resolves to null, the default background colour is used.
        val bgColor = AtomicViewUtils.resolveColor(itemView.context, reviewData.bgColorData)
            ?: AtomicViewUtils.getDefaultBackgroundColor(itemView.context)

        AtomicViewUtils.setRoundedBackground(
            itemView,
            bgColor,
            ResourceUtils.getDimension(R.dimen.corner_radius),
            ResourceUtils.getColor(R.color.sushi_grey_200),
            ResourceUtils.getDimensionPixelSize(R.dimen.corner_stroke_one)
        )
    }

    interface ReviewActionListener {
        fun onReviewClicked(state: MenuReviewRVData)
        fun onReviewViewed(state: MenuReviewRVData)
    }

    /**
     * Each call reports the bound row as viewed. Nothing is reported before the first bind.
     */
    override fun onAttachToWindow() {
        reviewData?.let {
            communicator.onReviewViewed(state = it)
        }
    }

    /**
     * Detaching reports nothing.
     */
    override fun onDetachFromWindow() {}

    companion object {

        /**
         * A null avatar view is skipped. A missing or blank URL hides the view with GONE.
         * Otherwise the image is loaded and the view is shown, which also undoes a GONE left by an
         * earlier row.
         */
        private fun loadAvatar(avatar: ImageView?, imageData: ImageData?) {
            if (avatar == null) return

            if (imageData?.url.isNullOrBlank()) {
                avatar.visibility = View.GONE
            } else {
                AtomicViewUtils.loadImage(avatar, imageData)
                avatar.visibility = View.VISIBLE
            }
        }
    }
}
