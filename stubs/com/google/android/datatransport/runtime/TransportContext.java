// Stand-in for Google's data transport runtime (not on the class path here) under the renamed member
// names its callers use: where events of one backend and priority are kept. Called members only.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class TransportContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    TransportContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** The same context at [priority]. */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority, extras);
    }

    /** A new builder. */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String backendName;
        /** The priority. */
        public Priority c = Priority.DEFAULT;
        /** The extras, or null. */
        public byte[] b;

        /** Sets the backend name. */
        public Builder b(String backendName) {
            this.backendName = backendName;
            return this;
        }

        /** Builds the context. */
        public TransportContext a() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new TransportContext(backendName, c, b);
        }
    }
}
