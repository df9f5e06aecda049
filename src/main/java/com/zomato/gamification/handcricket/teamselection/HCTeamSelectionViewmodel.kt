package com.zomato.gamification.handcricket.teamselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The hand-cricket team pick: the error to show when submitting the team fails. */
class HCTeamSelectionViewmodel : ViewModel() {
    val errorMessageLD = MutableLiveData<String>()
}
