// Stand-in for Crashlytics' crash report model (Crashlytics is not served): the report a crash
// becomes before it is sent. Called members only.
package com.google.firebase.crashlytics.internal.model;

import java.nio.charset.Charset;

public class CrashlyticsReport {
    /** The charset of a report's text fields. */
    public static final Charset a = Charset.forName("UTF-8");
}
