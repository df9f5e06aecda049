package com.zomato.chatsdk.init

import android.content.Context
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.utils.ChatSdkConfigUtils
import com.zomato.chatsdk.utils.ChatSdkDisplayUtils
import com.zomato.ui.atomiclib.data.ColorData

/**
 * Stateless wrapper over ChatSdkConfigUtils, ChatSdkDisplayUtils and ChatTracker, so every call
 * reads whatever config those hold at that moment.
 */
class ChatSdkSettings {
    fun isChatV2Template(): Boolean {
        val chatWindowConfig = ChatSdkConfigUtils.getChatWindowConfig()
        // With no chat window config the comparison is against null, so this stays false until a
        // config with templateType "chat_v2" is present.
        return chatWindowConfig?.templateType == "chat_v2"
    }

    @Throws(ChatSdkInitializationException::class)
    fun getDisplayDimension(context: Context?) = ChatSdkDisplayUtils.getDimension(context)

    @Throws(ChatSdkInitializationException::class)
    fun getThemeColorData(): ColorData = ChatSdkDisplayUtils.getThemeColor()

    fun getDisplayMetric(context: Context) = ChatSdkDisplayUtils.getMetric(context)

    fun isBubbleTypeV2(): Boolean {
        val config = ChatSdkConfigUtils.getChatWindowConfig()
        return config?.bubbleType == "bubble_type_v2"
    }

    /**
     * Same test as isBubbleTypeV2: true only when bubbleType is exactly "bubble_type_v2".
     */
    fun isBubbleTypeV2Enabled(): Boolean {
        val config = ChatSdkConfigUtils.getChatWindowConfig()
        return config?.bubbleType == "bubble_type_v2"
    }

    fun logException(isFatal: Boolean, e: Exception) {
        ChatTracker.logException(e, isFatal)
    }

    fun trackEvent(eventName: String, meta: HashMap<String, String>?) {
        ChatTracker.trackEvent(eventName, meta)
    }

    fun shouldEnableMessageActions(): Boolean {
        val chatWindowConfig = ChatSdkConfigUtils.getMessageInfoConfig()
        // A missing message info config or an unset flag both leave message actions off.
        return chatWindowConfig?.shouldEnableMessageActions ?: false
    }
}
