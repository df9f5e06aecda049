/*
 * Gson-mapped settings for a type-6 timer: a title and content text for each of hours, minutes and
 * seconds, the separator text, the timer duration and an end state.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.TimerEndState

/**
 * Every property is nullable and defaults to null, so the server may omit any of these keys; the
 * class also inherits from BaseTrackingData.
 */
data class Type6TimerConfigData(
    @Expose
    @SerializedName("hours_container_title")
    val hoursTitle: TextData? = null,
    @Expose
    @SerializedName("hours_container_content")
    val hoursContent: TextData? = null,
    @Expose
    @SerializedName("mins_container_title")
    val minsTitle: TextData? = null,
    @Expose
    @SerializedName("mins_container_content")
    val minsContent: TextData? = null,
    @Expose
    @SerializedName("seconds_container_title")
    val secondsTitle: TextData? = null,
    @Expose
    @SerializedName("seconds_container_content")
    val secondsContent: TextData? = null,
    @Expose
    @SerializedName("timer_duration")
    val duration: Long? = null,
    @Expose
    @SerializedName("separator")
    val separatorData: TextData? = null,
    @Expose
    @SerializedName("end_state")
    val timerEndState: TimerEndState? = null
) : BaseTrackingData()
