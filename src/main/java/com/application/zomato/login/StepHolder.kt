package com.application.zomato.login

import android.view.View

/** The views of one step of the login screen. */
sealed class StepHolder(val itemView: View) {
    /** The sign-up step: its button sends the new user's details and goes on to the home screen. */
    class SignupViewHolder(itemView: View, val submitButton: View) : StepHolder(itemView)
}
