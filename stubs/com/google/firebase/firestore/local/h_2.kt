// Stand-in for Cloud Firestore's local store under its R8-renamed name (Firestore is not served at a version that
// resolves; the app's Firestore stand-in keeps documents in memory): its mutation queue [c], whose start loads
// nothing here, its persistence [a], the documents its targets' views hold [h], the targets listened to [j] and the
// stored target data [i]. Called members only.
package com.google.firebase.firestore.local

import android.util.SparseArray
import com.google.protobuf.ByteString

class h_2 {
    @JvmField
    val c: MutationQueue = MutationQueue()

    @JvmField
    val a: Persistence = Persistence()

    @JvmField
    val h: ReferenceSet = ReferenceSet()

    @JvmField
    val j: SparseArray<c0> = SparseArray()

    @JvmField
    val i: TargetCache = TargetCache()

    class MutationQueue {
        /** The token of the write stream's last response. */
        var lastStreamToken: ByteString = ByteString.EMPTY

        fun start() = Unit

        fun i(token: ByteString) {
            lastStreamToken = token
        }
    }

    class Persistence {
        private val referenceDelegate = ReferenceDelegate()

        fun e(): ReferenceDelegate = referenceDelegate
    }

    /** Keeps the documents no target references any more, to be collected. */
    class ReferenceDelegate {
        val orphanedDocuments: MutableSet<Any> = LinkedHashSet()

        fun o(key: Any) {
            orphanedDocuments.add(key)
        }
    }

    class TargetCache {
        val targets: MutableMap<Int, c0> = HashMap()

        fun e(targetData: c0) {
            targets[targetData.targetId] = targetData
        }
    }

    companion object {
        private const val RESUME_TOKEN_MAX_AGE_MICROS = 5L * 60 * 1000 * 1000

        /** Whether [newData] must be written back: it has a resume token that the old data lacks or that is old. */
        @JvmStatic
        fun d(oldData: c0, newData: c0, change: Any?): Boolean = when {
            newData.resumeToken.isEmpty -> false
            oldData.resumeToken.isEmpty -> true
            newData.f() - oldData.f() >= RESUME_TOKEN_MAX_AGE_MICROS -> true
            else -> change != null
        }
    }
}
