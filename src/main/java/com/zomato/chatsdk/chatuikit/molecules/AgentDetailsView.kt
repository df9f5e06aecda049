package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The strip with the support agent's details; a tap goes to [interaction]. */
class AgentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onAgentDetailsClicked()

        fun onClick() = onAgentDetailsClicked()
    }

    val listener: Interaction?
        get() = interaction

    var interaction: Interaction? = null
}
