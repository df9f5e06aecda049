// Stand-in for the R8 runnable class m of camera2.internal (not in the first commit), as the dispatchers post it:
// kind 27 resets a Firestore gRPC channel (Firestore's call provider [first], the channel [second]).
package androidx.camera.camera2.internal

import com.google.firebase.firestore.remote.q
import io.grpc.android.a_2

class m(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        if (kind == 27) (first as q).c(second as a_2.a_3)
    }
}
