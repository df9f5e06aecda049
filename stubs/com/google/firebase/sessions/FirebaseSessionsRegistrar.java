// Stand-in for Firebase Sessions' component registrar (not served): there is no sessions component
// here, so its factory makes none.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }

    /** The same factory under its other renamed name. */
    public static Object b(ComponentContainer container) {
        return a(container);
    }
}
