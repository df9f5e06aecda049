// Stand-in for CleverTap's success step of a task (package-private SuccessExecutable in the served SDK) under
// its renamed name: the caller's listener (b) that a task's result is handed to. Called members only.
package com.clevertap.android.sdk.task

class g_2(@JvmField val b: OnSuccessListener<Any?>)
