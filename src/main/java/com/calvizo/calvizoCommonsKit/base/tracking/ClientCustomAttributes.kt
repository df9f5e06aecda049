package com.calvizo.calvizoCommonsKit.base.tracking

/** Groups of client-side attributes a widget asks to be sent with its events. */
enum class ClientCustomAttributes {
    CART
}
