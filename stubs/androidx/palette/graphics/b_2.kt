// Stand-in for androidx.palette's Palette (not on the class path) under its R8-renamed name: the listener type of
// an asynchronous palette (d_2), which the app's dispatcher MultiCallback implements with no palette method of its own.
package androidx.palette.graphics

class b_2 {
    interface d_2
}
