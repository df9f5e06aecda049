// Stand-in for Firebase common's registrar (firebase-common is not on the class path here, like
// FirebaseApp): the form a value takes in the SDK's user-agent strings. Called members only.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** [value] with spaces and slashes made underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
