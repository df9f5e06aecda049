package androidx.camera.camera2.internal

/**
 * A listener that R8 shared among several owners: [target] is the owner it was made for (e.g. the camera controller
 * whose use cases follow the device rotation) and [kind] the kind of owner.
 */
class DispatchingListener(@JvmField val target: Any?, @JvmField val kind: Int)
