package com.zomato.ui.atomiclib.data.overflowindicator

/** Gives the width of each dot of a pager indicator, in px. */
interface IndicatorSizeProvider {
    fun getIndicatorSize(position: Int): Int

    fun shouldAnimate(): Boolean
}
