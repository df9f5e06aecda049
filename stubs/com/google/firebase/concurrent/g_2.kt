// Stand-in for firebase-common's delegating scheduled executor under its R8-renamed name (package-private in the
// served library): the executor [a] that its scheduled tasks run on. Called members only.
package com.google.firebase.concurrent

import java.util.concurrent.Executor

class g_2(@JvmField val a: Executor)
