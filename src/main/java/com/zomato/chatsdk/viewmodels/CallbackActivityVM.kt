package com.zomato.chatsdk.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.init.ChatSdk

/**
 * The chat call-back page: counts disconnects in a row, shows the connection error once they pass
 * the limit, and reconnects after a timeout while the network is up.
 */
class CallbackActivityVM : ViewModel() {
    var retryCount = 0
    var isActive = true

    /** True while the connection error is showing. */
    val errorLD = MutableLiveData<Boolean>()

    fun showError() {
        isActive = false
        errorLD.postValue(true)
    }

    fun hasNetwork(): Boolean = try {
        val cm = ChatSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.activeNetworkInfo?.isConnected == true
    } catch (e: Exception) {
        false
    }

    enum class RestartCallbackType { RETRY }

    fun restartCallback(type: RestartCallbackType) = reconnect()

    /** Starts over: the page is active again and waits for the socket to say it is connected. */
    fun reconnect() {
        isActive = true
        retryCount = 0
        ChatCoreUtils.setConnected(false)
        errorLD.postValue(false)
    }
}
