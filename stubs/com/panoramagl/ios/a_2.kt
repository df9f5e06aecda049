// Stand-in for PanoramaGL's NSTimer (not served) under its renamed name: the target a tick calls.
package com.panoramagl.ios

class a_2 {
    interface b_2 {
        fun a(args: Array<Any?>?)
    }
}
