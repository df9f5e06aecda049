// Stand-in for the data transport runtime's transport (not on the class path here): the context
// [getTransportContext] its events are kept under. Called members only.
package com.google.android.datatransport.runtime;

public final class TransportImpl<T> {
    private final TransportContext transportContext;

    TransportImpl(TransportContext transportContext) {
        this.transportContext = transportContext;
    }

    public TransportContext getTransportContext() {
        return transportContext;
    }
}
