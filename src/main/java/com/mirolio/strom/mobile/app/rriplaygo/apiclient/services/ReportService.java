/*
 * Retrofit interface that posts a BlockBody to report, block or unblock. None of the calls returns
 * a body, so only each call's success matters.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.report.BlockBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Report and block endpoints.
 */
public interface ReportService {

    @POST("report")
    Call<Void> report(@Body BlockBody body);

    @POST("block")
    Call<Void> block(@Body BlockBody body);

    @POST("unblock")
    Call<Void> unblock(@Body BlockBody body);
}
