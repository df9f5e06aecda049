// Stand-in for Google's data transport API (not on the class path here): how urgently an event is sent.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
