// Stand-in for firebase-config-interop's rollouts state subscriber under its renamed name (not served): told of
// each change of the rollouts state. Called members only.
package com.google.firebase.remoteconfig.interop.rollouts

interface d_2 {
    fun a(state: c_2)
}
