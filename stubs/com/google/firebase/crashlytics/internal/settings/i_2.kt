// Stand-in for Crashlytics' settings provider under its renamed name (Crashlytics is not served): it holds no
// settings.
package com.google.firebase.crashlytics.internal.settings

class i_2
