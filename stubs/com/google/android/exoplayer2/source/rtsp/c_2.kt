// Stand-in for ExoPlayer's RTSP message listener (exoplayer-rtsp is not on the class path): the callback it wraps
// ([c]). Called members only.
package com.google.android.exoplayer2.source.rtsp

class c_2(@JvmField val c: Any?)
