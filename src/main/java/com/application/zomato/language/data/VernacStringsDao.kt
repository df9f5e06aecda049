package com.application.zomato.language.data

/** Access to the stored strings of the user's language. */
interface VernacStringsDao
