package com.library.zomato.jumbo2.structure

import org.json.JSONObject

/**
 * One event ready to be cached: the header + payload JSON, and whether the app id (batch id) was
 * known when it was built.
 */
class JumboEnvelope(val payload: JSONObject, val deviceIdPresent: Boolean)
