/*
 * Builds POST requests with OkHttp, sends them through RequestExecutor and turns the JSON replies
 * into untyped result arrays. The execute methods only build and send the request. uploadMultipart
 * and postAndParseResponse call them, hand the Response to a parse method and then close its body
 * in a finally block. postAndParseResponse picks the parser from an action string, and each parser
 * reads the body with the shared Gson2 instance into an ApiResponse or Rate wrapper and returns
 * its response array. When sending or parsing throws, callers get a preset fallback array whose
 * first entry is "failed", followed by placeholder entries that differ by parser.
 */
package com.zomato.restaurantkit.newRestaurant.uploadManager.helpers

import com.application.zomato.R
import com.library.zomato.commonskit.NetworkKit
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.commons.common.CommonsHelper as NetworkGuard
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.RequestHeaderHelper as RequestConfigurator
import com.zomato.commons.network.RequestExecutor
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.data.user.ApiResponse
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant
import com.zomato.zdatakit.restaurantModals.Rate
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZComment
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

/**
 * Low-level HTTP helper that wraps OkHttp for POST-based API calls.
 * Each parse* method reads a response stream and returns a result array
 * that starts with a status and a message.
 */
object PostWrapper {

    /**
     * Posts to the URL exactly as given, without the NetworkUtils.getUrlParams suffix that
     * executeFormPostWithParams adds. The caller owns the returned Response and must close its
     * body.
     */
    @JvmStatic
    fun executeFormPost(url: String, requestBody: FormBody): Response {

        NetworkGuard.getInstance().check()
        val builder = Request.Builder()
        builder.url(url)
        // The same communicator tag is passed both to the header configurator and to
        // RequestExecutor.execute.
        RequestConfigurator.configure(builder, CommonsInit.communicator.getTag())
        builder.post(requestBody)
        return RequestExecutor.execute(builder.build(), CommonsInit.communicator.getTag())
    }

    /**
     * The multipart body is built inside this method, so callers must add every part to the
     * builder first. Headers are configured after post() here, which does not change the request
     * because the OkHttp builder keeps the body and the headers separately.
     */
    @JvmStatic
    fun executeMultipartPost(url: String, bodyBuilder: MultipartBody.Builder): Response? {
        NetworkGuard.getInstance().check()
        val https = url
        val builder = Request.Builder()
        builder.url(https)
        builder.post(bodyBuilder.build())
        RequestConfigurator.configure(builder, CommonsInit.communicator.getTag())
        return RequestExecutor.execute(builder.build(), CommonsInit.communicator.getTag())
    }

