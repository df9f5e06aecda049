// Stand-in for the private model fetch and apply steps of the Facebook SDK's ModelManager, which the
// shrinker inlined into the app's InstantCartSaveTask. There is no Facebook server here, so no models
// are fetched; applying models hands on to the served ModelManager. Called members only.
package com.facebook.appevents.ml

import org.json.JSONObject

object ModelManagerStandIn {
    @JvmField
    val a = this

    /** Fetches the on-device models: none without the Facebook server. */
    fun c(): JSONObject? = null

    /** Adds the fetched [models]: the served ModelManager loads its own. */
    fun a(@Suppress("UNUSED_PARAMETER") models: JSONObject) = Unit

    /** Turns the model-based features on through the served ModelManager. */
    fun b() = ModelManager.enable()
}
