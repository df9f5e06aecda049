// Stand-in for WorkManager's worker wrapper under its R8-renamed name (the served one keeps its work spec
// private): the work spec [d] that one run executes. Called members only.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

public final class J {
    public final WorkSpec d;

    public J(WorkSpec workSpec) {
        d = workSpec;
    }
}
