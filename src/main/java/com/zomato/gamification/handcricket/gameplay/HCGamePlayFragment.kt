package com.zomato.gamification.handcricket.gameplay

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils
import java.io.Serializable

/**
 * The hand-cricket game screen: the game state the room sends, the centre container with its
 * bottom button, and the rematch offer once a game ends.
 */
class HCGamePlayFragment : Fragment() {

    /** What a finished game offers: the bottom container of the rematch. */
    class RematchConfig(val bottomContainer: CenterContainer.BottomButtonContainer? = null) : Serializable

    class GameData(val rematchConfig: RematchConfig? = null) : Serializable

    class GamePlayViewModel : ViewModel() {
        var gameData: GameData? = null
        val bottomContainerLiveData = MutableLiveData<CenterContainer.BottomButtonContainer?>()
        val centerContainerLiveData = MutableLiveData<CenterContainer?>()

        /** The room's game id and state, as last reported. */
        val gameStateLiveData = MutableLiveData<Pair<String?, String?>>()
    }

    interface Interaction {
        fun resumeGame()
    }

    /** Drives the running game; the screen resumes it when it comes back. */
    class Presenter(val interaction: Interaction, val repo: HCMultiPlayRepo)

    var viewModel: GamePlayViewModel? = null
    var presenter: Presenter? = null
    var buttonOverlay: View? = null

    fun updateGameState(gameId: String?, state: String?) {
        viewModel?.gameStateLiveData?.postValue(gameId to state)
    }

    fun performClickAction(clickAction: ActionItemData?) {
        Utils.handleAction(context, clickAction, arguments)
    }

    fun updateCenterContainer(data: CenterContainer) {
        viewModel?.centerContainerLiveData?.postValue(data)
    }

    fun handleActionClick(clickAction: ActionItemData?) = performClickAction(clickAction)
}
