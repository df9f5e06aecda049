// Stand-in for the Kotlin standard library's Result check under its renamed name (kotlin.ResultKt's throwOnFailure
// is published only to compiled code). Called members only.
package kotlin;

public final class f_2 {
    private f_2() {
    }

    /** Throws the failure's exception when [result] is a failed Result. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
