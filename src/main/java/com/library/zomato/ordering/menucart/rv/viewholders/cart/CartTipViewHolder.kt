/*
 * Renders the cart's rider-tip row: bindTipData fills the title, subtitles, tip pills, reset
 * button, save-tip checkbox and pill highlight from one CartTipData. The bound object is kept in
 * tipData and changed in place by setTotal, highlightPill and clearHighlightPill. After any
 * change, updateTotalText refreshes the total label, the reset button's visibility and the
 * checkbox. User actions leave through the nullable CartTipListener, so the row can be shown
 * without one.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillMolecule
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import java.math.BigDecimal

class CartTipViewHolder(itemView: View, val listener: CartTipListener?) :
    RecyclerView.ViewHolder(itemView),
    SwitcherRenderer {

    init {
        DuplicateViewAnimatorImpl()
    }

    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val subtitle1Text: ZTextView = itemView.findViewById(R.id.subtitle1)
    val subtitle2Text: ZTextView = itemView.findViewById(R.id.subtitle2)
    val totalText: ZTextView = itemView.findViewById(R.id.total)
    val tipOptionsView: CartRiderTipOptionView = itemView.findViewById(R.id.cart_tip_options_view)
    val resetButton: SushiButton = itemView.findViewById(R.id.reset_button)
    val resetButtonContainer: FrameLayout = itemView.findViewById(R.id.reset_button_container)
    val saveCheckBox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    val saveCheckBoxTitle: ZTextView = itemView.findViewById(R.id.shouldApplyAlwaysTitle)
    /**
     * Kept as a field so updateSavedCheckBox can detach it while it sets the checked state, then
     * reattach the same instance.
     */
    val saveCheckBoxListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        listener?.onSaveTipToggled(isChecked)
    }

    /**
     * Holds the last bound data; the highlight and total setters write into this same object
     * rather than a copy.
     */
    var tipData: CartTipData? = null

    interface CartTipListener {
        object PillTextValidator {
            @JvmStatic
            fun validatePillText(pillText: String) {
            }
        }

        fun onTipSelected(isCustomTipSelected: Boolean, isIncrement: Boolean, pillText: String?, amount: Double?, isPillSelected: Boolean?, incrementAmount: Double?)

        fun onTipApplied(
            amount: BigDecimal,
            tipPopup: TipPopup?,
            isCustomTip: Boolean,
            isIncrement: Boolean?,
            tipAmount: Double?,
            shouldShowPopup: Boolean?,
            animatorData: DuplicateViewAnimatorData?
        )

        fun onCustomTipClicked()

        fun onPillTapped(itemTag: String, position: Int, animatorData: DuplicateViewAnimatorData?)

        fun onSaveTipToggled(shouldSave: Boolean)
    }

    /**
     * The field is assigned first because findSelectedPillIndex and hasHighlightPill read
     * this.tipData, not the parameter.
     */
    fun bindTipData(tipData: CartTipData) {
        this.tipData = tipData

        AtomicViewUtils.setTextData(titleText,
            ZTextData.create(45, tipData.title, colorId = R.color.sushi_grey_900)
        )

        AtomicViewUtils.setTextData(subtitle1Text,
            ZTextData.create(22, this.tipData?.subtitle, colorId = R.color.sushi_grey_600)
        )

        AtomicViewUtils.setTextData(subtitle2Text,
            ZTextData.create(12, tipData.subtitle2, colorId = R.color.sushi_grey_500)
        )

        updateTotalText(tipData)

        tipOptionsView.setIsIncrementTipLogicEnabled(tipData.shouldAllowIncrement)

        val tipButtons = tipData.tipButtons
        // Pill sources are tried in order: tipButtons, pillTexts, tipAmounts. A later one is used
        // only when the earlier ones are null or empty. If all three are empty, tipOptionsView
        // keeps the data and listener from its previous binding.
        if (tipButtons?.isNotEmpty() == true) {

            // Writes the currency onto each button object in the bound list, so the buttons
            // themselves carry it from here on.
            tipButtons.forEach { it.currency = tipData.currency }

            val selectedPillIndex = findSelectedPillIndex()

            tipOptionsView.setData(tipButtons, selectedPillIndex)

            tipOptionsView.cartRiderTipOptionViewListener = TipPillSelectionListener(this, false, tipData)

        } else if (tipData.pillTexts?.isNotEmpty() == true) {

            val pills = ArrayList<ZTipPillViewData>()
            var index = 0
            tipData.pillTexts?.forEach {
                pills.add(ZTipPillViewData(isSelected = false, text = it, index = index, currency = tipData.currency))
                ++index
            }

            val selectedPillIndex = findSelectedPillIndex()

            tipOptionsView.setData(pills, selectedPillIndex)

            // The pillTexts branch is the only one that passes true to TipPillSelectionListener.
            tipOptionsView.cartRiderTipOptionViewListener = TipPillSelectionListener(this, true, tipData)

        } else if (tipData.tipAmounts?.isNotEmpty() == true) {

            val pills = ArrayList<ZTipPillViewData>()
            var index = 0

            tipData.tipAmounts?.forEach {
                // Each pill's text wraps the amount in charBeforeTipItem and charAfterTipItem;
                // with tipPillShowsCurrency off, amount 20 gives charBeforeTipItem + "20" +
                // charAfterTipItem, and the pill's amount is 20.0.
                pills.add(ZTipPillViewData(
                    isSelected = false,
                    text = tipData.charBeforeTipItem + (if (tipData.tipPillShowsCurrency) ZUtil.formatAmount(it, tipData.currency, tipData.currencySuffix) else it.toString()) + tipData.charAfterTipItem,
                    index = index,
                    amount = it.toDouble(),
                    currency = tipData.currency
                ))
                ++index
            }

            val selectedPillIndex = findSelectedPillIndex()

            tipOptionsView.setData(pills, selectedPillIndex)

            tipOptionsView.cartRiderTipOptionViewListener = TipPillSelectionListener(this, false, tipData)
        }

        resetButton.setOnClickListener {
            // Reset applies a zero tip with every optional argument null.
            listener?.onTipApplied(BigDecimal.ZERO, null, false, null, null, null, null)
        }

        // Taps on the container are forwarded to the reset button
        resetButtonContainer.setOnClickListener { resetButton.performClick() }

        resetButtonContainer.visibility = if (tipData.total > BigDecimal.ZERO) View.VISIBLE else View.GONE

        // Needed because updateTotalText returns before refreshing the checkbox when totalText is
        // set.
        updateSavedCheckBox(tipData)

        // setData has just rebuilt the pills, so a stored highlight is applied again here.
        // Otherwise the force clear turns -1 into Int.MIN_VALUE, and getChildAt(-1) returns null,
        // so no pill is touched.
        if (hasHighlightPill()) {
            highlightPill(this.tipData?.highlightPillIndex!!,
                this.tipData?.highlightPillBgColor,
                this.tipData?.highlightPillTextColor)
        } else {
            clearHighlightPill()
        }
    }

    /**
     * Returns -1 (no selection) in increment mode and whenever nothing matches. With a custom tip
     * it picks the first button that has a textfield; otherwise it compares the current total
     * against the pill amounts.
     */
    fun findSelectedPillIndex(): Int {

        val tipData = this.tipData

        if (tipData?.shouldAllowIncrement == true) {
            return -1
        }

        if (tipData?.isCustomTipSelected == true) {

            return this.tipData?.tipButtons?.find { it.textfield != null }?.let { this.tipData!!.tipButtons!!.indexOf(it) } ?: -1

        } else if (tipData?.tipButtons?.isNotEmpty() == true) {

            // Exact double match: a total of 30.00 becomes 30.0 and selects the button whose
            // amount is 30.0.
            return this.tipData?.tipButtons?.find { it.amount == this.tipData?.total?.toDouble() }?.let { this.tipData!!.tipButtons!!.indexOf(it) } ?: -1

        } else if (tipData?.tipAmounts?.isNotEmpty() == true) {

            // The total is truncated, so a total of 25.50 becomes 25 and selects a tipAmounts
            // entry of 25.
            return this.tipData?.tipAmounts?.find { this.tipData?.total?.let { total -> it == total.toInt() } == true }?.let { this.tipData!!.tipAmounts!!.indexOf(it) } ?: -1
        }

        return -1
    }

    /**
     * Does nothing if no data has been bound yet.
     */
    fun setTotal(newTotal: BigDecimal) {
        this.tipData?.let {
            it.total = newTotal
            updateTotalText(it)
        }
    }

    /**
     * Bypasses tipData entirely and leaves the checkbox alone. INVISIBLE keeps the layout space
     * that GONE would give up.
     */
    fun setTotalText(newTotal: String) {
        if (!newTotal.isNullOrBlank()) {
            totalText.text = newTotal
            totalText.visibility = View.VISIBLE
            resetButtonContainer.visibility = View.VISIBLE
        } else {
            totalText.visibility = View.INVISIBLE
            resetButtonContainer.visibility = View.INVISIBLE
        }
    }

    fun updateTotalText(tipData: CartTipData) {

        // Made visible first so the totalText branch below starts from a shown label.
        totalText.visibility = View.VISIBLE

        if (tipData.totalText != null) {
            AtomicViewUtils.setTextData(totalText, tipData.totalText)
            // The reset area follows whatever visibility the label has after setTextData, without
            // any check of the total's value.
            resetButtonContainer.visibility = totalText.visibility
            return
        }

        val newTotal = tipData.total
        var newTotalText: String

        // Integer mode truncates: a total of 25.50 is formatted as 25. Double mode without a
        // formatter uses BigDecimal.toString, so the scale shows (25.50), with the currency before
        // or after depending on currencySuffix.
        if (!tipData.tipTotalTextInDouble) {
            newTotalText = ZUtil.formatAmount(newTotal.toInt(), tipData.currency, tipData.currencySuffix)
        } else {
            if (tipData.tipTotalFormatter == null) {
                newTotalText = if (tipData.currencySuffix) {
                    newTotal.toString() + tipData.currency
                } else {
                    tipData.currency + newTotal.toString()
                }
            } else {
                newTotalText = AtomicViewUtils.formatTotal(newTotal, tipData.tipTotalFormatter)
                val currency = if (tipData.currency.isNullOrBlank()) "" else tipData.currency
                newTotalText = if (tipData.currencySuffix) {
                    newTotalText + currency
                } else {
                    currency + newTotalText
                }
            }
        }

        // A zero or negative total hides both the label and the reset area but keeps their space.
        if (newTotal > BigDecimal.ZERO) {
            totalText.text = newTotalText
            totalText.visibility = View.VISIBLE
            resetButtonContainer.visibility = View.VISIBLE
        } else {
            totalText.visibility = View.INVISIBLE
            resetButtonContainer.visibility = View.INVISIBLE
        }

        // The checkbox's visibility depends on the total, so it must be refreshed whenever the
        // total changes.
        updateSavedCheckBox(tipData)
    }

    fun updateSavedCheckBox(tipData: CartTipData) {
        val saveTipCheckBox = tipData.savedCheckBox

        // Shown only when the data has a checkbox config and the tip total is positive.
        if (saveTipCheckBox != null && tipData.total > BigDecimal.ZERO) {

            saveCheckBox.visibility = View.VISIBLE
            saveCheckBoxTitle.visibility = View.VISIBLE
            saveCheckBoxTitle.text = saveTipCheckBox.title

            // Detached so that setting isChecked from data does not report a user toggle through
            // onSaveTipToggled.
            saveCheckBox.setOnCheckedChangeListener(null)

            saveCheckBox.isChecked = saveTipCheckBox?.isChecked == true

            saveCheckBox.setOnCheckedChangeListener(saveCheckBoxListener)
        } else {
            saveCheckBox.visibility = View.GONE
            saveCheckBoxTitle.visibility = View.GONE
        }
    }

    /**
     * Null, -1 and Int.MIN_VALUE all mean no highlight; Int.MIN_VALUE is the marker that
     * clearHighlightPill writes.
     */
    fun hasHighlightPill(): Boolean {
        return tipData?.highlightPillIndex != null && tipData?.highlightPillIndex != -1 && tipData?.highlightPillIndex != Int.MIN_VALUE
    }

    /**
     * With force true (the default), a stored -1 is also cleared. With force false, only a real
     * highlight is cleared. The index is reset before the view is looked up. An index outside the
     * pill container makes getChildAt return null, so no view changes.
     */
    fun clearHighlightPill(force: Boolean = true) {
        if (force || hasHighlightPill()) {
            val highlightedIndex = tipData?.highlightPillIndex ?: return
            tipData?.highlightPillIndex = Int.MIN_VALUE
            val child = tipOptionsView.tipPillContainer.getChildAt(highlightedIndex)
            if (child is TipPillMolecule) {
                child.removeHighlight()
            }
        }
    }

    /**
     * The colors are stored before they are applied, so the next bindTipData can apply them again
     * to the rebuilt pills. Only a non-null color of each kind is applied to the pill.
     */
    fun highlightPill(index: Int, bgColor: ZColorData?, textColor: ZColorData?) {
        tipData?.highlightPillIndex = index
        tipData?.highlightPillBgColor = bgColor
        tipData?.highlightPillTextColor = textColor
        val child = tipOptionsView.tipPillContainer.getChildAt(index)
        if (child is TipPillMolecule) {
            if (bgColor != null) {
                child.setHighlightColors(bgColor.colorData, bgColor.colorData)
            }
            if (textColor != null) {
                child.setTipTextColor(textColor.getColor(child.context))
            }
        }
    }

    override fun onAttachToWindow() {}

    /**
     * Hides any soft keyboard opened from tipOptionsView when the row leaves the window.
     */
    override fun onDetachFromWindow() {
        KeyboardHelper.hideKeyboard(itemView.context, tipOptionsView)
    }
}
