// Stand-in for the data transport runtime (not on the class path here): its uploader has no backend on this
// host, so an upload sends nothing. Called members only.
package com.google.android.datatransport.runtime;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    private final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public Uploader getUploader() {
        return uploader;
    }

    /** Uploads the events of one context: there is no backend here, so nothing is sent. */
    public static final class Uploader {
        public void logAndUpdateState(TransportContext transportContext, int attemptNumber) {
        }
    }
}
