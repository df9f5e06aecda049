package com.library.zomato.chat

/** The chat library's entry point as the app holds it; the application component provides it lazily. */
interface ChatInterface
