package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The add-to-cart stepper: "ADD" while the count is 0 (with count type 0), otherwise
 * "-  count  +". The stepper does not change its own count on a tap: it tells its
 * [StepperInterface], and the screen sets the new count once the cart took it. A tap on "+" at
 * [maxCount] reports the failed increment instead; a tap on a disabled stepper reports that.
 */
class ZStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * What a stepper reports. The screens name the same three events in several ways (increment,
     * increase, add ...); each implementer overrides the names it uses, and the stepper calls
     * every name of an event.
     */
    interface StepperInterface {
        fun onIncrement() {}
        fun onDecrement() {}
        fun onIncrementFailed() {}
        fun onMaxCountReached() {}
        fun onStepperClick() {}
        fun onIncrease() {}
        fun onDecrease() {}
        fun onIncrementFail() {}
        fun onStepperIncrease() {}
        fun onStepperDecrease() {}
        fun onStepperIncrementFail() {}
        fun onIncrementClicked() {}
        fun onDecrementClicked() {}
        fun onDisabledClicked() {}
        fun onDisabledClick() {}
        fun onAddClicked() {}
        fun onRemoveClicked() {}
        fun onNoOp() {}
    }

    interface StepperListener : StepperInterface

    interface StepperInteractionListener : StepperInterface

    /** Sets [disabled], [count] and [maxCount] on [stepper] at once. */
    class Builder(private val stepper: ZStepper?) {
        var disabled: Boolean = false
        var count: Int = 0
        var maxCount: Int = Int.MAX_VALUE

        fun build(): ZStepper? = stepper?.apply {
            setMaxCount(this@Builder.maxCount)
            setCount(this@Builder.count)
            if (this@Builder.disabled) disable() else enable()
        }
    }

    private val minus = TextView(context).apply { text = "-"; gravity = Gravity.CENTER }
    private val countView = TextView(context).apply { gravity = Gravity.CENTER }
    private val plus = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }

    private var stepperInterface: StepperInterface? = null

    /** Shown at once when set (a row that counts its own steps sets it). */
    var count: Int = 0
        @JvmName("assignCount") set(value) {
            field = value.coerceAtLeast(0)
            render()
        }
    var maxCount: Int = Int.MAX_VALUE
        private set
    private var countType = 0
    private var disabled = false

    /** False once the item may not be added more (state 0): a plus then reports a failed increment. */
    private var addEnabled = true

    private var addTextColor: Int? = null
    private var countTextColor: Int? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(minus, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(countView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(plus, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        minus.setOnClickListener { onMinus() }
        plus.setOnClickListener { onPlus() }
        countView.setOnClickListener { if (showsAdd()) onPlus() else stepperInterface?.onStepperClick() }
        render()
    }

    fun setStepperInterface(stepperInterface: StepperInterface?) {
        this.stepperInterface = stepperInterface
    }

    @JvmOverloads
    fun setCount(count: Int, @Suppress("UNUSED_PARAMETER") animate: Boolean = false) {
        this.count = count
    }

    fun updateCount(count: Int, animate: Boolean) = setCount(count, animate)

    fun updateCount(count: Int, @Suppress("UNUSED_PARAMETER") step: Int, animate: Boolean) = setCount(count, animate)

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /** 0 shows "ADD" at a zero count; any other type always shows the count. */
    fun setCountType(countType: Int) {
        this.countType = countType
        render()
    }

    fun enable() {
        disabled = false
        render()
    }

    fun disable() {
        disabled = true
        render()
    }

    /** 0: the item may not be added more (the plus reports a failed increment); any other: it may. */
    fun setActiveState(state: Int) {
        addEnabled = state != 0
        render()
    }

    /** Colours of the text, the minus and plus signs, the count and the background. */
    fun setStepperColors(textColor: Int, minusColor: Int, plusColor: Int, countColor: Int, bgColor: Int) {
        addTextColor = textColor
        countTextColor = countColor
        countView.setTextColor(if (showsAdd()) textColor else countColor)
        minus.setTextColor(minusColor)
        plus.setTextColor(plusColor)
        backgroundTintList = ColorStateList.valueOf(bgColor)
    }

    private fun showsAdd() = countType == 0 && count == 0

    private fun render() {
        val add = showsAdd()
        minus.visibility = if (add) GONE else VISIBLE
        plus.visibility = if (add) GONE else VISIBLE
        countView.text = if (add) "ADD" else count.toString()
        (if (add) addTextColor else countTextColor)?.let { countView.setTextColor(it) }
        alpha = if (disabled) 0.5f else 1f
    }

    private fun onPlus() {
        val listener = stepperInterface ?: return
        when {
            disabled -> listener.run { onDisabledClicked(); onDisabledClick() }
            count >= maxCount || !addEnabled -> listener.run {
                onIncrementFailed(); onMaxCountReached(); onIncrementFail(); onStepperIncrementFail()
            }
            else -> listener.run {
                onIncrement(); onIncrease(); onStepperIncrease(); onIncrementClicked(); onAddClicked()
            }
        }
    }

    private fun onMinus() {
        val listener = stepperInterface ?: return
        if (disabled) {
            listener.run { onDisabledClicked(); onDisabledClick() }
        } else if (count > 0) {
            listener.run { onDecrement(); onDecrease(); onStepperDecrease(); onDecrementClicked(); onRemoveClicked() }
        } else {
            listener.onNoOp()
        }
    }
}
