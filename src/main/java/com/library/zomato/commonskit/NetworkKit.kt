/*
 * All helpers pass one fixed client name into the shared commons network registries, so parsing,
 * Retrofit services, URLs and config values come from the same entry. Every call goes through
 * clientName, which reads the communicator first, so CommunicatorHolder has to be set up before
 * any helper is used.
 */
package com.library.zomato.commonskit

import com.google.gson.Gson
import com.zomato.commons.helpers.AppSourceResolver
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.commons.network.utils.NetworkUtils
import unnamed.CommunicatorHolder

object NetworkKit {

/**
 * Network client tag; reading the communicator first fails fast when it has not been initialized.
 */
private fun clientName(): String {
    CommunicatorHolder.communicator
    return "Zomato"
}

@JvmStatic
fun <T> fromJson(clazz: Class<T>?, json: String?): T? = BaseGsonParser.parseJson(clazz, json, clientName())

/**
 * A null conversion result becomes an empty string, so callers never receive null.
 */
fun toJson(obj: Any?) = BaseGsonParser.convertObjectToJsonString(obj, clientName()) ?: ""

@JvmStatic
fun <S> createService(serviceClass: Class<S>) = RetrofitHelper.createService(serviceClass, clientName())

/**
 * Returns an empty string when no base URL is configured.
 */
fun getBaseUrl() = NetworkConfigHolder.getBaseUrl(clientName()) ?: ""

fun getCdnBaseUrl() = NetworkConfigHolder.getNetworkConfig(clientName()).cdnBaseUrl ?: ""

fun getVersionCode() = NetworkConfigHolder.getNetworkConfig(clientName()).versionCode

fun getApiKey() = NetworkConfigHolder.getNetworkConfig(clientName()).apiKey ?: ""

@JvmStatic
fun getGson2(): Gson = BaseGsonParser.getGson(AdapterFactoryTypes.APP, clientName())

@JvmStatic
fun getGson(): Gson = getGson2()

fun getAppSource() = AppSourceResolver.resolve("com.application.zomato", clientName())

fun getEnvironmentName() = NetworkConfigHolder.getNetworkConfig(clientName()).environment

fun isTrustedUrl(url: String) = NetworkUtils.isTrusted(clientName(), url)

fun setDeviceUuid(uuid: String) {
    // If no config is registered under this name, the write is skipped without error.
    NetworkConfigHolder.configs[clientName()]?.uuid = uuid
}
}
