// Stand-in for Cloud Firestore's exception (Firestore is not served): a failure with its status code.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String?, val code: Code, cause: Throwable?) : Exception(message, cause) {

    /** The status codes, in the order of gRPC's codes. */
    enum class Code {
        OK,
        CANCELLED,
        UNKNOWN,
        INVALID_ARGUMENT,
        DEADLINE_EXCEEDED,
        NOT_FOUND,
        ALREADY_EXISTS,
        PERMISSION_DENIED,
        RESOURCE_EXHAUSTED,
        FAILED_PRECONDITION,
        ABORTED,
        OUT_OF_RANGE,
        UNIMPLEMENTED,
        INTERNAL,
        UNAVAILABLE,
        DATA_LOSS,
        UNAUTHENTICATED,
    }
}
