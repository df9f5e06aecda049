package com.zomato.gamification.handcricket.room

/** The tracker that a hand-cricket room's views report to; the code only hands it on. */
class HandCricketRoomTracker
