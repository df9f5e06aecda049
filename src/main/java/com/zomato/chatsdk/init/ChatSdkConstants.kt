package com.zomato.chatsdk.init

/**
 * This class has no members, so an instance carries no values.
 */
class ChatSdkConstants {
}
