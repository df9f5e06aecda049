/*
 * Gson-mapped model for one type-6 timer row, carrying the timer config, background animation,
 * bottom container and font-scaling flag.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TimerSnippetType6Data(
    @Expose
    @SerializedName("timer")
    val timerData: Type6TimerConfigData? = null,
    @Expose
    @SerializedName("bg_animation")
    val bgAnimation: AnimationData? = null,
    @Expose
    @SerializedName("bottom_container")
    val timerType6BottomContainer: TimerType6BottomContainer? = null,
    @Expose
    @SerializedName("should_scale_font")
    val shouldScaleFont: Boolean? = null,
    var isTimerFinished: Boolean? = null
) : TimerType6BottomContainer(), LifecycleStateListenerData, UniversalRvData
