package com.zomato.ui.atomiclib.data.overflowindicator

import android.view.View

/**
 * The state of each dot of a pager indicator with more pages than it shows at once: which is selected and which
 * window of [maxShownCount] dots is visible. A dot's size comes from its state through [indicatorSizeMap].
 */
class OverflowIndicatorManager(
    private val count: Int,
    private val indicatorMaxSize: Int,
    @Suppress("UNUSED_PARAMETER") indicatorSpacing: Int,
    private val indicatorSizeMap: Map<Int, Int>,
    private val indicatorView: View,
    var maxShownCount: Int,
) {
    val states = IntArray(count) { if (it == 0) STATE_SELECTED else STATE_NORMAL }
    private var selectedIndex = 0
    private var firstVisible = 0

    fun getSelectedIndex(): Int = selectedIndex

    fun getIndicatorStates(): IntArray = states

    /** The visible dots, from the first (inclusive) to the last (exclusive). */
    fun getVisibleRange(): Pair<Int, Int> = firstVisible to minOf(count, firstVisible + maxShownCount)

    fun getSizeForState(state: Int): Int = indicatorSizeMap[state] ?: indicatorMaxSize

    /** Selects [position]; the window moves just enough to show it, dots left outside get [STATE_SMALL]. */
    fun select(position: Int) {
        if (position !in 0 until count) return
        if (position < firstVisible) firstVisible = position
        if (position >= firstVisible + maxShownCount) firstVisible = position - maxShownCount + 1
        for (i in 0 until count) {
            states[i] = when {
                i == position -> STATE_SELECTED
                i < firstVisible || i >= firstVisible + maxShownCount -> STATE_SMALL
                else -> STATE_NORMAL
            }
        }
        selectedIndex = position
        indicatorView.invalidate()
    }

    companion object {
        const val STATE_SMALL = 2
        const val STATE_NORMAL = 3
        const val STATE_SELECTED = 4
    }
}
