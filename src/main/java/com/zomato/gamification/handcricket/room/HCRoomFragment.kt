package com.zomato.gamification.handcricket.room

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** The hand-cricket room (waiting for the other player); it listens to the room's live updates. */
class HCRoomFragment : Fragment() {

    /** The live-update connection the room listens on. */
    interface MqttClient {
        fun unsubscribe(listener: HCRoomFragment)
    }

    var mqttClient: MqttClient? = null

    /** The room's two game buttons; a tap shows the button loading while its action runs. */
    var firstGameButton: com.zomato.ui.atomiclib.atom.ZButtonWithLoader? = null
    var secondGameButton: com.zomato.ui.atomiclib.atom.ZButtonWithLoader? = null

    fun handleRoomAction(clickAction: ActionItemData?) = handleActionClick(this, clickAction)

    companion object {
        @JvmStatic
        fun handleBottomButton(fragment: HCRoomFragment, clickAction: ActionItemData?) = handleActionClick(fragment, clickAction)

        /** Runs a tapped room action (e.g. sharing the room code) on the room's screen. */
        @JvmStatic
        fun handleActionClick(fragment: HCRoomFragment, clickAction: ActionItemData?) {
            val activity = fragment.activity ?: return
            AtomicInitHolder.provider?.resolveClickAction(activity, clickAction)
        }
    }
}
