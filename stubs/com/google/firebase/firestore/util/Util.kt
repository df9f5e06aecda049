// Stand-in for Cloud Firestore's utilities under their renamed names (Firestore is not served). Called members only.
package com.google.firebase.firestore.util

import com.google.firebase.firestore.FirebaseFirestoreException
import io.grpc.Status
import java.security.SecureRandom

object Util {
    @JvmField
    val a: SecureRandom = SecureRandom()

    /** The Firestore exception for a failed gRPC [status], with the same code. */
    @JvmStatic
    fun e(status: Status): FirebaseFirestoreException {
        val code = FirebaseFirestoreException.Code.values().getOrElse(status.code.value()) { FirebaseFirestoreException.Code.UNKNOWN }
        return FirebaseFirestoreException(status.description ?: code.name, code, status.cause)
    }
}
