package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** One load of the order-tracking page: the order, its header and how often to poll. */
class CrystalResponseV2(
    @SerializedName("status") val status: String? = null,
    @SerializedName("order_details") val orderDetails: OrderDetails = OrderDetails(),
    @SerializedName("header_data") val headerData: HeaderData? = null,
    @SerializedName("state_config_data") val stateConfigData: StateConfigData? = null,
    @SerializedName("rider_asset_data") val riderAssetData: RiderAssetData? = null,
    /** The page's snippets. */
    @SerializedName("items") val items: List<SnippetResponseData>? = null,
    /** The snippets kept for showing the order while offline. */
    @SerializedName("offline_items") val offline_items: List<SnippetResponseData>? = null
) : Serializable

class OrderDetails(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("res_name") val resName: String? = null,
    @SerializedName("res_image_url") val resImageUrl: String? = null,
    @SerializedName("status") val status: OrderStatus? = null
) : Serializable

/** The order's stage: its numeric code and its name. */
class OrderStatus(
    @SerializedName("code") val code: Long? = null,
    @SerializedName("name") val name: String? = null
) : Serializable

class StateConfigData(
    @SerializedName("mqtt_config") val mqttConfig: MqttConfig? = null,
    @SerializedName("crystal_type") val crystalType: String? = null
) : Serializable

class MqttConfig(
    /** Seconds until the next status poll; no value, no polling. */
    @SerializedName("retry_time_diff") val retryTimeDiff: Long? = null
) : Serializable
