package com.zomato.loginkit

/** The ways of signing in that the login screen offers. */
enum class LoginSource {
    PHONE, EMAIL, GOOGLE, FACEBOOK
}
