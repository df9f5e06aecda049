package com.library.zomato.jumbo2.tables

/**
 * How certificate pinning was set up for a cert metric.
 */
enum class PinningMechanism {
    PINNING_MECHANISM_UNSPECIFIED,
    NORMAL_FLOW
}
