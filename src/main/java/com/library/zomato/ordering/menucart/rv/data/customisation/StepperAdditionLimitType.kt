package com.library.zomato.ordering.menucart.rv.data.customisation

/** Why one more of a customisation option may not be added: its group is full. */
enum class StepperAdditionLimitType {
    GROUP_MAX,
}
