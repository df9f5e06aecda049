// Stand-in for Firebase Performance's component registrar (not served): there is no performance
// monitoring component here, so its factory makes none.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
