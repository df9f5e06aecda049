package com.zomato.commons.network.utils

/**
 * Which set of Gson type adapters a parser is built with.
 */
enum class AdapterFactoryTypes {
    APP
}
