/*
 * Builds Retrofit services that share one OkHttp client, whose interceptor reads the session token
 * on every request and adds it as the Authorization header when there is one. Base addresses are
 * read from the "settings" preferences each time a service is created, falling back to string
 * resources, so a changed address only affects services created after the change. Callbacks run on
 * the main thread.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.SvaraApplication;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.CurationService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API's services. The API's address and the payment address are settings: the
 * defaults in resources, overridden on the device under the keys API_BASE_URL and
 * PAYMENT_BASE_URL of the SETTINGS preferences.
 */
public class ServiceGenerator {
    public static final String SETTINGS = "settings";
    public static final String API_BASE_URL = "api_base_url";
    public static final String PAYMENT_BASE_URL = "payment_base_url";

    private static OkHttpClient client;

    public static String getBaseUrl(Context context) {
        return getSetting(context, API_BASE_URL, R.string.api_base_url);
    }

    public static String getPaymentBaseUrl(Context context) {
        return getSetting(context, PAYMENT_BASE_URL, R.string.payment_base_url);
    }

    private static String getSetting(Context context, String key, int defaultValue) {
        Context app = context.getApplicationContext();
        // With nothing stored under "api_base_url", the text of R.string.api_base_url is returned.
        return app.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(key, app.getString(defaultValue));
    }

    /**
     * One client for all services; it sends the signed-in user's token with every request.
     */
    private static synchronized OkHttpClient getClient() {
        // synchronized together with the null check makes concurrent first calls build only one
        // client.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read per request rather than once at build time, so signing
                        // in or out changes the header of later requests without rebuilding the
                        // client.
                        String token = AuthenticationUtils.getToken(SvaraApplication.getAppContext());
                        if (token.isEmpty()) {
                            return chain.proceed(chain.request());
                        }
                        return chain.proceed(chain.request().newBuilder()
                                .header("Authorization", token).build());
                    }).build();
        }
        return client;
    }

    private static <S> S create(Class<S> serviceClass, Context context, String baseUrl) {
        return new Retrofit.Builder()
                .client(getClient())
                .baseUrl(baseUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }

    public static <S> S createServiceWithAuth(Class<S> serviceClass, Context context) {
        return create(serviceClass, context, getBaseUrl(context));
    }

    /**
     * Services of the API's additional features (reports, blocks), under features/.
     */
    public static <S> S createServiceAdditionalFeatures(Class<S> serviceClass, Context context) {
        // Retrofit rejects a base URL not ending in "/"; appending "features/" keeps that ending,
        // so these services' relative paths resolve under it.
        return create(serviceClass, context, getBaseUrl(context) + "features/");
    }

    public static CurationService createCurationService(Context context) {
        return createServiceWithAuth(CurationService.class, context);
    }
}
