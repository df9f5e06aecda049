package com.zomato.ui.lib.organisms.snippets.timeline.type1

import java.io.Serializable

/** The order timeline's state, handed to the timeline row as a payload to update it in place. */
class TimelineDataType1 : Serializable
