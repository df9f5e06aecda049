package com.zomato.commons.network.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands every response (successful or not) to onResponseImpl and
 * every transport failure to onFailureImpl.
 */
public abstract class APICallback<T> implements Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        onResponseImpl(call, response);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        onFailureImpl(call, t);
    }

    public abstract void onResponseImpl(Call<T> call, Response<T> response);

    public abstract void onFailureImpl(Call<T> call, Throwable t);
}
