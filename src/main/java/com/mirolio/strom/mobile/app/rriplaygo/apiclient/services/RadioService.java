package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Radio endpoints.
 */
public interface RadioService {

    @GET("radios/{id}/curations")
    Call<List<CurationPagesMetadata>> getCurationPages(@Path("id") String radioId,
                                                       @QueryMap Map<String, String> option);
}
