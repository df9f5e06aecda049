package com.zomato.ui.atomiclib.utils.rv

import androidx.databinding.BaseObservable

/** View model of one list row: the row's item is handed in through [setItem], and bound views follow its changes. */
abstract class ItemViewModel : BaseObservable() {
    abstract fun setItem(item: Any?)
}
