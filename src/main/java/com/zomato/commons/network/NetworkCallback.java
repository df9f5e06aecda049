package com.zomato.commons.network;

/** The outcome of a network request: its parsed response, or the failure. */
public interface NetworkCallback<T> {

    void onSuccess(T response);

    void onFailure(Throwable throwable);
}
