// Stand-in for the Facebook SDK's fetched app settings under their renamed name (the served class keeps its
// constructor internal): whether codeless events are on for the app (h). Called members only.
package com.facebook.internal

class j_2(@JvmField val h: Boolean)
