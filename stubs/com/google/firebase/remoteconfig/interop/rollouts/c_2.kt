// Stand-in for firebase-config-interop's rollouts state under its renamed name (not served): what a rollouts
// subscriber is told when the active rollouts change. Nothing is fetched here. Called members only.
package com.google.firebase.remoteconfig.interop.rollouts

class c_2
