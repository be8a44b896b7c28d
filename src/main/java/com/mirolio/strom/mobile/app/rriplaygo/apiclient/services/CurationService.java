package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Curation (home/discover) endpoints: the rows of a menu's curation page.
 */
public interface CurationService {

    @GET("menus/{id}/curations")
    Call<List<CurationPagesMetadata>> getCurationPages(@Path("id") String menuId,
                                                       @QueryMap Map<String, String> option);

    /** Names holding the keyword: a section per category (or the given one's), paged. */
    @GET("search")
    Call<List<CurationPagesMetadata>> search(@Query("keyword") String keyword, @Query("category") String category,
                                             @Query("offset") int offset, @Query("limit") int limit);
}
