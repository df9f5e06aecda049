// Stand-in for Google's data transport event store (not on the class path here): the function type
// its queries take. Called members only.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SQLiteEventStore {
    private SQLiteEventStore() {
    }

    public interface Function<T, U> {
        U apply(T input);
    }
}
