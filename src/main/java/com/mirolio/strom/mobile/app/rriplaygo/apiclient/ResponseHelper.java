package com.mirolio.strom.mobile.app.rriplaygo.apiclient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Unwraps an answer: the body of a successful one goes to onSuccess; an error status or a failed
 * call goes to onError with the server's message (its "message" field) or the reason.
 */
public abstract class ResponseHelper<T> implements Callback<T> {
    public abstract void onSuccess(T body);

    public void onError(String message) {
        Timber.w(message);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(errorMessage(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            onError(t.getMessage() == null ? t.toString() : t.getMessage());
        }
    }

    static String errorMessage(Response<?> response) {
        try {
            JsonObject error = new JsonParser().parse(response.errorBody().string()).getAsJsonObject();
            return error.get("message").getAsString();
        } catch (Exception e) {
            return "Error " + response.code();
        }
    }
}
