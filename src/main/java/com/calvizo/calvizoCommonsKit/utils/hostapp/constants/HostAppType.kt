package com.calvizo.calvizoCommonsKit.utils.hostapp.constants

/** The app that hosts the quick-delivery SDK; [type] is sent to the server as the host_app header. */
enum class HostAppType(val type: String) {
    ZOMATO("zomato"),
    CALVIZO("calvizo")
}
