/*
 * Builds the row in code: a vertical layout with the primary image on top, then a horizontal line
 * holding the dietary image, a weighted text column and the price. Check state lives in one
 * private flag. setChecked, toggle and setBaseStripCheckStatus all pass through setChecked, which
 * mirrors the state into isSelected and reports each real change to the listener set via
 * setOnStripCheckedChangeListener. The data setters touch separate views, so they can be called in
 * any order.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import com.library.zomato.ordering.nitro.cart.recyclerview.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroupV2
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A checkable customisation row: the option's picture over its strip (dietary tag, title, subtitle, offer and
 * price). In [mode] 0 it acts as a radio choice (a tap only checks it), in mode 1 as a check box (each tap toggles it).
 */
class ZCheckableStripWithImageV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var mode: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), Checkable, ZCheckableStripRadioGroupV2.Strip {

    /**
     * Read by setStripConfigurationData, where true disables the row.
     */
    class ZCheckableStripWithImageV3Data(val isOutOfStock: Boolean)

    /**
     * The only check state; isChecked returns it.
     */
    private var checked = false
    var stripData: ZCheckableStripWithImageV3Data? = null

    /**
     * This stays NO_ID until setBaseStripCheckId sets it, and only this class can change it.
     */
    override var checkId: Int = NO_ID
        private set

    /**
     * When this is null, check changes are not reported.
     */
    private var checkedChangeListener: ((ZCheckableStripRadioGroupV2.Strip, Boolean) -> Unit)? = null

    /**
     * Hidden until setPrimaryImageData gets non-null data.
     */
    private val primaryImage = ImageView(context).apply { visibility = GONE }
    private val dietaryImage = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val offer = ZTextView(context)
    private val price = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(primaryImage)
        addView(LinearLayout(context).apply {
            addView(dietaryImage)
            // The text column gets width 0 with weight 1, so it fills the space left between the
            // dietary image and the price.
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                // Stacked top to bottom in this order.
                listOf(title, subtitle, subtitle2, offer).forEach { addView(it) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(price)
        })
        // Every tap on the row goes to an ActionDispatchClickListener built with this view and 10.
        setOnClickListener(ActionDispatchClickListener(this, 10))
    }

    fun setStripConfigurationData(data: ZCheckableStripWithImageV3Data?) {
        stripData = data
        // Only a true isOutOfStock disables the row; null data or a false flag enables it. A
        // disabled view does not deliver clicks to its click listener.
        isEnabled = data?.isOutOfStock != true
    }

    /** The option's picture; none hides its place. */
    fun setPrimaryImageData(data: ImageData?) {
        // A null image sets GONE, so the picture's space collapses.
        primaryImage.visibility = if (data == null) GONE else VISIBLE
        AtomicViewUtils.setImageData(primaryImage, data)
    }

    fun setBaseStripData(data: ZCheckableStripV2.ZCheckableStripV2Data?) {
        // Each view gets its own field of the data; null data passes null to every view.
        AtomicViewUtils.setImageData(dietaryImage, data?.image)
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        AtomicViewUtils.setTextData(subtitle2, data?.subtitle2)
        AtomicViewUtils.setTextData(offer, data?.offer)
        AtomicViewUtils.setTextData(price, data?.price)
    }

    /** A false status shows the strip faded; the row hands its taps to the group. */
    fun setEnableStatus(enabled: Boolean?) {
        // Only an explicit false fades the row; null and true both give full opacity. Only alpha
        // changes here, not isEnabled.
        alpha = if (enabled == false) 0.5f else 1f
    }

    fun setBaseStripCheckStatus(checked: Boolean) {
        isChecked = checked
    }

    fun setBaseStripCheckId(id: Int) {
        checkId = id
    }

    override fun setOnStripCheckedChangeListener(listener: ((ZCheckableStripRadioGroupV2.Strip, Boolean) -> Unit)?) {
        checkedChangeListener = listener
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // An unchanged value returns early, so the listener hears only real changes. A group
        // re-checking an already checked row gets no callback.
        if (this.checked == checked) return
        this.checked = checked
        // isSelected mirrors the check state so that selected-state drawables follow it.
        isSelected = checked
        // Called after the flag is set, so isChecked read inside the listener gives the new value.
        checkedChangeListener?.invoke(this, checked)
    }

    override fun toggle() {
        // Flips the state through setChecked, so every toggle reaches the listener.
        isChecked = !checked
    }
}
