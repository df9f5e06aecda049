// Stand-in for firebase-components' lazy set (package-private LazySet in the served library) under its renamed
// name: the providers waiting (a) until the set is first read (b). Called members only.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.HashSet;
import java.util.Set;

public class n {
    public final Set<Provider<?>> a = new HashSet<>();
    public volatile Set<Object> b;
}
