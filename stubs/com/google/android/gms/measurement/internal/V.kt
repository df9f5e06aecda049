// Stand-in for an internal of Google Analytics' measurement service (play-services-measurement is not served) under
// its renamed name: the callback of a network request (its URL, status, error, body and headers). Called members only.
package com.google.android.gms.measurement.internal

import java.io.IOException

interface V {
    fun e(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
