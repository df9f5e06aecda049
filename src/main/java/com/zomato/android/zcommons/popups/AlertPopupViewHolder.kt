/*
 * Binds a CustomAlertPopupData onto an already-inflated popup view: child views are looked up once
 * by id when the holder is built, and bind fills them in. bind first styles the container
 * background and vertical spacing, then sets header, title, subtitle and tag text, then branches
 * on showingPopupId ("pro", "nu" or anything else) for spacing and sizing. The action and cross
 * buttons get click listeners that receive this holder. The media area shows either a Lottie
 * animation from a URL or a static image, never both. The inner container's padding is set last
 * because it depends on the background image view's visibility.
 */
package com.zomato.android.zcommons.popups

import android.app.Activity
import android.support.v4.media.d_2
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.popup.DispatchingClickListener
import com.google.firebase.perf.network.ViewHelpers
import com.library.zomato.ordering.nitro.cart.recyclerview.ActionDispatchClickListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setImageCornerRadius
import com.zomato.ui.atomiclib.utils.setSpacing
import com.zomato.ui.atomiclib.utils.setViewBackground
import com.zomato.ui.atomiclib.utils.updateLayoutMargin
import java.lang.ref.WeakReference

/**
 * Each property is assigned from findViewById into a non-null type, so a layout missing any of
 * these ids fails when the holder is constructed, not later in bind.
 */
