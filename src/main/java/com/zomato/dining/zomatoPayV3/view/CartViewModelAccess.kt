package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl

/** The pay cart screen's view model, as the screen stored it (the screen creates it with its factory first). */
internal fun Fragment.payCartViewModel(): ZomatoPayV3CartViewModelImpl =
    ViewModelProvider(this)[ZomatoPayV3CartViewModelImpl::class.java]
