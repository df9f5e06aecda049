// Stand-in for ExoPlayer 2's track selection array under its R8-renamed name (gone from the served 2.19 API):
// the selections made for the renderers. Called members only.
package com.google.android.exoplayer2.trackselection

class e_2(@JvmField val selections: List<Any?> = emptyList())
