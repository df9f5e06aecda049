// Stand-in for Firebase A/B Testing's component registrar (firebase-abt is not served): the component it makes holds
// the app's context; no experiment is fetched. Called members only.
package com.google.firebase.abt.component

import android.content.Context
import com.google.firebase.components.ComponentContainer

object AbtRegistrar {
    /** The A/B testing component of one Firebase app. */
    class AbtComponent(val context: Context)

    /** Makes the component from the container's context. */
    @JvmStatic
    fun a(container: ComponentContainer): AbtComponent = AbtComponent(container.get(Context::class.java))
}
