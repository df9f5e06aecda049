package com.library.zomato.ordering.orderForSomeOne.view

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** The "order for someone else" page: its buttons' server calls go through [viewModel]; their messages show as toasts. */
class OrderForSomeOneFragment : BaseFragment() {

    /** The page's state: the server call a button asked for, and the message to show. */
    class OrderForSomeOneViewModel {
        val apiCallLiveData = MutableLiveData<ApiCallActionData?>()
        val toastLiveData = MutableLiveData<String?>()

        /** A button asked for [apiCallActionData] (none: the button makes no call). */
        fun onApiCallAction(apiCallActionData: ApiCallActionData?) {
            apiCallLiveData.value = apiCallActionData
        }
    }

    var viewModel: OrderForSomeOneViewModel? = OrderForSomeOneViewModel()
}
