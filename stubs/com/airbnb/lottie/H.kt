// Stand-in for a Lottie internal under its R8-renamed name (the served lottie 6.1.0 keeps it private): a step that a
// drawable or task posts to itself; implementations do the work. Called members only.
package com.airbnb.lottie

abstract class H {
    abstract fun d()
}
