package com.zomato.chatsdk.repositories.data

/** Where a chat action came from; NO_PROGRESS runs it without showing the chat's progress state. */
enum class ActionOrigin {
    DEFAULT,
    NO_PROGRESS
}
