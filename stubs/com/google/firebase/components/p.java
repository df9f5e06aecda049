// Stand-in for firebase-components' optional provider (package-private OptionalProvider in the served library) under
// its renamed name: a provider that is set once, later ([b], [d] until then), and the handler waiting for it ([a]).
// Called members only.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class p<T> {
    /** The provider of an optional provider that has none yet. */
    public static final Provider<Object> d = () -> null;

    public Deferred.DeferredHandler<T> a;

    @SuppressWarnings("unchecked")
    public volatile Provider<T> b = (Provider<T>) (Provider<?>) d;
}
