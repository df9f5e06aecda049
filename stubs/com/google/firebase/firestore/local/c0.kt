// Stand-in for Cloud Firestore's target data under its R8-renamed name (Firestore is not served at a version that
// resolves): a listened target's id, snapshot version (f), last limbo-free snapshot version and resume token.
// Called members only.
package com.google.firebase.firestore.local

import com.google.protobuf.ByteString

class c0(
    val targetId: Int,
    val snapshotVersion: Long,
    val lastLimboFreeSnapshotVersion: Long,
    val resumeToken: ByteString,
) {
    fun f(): Long = snapshotVersion

    /** The same target with [version] as its last limbo-free snapshot version. */
    fun j(version: Long): c0 = c0(targetId, snapshotVersion, version, resumeToken)
}
