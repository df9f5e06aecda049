package com.zomato.loginkit.model;

/**
 * Why a provider login gave no profile: the profile request came back without a response, or without JSON.
 */
public enum FailureReason {
    NULL_GRAPH_REQUEST_RESPONSE,
    NULL_GRAPH_REQUEST_JSON
}
