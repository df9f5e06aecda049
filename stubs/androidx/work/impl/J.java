// Stand-in for WorkManager's worker wrapper under its R8-renamed name (the served one keeps its work spec
// private): the work spec [d] that one run executes, and the future [q] of its worker's result. Called members only.
package androidx.work.impl;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

public final class J {
    public final WorkSpec d;
    public final SettableFuture<ListenableWorker.Result> q = SettableFuture.create();

    public J(WorkSpec workSpec) {
        d = workSpec;
    }
}
