package com.library.zomato.commonskit

import com.google.gson.Gson
import com.zomato.commons.helpers.AppSourceResolver
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.commons.network.utils.NetworkUtils
import unnamed.CommunicatorHolder

/**
 * Network client tag; reading the communicator first fails fast when it has not been initialized.
 */
private fun clientName(): String {
    CommunicatorHolder.communicator
    return "Zomato"
}

/**
 * Every helper here goes through clientName(), so each call first checks that the communicator is
 * initialized.
 */
fun fromJson(clazz: Class<*>?, json: String?) = BaseGsonParser.deserialize(clazz, json, clientName())

/**
 * A null result from the serializer is returned as an empty string.
 */
fun toJson(obj: Any?) = BaseGsonParser.serialize(obj, clientName()) ?: ""

fun <S> createService(serviceClass: Class<S>) = RetrofitHelper.buildService(serviceClass, clientName())

/**
 * Returns an empty string when no base URL is configured for this client.
 */
fun getBaseUrl() = NetworkConfigHolder.baseUrlFor(clientName()) ?: ""

fun getCdnBaseUrl() = NetworkConfigHolder.cdnBaseUrlFor(clientName()) ?: ""

fun getVersionCode() = NetworkConfigHolder.configFor(clientName()).versionCode

fun getApiKey() = NetworkConfigHolder.apiKeyFor(clientName()) ?: ""

fun getGson2(): Gson = BaseGsonParser.gsonFor(AdapterFactoryTypes.APP, clientName())

fun getAppSource() = AppSourceResolver.resolve("com.application.zomato", clientName())

fun getEnvironmentName() = NetworkConfigHolder.environmentFor(clientName())

fun isTrustedUrl(url: String) = NetworkUtils.isTrusted(clientName(), url)

fun setDeviceUuid(uuid: String) {
    // Does nothing when no config is registered under the client name.
    NetworkConfigHolder.configs[clientName()]?.uuid = uuid
}