    /**
     * Only errors from sending reach the catch, because parseGenericResponse handles its own
     * exceptions. A send failure returns the three-entry could_not_connect array, whose third
     * entry is null.
     */
    @JvmStatic
    fun uploadMultipart(url: String, bodyBuilder: MultipartBody.Builder): Array<*>? {
        var result: Array<*>? = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), null)
        var response: Response? = null
        return try {
            response = executeMultipartPost(url, bodyBuilder)
            parseGenericResponse(response)
        } catch (e: Exception) {
            result
        } finally {
            // The body is closed only after the parser has read the stream. A failure while
            // closing is just logged, so it cannot replace the array already chosen.
            try {
                response?.body?.close()
            } catch (e2: Exception) {
                AppLogger.log(e2)
            }
        }
    }

    /**
     * Same as executeFormPost, except that the common URL parameters are appended to the URL
     * before sending.
     */
    @JvmStatic
    fun executeFormPostWithParams(url: String, requestBody: FormBody): Response? {
        NetworkGuard.getInstance().check()
        // A URL with no query gets "?" and the parameters, so "a/b" becomes "a/b?" plus the
        // params. A URL that already has one gets "&", so "a/b?x=1" becomes "a/b?x=1&" plus the
        // params.
        val https = if (!url.contains("?")) "$url?" + NetworkUtils.getUrlParams() else "$url&" + NetworkUtils.getUrlParams()
        val builder = Request.Builder()
        builder.url(https)
        RequestConfigurator.configure(builder, CommonsInit.communicator.getTag())
        builder.post(requestBody)
        return RequestExecutor.execute(builder.build(), CommonsInit.communicator.getTag())
    }

    /**
     * The action string picks both the parser and the shape of the fallback array, so callers must
     * read the result using the layout that matches their action.
     */
    @JvmStatic
    fun postAndParseResponse(url: String, requestBody: FormBody, action: String): Array<*>? {
        var result: Array<*>? = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), null)
        var response: Response? = null
        return try {
            response = executeFormPost(url, requestBody)
            // Actions are compared exactly, including case and spaces. Any string not listed falls
            // through to parseGenericResponse, and only "rate" is parsed into Rate.Container.
            result = when {
                action == "log_exception" -> parseLogResponse(response)
                action == "like review" -> parseReviewResponse(response)
                action == "like photo" -> parsePhotoResponse(response)
                action == "like expert story" -> parseExpertStoryResponse(response)
                action == "edit photo" -> parseRestaurantResponse(response)
                action == "edit comment" -> parseCommentResponse(response)
                action == "rate" -> parseRateResponse(response)
                action == "like a comment" -> parseSimpleResponse(response)
                action == "notifications_read" -> parseNotificationsReadResponse(response)
                else -> parseGenericResponse(response)
            }
            result
        } catch (e: Exception) {
            // Reached only when executeFormPost throws, because each parser catches Exception
            // itself. The result is still the initial array, with null as its third entry.
            result
        } finally {
            try {
                response?.body?.close()
            } catch (e2: Exception) {
                AppLogger.log(e2)
            }
        }
    }

    /**
     * This is the only parser that also catches IncompatibleClassChangeError. That is an Error, so
     * the Exception clause alone would not stop it.
     */
    @JvmStatic
    fun parseGenericResponse(response: Response?): Array<*>? {
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect))
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            // An empty or JSON-null body makes fromJson return null, and the non-null cast then
            // throws. That lands in the catch and returns the fallback array.
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        } catch (e2: IncompatibleClassChangeError) {
            AppLogger.log(e2)
            fallback
        }
    }

    @JvmStatic
    fun parseRestaurantResponse(response: Response?): Array<*>? {
        // The empty Restaurant() fills the third slot, so callers that read index 2 after a
        // failure still find an object rather than running past the array.
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), Restaurant())
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback

        }
    }

    @JvmStatic
    fun parseCommentResponse(response: Response?): Array<*>? {
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), ZComment())
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    @JvmStatic
    fun parseExpertStoryResponse(response: Response?): Array<*>? {
        // The expert-story fallback ends with false and then 0. parseSimpleResponse uses the
        // opposite order, 0 and then false.
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), false, 0)
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    @JvmStatic
    fun parseLogResponse(response: Response?): Array<*>? {
        // This fallback's second entry is an empty string instead of the could_not_connect text.
        // The body is read as a plain ApiResponse, not ApiResponse.Container.
        val fallback = arrayOf("failed", "")
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse::class.java) as ApiResponse
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    @JvmStatic
    fun parsePhotoResponse(response: Response?): Array<*>? {
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), ZPhotoDetails())
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    @JvmStatic
    fun parseSimpleResponse(response: Response?): Array<*>? {
        // Parses into a plain ApiResponse, like parseLogResponse. Its fallback carries the
        // could_not_connect message plus 0 and false.
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), 0, false)
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse::class.java) as ApiResponse
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    @JvmStatic
    fun parseReviewResponse(response: Response?): Array<*>? {
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), Review())
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    @JvmStatic
    fun parseNotificationsReadResponse(response: Response?): Array<*>? {
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect))
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    @JvmStatic
    fun parseRateResponse(response: Response?): Array<*>? {
        val fallback = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), Rate())
        return try {
            val stream = NetworkUtils.getResponseStream(response)
            val reader = InputStreamReader(stream)
            // This is the only parser that reads into Rate.Container, so its success array comes
            // from the Rate model, not from ApiResponse.
            val apiResult = NetworkKit.getGson2().fromJson(reader, Rate.Container::class.java) as Rate.Container
            apiResult.response
        } catch (e: Exception) {
            AppLogger.log(e)
            fallback
        }
    }

    /**
     * Takes a stream directly and never closes it, so the caller owns the stream. The result
     * starts as the failure array and is replaced only when parsing succeeds.
     */
    @JvmStatic
    fun parseReviewStream(stream: InputStream?): Array<*>? {
        var result: Array<*>? = arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), Review())
        try {
            val reader = InputStreamReader(stream)
            val apiResult = NetworkKit.getGson2().fromJson(reader, ApiResponse.Container::class.java) as ApiResponse.Container
            result = apiResult.response
        } catch (e2: Exception) {
            AppLogger.log(e2)
        }
        return result
    }
}
