// Stand-in for Firebase's library-version component (firebase-common does not resolve here): only the
// extractor that reads a library's version from its context.
package com.google.firebase.platforminfo

class LibraryVersionComponent {
    fun interface VersionExtractor<T> {
        fun extract(context: T): String
    }
}
