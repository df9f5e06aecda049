package com.zomato.android.zcommons.viewModels

/** A view model that its screen talks to through the screen's own interfaces. */
interface ViewModelInteraction
