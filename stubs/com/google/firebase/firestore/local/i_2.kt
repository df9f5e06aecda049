// Stand-in for Cloud Firestore's local view changes under its R8-renamed name (Firestore is not served at a version
// that resolves): a target's id (d), whether its view came from the cache (e), and the documents it added (b) and
// removed (c). Called members only.
package com.google.firebase.firestore.local

class i_2(
    private val targetId: Int,
    private val fromCache: Boolean,
    private val added: Set<Any>,
    private val removed: Set<Any>,
) {
    fun d(): Int = targetId

    fun e(): Boolean = fromCache

    fun b(): Set<Any> = added

    fun c(): Set<Any> = removed
}
