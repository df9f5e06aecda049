package com.google.firebase.firestore.remote

/**
 * Stand-in for Firestore's base stream under its renamed name (Firestore is not served): its state ([i]), which
 * start ([f]) moves from Initial to Starting; [d] tells whether it has started.
 */
class a_2 : Stream {
    @JvmField
    var i: Stream.State = Stream.State.Initial

    /** Starts the stream from the Initial state. */
    fun f() {
        if (i == Stream.State.Initial) i = Stream.State.Starting
    }

    /** Whether the stream is starting or beyond, short of an error or back-off. */
    fun d(): Boolean = i == Stream.State.Starting || i == Stream.State.Open || i == Stream.State.Healthy

    /** The stream's response observer. */
    class c_2(@JvmField val `this$0`: a_2)
}
