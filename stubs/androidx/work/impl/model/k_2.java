// Stand-in for WorkManager's work generational id under its R8-renamed name: the first commit reads its
// work spec id as a. Called members only.
package androidx.work.impl.model;

public final class k_2 {
    /** The work spec's id. */
    public final String a;

    /** Which run of the work spec this is. */
    public final int b;

    public k_2(String workSpecId, int generation) {
        a = workSpecId;
        b = generation;
    }
}
