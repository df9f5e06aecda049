package com.zomato.ui.atomiclib.data.overflowindicator

import java.io.Serializable

/**
 * How a pager indicator shows: its [indicatorType] and, for a pager that turns by itself, how long each page
 * shows (ms): [autoScrollTime] for every page, or per page from [autoScrollDurationList].
 */
data class IndicatorConfig(
    val indicatorType: Int = 0,
    val autoScrollTime: Long? = null,
    val autoScrollDurationList: List<Long>? = null,
) : Serializable
