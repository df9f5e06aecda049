// Stand-in for Crashlytics' crash report model (Crashlytics is not served): the report a crash
// becomes before it is sent. Called members only.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
