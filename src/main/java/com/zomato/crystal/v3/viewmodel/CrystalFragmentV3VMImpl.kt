package com.zomato.crystal.v3.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import java.io.File

/** The v3 tracking page's state: the v2 page's loading and status polling. */
class CrystalFragmentV3VMImpl(orderId: String, cacheDirectory: File?) : CrystalFragmentV2VMImpl(orderId, cacheDirectory) {

    /** How a refresh of the page runs: at once, or [refreshDelay] ms later on the page's handler when [isDelayedRefresh]. */
    var isDelayedRefresh: Boolean = false
    var refreshDelay: Long = 0L
    var refreshAction: () -> Unit = { fetchData(false, "refresh") }

    private val uiHandler = Handler(Looper.getMainLooper())

    fun getUiHandler(): Handler = uiHandler

    /** The snippets an action's answer gives the page. */
    val actionItemsLiveData = MutableLiveData<List<SnippetResponseData>?>()

    fun updateItems(items: List<SnippetResponseData>?) {
        actionItemsLiveData.value = items
    }
}
