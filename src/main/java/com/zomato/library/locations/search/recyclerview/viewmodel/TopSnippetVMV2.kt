package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.api.TopSearchSnippetV2

/** The top snippet row of the location search list: the server's snippet, whose click action the row runs. */
class TopSnippetVMV2(var topSearchSnippet: TopSearchSnippetV2? = null)
