// Stand-in for Firestore's component registrar (Firestore is not served): there is no Firestore
// component here, so its factory makes none.
package com.google.firebase.firestore;

import com.google.firebase.components.ComponentContainer;

public final class FirestoreRegistrar {
    private FirestoreRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
