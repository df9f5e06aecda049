package com.calvizo.calvizoCommonsKit.common.models

/** Why the SDK asks the host for a fresh device location (QuickDeliveryInitCallback.refreshLocation). */
enum class LocationUpdateType
