/*
 * The state a refresh event carries; TRIGGERED is its only value.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.constants

enum class AppRefreshState {
    TRIGGERED
}
