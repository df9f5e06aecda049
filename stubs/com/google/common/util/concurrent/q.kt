// Stand-in for Guava's ListenableFuture under its R8-renamed name, as CameraX's still capture types its
// future: the served ListenableFuture, whatever its value.
package com.google.common.util.concurrent

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias q<V> = ListenableFuture<*>
