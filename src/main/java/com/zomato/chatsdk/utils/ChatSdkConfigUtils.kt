package com.zomato.chatsdk.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat SDK's configuration, set when the SDK starts (the host's ids and token, and the chat
 * window and message configs the server sends); every reader takes the values held at that moment.
 */
object ChatSdkConfigUtils {

    /** How the chat window is drawn: its template ("chat_v2") and bubble type ("bubble_type_v2"). */
    data class ChatWindowConfig(
        @SerializedName("template_type")
        @Expose
        val templateType: String? = null,
        @SerializedName("bubble_type")
        @Expose
        val bubbleType: String? = null
    ) : Serializable

    /** What a message offers on a long press. */
    data class MessageInfoConfig(
        @SerializedName("should_enable_message_actions")
        @Expose
        val shouldEnableMessageActions: Boolean? = null
    ) : Serializable

    private var chatWindowConfig: ChatWindowConfig? = null
    private var messageInfoConfig: MessageInfoConfig? = null
    private var appId: String = ""
    private var accessToken: String? = null
    private var language: String? = null
    private var appVersion: String? = null
    private var userId: String? = null
    private var deviceId: String? = null

    /** Disconnects in a row before the chat shows its connection error. */
    @JvmField
    var maxRetries: Int = 3

    /** MQTT failures in a row before the chat stops retrying. */
    @JvmField
    var maxMqttRetryCount: Int = 3

    @JvmField
    var mqttReconnectEnabled: Boolean = true

    @JvmStatic
    fun init(appId: String, accessToken: String?, language: String?, appVersion: String?, userId: String?, deviceId: String?) {
        this.appId = appId
        this.accessToken = accessToken
        this.language = language
        this.appVersion = appVersion
        this.userId = userId
        this.deviceId = deviceId
    }

    @JvmStatic
    fun setConfigs(chatWindowConfig: ChatWindowConfig?, messageInfoConfig: MessageInfoConfig?) {
        this.chatWindowConfig = chatWindowConfig
        this.messageInfoConfig = messageInfoConfig
    }

    @JvmStatic
    fun getChatWindowConfig(): ChatWindowConfig? = chatWindowConfig

    @JvmStatic
    fun getMessageInfoConfig(): MessageInfoConfig? = messageInfoConfig

    @JvmStatic
    fun getAppId(): String = appId

    @JvmStatic
    fun getAccessToken(): String = accessToken.orEmpty()

    @JvmStatic
    fun getLanguage(): String = language.orEmpty()

    @JvmStatic
    fun getAppVersion(): String = appVersion.orEmpty()

    @JvmStatic
    fun getUserId(): String = userId.orEmpty()

    @JvmStatic
    fun getDeviceId(): String = deviceId.orEmpty()
}
