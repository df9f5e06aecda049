package com.application.zomato.language.vernacstrings

import com.application.zomato.language.data.VernacStringsDao

/** The strings of the user's language: the stored ones from [dao], fresh ones through [fetcher]. */
class VernacStringsRepo(val dao: VernacStringsDao, val fetcher: VernacStringsFetcherImpl)
