package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The foodie leaderboard answer, parsed whole. */
class LeaderboardWrapper : Serializable
