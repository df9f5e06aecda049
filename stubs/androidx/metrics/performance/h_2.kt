// Stand-in: androidx.metrics.performance (JankStats, not on the class path) under its R8 name; only the
// nested listener type that the app's CartCallbackAdapter declares is given, with none of its members.
package androidx.metrics.performance

class h_2 {
    interface b_2
}
