// Stand-in for Cloud Firestore's SQLite remote-document cache under its renamed name (Firestore is not served
// at a version that resolves; the app's Firestore stand-in keeps documents in memory, so no rows are stored):
// a stored row decodes (g) into a document filed under its key (b.a), here the row's text. Called members only.
package com.google.firebase.firestore.local

class A {
    class Key(@JvmField val a: String)

    class Document(@JvmField val b: Key, @JvmField val readTime: Int)

    fun g(readTime: Int, contents: ByteArray): Document = Document(Key(String(contents, Charsets.UTF_8)), readTime)
}
