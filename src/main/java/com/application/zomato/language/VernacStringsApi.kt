package com.application.zomato.language

/**
 * The server's service for the app's strings in the user's language (a Retrofit service built by
 * NetworkKit).
 */
interface VernacStringsApi
