/*
 * Shows one quick-nav order item as a rounded, bordered card with an image, an icon, a title, two
 * subtitles and a right button, inflated into this ConstraintLayout. Construction inflates the
 * layout, looks up the child views and attaches click listeners, in that order. The lookup needs
 * the inflated children, and the button listener needs the looked-up button. setData stores the
 * item in currentData and binds every view, and clicks forward currentData to the optional
 * QuickNavItemListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class QuickNavOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: QuickNavItemListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<QuickNavOrderItemData> {

    /**
     * These views are nullable because findViewById returns null when the layout lacks the id, and
     * every use of them is null-safe.
     */
    var itemImage: ZRoundedImageView? = null
        private set
    var itemNonVegIcon: ZRoundedImageView? = null
        private set
    var parentContainer: ConstraintLayout? = null
    var itemName: ZTextView? = null
        private set
    var subtitle: ZTextView? = null
        private set
    var subtitle2: ZTextView? = null
        private set
    var rightButton: ZButton? = null
        private set

    /**
     * Read by both click listeners. While it is null, clicks are ignored.
     */
    var currentData: QuickNavOrderItemData? = null

    /**
     * These colours and dimensions are resolved once per view instance and reused on every
     * setData.
     */
    val disableddBgColor = ResourceUtils.getColor(R.color.sushi_grey_050)
    val defaultBgColor = ResourceUtils.getColor(R.color.sushi_white)
    val borderColor = ResourceUtils.getColor(R.color.sushi_grey_300)
    val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
    val strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)

    interface QuickNavItemListener {
        fun onItemClick(data: QuickNavOrderItemData)
        fun onRightButtonClick(data: QuickNavOrderItemData)
    }

    init {
        inflate(context, R.layout.layout_menu_item_freebie, this)
        initViews()
        initClickListeners()
    }

    override fun setData(item: QuickNavOrderItemData?) {
        currentData = item

        itemName?.text = item?.title
        itemName?.setTextViewType(33)

        // currentData was just set to item, so this reads the same subtitle1.
        subtitle?.let { titleView ->
            AtomicViewUtils.setTextData(
                titleView, ZTextData.create(
                    13,
                    currentData?.subtitle1,
                    colorRes = R.color.sushi_grey_600
                )
            )
        }

        val infoText = item?.subtitle2

        subtitle2?.apply {
            // A null or empty subtitle2 hides the view, so it takes no space.
            if (infoText.isNullOrEmpty().not()) {
                setTextViewType(43)
                text = item?.subtitle2
                visibility = View.VISIBLE
                setTextColor(ResourceUtils.getColor(R.color.sushi_blue_500))
            } else {
                visibility = View.GONE
            }
        }

        loadImage(itemImage, item?.imageUrl)

        loadImage(itemNonVegIcon, item?.vegNonVegIcon)

        rightButton?.apply {
            setData(item?.rightButton, R.dimen.dimen_0)
            setCompoundDrawablePadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between))
        }

        parentContainer?.run {
            // Any value other than isEnabled == true, including null data, gets the disabled grey
            // background.
            val backgroundColor =
                if (currentData?.isEnabled == true) defaultBgColor else disableddBgColor
            AtomicViewUtils.setRoundedRectBackground(
                this,
                backgroundColor,
                cornerRadius,
                borderColor,
                strokeWidth
            )
        }

        // The image gets its own small rounded white frame with the same border colour as the
        // card.
        itemImage?.let { imageView ->
            AtomicViewUtils.setRoundedRectBackground(
                imageView,
                ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
                borderColor,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
        }

        rightButton?.run {
            val color = AtomicViewUtils.resolveColor(
                this@QuickNavOrderItemView.context,
                item?.rightButton?.bgColor
            )
            // Falls back to the theme colour when the button data has no colour or it does not
            // resolve.
            setBackgroundColor(color ?: ResourceUtils.getColorFromAttr(R.attr.themeColor050))
        }
    }

    private fun initClickListeners() {
        rightButton?.setOnClickListener {
            // The labelled return skips the callback when no item has been bound.
            listener?.onRightButtonClick(currentData ?: return@setOnClickListener)
        }
        this.setOnClickListener {
            listener?.onItemClick(currentData ?: return@setOnClickListener)
        }
    }

    private fun initViews() {
        itemImage = findViewById(R.id.item_image)
        itemNonVegIcon = findViewById(R.id.item_non_veg_icon)
        parentContainer = findViewById(R.id.menu_item_freebie_parent_container)
        itemName = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        rightButton = findViewById(R.id.right_button)
    }

    companion object {
        @JvmStatic
        fun loadImage(imageView: ZRoundedImageView?, imageUrl: String?) {
            // A null or empty URL hides the view. A non-empty URL shows the view and sets the image.
            if (imageUrl.isNullOrEmpty().not()) {
                imageView?.let {
                    it.visibility = View.VISIBLE
                    val imageData = ImageData(imageUrl ?: "")
                    AtomicViewUtils.setImageData(it, imageData, 1.0f)
                }
            } else {
                imageView?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns 0 before the container has been measured or when it is absent from the layout.
     */
    fun getCardParentContainer(): Int {
        return parentContainer?.measuredHeight ?: 0
    }
}
