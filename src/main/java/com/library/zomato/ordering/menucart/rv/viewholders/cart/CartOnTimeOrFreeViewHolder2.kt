/*
 * Binds one cart row for a delivery feature into its views: title, subtitle, right label, an
 * optional link, a static or Lottie image, a top tag, an optional bottom strip with its own
 * button, and, for rows of type "checkbox", a plain or animated checkbox. bind stores the row in
 * cartOnTimeOrFreeData, and the two animator listeners registered once in init read and change
 * that field whenever they fire. Animation progress is kept on the data object (currentState,
 * playAnimation, isCheckboxAnimated), so rebinding a recycled view does not replay a finished
 * animation. Checkbox and row taps go through notifyItemSelected to the listener's
 * onItemSelectionChanged.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.animation.Animator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.atom.ZLinkButton
import com.zomato.zimageloader.ZImageLoader

class CartOnTimeOrFreeViewHolder2(
    itemView: View,
    cartOnTimeOrFreeClickListener: CartOnTimeOrFreeClickListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null until the first bind. The animator listeners read whatever data is bound at the moment
     * they fire, not the data that was bound when the animation started.
     */
    var cartOnTimeOrFreeData: CartOnTimeOrFreeData? = null
    /**
     * Used in two ways: bind asks it for permission (shouldAnimateCheckbox,
     * canPlayImageAnimation), and every click or animation event is reported to it.
     */
    val clickListener: CartOnTimeOrFreeClickListener = cartOnTimeOrFreeClickListener

    val topTag: ZTag = itemView.findViewById(R.id.top_tag)
    val checkBox: SushiCheckBox = itemView.findViewById(R.id.check)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val knowMoreButton: ZLinkButton = itemView.findViewById(R.id.know_more)
    val image: ImageView = itemView.findViewById(R.id.image)
    val animatedImage: ZLottieAnimationView = itemView.findViewById(R.id.animatedImage)
    val rightLabel: ZTextView = itemView.findViewById(R.id.rightLabel)
    val iconContainer: LinearLayout = itemView.findViewById(R.id.iconContainer)
    val animatedCheckBox: ZLottieAnimationView = itemView.findViewById(R.id.animatedCheckBox)
    val bottomContainer: ConstraintLayout = itemView.findViewById(R.id.bottom_container)
    val btcLeftImage: ZImageView = itemView.findViewById(R.id.btc_left_image)
    val btcTitle: ZTextView = itemView.findViewById(R.id.btc_title)
    val btcRightButton: ZButton = itemView.findViewById(R.id.btc_right_btn)

    /**
     * The listeners are attached once per view holder, not on each bind, so they stay in place
     * across every rebinding of this recycled view.
     */
    init {
        animatedImage.addAnimatorListener(object : Animator.AnimatorListener {

            // Animation states: 0 = not started, 1 = playing, 2 = finished
            fun onAnimationEnded() {
                try {
                    cartOnTimeOrFreeData?.image?.animationData?.currentState = 2
                    cartOnTimeOrFreeData?.playAnimation = false
                    clickListener.onImageAnimationEnded()
                } catch (e: Exception) {
                    return
                }
            }

            override fun onAnimationStart(animation: Animator) {
                try {
                    // bind sets state 1 just before calling playAnimation, so only a start it
                    // requested gets through. Any other start is cancelled, and the cancel
                    // callback then marks the data finished (state 2).
                    if (cartOnTimeOrFreeData?.image?.animationData?.currentState != 1) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                    return
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnded()
            }

            override fun onAnimationCancel(animation: Animator) {
                onAnimationEnded()
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatedCheckBox.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                try {
                    // Once the checkbox animation has played for this data, a later start is
                    // cancelled at once. The cancel still reaches finishAnimation, which shows the
                    // static checkbox.
                    if (cartOnTimeOrFreeData?.isCheckboxAnimated == true) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                    return
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                finishAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                finishAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {}

            // The flag is set before bindCheckbox. Example: rebinding a row with
            // shouldAnimateCheckbox still true starts the Lottie again, onAnimationStart sees
            // isCheckboxAnimated true and cancels it, and this method swaps in the real checkbox
            // with its click handlers.
            private fun finishAnimation() {
                try {
                    cartOnTimeOrFreeData?.run {
                        isCheckboxAnimated = true
                    }
                    clickListener.onCheckboxAnimationEnded()
                    cartOnTimeOrFreeData?.let { bindCheckbox(it) }
                } catch (ignore: Exception) {
                    return
                }
            }
        })
    }

    fun bind(cartOnTimeOrFreeData: CartOnTimeOrFreeData) {
        this.cartOnTimeOrFreeData = cartOnTimeOrFreeData
        val context = itemView.context
        // The background comes from bgColor when it resolves to a color. Otherwise the row gets
        // the ripple drawable.
        if (resolveColor(context, cartOnTimeOrFreeData.bgColor) != null) {
            itemView.setBackgroundColor(resolveColor(itemView.context, cartOnTimeOrFreeData.bgColor) ?: ResourceUtils.getColor(
                R.color.color_transparent))
        } else {
            itemView.setBackground(ResourceUtils.context.getDrawable(R.drawable.universal_ripple_effect))
        }
        // Checkbox rows give the title a micro start margin next to the box. Other rows reset it
        // to zero, hide the box and remove click handlers, so a view recycled from a checkbox row
        // keeps no stale tap behaviour.
        if (cartOnTimeOrFreeData.type == "checkbox") {
            val layoutParams = title.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.setMarginStart(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            // The animated path needs both the data flag and the listener's consent. While it
            // plays, neither the row nor the box has a click handler, so taps do nothing until
            // finishAnimation calls bindCheckbox.
            if (cartOnTimeOrFreeData.shouldAnimateCheckbox &&
                clickListener.shouldAnimateCheckbox()) {
                checkBox.visibility = View.GONE
                checkBox.setOnClickListener(null)
                itemView.setOnClickListener(null)
                animatedCheckBox.visibility = View.VISIBLE
                animatedCheckBox.setAnimation("checkbox_lottie.json")
                animatedCheckBox.playAnimation()
            } else {
                bindCheckbox(cartOnTimeOrFreeData)
            }
        } else {
            val layoutParams = title.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.setMarginStart(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0))
            checkBox.visibility = View.GONE
            checkBox.setOnClickListener(null)
            itemView.setOnClickListener(null)
        }
        // The title's top margin depends on whether a top tag is shown above it.
        if (cartOnTimeOrFreeData.topTagData != null) {
            title.updateMargins(topMarginResId = R.dimen.sushi_spacing_macro)
        } else {
            title.updateMargins(topMarginResId = R.dimen.dimen_0)
        }
        title.setZTextData(ZTextData.Companion.create(34, text = cartOnTimeOrFreeData.title, colorResId = R.color.sushi_grey_900, defaultVisibility = View.GONE, maxLines = 3))
        subtitle.setZTextData(ZTextData.Companion.create(22, cartOnTimeOrFreeData.subtitle, colorResId = R.color.sushi_grey_600, defaultVisibility = View.GONE, maxLines = 3))
        rightLabel.setTextData(
            ZTextData.Companion.create(
                23,
                text = cartOnTimeOrFreeData.rightLabel,
                colorRes = R.attr.themeColor400,
                colorResId = R.color.sushi_red_400,
                defaultVisibility = View.GONE
            )
        )

        val knowMore = cartOnTimeOrFreeData.knowMore
        // The link is hidden when its text is null or empty. Its colour falls back to the
        // themeColor500 attribute, and a tap forwards clickAction even when that is null.
        if (TextUtils.isEmpty(knowMore?.text)) {
            knowMoreButton.visibility = View.GONE
        } else {
            knowMoreButton.visibility = View.VISIBLE
            knowMoreButton.setLinkText(knowMore?.text)
            knowMoreButton.setLinkColor(
                resolveColor(knowMoreButton.context, knowMore?.color) ?: ResourceUtils.getColorFromAttr(
                    R.attr.themeColor500
                )
            )
            knowMoreButton.setOnClickListener { clickListener.onActionClicked(knowMore?.clickAction) }
        }

        // Three cases follow: a non-empty animation URL shows the Lottie view, a null image hides
        // the whole icon container, and any other image loads into the static ImageView.
        if (cartOnTimeOrFreeData.image?.animationData?.url.isNullOrEmpty().not()) {
            animatedImage.visibility = View.VISIBLE
            image.visibility = View.GONE
            // Play happens only when the data asks for it, the state is still 0 and the listener
            // agrees. Example: state 0 is set to 1 here, the start guard lets it through, and on
            // end the state becomes 2 with playAnimation false, so the next bind goes to the else
            // branch.
            if (cartOnTimeOrFreeData.playAnimation &&
                cartOnTimeOrFreeData.image?.animationData?.currentState == 0 &&
                clickListener.canPlayImageAnimation()
            ) {
                cartOnTimeOrFreeData.image?.animationData?.currentState = 1
                val repeatCount =
                    cartOnTimeOrFreeData.image?.animationData?.repeatCount ?: 2
                animatedImage.setRepeatCount(repeatCount)
                animatedImage.setAnimationFromUrl(cartOnTimeOrFreeData.image?.animationData?.url)
                animatedImage.playAnimation()
            } else {
                // This stops an animation still running from an earlier binding of this view and
                // jumps to the last frame, so the finished state is shown without motion.
                if (animatedImage.isAnimating) {
                    animatedImage.cancelAnimation()
                }
                animatedImage.setProgress(1.0f)
            }

            // Only the start padding depends on whether a right label is present. The other three
            // sides always use page_side.
            if (cartOnTimeOrFreeData.rightLabel != null) {
                itemView.setPaddingRelative(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                )
            } else {
                itemView.setPaddingRelative(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                )
            }
        } else if (cartOnTimeOrFreeData.image == null) {
            iconContainer.visibility = View.GONE
        } else {
            animatedImage.visibility = View.GONE
            image.visibility = View.VISIBLE
            iconContainer.visibility = View.VISIBLE
            if (cartOnTimeOrFreeData.rightLabel != null) {
                itemView.setPaddingRelative(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                )
            } else {
                itemView.setPaddingRelative(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                )
            }
            ZImageLoader.loadImage(image, cartOnTimeOrFreeData.image?.url, null)
        }

        // The two colour arguments are the tag's fallback colours.
        topTag.setTagData(cartOnTimeOrFreeData.topTagData, R.color.sushi_red_500, R.attr.themeColor500)

        // The strip is shown only when bottomContainerData exists. Otherwise it is set to GONE, so
        // a recycled view does not keep the previous row's strip.
        var isBottomContainerVisible = false

        cartOnTimeOrFreeData.bottomContainerData?.also {
            isBottomContainerVisible = true
            bottomContainer.visibility = View.VISIBLE

            btcLeftImage.setImageData(ZImageData.Companion.create(it.leftImage), null)
            btcTitle.setTextData(ZTextData.Companion.create(12, text = it.title, colorResId = R.color.sushi_grey_900))
            btcRightButton.setButtonData(it.rightButton)

            // Without a click action the button is made non-clickable instead of losing its
            // listener, which keeps a listener left from an earlier bind from firing.
            it.rightButton?.clickAction?.let { clickAction ->
                btcRightButton.setOnClickListener {
                    clickListener.onBottomRightButtonClicked(clickAction)
                }
            } ?: btcRightButton.setClickable(false)

            // Without a click action the container's listener is removed, because a recycled view
            // may still carry one.
            it.clickAction?.let { clickAction ->
                bottomContainer.setOnClickListener {
                    clickListener.onBottomContainerClicked(clickAction)
                }
            } ?: bottomContainer.setOnClickListener(null)

            // The rounded corners use the sushi_spacing_micro dimension. The fill comes from the
            // strip's bgColor, falling back to the themeColor050 attribute.
            ViewUtils.setRoundedBackground(
                itemView.context.resources.getDimension(R.dimen.sushi_spacing_micro),
                resolveColor(itemView.context, it.bgColor) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor050),
                bottomContainer
            )
        }
        if (!isBottomContainerVisible) {
            bottomContainer.visibility = View.GONE
        }
    }

    /**
     * This replaces the Lottie checkbox with the real one and shows selected, treating null as
     * unchecked. Taps on either the box or the whole row go to notifyItemSelected.
     */
    private fun bindCheckbox(cartOnTimeOrFreeData: CartOnTimeOrFreeData) {
        animatedCheckBox.visibility = View.GONE
        checkBox.visibility = View.VISIBLE
        checkBox.setChecked(cartOnTimeOrFreeData.selected ?: false)
        checkBox.setOnClickListener { notifyItemSelected(cartOnTimeOrFreeData) }
        itemView.setOnClickListener { notifyItemSelected(cartOnTimeOrFreeData) }
    }

    /**
     * Does nothing when itemName is null or empty, so the !! below is only reached with a name.
     * The new checked state is the inverse of selected, except that it is forced to false whenever
     * applyPopupObject is set. Examples: selected true gives false; false or null gives true; any
     * popup gives false. selected on the data is not written here.
     */
    fun notifyItemSelected(cartOnTimeOrFreeData: CartOnTimeOrFreeData) {
        if (TextUtils.isEmpty(cartOnTimeOrFreeData.itemName))
            return
        checkBox.setChecked(
            (cartOnTimeOrFreeData.selected?.not() ?: true) && cartOnTimeOrFreeData.applyPopupObject == null
        )

        clickListener.onItemSelectionChanged(
            checkBox.isChecked,
            cartOnTimeOrFreeData.amount ?: 0.0,
            cartOnTimeOrFreeData.itemName!!,
            cartOnTimeOrFreeData.applyPopupObject,
            cartOnTimeOrFreeData.snippetType
        )
    }

    /**
     * Interface class that handles the click and animation events of this view holder.
     */
    interface CartOnTimeOrFreeClickListener {

        /**
         * Called from the link button, with a clickAction that may be null.
         */
        fun onActionClicked(actionData: ActionItemData?)

        /**
         * isSelected is the checkbox state right after notifyItemSelected set it.
         */
        fun onItemSelectionChanged(
            isSelected: Boolean,
            amount: Double,
            itemName: String,
            applyPopupObject: PopupObject?,
            snippetType: DELIVERY_FEATURE_SNIPPET_TYPE
        )

        /**
         * Asked only when the data wants to play and its state is still 0.
         */
        fun canPlayImageAnimation(): Boolean

        /**
         * Runs after the state has been set to 2, whether the image animation ended or was
         * cancelled.
         */
        fun onImageAnimationEnded()

        /**
         * Wired only when the bottom strip has a click action.
         */
        fun onBottomContainerClicked(actionData: ActionItemData?)

        /**
         * Called before bindCheckbox swaps in the static checkbox.
         */
        fun onCheckboxAnimationEnded()

        /**
         * Wired only when the right button has a click action.
         */
        fun onBottomRightButtonClicked(actionData: ActionItemData?)

        /**
         * A second gate, checked together with the data's shouldAnimateCheckbox flag.
         */
        fun shouldAnimateCheckbox(): Boolean

    }

    companion object
}
