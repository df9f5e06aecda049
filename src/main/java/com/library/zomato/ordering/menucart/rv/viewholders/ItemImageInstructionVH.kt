/*
 * Binds an image-instruction row in a RecyclerView. In the default state only the upload container
 * with its icons and title shows; otherwise the user-selected image and the preview image appear
 * side by side in bordered square containers. bindData stores the item and picks its default or
 * final UiState. The click listeners set up in init read that item and state when a tap happens,
 * so each tap reports whichever item was bound last. Image loads report back through
 * UserSelectedImageLoadListener and PreviewImageLoadListener, which receive this holder, and the
 * two Lottie loaders are started or stopped on attach and detach according to their visibility.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.firebase.perf.network.ViewHelpers
import com.library.zomato.ordering.data.ItemImageInstructionData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.DashedBorderData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.zimageloader.ZImageLoader

class ItemImageInstructionVH(
    itemView: View,
    val listener: InteractionListener?,
) : RecyclerView.ViewHolder(itemView), SwitcherRenderer {
    val uploadContainer: View = itemView.findViewById(R.id.upload_container)
    val leftIconView: StaticIconView = itemView.findViewById(R.id.left_icon)
    val rightIconView: StaticIconView = itemView.findViewById(R.id.right_icon)
    val userSelectedImageContainer: FrameLayout =
        itemView.findViewById(R.id.user_selected_image_container)
    val userSelectedImageView: ZRoundedImageView = itemView.findViewById(R.id.user_selected_image)
    val userSelectedTitleView: StaticTextView = itemView.findViewById(R.id.user_selected_image_title)
    val previewImageContainer: FrameLayout = itemView.findViewById(R.id.preview_image_container)
    val previewImageView: ZRoundedImageView = itemView.findViewById(R.id.preview_image)
    val previewTitleView: StaticTextView = itemView.findViewById(R.id.preview_image_title)
    val primaryLoader: ZLottieAnimationView = itemView.findViewById(R.id.loader_1)
    val secondaryLoader: ZLottieAnimationView = itemView.findViewById(R.id.loader_2)
    val errorMessageView: StaticTextView = itemView.findViewById(R.id.error_message)
    val titleView: StaticTextView = itemView.findViewById(R.id.title)
    val rightIconContainer: FrameLayout = itemView.findViewById(R.id.right_icon_container)
    val imageSeparator: ZSeparator = itemView.findViewById(R.id.image_separator)
    /**
     * Half of the screen width left after subtracting size_100, so that two images fit in one row;
     * for example, a 1080px screen and a size_100 of 300px give 390px.
     */
    val imageWidth: Int = (AtomicViewUtils.getScreenWidth() - AtomicInitHolder.getDimen(R.dimen.size_100)) / 2
    /**
     * Containers use this size while the preview image is set to imageWidth, so each container is
     * sushi_spacing_nano larger than the image inside it.
     */
    val imageSize: Int =
        imageWidth + AtomicInitHolder.getDimen(R.dimen.sushi_spacing_nano)

    /**
     * Set by bindData, and read by the click and tracking lambdas at tap time; it is null until
     * the first bind.
     */
    var currentItem: ItemImageInstructionData? = null
    /**
     * Either defaultState or finalState of the item, chosen by isDefault in bindData.
     */
    var currentUiState: ItemImageInstructionData.UiState? = null

    init {
        // Each click listener is paired with a provider of the tracking data for that view
        AtomicViewUtils.setClickListenerWithTracking(
            rightIconContainer,
            { currentUiState?.rightIconData }
        ) {
            // The right icon tap passes no ActionItemData, only the bound item.
            listener?.onActionClicked(null, currentItem)
        }

        AtomicViewUtils.setClickListenerWithTracking(
            uploadContainer,
            { currentUiState }
        ) {
            // A tap anywhere on the upload container is reported as a retry and carries no item.
            listener?.onRetryClicked()
        }

        AtomicViewUtils.setClickListenerWithTracking(
            userSelectedImageView,
            { currentUiState }
        ) {
            listener?.onUserImageTapped(currentItem)
        }

        AtomicViewUtils.setClickListenerWithTracking(
            previewImageView,
            { currentUiState }
        ) {
            listener?.onPreviewImageTapped(currentItem)
        }
    }

    /**
     * Visibility, sizes, borders and backgrounds are recomputed from the new item on every call,
     * so a recycled holder keeps nothing from its previous item. The order matters: the right-icon
     * block further down can show rightIconContainer again after the non-default branch hides it.
     */
    fun bindData(item: ItemImageInstructionData) {
        currentItem = item
        currentUiState = if (item.isDefault) item.defaultState else item.finalState

        if (currentItem?.isDefault == true) {
            userSelectedImageContainer.visibility = View.GONE
            previewImageContainer.visibility = View.GONE
            imageSeparator.visibility = View.GONE
        } else {
            // The container stays hidden only when the state has no rightIconData; the right-icon
            // block below shows it again otherwise.
            rightIconContainer.visibility = View.GONE
            userSelectedImageContainer.visibility = View.VISIBLE
            previewImageContainer.visibility = View.VISIBLE
            // Both image views start hidden on each bind, and this method does not make them
            // visible again.
            userSelectedImageView.visibility = View.GONE
            previewImageView.visibility = View.GONE

            // Both containers become imageSize squares; for example, an imageWidth of 390 plus a
            // nano spacing of 4 gives 394 by 394. Assigning layoutParams back makes the view apply
            // the new size.
            val defaultLayoutParams =
                (userSelectedImageContainer.layoutParams as ViewGroup.LayoutParams).apply {
                    width = imageSize
                    height = imageSize
                }
            userSelectedImageContainer.layoutParams = defaultLayoutParams

            val previewLayoutParams =
                (previewImageContainer.layoutParams as ViewGroup.LayoutParams).apply {
                    width = imageSize
                    height = imageSize
                }
            previewImageContainer.layoutParams = previewLayoutParams

            // Both containers get the same grey rounded border, whatever the UiState's border
            // says.
            applyUploadBorder(userSelectedImageContainer)
            applyUploadBorder(previewImageContainer)

            // A null or empty URL hides the container instead of loading, so the !! below is
            // reached only with a non-empty URL.
            if (!currentUiState?.userSelectedImageData?.url.isNullOrEmpty()) {
                ZImageLoader.loadImage(
                    itemView.context,
                    currentUiState?.userSelectedImageData?.url!!,
                    UserSelectedImageLoadListener(this),
                    null
                )
            } else {
                userSelectedImageContainer.visibility = View.GONE
            }

            if (!currentUiState?.previewImageData?.url.isNullOrEmpty()) {
                // The preview image is fixed to an imageWidth square before the load, one nano
                // spacing smaller than its container.
                AtomicViewUtils.setDimensions(previewImageView, imageWidth, imageWidth)
                ZImageLoader.loadImage(
                    itemView.context,
                    currentUiState?.previewImageData?.url!!,
                    PreviewImageLoadListener(this),
                    null
                )
            } else {
                previewImageContainer.visibility = View.GONE
            }
        }

        // The left icon is bound in both states.
        IconViewBinder.bindIcon(leftIconView, currentUiState?.leftIconData)
        currentUiState?.rightIconData?.let { data ->
            rightIconContainer.visibility = View.VISIBLE
            IconViewBinder.bindIcon(
                rightIconView,
                data,
                null,
                AtomicViewUtils.getDimenPixelSize(R.dimen.dimen_12, itemView.context)
            )
            // Only icon data with a bgColor gets a filled background with a grey stroke, and a
            // colour that can't be resolved falls back to grey 200. Without a bgColor, any
            // background left from a previous bind is cleared.
            if (data.bgColor != null) {
                val bgColorValue = AtomicViewUtils.getColor(itemView.context, data.bgColor) ?:
                    AtomicInitHolder.getColor(R.color.sushi_grey_200)
                AtomicViewUtils.setBackgroundWithStroke(
                    rightIconContainer,
                    bgColorValue,
                    AtomicInitHolder.getColor(R.color.sushi_grey_200),
                    AtomicViewUtils.getDimenPixelSize(R.dimen.sushi_spacing_pico, itemView.context)
                )
            } else {
                rightIconContainer.background = null
            }
        } ?: run {
            rightIconContainer.visibility = View.GONE
        }

        IconViewBinder.bindText(titleView, currentUiState?.titleData)
        // Sets the space between the title text and its compound drawables.
        titleView.setCompoundDrawablePadding(AtomicInitHolder.getDimen(R.dimen.size4))
        IconViewBinder.bindText(userSelectedTitleView, currentUiState?.userSelectedTitle)
        IconViewBinder.bindText(previewTitleView, currentUiState?.previewImageTitle)
        // The error message comes from the item itself, not from the chosen UiState.
        IconViewBinder.bindText(errorMessageView, currentItem?.errorMessage)

        // Set Upload Container
        if (currentItem?.isDefault == true) {
            imageSeparator.visibility = View.GONE
            val spacing = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_extra)
            uploadContainer.setPadding(spacing, spacing, spacing, spacing)
        } else {
            imageSeparator.visibility = View.VISIBLE
            AtomicViewUtils.setPaddingDimens(
                uploadContainer,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro
            )
        }
        // Each unset attribute in the UiState falls back to a fixed resource: a white background,
        // a size_8 radius, a white border and a pico border width. Dash sizes stay null unless the
        // border type carries DashedBorderData.
        val bgColor: Int = AtomicViewUtils.getColorFromData(
            AtomicInitHolder.context,
            currentUiState?.bgColorData
        ) ?: AtomicInitHolder.getColor(R.color.sushi_white)
        // The radius is given in dp and converted to pixels here.
        val radius: Float =
            currentUiState?.border?.radius?.let(AtomicViewUtils::dpToPxFloat) ?: AtomicInitHolder.getDimen(R.dimen.size_8)
                .toFloat()
        // Only the first of the border colours is used.
        val borderColor: Int = AtomicViewUtils.getColorFromData(
            AtomicInitHolder.context,
            currentUiState?.border?.colors?.firstOrNull()
        ) ?: AtomicInitHolder.getColor(R.color.sushi_white)
        // The border width is given in dp and converted to whole pixels, falling back to
        // sushi_spacing_pico when unset.
        val borderWidth: Int =
            currentUiState?.border?.width?.let(AtomicViewUtils::dpToPxInt) ?: AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico)
        val dashGap: Float? =
            (currentUiState?.border?.type?.borderData as? DashedBorderData)?.dashGap?.let { ViewHelpers.dpToPxFloat(it) }
        val dashWidth: Float? =
            (currentUiState?.border?.type?.borderData as? DashedBorderData)?.dashWidth?.let { ViewHelpers.dpToPxFloat(it) }
        AtomicViewUtils.setRoundedBorderBackground(
            uploadContainer,
            bgColor,
            radius,
            borderColor,
            borderWidth,
            dashGap,
            dashWidth
        )
    }

    /**
     * A recycled holder can reattach with a loader still visible, so the animation resumes only
     * for visible loaders and is cancelled for hidden ones.
     */
    override fun onAttachToWindow() {
        if (primaryLoader.visibility == View.VISIBLE) {
            primaryLoader.playAnimation()
        } else {
            primaryLoader.cancelAnimation()
        }

        if (secondaryLoader.visibility == View.VISIBLE) {
            secondaryLoader.playAnimation()
        } else {
            secondaryLoader.cancelAnimation()
        }
    }

    /**
     * Both animations are cancelled whatever their visibility, so none runs while the holder is
     * off the window.
     */
    override fun onDetachFromWindow() {
        primaryLoader.cancelAnimation()
        secondaryLoader.cancelAnimation()
    }

    /**
     * The host supplies these callbacks; each one may receive a null item if the holder has not
     * been bound yet.
     */
    interface InteractionListener {
        fun onRetryClicked()
        fun onActionClicked(actionItemData: ActionItemData?, item: ItemImageInstructionData?)
        fun onUserImageTapped(item: ItemImageInstructionData?)
        fun onPreviewImageTapped(item: ItemImageInstructionData?)
        fun onSecondaryActionClicked(actionItemData: ActionItemData?, item: ItemImageInstructionData?)
    }

    companion object {
        /**
         * Draws the grey rounded upload border used on both image containers; since it lives in
         * the companion object, it reads no holder state.
         */
        fun applyUploadBorder(view: View) {
            AtomicViewUtils.setRoundedBorderBackground(
                view,
                AtomicInitHolder.getColor(R.color.sushi_grey_200),
                AtomicInitHolder.getDimen(R.dimen.size_8).toFloat(),
                AtomicInitHolder.getColor(R.color.sushi_grey_300),
                AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico)
            )
        }
    }
}
