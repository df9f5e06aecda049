package com.library.zomato.commonskit.initializers

/** Sets up the commons kit, kept by AppUtils.commonsKitInitializer; no code calls into it yet. */
class CommonsKitInitializer
