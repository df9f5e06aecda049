package com.application.zomato.app.utils

/** The app's side of the AR kit, kept by AppUtils.arKitCommunicator; no code calls into it yet. */
class ARKitCommunicatorImpl
