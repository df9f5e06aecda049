// Stand-in for Crashlytics' report queue under its R8-renamed name (Crashlytics is not served): the transport
// [h] its reports go through. Called members only.
package com.google.firebase.crashlytics.internal.send

class c_2(@JvmField val h: Any?)
