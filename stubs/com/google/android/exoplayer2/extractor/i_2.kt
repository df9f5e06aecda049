// Stand-in for ExoPlayer 2's ExtractorsFactory under its renamed name, as a progressive media source's extractor
// is made from it. Called members only.
package com.google.android.exoplayer2.extractor

interface i_2
