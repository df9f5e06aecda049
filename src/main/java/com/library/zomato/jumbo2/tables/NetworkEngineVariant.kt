package com.library.zomato.jumbo2.tables

/**
 * Which network engine served the requests of a cert metric.
 */
enum class NetworkEngineVariant {
    NETWORK_ENGINE_VARIANT_UNSPECIFIED,
    OKHTTP_ENGINE_WITH_PINNING
}
