// Stand-in for the wrapper that R8 placed in this package around a callback of a library it shrank (ExoPlayer's
// RTSP client among them): the wrapped object ([b]) and which of its calls it runs ([kind]). Called members only.
package androidx.camera.camera2.interop

class c_2(@JvmField val b: Any?, @JvmField val kind: Int)
