// Stand-in for a Facebook SDK internal under its renamed name: the callback type (b_2) that the app's dispatcher
// camera.core.DispatchingCallback implements with no method of its own.
package com.facebook.internal

class s {
    interface b_2
}
