// Stand-in for Cloud Firestore's gRPC call provider under its renamed name (Firestore is not served at a version
// that resolves): its worker queue (b), the pending connectivity timer (d) and the reset of its channel (c).
// No Firestore server is reached here. Called members only.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;
import io.grpc.android.a_2;

public class q {
    public final AsyncQueue b;
    public AsyncQueue.DelayedTask d;

    public q(AsyncQueue b) {
        this.b = b;
    }

    /** Shuts the channel down, so that the next call opens a new one. */
    public void c(a_2.a_3 channel) {
        channel.delegate.shutdownNow();
    }
}
