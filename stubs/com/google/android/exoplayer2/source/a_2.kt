// Stand-in for ExoPlayer 2's BundledExtractorsAdapter under its renamed name: the progressive extractor built
// on an extractors factory ([extractorsFactory]). Called members only.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.extractor.ExtractorsFactory

class a_2(@JvmField val extractorsFactory: ExtractorsFactory) : w
