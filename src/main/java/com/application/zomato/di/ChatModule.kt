package com.application.zomato.di

import com.library.zomato.chat.ChatInterface

/** Static provider entry point the app component calls with its [CommonModule] for the chat binding. */
object ChatModule {
    @JvmStatic
    fun provideChat(module: CommonModule): ChatInterface = object : ChatInterface {}
}
