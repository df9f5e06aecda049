/*
 * Declares Retrofit suspend calls for a payload token and an access token, each taking a full URL,
 * plus a helper that supplies the payload-token path. Results stay wrapped in Response, so callers
 * can read the HTTP status.
 */
package com.library.zomato.chat.models

import com.zomato.commons.network.ApiMarker

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import retrofit2.Response

interface PayloadTokenService {
    @ApiMarker
    @GET
    suspend fun fetchPayloadTokenCached(
        @Url url: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Response<GetPayloadTokenResponse>

    @ApiMarker
    @GET
    suspend fun fetchPayloadToken(
        @Url url: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Response<GetPayloadTokenResponse>

    object PayloadTokenServiceHelper {

        suspend fun PayloadTokenService.fetchPayloadToken(headerMap: HashMap<String, String>)
            : Response<GetPayloadTokenResponse> {
            // The two-argument call binds to the interface member rather than to this extension,
            // because members win over extensions of the same name.
            return fetchPayloadToken("/gw/onesupport/auth/get-payload-token", headerMap)
        }
    }

	@GET
	suspend fun fetchAccessToken(
		@Url url: String,
		@Header("X-Unified-Support-Sdk-Version") sdkVersion: String,
	): Response<GetAccessTokenResponse>
}
