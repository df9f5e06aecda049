// Stand-in for Google's data transport API (not on the class path here, like TransportRegistrar):
// turns an event payload into the bytes that are sent. Called members only.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
