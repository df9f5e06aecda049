package com.zomato.ui.lib.organisms.snippets.timer.type3

/** What changed in a bound timer strip: new data, or the state its timer ended in. */
sealed class TimerSnippetType3Payload {
    class Update(val data: TimerSnippetDataType3) : TimerSnippetType3Payload()

    class UpdateState(val isSuccess: Boolean) : TimerSnippetType3Payload()
}
