package com.zomato.chatsdk.chatuikit.molecules

/** Runs the action of the agent-details strip's button. */
class AgentDetailsActionHandler(private val view: AgentDetailsView) {
    fun performAction() = handleClick()

    fun handleClick() {
        view.interaction?.onAgentDetailsClicked()
    }
}
