package com.library.zomato.jumbo2.tables

/**
 * The device's performance class as reported in the event header's app_info.
 */
enum class DevicePerformance {
    DEVICE_PERFORMANCE_UNSPECIFIED,
    LOW,
    AVERAGE,
    HIGH
}
