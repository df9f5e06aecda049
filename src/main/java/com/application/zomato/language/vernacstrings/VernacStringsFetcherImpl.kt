package com.application.zomato.language.vernacstrings

import com.application.zomato.language.VernacStringsApi

/** Fetches the strings of the user's language from the server through [api]. */
class VernacStringsFetcherImpl(val api: VernacStringsApi)
