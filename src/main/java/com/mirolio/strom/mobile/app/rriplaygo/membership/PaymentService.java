package com.mirolio.strom.mobile.app.rriplaygo.membership;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Payment API (its own base URL).
 */
public interface PaymentService {

    @GET("key")
    Call<KeyModel> getKey();
}
