// Stand-in for the data transport's schedule callback under its renamed name (datatransport is not served): told
// when an event was scheduled, with the error if it could not be. Called members only.
package com.google.android.datatransport;

public interface g_2 {
    void a(Exception error);
}
