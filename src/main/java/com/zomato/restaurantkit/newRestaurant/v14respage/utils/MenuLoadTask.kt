/*
 * Loads one restaurant's menu on a background thread and hands it to a subclass on the main
 * thread. doInBackground builds the menus URL from the base URL, the restaurant id and the shared
 * query params, and sends it through RequestExecutor. It parses a 200 response body with parseMenu
 * and stores the result in menu. onPostExecute then passes that field to onMenuLoaded. Failures
 * are logged or printed, never thrown: a failed request or a non-200 code gives null, and a parse
 * error gives an empty Menu.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import android.content.Context
import android.os.AsyncTask
import com.library.zomato.commonskit.NetworkKit as CommonsKit
import com.zomato.commons.common.CommonsHelper
import com.zomato.commons.logging.AppLogger as CrashLogger
import com.zomato.commons.network.RequestExecutor
import com.zomato.commons.network.RequestHeaderHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.data.Menu
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.Request
import unnamed.CommunicatorHolder as NetworkModule

abstract class MenuLoadTask(
    context: Context?,
    val restaurantId: Int
) : AsyncTask<Void?, Void?, Void?>() {

    /**
     * Written in doInBackground on the worker thread and read in onPostExecute, so it holds the
     * result of the latest run.
     */
    var menu: Menu? = null

    override fun doInBackground(vararg params: Void?): Void? {
        // For example, restaurantId 42 gives the base URL + "restaurant/42/menus.json?" followed
        // by the NetworkUtils query params.
        val url = CommonsKit.getBaseUrl() + "restaurant/" + restaurantId + "/menus.json?" + NetworkUtils.getQueryParams()
        CommonsHelper.getInstance().onBeforeRequest()
        val request = Request.Builder()
        request.url(url)
        // Throws if the network communicator has not been initialised
        NetworkModule.communicator
        RequestHeaderHelper.addHeaders(request, "Zomato")

        var responseStream: InputStream? = null
        try {
            NetworkModule.communicator
            val response = RequestExecutor.execute(request.build(), "Zomato")
            // Only an exact 200 is parsed; a null response or any other code leaves responseStream
            // null, so menu ends up null.
            if (response != null && response.code == 200) {
                responseStream = NetworkUtils.getInputStream(response)
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }

        // The stream is closed in finally whether parsing returns or throws; an IOException from
        // close is only printed.
        menu = responseStream?.let { inputStream ->
            try {
                parseMenu(inputStream)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        onMenuLoaded(menu)
    }

    override fun onPreExecute() {
        super.onPreExecute()
    }

    abstract fun onMenuLoaded(menu: Menu?)

    companion object {
        // Starts from an empty Menu, so an Exception or Error thrown by Gson returns that empty
        // Menu; otherwise whatever fromJson returns, including null, replaces it.
        fun parseMenu(inputStream: InputStream): Menu? {
            var menu: Menu? = Menu()
            try {
                menu = CommonsKit.getGson().fromJson(
                    InputStreamReader(inputStream), Menu::class.java
                )
            } catch (e: Exception) {
                CrashLogger.logException(e)
                e.printStackTrace()
            } catch (e: Error) {
                CrashLogger.logException(e)
                e.printStackTrace()
            }
            return menu
        }
    }
}
