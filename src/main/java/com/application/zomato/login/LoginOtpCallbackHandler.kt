package com.application.zomato.login

import com.zomato.loginkit.callbacks.OtpVerificationListener

/**
 * The login screen's listener for an OTP check.
 */
interface LoginOtpCallbackHandler : OtpVerificationListener
