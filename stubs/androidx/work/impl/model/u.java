// Stand-in for WorkManager's work-spec helpers under their R8-renamed name (a Kotlin file facade that
// Kotlin code can't name). Called members only.
package androidx.work.impl.model;

public final class u {
    private u() {
    }

    /** The generational id of [workSpec]. */
    public static WorkGenerationalId a(WorkSpec workSpec) {
        return new WorkGenerationalId(workSpec.id, workSpec.getGeneration());
    }
}
