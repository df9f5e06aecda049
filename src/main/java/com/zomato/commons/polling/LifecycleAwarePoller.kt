package com.zomato.commons.polling

/**
 * Polls a source while its owner's lifecycle is active; each poll hands its outcome to a callback.
 */
class LifecycleAwarePoller {

    /** The outcome of one poll: the polled response, or the exception that ended it. */
    interface PollCallback {
        fun onPollResult(response: Any?)
        fun onPollError(exception: Exception?)
    }

    /** The same outcome, as the dining payment flow receives it. */
    interface Callback {
        fun onPollResult(data: Any?)
        fun onPollFailure(exception: Exception?)
    }
}
