// Stand-in for CleverTap's inbox message row (its context and mute icon are not public in the served SDK): the
// context ([b]) and the icon that shows whether the row's video is muted ([n]). Called members only.
package com.clevertap.android.sdk.inbox

import android.content.Context
import android.widget.ImageView

class e_2(@JvmField val b: Context, @JvmField val n: ImageView)
