package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.databinding.BaseObservable

/** The gold unlock page's header: its image, title and subtitle, and how opaque the page is. */
class UnlockFlowViewModel : BaseObservable() {
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var alpha: Float = 1f
}
