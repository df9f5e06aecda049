package com.zomato.ui.atomiclib

/** The app's colour themes, by the name ([types]) saved in the "theme" preference. */
enum class AppThemeTypes(val types: String) {
    DEFAULT("default"),
    GREEN_TYPE_1("green_type_1"),
}
