// Stand-in for profileinstaller's diagnostics hand-off under its R8-renamed name (library-internal): the
// callback [c] that a result code and its data are handed to. Called members only.
package androidx.profileinstaller

class b(@JvmField val c: e_2.c_2)
