package com.zomato.gamification.trivia.lobby

/** The states the trivia curator can be in on the lobby: a bottom sheet shown or not, a popup shown. */
sealed class TriviaCuratorType {
    sealed class LobbyCuratorType : TriviaCuratorType() {
        sealed class BottomSheetCuratorType : LobbyCuratorType() {
            object None : BottomSheetCuratorType()
            object Show : BottomSheetCuratorType()
        }

        sealed class PopupCuratorType : LobbyCuratorType() {
            object Show : PopupCuratorType()
        }
    }
}
