/*
 * Declares the Retrofit endpoint of an experiences page and the reply Gson reads into
 * ExperiencePageResponse. Every reply field defaults to null, so a key missing from the JSON
 * leaves that field null.
 */
package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import java.io.Serializable

/** An experiences page: its rows, the header's action, and a message when the page has nothing to show. */
class ExperiencePageResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("header_action") @Expose val headerAction: ActionItemData? = null,
) : Serializable

/**
 * getPage is a suspend call: the id fills the path segment, each map entry goes as a form field,
 * and it returns the parsed reply.
 */
interface ExperiencePageApi {
    @FormUrlEncoded
    @POST("gw/dining/experiences/{experience_id}")
    suspend fun getPage(@Path("experience_id") experienceId: String, @FieldMap body: Map<String, String>): ExperiencePageResponse
}
