package com.zomato.reviewsFeed.obp

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A review page's state: the page's arguments ([bundle]) and its rows, each load appended to them. */
class ObpViewModel : ViewModel() {
    var bundle: Bundle? = null
    val rvItems = ArrayList<UniversalRvData>()
}
