package com.zomato.crystal.util

/** Which of the order-tracking screens' lists a tapped row belongs to. */
enum class RVType {
    CRYSTAL_SUPPORT_PAGE_RV
}
