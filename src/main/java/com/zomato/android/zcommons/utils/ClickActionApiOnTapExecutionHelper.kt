package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.lang.ref.WeakReference

/** Runs the API call of an "api_call_on_tap" action: posts its body to its url on the given client. */
object ClickActionApiOnTapExecutionHelper {

    interface ClickActionApiService {
        @POST
        fun execute(@Url url: String, @QueryMap query: Map<String, String>, @Body body: RequestBody): Call<Any?>
    }

    /**
     * Posts [data]'s body (its JSON object's fields as a form when [isFormEncoded], else the JSON as is),
     * with the app's version params, to its url; [callback] gets the answer. [actionCallback] hears that it
     * started. Nothing is sent without a url, or when the activity has gone.
     */
    @JvmStatic
    fun executeClickActionApi(
        appName: String,
        data: ApiCallActionData,
        callback: APICallback<Any?>,
        isFormEncoded: Boolean,
        weakActivity: WeakReference<Activity?>,
        actionCallback: ActionCallback? = null,
        isGlobalizedV18: Boolean = false
    ) {
        val url = data.url?.takeIf { it.isNotEmpty() } ?: return
        weakActivity.get()?.takeIf { it.isFinishing || it.isDestroyed }?.let { return }
        val body: RequestBody = if (isFormEncoded) {
            FormBody.Builder().apply { getPostParamsMap(data.postBody, appName).forEach { add(it.key, it.value) } }.build()
        } else {
            (data.postBody ?: "{}").toRequestBody("application/json".toMediaType())
        }
        val query = NetworkUtils.getQueryMap(data.postParams).apply {
            putAll(NetworkUtils.getVersionMap())
            // A v18 page asks for the globalized answer.
            if (isGlobalizedV18) put("is_v18", "true")
        }
        actionCallback?.onStarted()
        RetrofitHelper.createService(ClickActionApiService::class.java, appName).execute(url, query, body).enqueue(callback)
    }

    /**
     * Runs [data]'s call (as a form when its encoding says so) for a screen of [weakActivity]; [listener] gets
     * the answer. With [showLoader] a "please wait" note shows while it runs.
     */
    @JvmStatic
    fun executeApiOnTap(
        appName: String,
        data: ApiCallActionData,
        weakActivity: WeakReference<Activity?>,
        context: Context,
        listener: APICallback<Any?>,
        showLoader: Boolean = false
    ) {
        if (showLoader) Toast.makeText(context, R.string.api_call_in_progress, Toast.LENGTH_SHORT).show()
        executeClickActionApi(appName, data, listener, data.requestEncodingType == "form", weakActivity)
    }

    /** The fields of a JSON object body as strings; an empty or unreadable body gives none. */
    @JvmStatic
    fun getPostParamsMap(postBody: String?, appName: String): Map<String, String> {
        val json = postBody?.takeIf { it.isNotBlank() }?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        json.keys().forEach { key -> map[key] = json.opt(key)?.takeUnless { it == JSONObject.NULL }?.toString() ?: "" }
        return map
    }
}
