package com.mirolio.strom.mobile.app.rriplaygo.apiclient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands every answer, successful or not, to onSuccess, which checks it; a call that got no answer
 * goes to onError, unless it was cancelled.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            onError();
        }
    }
}
