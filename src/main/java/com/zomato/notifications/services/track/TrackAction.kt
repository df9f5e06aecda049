package com.zomato.notifications.services.track

enum class TrackAction(val value: String) {
    ACTION_RECEIVED("received"),
    ACTION_CLICKED("clicked"),
    ACTION_BUTTON_CLICKED("action_clicked"),
}
