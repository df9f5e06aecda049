package com.application.zomato.bookmarks.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.application.zomato.bookmarks.views.actionsheets.BookmarkSaveCollectionParamBuilder
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The collection sheet's data: its page (the one it opened with, or fetched from the server for
 * the modal's postback) and the results of saving to collections and creating one.
 */
class BookmarkCollectionDataSource(private val initModel: BottomSheetBookmarkCollectionInitModel) {
    private val api: BookmarkCollectionApi by lazy { NetworkKit.createService(BookmarkCollectionApi::class.java) }
    private val pageResult = MutableLiveData<Resource<NextPageBookmarkCollectionData>>()
    private val changeResult = MutableLiveData<Resource<UserCollectionResponse>>()

    fun fetchResult(): LiveData<Resource<NextPageBookmarkCollectionData>> = pageResult

    fun saveResult(): LiveData<Resource<UserCollectionResponse>> = changeResult

    /** A page the sheet was opened with is shown as it is; otherwise the modal's page is asked for. */
    fun fetchData() {
        initModel.resData?.let {
            pageResult.value = Resource.success(it)
            return
        }
        pageResult.value = Resource.loading()
        val form = BookmarkSaveCollectionParamBuilder.postbackForm(initModel.modalData?.postbackParams).build()
        api.getCollectionSheet(form).enqueue(ResultCallback(pageResult))
    }

    fun saveToCollection(body: FormBody) = send(api.saveToCollection(body))

    fun createCollection(body: FormBody) = send(api.createCollection(body))

    private fun send(call: Call<UserCollectionResponse>) {
        changeResult.value = Resource.loading()
        call.enqueue(ResultCallback(changeResult))
    }

    /** Posts the answer: its body on success, the server's message (or the failure's) otherwise. */
    private class ResultCallback<T : Any>(private val result: MutableLiveData<Resource<T>>) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            val failed = body == null || (body as? UserCollectionResponse)?.isSuccess == false
            result.postValue(if (failed) Resource.error(body, (body as? UserCollectionResponse)?.message) else Resource.success(body))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            result.postValue(Resource.error(t.message))
        }
    }
}
