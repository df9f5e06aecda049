package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel

/** Base of the commons kit's page view models. */
abstract class BaseCommonsKitViewModel : ViewModel(), BaseCommonsKitViewModelContract {
    public override fun onCleared() {
        super.onCleared()
    }
}
