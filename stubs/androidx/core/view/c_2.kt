// Stand-in for an androidx.core view callback under its R8-renamed name: the app's J implements it, but nothing
// in the tree calls or implements any of its methods, so it has none.
package androidx.core.view

class c_2 {
    interface a_2
}
