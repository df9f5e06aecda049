package com.daldelia.quickdelivery.base.tracking

/** Values sent when an attribute is unknown. */
enum class AnalyticsDefaultValue(val value: String) {
    STRING("#-NA"),
    CURRENCY("INR")
}
