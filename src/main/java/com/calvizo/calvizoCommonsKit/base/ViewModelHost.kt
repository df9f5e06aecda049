package com.calvizo.calvizoCommonsKit.base

import androidx.lifecycle.ViewModel

/** A screen that holds view models its child screens share; [get] hands out the one of a class. */
interface ViewModelHost {
    fun <T : ViewModel> get(modelClass: Class<T>): T?
}
