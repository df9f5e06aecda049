package com.application.zomato.login

/** The server's list of allowed login methods, kept by AppUtils.allowedLogins; no field of it is read yet. */
class AllowedLoginsResponse
