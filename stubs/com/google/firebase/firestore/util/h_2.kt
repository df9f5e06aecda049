// Stand-in for a Cloud Firestore internal under its renamed name (Firestore is not served at a version that
// resolves): a task whose run releases a permit of its semaphore (b). Called members only.
package com.google.firebase.firestore.util

import java.util.concurrent.Semaphore

class h_2(@JvmField val b: Semaphore)
