package com.zomato.ui.atomiclib.utils.viewmodel

/** The UI kit's base of screen view models: an AndroidX ViewModel, kept across configuration changes. */
open class ViewModel : androidx.lifecycle.ViewModel()