class AlertPopupViewHolder(
    val commonsKitTag: String,
    val itemView: View,
    val dismissCallback: AlertPopupDismissCallback?
) {
    val headerView: ZTextView = itemView.findViewById(R.id.header)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)
    val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)
    val topImageView: ZRoundedImageView = itemView.findViewById(R.id.topImage)
    val successAnimation: ZLottieAnimationView = itemView.findViewById(R.id.success_image)
    val tagView: ZTag = itemView.findViewById(R.id.tag)
    val dataContainer: ConstraintLayout = itemView.findViewById(R.id.dataContainer)
    val crossButton: ZIconFontTextView = itemView.findViewById(R.id.crossButton)
    val bgImageView: ZRoundedImageView = itemView.findViewById(R.id.bgImage)
    val llContainer: LinearLayout = itemView.findViewById(R.id.ll_container)
    interface AlertPopupDismissCallback{
        fun onDismissed()
    }

    /**
     * Runs inside with(itemView), so bare `context` is the item view's context; the activity is
     * only held weakly and is passed on to the action button listener.
     */
    fun bind(proUnlockPopupData: CustomAlertPopupData, activity: WeakReference<Activity>) = with(itemView) {

        // One radius is shared by the container background and the background image so their
        // corners match.
        val bgCornerRadius = d_2.h(itemView, R.dimen.sushi_corner_radius_large, "getContext(...)")
        // Falls back to z_color_background when the data gives no colour or it cannot be resolved.
        val bgColor = getColorFromData(context, proUnlockPopupData.bgColor) ?: ContextCompat.getColor(context, R.color.z_color_background)
        setViewBackground(bgCornerRadius.toFloat(), bgColor, dataContainer)
        setImageCornerRadius(bgCornerRadius.toFloat(), 0, bgImageView)
        // Chosen in order: any bgImage gives femto; otherwise a showingPopupId of "pro" gives
        // loose; anything else gives extra. For example, no background image and id "nu" ends at
        // extra.
        val itemSidePadding = proUnlockPopupData.bgImage.takeIf { it != null }?.let { R.dimen.sushi_spacing_femto } ?: run {
            proUnlockPopupData.showingPopupId.takeIf { it == "pro" }?.let {  R.dimen.sushi_spacing_loose }
        } ?: R.dimen.sushi_spacing_extra
        // With a top image only the bottom spacing is set, to base; without one the top image is
        // hidden and both top and bottom use itemSidePadding.
        proUnlockPopupData.imageTopData?.let {
            topImageView.setImage(it, null)
            dataContainer.setSpacing(bottom = R.dimen.sushi_spacing_base)
        } ?: run {
            topImageView.visibility = View.GONE
            dataContainer.setSpacing(top = itemSidePadding, bottom = itemSidePadding)
        }
        headerView?.setData(
            ZTextData.create(25, proUnlockPopupData.header, colorRes = R.color.sushi_grey_800)
        )

        val textTypeface = proUnlockPopupData.defaultTitleFontType ?: 38

        titleView?.setData(
            ZTextData.create(textTypeface, proUnlockPopupData.title)
        )

        subtitleView?.setData(
            ZTextData.create(24, proUnlockPopupData.subtitle)
        )

        // Only an explicit true adds the padding; null counts as false. setPadding also resets
        // left, right and bottom padding to zero.
        val shouldAddSubtitlePadding = proUnlockPopupData.shouldAddCustomSubtitlePadding == true
        if(shouldAddSubtitlePadding){
            subtitle2View?.setPadding( 0, d_2.h(itemView, R.dimen.sushi_spacing_micro, "getContext(...)"),0,0)
        }
        subtitle2View?.setData(
            ZTextData.create(13, proUnlockPopupData.subtitle2)
        )
        // Gravity changes only when the data carries an alignment; otherwise the layout's own
        // gravity stays.
        proUnlockPopupData.title?.alignment?.let { titleView.gravity = getTextGravity(it) }
        proUnlockPopupData.subtitle?.alignment?.let { subtitleView.gravity = getTextGravity(it) }
        proUnlockPopupData.subtitle2?.alignment?.let { subtitle2View.gravity = getTextGravity(it) }
        tagView?.setZTag(
            proUnlockPopupData.tagData,
        )

        // A null flag hides the cross button, same as false.
        val showCrossButton = proUnlockPopupData.shouldShowCrossButton == true
        if(showCrossButton){
            crossButton?.visibility = View.VISIBLE
        } else {
            crossButton?.visibility = View.GONE
        }

        // Both checks are exact string matches; null or any other id falls through to the final
        // else branch.
        val isProPopup = proUnlockPopupData.showingPopupId == "pro"
        val isQnuPopup = proUnlockPopupData.showingPopupId == "nu"

        if (isProPopup) {
            subtitle2View?.setSpacing(top = R.dimen.sushi_spacing_loose)
        } else if (isQnuPopup) {
            // For "nu", the animation loops forever, the button spans the full width and the image
            // sizes to its content.
            successAnimation?.repeatCount = LottieDrawable.INFINITE
            headerView?.updateLayoutMargin(bottom = R.dimen.sushi_spacing_extra)
            subtitle2View?.setSpacing(top = R.dimen.sushi_spacing_pico)
            actionButton?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            imageView?.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            subtitle2View?.setSpacing(top = R.dimen.sushi_spacing_page_side)
        }

        // Padding below is applied after setData, so it overrides any padding that setData may set
        // for these button types.
        ZButton.setData(actionButton, proUnlockPopupData.actionButton)

        // Compact padding only for text buttons and buttons without a type
        if (proUnlockPopupData.actionButton?.type.equals("text").not()) {
            if (proUnlockPopupData.actionButton?.type == null) {
                actionButton?.setPadding(d_2.h(itemView, R.dimen.sushi_spacing_macro, "getContext(...)"),d_2.h(itemView, R.dimen.sushi_spacing_mini, "getContext(...)"),d_2.h(itemView, R.dimen.sushi_spacing_macro, "getContext(...)"),d_2.h(itemView, R.dimen.sushi_spacing_mini, "getContext(...)"))
            }
        } else {
            actionButton?.setPadding(d_2.h(itemView, R.dimen.sushi_spacing_macro, "getContext(...)"),d_2.h(itemView, R.dimen.sushi_spacing_mini, "getContext(...)"),d_2.h(itemView, R.dimen.sushi_spacing_macro, "getContext(...)"),d_2.h(itemView, R.dimen.sushi_spacing_mini, "getContext(...)"))
        }
        // The listener receives the whole popup data, this holder and the weak activity reference,
        // so it can act on the click after the view is bound.
        actionButton?.setOnClickListener(
            DispatchingClickListener(
                proUnlockPopupData,
                5,
                this@AlertPopupViewHolder,
                activity
            )
        )
        crossButton?.setOnClickListener(ActionDispatchClickListener(this@AlertPopupViewHolder, 20))
        // isLottie becomes true only for a non-empty animation URL; a null or empty URL leaves the
        // static-image path below in charge.
        val isLottie = proUnlockPopupData.imageData?.animationData?.url?.let {
            if (it.isNotEmpty()) {
                imageView?.visibility = View.GONE
                successAnimation?.visibility = View.VISIBLE
                successAnimation?.setAnimationFromUrl(it)
                successAnimation?.playAnimation()
                true
            } else false
        } ?: false

        if (!isLottie) {
            proUnlockPopupData.imageData?.url?.let {
                if (it.isNotEmpty()) {
                    imageView?.apply {
                        visibility = View.VISIBLE
                        // Both dimensions must be present; they are treated as dp and converted to
                        // pixels, otherwise the existing layout size is kept.
                        if (proUnlockPopupData.imageData?.width != null && proUnlockPopupData.imageData?.height != null) {
                            layoutParams.width = proUnlockPopupData.imageData?.width?.let { width -> ViewHelpers.dpToPx(width) }!!
                            layoutParams.height = proUnlockPopupData.imageData?.height?.let { height -> ViewHelpers.dpToPx(height) }!!
                            // Reassigning layoutParams makes the view pick up the changed size;
                            // editing the fields alone does not.
                            layoutParams = layoutParams
                        }
                        setData(
                            ZImageData.create(proUnlockPopupData.imageData),
                            null
                        )
                    }
                    successAnimation?.visibility = View.GONE
                } else {
                    // An empty URL and a missing URL both hide the image and the animation,
                    // leaving no media shown.
                    imageView?.visibility = View.GONE
                    successAnimation?.visibility = View.GONE
                }
            } ?: run {
                imageView?.visibility = View.GONE
                successAnimation?.visibility = View.GONE
            }
        }

        // Loaded with a 1:1 ratio; its resulting visibility decides the padding just below.
        bgImageView?.setImage(proUnlockPopupData.bgImage, ratio = 1f)

        // This must run after setImage on bgImageView, since it reads the visibility that call
        // leaves. A visible background image gives size_40 top and bottom padding; otherwise
        // femto.
        val updateSidePadding = if (bgImageView?.visibility == View.VISIBLE) R.dimen.size_40 else R.dimen.sushi_spacing_femto
        llContainer.setSpacing(
            top = updateSidePadding,
            bottom = updateSidePadding,
        )
    }

}
