// Stand-in for WorkManager's processor under its R8-renamed name (the served one keeps its lock, listeners
// and workers private): the running workers by work spec id, its lock [k] and its listeners [j]. Called
// members only.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class p {
    /** The log tag. */
    public static final String l = "Processor";

    public final Object k = new Object();

    public final ArrayList<ExecutionListener> j = new ArrayList<>();

    private final Map<String, J> workers = new HashMap<>();

    /** The worker running [workSpecId], or null. */
    public J d(String workSpecId) {
        return workers.get(workSpecId);
    }

    /** Drops the worker of [workSpecId] and returns it. */
    public J b(String workSpecId) {
        return workers.remove(workSpecId);
    }
}
