// Stand-in for WorkManager's execution listener under its R8-renamed name. Called members only.
package androidx.work.impl;

import androidx.work.impl.model.k_2;

public interface c_2 {
    /** The work [id] ran; [needsReschedule] tells whether it runs again. */
    void d(k_2 id, boolean needsReschedule);
}
