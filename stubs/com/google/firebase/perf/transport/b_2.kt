// Stand-in for Firebase Performance's pending metric (firebase-perf is not served) under its renamed name: the
// metric (a) and the process state it was taken in (b). Called members only.
package com.google.firebase.perf.transport

import com.google.firebase.perf.v1.ApplicationProcessState

class b_2(@JvmField val a: Any?, @JvmField val b: ApplicationProcessState?)
