package androidx.camera.camera2.internal

/**
 * A listener that R8 shared among several owners: [b] is the owner it was made for (e.g. the camera controller
 * whose use cases follow the device rotation) and [a] the kind of owner.
 */
class k_2(@JvmField val b: Any?, @JvmField val a: Int)
