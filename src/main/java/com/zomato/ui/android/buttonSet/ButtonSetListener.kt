package com.zomato.ui.android.buttonSet

/** The choose-one strips' name for [SelectionListener]. */
typealias ButtonSetListener<T> = SelectionListener<T>
