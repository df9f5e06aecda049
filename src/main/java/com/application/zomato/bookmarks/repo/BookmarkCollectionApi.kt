package com.application.zomato.bookmarks.repo

import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.application.zomato.user.bookmarks.UserCollectionsResponse
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's collections on the server: the list, the sheet's page for an item, saving to collections, creating one. */
interface BookmarkCollectionApi {
    @GET("v2/bookmarks/collections")
    fun getUserCollections(): Call<UserCollectionsResponse>

    @POST("v2/bookmarks/collection_sheet")
    fun getCollectionSheet(@Body form: FormBody): Call<NextPageBookmarkCollectionData>

    @POST("v2/bookmarks/save_to_collection")
    fun saveToCollection(@Body form: FormBody): Call<UserCollectionResponse>

    @POST("v2/bookmarks/create_collection")
    fun createCollection(@Body form: FormBody): Call<UserCollectionResponse>
}
