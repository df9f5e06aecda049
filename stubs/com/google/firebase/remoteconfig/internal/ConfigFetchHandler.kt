// Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served): a fetch with the given
// headers fails, as there is no Remote Config server here, so no values are ever fetched. [a_2] is its fetch
// response under the R8-renamed name. Called members only.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigFetchHandler {
    class a_2

    /** Fetches once [previous] is done, whatever its interval; there is no server, so it fails. */
    fun c(previous: Task<*>, minimumFetchIntervalInSeconds: Long, headers: Map<String, String>): Task<a_2> =
        Tasks.forException(IllegalStateException("No Remote Config server"))
}
