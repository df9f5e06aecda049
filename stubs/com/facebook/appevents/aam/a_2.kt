// Stand-in for the Facebook SDK's metadata indexer internals under their renamed name (private in the
// served MetadataIndexer): the rules update hands on to the served indexer. Called members only.
package com.facebook.appevents.aam

class a_2 {
    /** Updates the indexing rules: the served MetadataIndexer fetches and applies its own. */
    fun a() = MetadataIndexer.enable()

    companion object {
        @JvmField
        val a = a_2()

        /** Whether indexing is on. */
        @JvmField
        var b = false
    }
}
