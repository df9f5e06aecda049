package com.zomato.chatsdk.chatcorekit.init

/** Thrown when the chat SDK is used before it was initialised with what the call needs. */
class ChatSdkInitializationException(message: String? = null) : Exception(message)
