package com.zomato.dining.experiences

import java.io.Serializable

/** A reload of the page with [postBody] sent along (e.g. a chosen date). */
class ExperiencePageRefreshModel(val postBody: Map<String, String>) : Serializable
