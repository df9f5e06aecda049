package com.library.zomato.chat.models

import com.zomato.commons.network.ApiMarker

import java.util.HashMap

import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.HeaderMap as u
import retrofit2.http.Url as y
import retrofit2.Response as s

interface PayloadTokenService {
    @ApiMarker
    @f_2
    suspend fun fetchPayloadTokenCached(
        @y url: String,
        @u headerMap: HashMap<String, String>
    ): s<GetPayloadTokenResponse>

    @ApiMarker
    @f_2
    suspend fun fetchPayloadToken(
        @y url: String,
        @u headerMap: HashMap<String, String>
    ): s<GetPayloadTokenResponse>

    object PayloadTokenServiceHelper {

        // Supplies the fixed gateway path so callers pass only headers. It always calls
        // fetchPayloadToken, never the cached variant.
        suspend fun PayloadTokenService.fetchPayloadToken(headerMap: HashMap<String, String>)
            : s<GetPayloadTokenResponse> {
            return fetchPayloadToken("/gw/onesupport/auth/get-payload-token", headerMap)
        }
    }

	@f_2
	suspend fun fetchAccessToken(
		@y url: String,
		@i_2("X-Unified-Support-Sdk-Version") sdkVersion: String,
	): s<GetAccessTokenResponse>
}
