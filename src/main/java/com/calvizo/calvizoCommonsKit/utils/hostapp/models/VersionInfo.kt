/*
 * A version as a number and its display name.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.models

data class VersionInfo(
    val code: Int,
    val name: String
)
