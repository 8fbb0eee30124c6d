/*
 * Builds the HTTP layer: OkHttp interceptors that add headers, query parameters and form fields,
 * the OkHttpClient instances that chain them, and the Retrofit and Apollo services bound to those
 * clients. Interceptor provider methods return lambdas that delegate to the private helpers
 * further down, so each interceptor's behaviour lives in one method. Clients start from fresh
 * builders or are extended with newBuilder(), which keeps the source client's interceptors and
 * adds the new ones after them. The only mutable state is the cached RequestInfo value and its
 * timestamp, which the request-info interceptor reuses for ten seconds.
 */
package app.di;

import app.network.ApiKeyInterceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.prilaria.bean.ResponseBean;
import com.prilaria.butler.data.api.model.ButlerApiConfig;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.FormatUtils;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.analytics.errorlogging.HttpErrorInfo;

import app.network.api.BusinessOrderApi;
import app.network.api.MainApi;
import app.network.api.PrilariaApi;
import app.network.api.PayinApi;
import api.PlacesApi;
import app.network.api.ReverseGeocodeApi;
import app.network.api.RoutesApi;
import butler.ButlerApi;
import butler.RetryInterceptor;
import app.common.AppConstants;
import app.common.Logger;
import app.common.SessionManager;
import featureflags.FeatureFlags;
import io.sentry.okhttp.SentryOkHttpInterceptor;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NetworkModule {

    /**
     * Last value built by buildRequestInfo. It is null at start, and an empty value is never
     * reused, because the reuse check requires a non-empty string.
     */
    private String cachedUserAgent = null;
    /**
     * Wall-clock milliseconds at which cachedUserAgent was built; its age is compared against
     * REQUEST_TIMEOUT_MS.
     */
    private long lastUserAgentTime = 0;

    // Timeout for UA reuse (10 seconds)
    private final long REQUEST_TIMEOUT_MS = 10_000;

    /**
     * Wraps the given key in an ApiKeyInterceptor; ApiKeyInterceptor defines what is done with the
     * key.
     */
    ApiKeyInterceptor provideRateLimiter(String key) {
        return new ApiKeyInterceptor(key);
    }

    /**
     * Arguments are passed as 3, 500 and 10_000; their meaning is set by app.network.RetryInterceptor.
     */
    app.network.RetryInterceptor provideRetryPolicy() {
        return new app.network.RetryInterceptor(3, 500, 10_000);
    }

    /**
     * The lambda adds an Authorization header whose value depends only on whether the build is a
     * staging build.
     */
    Interceptor provideAuthInterceptor() {
        return chain -> addAuthorizationHeader(chain);
    }

    /**
     * Interceptor that sets Authorization from the stored user id and token, unless the request
     * already carries an AuthToken header; see addAuthTokenHeader.
     */
    Interceptor provideAuthTokenInterceptor(SessionManager sessionManager) {
        return chain -> addAuthTokenHeader(sessionManager, chain);
    }

    HttpLoggingInterceptor provideLoggingInterceptorConfig() {
        var builder = new HttpLoggingInterceptor();
        // Level.NONE makes this interceptor log nothing, whichever client it is added to.
        return builder.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    MainApi provideMainApi(OkHttpClient okHttpClient, SessionManager sessionManager) {
        String baseUrl = sessionManager.getUniString("pref_base_url");

        // Retrofit requires a base URL that ends in '/', which each fixed URL in this module does;
        // relative paths declared in MainApi resolve against /v6/.
        return new Retrofit.Builder()
                .baseUrl("https://api.delivery-app.example/v6/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(MainApi.class);
    }

    /**
     * The base URL comes from PrilariaApi.Urls; the session preference read here is ignored.
     */
    PrilariaApi provideVersionedApi(OkHttpClient okHttpClient, SessionManager sessionManager) {
        String prilariaUrl = PrilariaApi.Urls.getApiV6Url();
        String baseUrl = sessionManager.getUniString("pref_base_url");

        return new Retrofit.Builder()
                .baseUrl(prilariaUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(PrilariaApi.class);
    }


    /**
     * Derives a new client with one more application interceptor. newBuilder keeps the source
     * client's interceptors, pools and timeouts, and the source client itself is left unchanged.
     */
    OkHttpClient addInterceptorClient(OkHttpClient okHttpClient, Interceptor interceptor) {
        return okHttpClient.newBuilder()
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Same derivation as addInterceptorClient; AuthClientFactory uses it to build the auth-wrapped
     * client.
     */
    OkHttpClient addAuthInterceptorClient(OkHttpClient okHttpClient, Interceptor interceptor) {
        return okHttpClient.newBuilder()
                .addInterceptor(interceptor)
                .build();
    }

    OkHttpClient addExtraInterceptorClient(OkHttpClient okHttpClient, Interceptor interceptor) {
        return okHttpClient.newBuilder()
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Interceptor that handles the skip_auth query flag and attaches the logged-in user's id and
     * token; see addSkipAuthParam.
     */
    Interceptor provideSkipAuthInterceptor(SessionManager sessionManager) {
        return chain -> addSkipAuthParam(sessionManager, chain);
    }

    PayinApi provideMainPaymentsApi(OkHttpClient okHttpClient, SessionManager sessionManager) {
        String baseUrl = sessionManager.getUniString("pref_base_url");
        // Payments endpoints live under /platforms/payments/v1/ on the API host, and this string
        // becomes the Retrofit base URL.
        baseUrl = "https://api.delivery-app.example" + "/platforms/payments/v1/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(PayinApi.class);
    }

    /**
     * Reads the Butler API config stored as JSON in the session and always returns a non-null
     * config. An absent or empty preference, malformed JSON (JsonParseException, logged) or the
     * JSON text null, which Gson maps to null, all fall back to new ButlerApiConfig() with its
     * default values.
     */
    public ButlerApiConfig provideButlerApiConfig(SessionManager sessionManager) {
        String butlerApiConfigPreference = sessionManager.getUniString("butler_api_config");
        ButlerApiConfig apiConfig = null;
        if (!TextUtils.isEmpty(butlerApiConfigPreference)) {
            Gson gson = new Gson();
            try {
                apiConfig = gson.fromJson(butlerApiConfigPreference, ButlerApiConfig.class);
            } catch (JsonParseException exception) {
                Logger.errorWithThrowable("Api Error", exception);

            }
        }
        if (apiConfig == null) {
            apiConfig = new ButlerApiConfig();
        }
        return apiConfig;
    }

    OkHttpClient provideDefaultClient(
            com.chuckerteam.chucker.api.ChuckerInterceptor cache,
            HttpLoggingInterceptor loggingInterceptor,
            app.network.RetryInterceptor retryInterceptor,
            ApiKeyInterceptor rateLimitInterceptor,
            Interceptor requestInfoInterceptor

    ) {
        // Uses two-minute (120000 ms) read and connect timeouts, then adds interceptors in the
        // order rate-limit, retry, request-info. OkHttp runs application interceptors in the order
        // added, so the retry interceptor wraps request-info, and any call it repeats through
        // chain.proceed passes through request-info again.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(120000, TimeUnit.MILLISECONDS)
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .addInterceptor(rateLimitInterceptor)
                .addInterceptor(retryInterceptor)
                .addInterceptor(requestInfoInterceptor);

        return client.build();
    }

    /**
     * Builds the Butler service against ButlerApi.Companion.getOrchestratorUrl() on a client
     * derived from okHttpClient. Timeouts come from config.getRequestTimeOut() in milliseconds,
     * and buildFiledInterceptor then retryInterceptor are appended after the source client's
     * interceptors, so they run inside them.
     */
    ButlerApi provideButlerApi(
            OkHttpClient okHttpClient,
            Interceptor buildFiledInterceptor,
            RetryInterceptor retryInterceptor,
            ButlerApiConfig config,
            SessionManager sessionManager
    ) {
        String butlerUrl = ButlerApi.Companion.getOrchestratorUrl();
        String baseUrl = sessionManager.getUniString("pref_base_url");

        OkHttpClient client = okHttpClient.newBuilder()
                .readTimeout(config.getRequestTimeOut(), TimeUnit.MILLISECONDS)
                .connectTimeout(config.getRequestTimeOut(), TimeUnit.MILLISECONDS)
                .addInterceptor(buildFiledInterceptor)
                .addInterceptor(retryInterceptor)
                .build();

        return new Retrofit.Builder()
                .baseUrl(butlerUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ButlerApi.class);
    }

    /**
     * Interceptor that adds user_locale, Authorization and user_id headers from the session; see
     * addUserHeaders.
     */
    Interceptor provideAuthorizationInterceptor(SessionManager sessionManager) {
        return chain -> addUserHeaders(sessionManager, chain);
    }

    PlacesApi provideRoutesApi(OkHttpClient okHttpClient) {
        // The Places service is bound to the base URL declared on PlacesApi itself.
        String baseUrl = PlacesApi.BASE_URL;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(PlacesApi.class);
    }

    /**
     * The returned lambda captures errorReporter, so every response passing through it is reported
     * to that one reporter.
     */
    Interceptor provideErrorInterceptor(ErrorReporter errorReporter) {
        return chain -> logHttpErrors(errorReporter, chain);
    }

    /**
     * The lambda calls an instance method, so it reads and updates this module's RequestInfo cache
     * fields.
     */
    Interceptor provideRequestInfoInterceptor() {
        return chain -> addRequestInfoHeaders(chain);
    }

    /**
     * Passes the request on unchanged. Only for responses outside 2xx, it reports an HttpErrorInfo
     * built from the code, status message, method, URL and, when readable, the message in the JSON
     * body. Failures while reading or reporting are recorded to Crashlytics and logged, never
     * thrown, so the caller still receives the response.
     */
    private static Response logHttpErrors(ErrorReporter errorReporter, Interceptor.Chain chain) throws IOException {
        Request request;

        request = chain.request();
        Response response = chain.proceed(request);
        if (!response.isSuccessful()) {
            ResponseBean responseBean = null;
            try {
                // The body is read only when its length is under 2000 bytes and its type equals
                // application/json exactly. contentLength() is -1 when the length is unknown,
                // which passes the size check. A type with parameters, such as charset=utf-8, does
                // not equal the bare media type, so such a body is skipped.
                if (response.body() != null && response.body().contentLength() < 2000 && MediaType.get("application/json").equals(response.body().contentType())) {
                    final MediaType mediaType = response.body().contentType();
                    // string() consumes the one-shot body, so it is rebuilt below; without that,
                    // the caller would get a body that has already been read.
                    String responseContent = response.body().string();
                    Logger.debug("Api Response" + responseContent);
                    try {
                        // Attempt to deserialize JSON response
                        Gson gson = new Gson();
                        // If parsing fails, responseBean stays null and the report uses an empty
                        // message.
                        responseBean = gson.fromJson(responseContent, ResponseBean.class);
                    } catch (JsonSyntaxException e) {
                        FirebaseCrashlytics.getInstance().log("Api Error ::" + request.url() + "Expected a JSON object but got a string: " + e.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // Rewraps the already-read text with the original content type so that
                    // downstream code can read the body again.
                    ResponseBody responseBody = ResponseBody.create(responseContent, mediaType);

                    response = response.newBuilder().body(responseBody).build();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Logger.errorWithThrowable("Api Error", e);
            }
            try {
                HttpErrorInfo info = new HttpErrorInfo.Builder()
                        .httpCode(response.code())
                        .statusMessage(response.message())
                        .message((responseBean != null ? responseBean.getMessage() : ""))
                        .method(response.request().method())
                        .url(response.request().url().toString())
                        .build();
                errorReporter.logHttpError(info);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Logger.errorWithThrowable("Api Error", e);
            }
        }

        return response;
    }

    /**
     * Adds four headers to every request: the encrypted RequestInfo value (possibly cached), the
     * app version, the saved language code and the device SDK level. addHeader appends, so a
     * request that already has one of these names carries both values.
     */
    private Response addRequestInfoHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        PrilariaApp application = PrilariaApp.getInstance();
        Request finalRequest = request.newBuilder()
                .addHeader("RequestInfo", buildRequestInfo(application))
                .addHeader("AppInfo", getAppVersionHeader())
                .addHeader("Accept-Language", getAcceptLanguage())
                .addHeader("vOSVersion", String.valueOf(android.os.Build.VERSION.SDK_INT))
                .build();
        return chain.proceed(finalRequest);
    }

    /**
     * Adds Authorization with one of two fixed values chosen by AppUtils.isStagingBuild(). Because
     * addHeader appends, any existing Authorization header is kept alongside it.
     */
    private static Response addAuthorizationHeader(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request finalRequest = request.newBuilder()
                .addHeader("Authorization", AppUtils.isStagingBuild()
                        ? "ttqhxoqlbfhcmllrrxmkihbymvotgxjripeixmwoavullsilbzsjkgzmyrtbcomkumukumxwvhnkzqseiyhpeaxmukpuelaxnepvxzinzdsilmetsucnflwlduuzvotb"
                        : "teymeydmkxyadalocjfbwhpfjfurvpcctypoafubrkzytzwkehofzsqmajgldtnblanqcnusrhsogztldvbterldhwfjjtknvrewynedvkagyguquxwihwexrvvarxfs")
                .build();

        return chain.proceed(finalRequest);
    }


    /**
     * Example: token abc gives Authorization "token abc". With no stored token, the default ""
     * yields "token " with a trailing space, and user_id is sent as an empty header.
     */
    private static Response addUserHeaders(SessionManager sessionManager, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        String authType = "token";
        String token = sessionManager.getStringOrDefault("user_auth_token", "");

        String authHeader = String.format("%s %s", authType, token);

        Request finalRequest = request.newBuilder()
                .addHeader("user_locale", AppPrefs.getLanguageCode())
                .addHeader("Authorization", authHeader)
                .addHeader("user_id", sessionManager.getStringOrDefault("user_id", ""))
                .build();

        return chain.proceed(finalRequest);
    }

    /**
     * Adds four default parameters (vAppVersion, app_version_name, vPlatform, vLanguage) without
     * overriding any that the request already has. GET requests get them as query parameters, and
     * POST, PUT and PATCH requests get them as form fields. Requests with other methods pass
     * through unchanged.
     */
    private static Response addDefaultParams(Context context, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        HttpUrl initialUrl = request.url();

        Map<String, String> params = new HashMap<>();
        params.put("vAppVersion", AppUtils.getVersionCode(context));
        params.put("app_version_name", FormatUtils.INSTANCE.getVersionName());
        params.put("vPlatform", "300");
        params.put("vLanguage", AppPrefs.getLanguageCode());

        Request newRequest;

        if (method.equalsIgnoreCase("GET")) {
            HttpUrl.Builder urlBuilder = initialUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Checks the original URL, so a name that is already present with a value, even an
                // empty one, is left as it is.
                if (initialUrl.queryParameter(entry.getKey()) == null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            newRequest = request.newBuilder()
                    .url(urlBuilder.build())
                    .build();
        } else if (method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT") || method.equalsIgnoreCase("PATCH")) {
            if (request.body() instanceof FormBody) {
                FormBody existingFormBody = (FormBody) request.body();
                FormBody.Builder formBuilder = new FormBody.Builder();

                // Copy existing form parameters
                for (int i = 0; i < existingFormBody.size(); i++) {
                    // Existing fields are copied in their encoded form so that they are not
                    // encoded a second time.
                    formBuilder.addEncoded(existingFormBody.encodedName(i), existingFormBody.encodedValue(i));
                }

                // Get existing parameter names
                Set<String> existingParamNames = new HashSet<>();
                for (int i = 0; i < existingFormBody.size(); i++) {
                    // Names are compared in decoded form, to match the plain names in params.
                    existingParamNames.add(existingFormBody.name(i));
                }

                // Add our parameters if they don't already exist
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (!existingParamNames.contains(entry.getKey())) {
                        formBuilder.add(entry.getKey(), entry.getValue());
                    }
                }

                RequestBody newFormBody = formBuilder.build();
                newRequest = request.newBuilder()
                        .method(method, newFormBody)
                        .build();
            } else if (request.body() != null) {
                try {
                    // Only an empty non-form body is replaced by the parameter form. A body with
                    // content, a body of unknown length (-1), or a body whose length check throws
                    // is sent untouched.
                    if (request.body().contentLength() == 0) {
                        FormBody.Builder formBuilder = new FormBody.Builder();
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            formBuilder.add(entry.getKey(), entry.getValue());
                        }
                        RequestBody newFormBody = formBuilder.build();
                        newRequest = request.newBuilder()
                                .method(method, newFormBody)
                                .build();
                    } else {
                        newRequest = request; // Keep the original request
                    }
                } catch (Exception e) {
                    newRequest = request; // Keep the original request
                }
            } else {
                // A request with no body gets a new form body holding only the default parameters.
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                RequestBody newFormBody = formBuilder.build();
                newRequest = request.newBuilder()
                        .method(method, newFormBody)
                        .build();
            }
        } else {
            newRequest = request; // Keep the original request for other methods
        }

        return chain.proceed(newRequest);
    }

    /**
     * Example: user_id 42 and token abc give Authorization "Token 42:abc". If either value is
     * empty, the header is still added with an empty value. A request that already has an
     * AuthToken header skips all of this; addSkipAuthParam sets that header for logged-in users.
     */
    private static Response addAuthTokenHeader(SessionManager sessionManager, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String header = request.header("AuthToken");
        if (header == null) {
            String userId = sessionManager.getString("user_id");
            String token = sessionManager.getString("user_auth_token");
            String headerVal = "";

            if (!(TextUtils.isEmpty(userId) || TextUtils.isEmpty(token))) {
                headerVal = String.format("Token %s:%s", userId, token);
            }

            Request finalRequest = request.newBuilder().addHeader("Authorization", headerVal).build();
            return chain.proceed(finalRequest);
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * A skip_auth=true flag (in any letter case) is stripped and suppresses current_user_id;
     * otherwise, a logged-in user's id is appended as current_user_id. Separately from the flag,
     * every logged-in request also gets an AuthToken header.
     */
    private static Response addSkipAuthParam(SessionManager sessionManager, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl initialUrl = request.url();

        HttpUrl.Builder urlBuilder = initialUrl.newBuilder();
        String skipAuthKey = "skip_auth";
        String skipAuthVal = initialUrl.queryParameter(skipAuthKey);

        if (skipAuthVal != null && skipAuthVal.equalsIgnoreCase("true")) {
            urlBuilder.removeAllQueryParameters(skipAuthKey);
        } else if (sessionManager.isLoggedIn()) {
            urlBuilder.addQueryParameter("current_user_id", sessionManager.getString("user_id"));
        }
        HttpUrl updatedUrl = urlBuilder.build();

        Request finalRequest = request.newBuilder().url(updatedUrl).build();
        if (sessionManager.isLoggedIn()) {
            String authToken = sessionManager.getString("user_auth_token");
            finalRequest = finalRequest.newBuilder().addHeader("AuthToken", authToken).url(updatedUrl).build();
        }

        return chain.proceed(finalRequest);
    }

    /**
     * Encrypts with AES-GCM under a key taken from a feature flag and a fresh random 12-byte IV.
     * It returns Base64 of the IV followed directly by Base64 of the cipher output, both without
     * line breaks. A 12-byte IV always encodes to 16 Base64 characters, so a reader can split the
     * result at that point. Any exception, for example from a key length that AES rejects, is
     * printed and yields an empty string.
     */
    private String encrypt(String value) {
        try {
            String key = FeatureFlags.productionApiKey.getValue();
            // The IV is 12 random bytes for GCM.
            byte[] ivBytes = new byte[12];
            new SecureRandom().nextBytes(ivBytes);
            String ivEncoded = Base64.encodeToString(ivBytes, Base64.NO_WRAP);

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");


            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            byte[] bytes = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            String encodedValue = Base64.encodeToString(bytes, Base64.NO_WRAP);
            return ivEncoded + encodedValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same version string that buildRequestInfo embeds in RequestInfo.
     */
    private String getAppVersionHeader() {
        return "Android:4.5.0";
    }

    /**
     * Builds the encrypted RequestInfo header value (timestamp, app version and country code).
     */
    private String buildRequestInfo(Context context) {
        // Example: a value built at 1000 ms is returned for calls up to 10999 ms. At 11000 ms the
        // difference equals REQUEST_TIMEOUT_MS, so a new value is built with a new timestamp.
        long nowMs = System.currentTimeMillis();
        // Reuse cached value within timeout window

        if (!TextUtils.isEmpty(cachedUserAgent) && (nowMs - lastUserAgentTime) < REQUEST_TIMEOUT_MS) {
            return cachedUserAgent;
        }

        String countryCode;
        // The logged-in user's country code is preferred; without user details, the SIM country
        // read through the given context is used.
        if (AppConstants.getUserDetail() != null && AppConstants.getUserDetail().getUser() != null) {
            countryCode = AppConstants.getUserDetail().getUser().countryCode;
        } else {
            countryCode = AppUtils.getSimCountryCode(context);
        }


        // The plain text has the form <millis>:Android:4.5.0:<country>; a null country code is
        // concatenated as the text null.
        String info = nowMs + ":Android:4.5.0:" + countryCode;

        // Encrypt the string
        String encrypted = encrypt(info);
        // Cache the result
        cachedUserAgent = encrypted;
        // The result is cached even when encrypt returned an empty string; the isEmpty check above
        // then forces a rebuild on the next call.
        lastUserAgentTime = nowMs;

        return encrypted;
    }


    private String getAcceptLanguage() {
        return AppPrefs.getLanguageCode();
    }

    OkHttpClient buildHttpClient(
            com.chuckerteam.chucker.api.ChuckerInterceptor cache,
            HttpLoggingInterceptor loggingInterceptor,
            Interceptor authInterceptor,
            Interceptor rateLimitInterceptor,
            Interceptor requestInfoInterceptor
    ) {
        // Main client with two-minute read and connect timeouts. Application interceptors are
        // added in the order auth, request-info, rate-limit, Chucker, with Sentry last. OkHttp
        // runs them in that order on the way out, so Chucker sees the headers added by the first
        // three, and Sentry is the closest of these to the network.
        var clientBuilder = new OkHttpClient.Builder()
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .addInterceptor(authInterceptor)
                .addInterceptor(requestInfoInterceptor)
                .addInterceptor(rateLimitInterceptor)
                .addInterceptor(cache);

        clientBuilder.addInterceptor(new SentryOkHttpInterceptor());
        return clientBuilder.build();
    }

    ReverseGeocodeApi provideMapsApi(OkHttpClient okHttpClient) {
        String baseUrl = "https://maps-api.delivery-app.example/v1/";

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ReverseGeocodeApi.class);
    }

    /**
     * The Routes service talks to the public Google Routes host, and paths in RoutesApi resolve
     * against its root.
     */
    RoutesApi provideRoutesClientApi(OkHttpClient okHttpClient) {
        String baseUrl = "https://routes.googleapis.com/";

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(RoutesApi.class);
    }


    BusinessOrderApi provideBusinessApi(OkHttpClient okHttpClient, SessionManager sessionManager) {
        String baseUrl = sessionManager.getUniString("pref_business_base_url");

        // Business orders go to a separate host that has its own /v1/ base path.
        return new Retrofit.Builder()
                .baseUrl("https://business-api.delivery-app.example/v1/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(BusinessOrderApi.class);
    }

    /**
     * The stored base URL is read but not used; the endpoint is fixed. The feature flag decides
     * whether automatic persisted queries are turned on before the client is built.
     */
    com.apollographql.apollo3.ApolloClient provideApolloClient(OkHttpClient okHttpClient, SessionManager sessionManager) {
        sessionManager.getUniString("pref_base_url");
        // The HTTP and WebSocket engines share okHttpClient, so its configuration applies to both
        // transports.
        com.apollographql.apollo3.ApolloClient.Builder builder = new com.apollographql.apollo3.ApolloClient.Builder()
                .serverUrl("https://api.delivery-app.example/graphql")
                .httpEngine(new com.apollographql.apollo3.network.http.DefaultHttpEngine(okHttpClient))
                .webSocketEngine(new com.apollographql.apollo3.network.ws.DefaultWebSocketEngine(okHttpClient));
        return (FeatureFlags.apolloBuilderOptionEnabled.getValue() ? builder.autoPersistedQueries() : builder).build();
    }

    /**
     * Builds the Butler retry interceptor from the config, with api/v1/chat/poll in its exempt
     * list; butler.RetryInterceptor decides how entries are matched against requests.
     */
    RetryInterceptor provideChatPollConfig(ButlerApiConfig config) {
        List<String> exempt = new ArrayList<>();
        exempt.add("api/v1/chat/poll");

        return new RetryInterceptor(config, exempt);
    }

    com.chuckerteam.chucker.api.ChuckerInterceptor provideHttpCache(Context context) {
        // Returns a ChuckerInterceptor that always reads response bodies and creates a launcher
        // shortcut; this is the object that the client builders receive as cache.
        return new com.chuckerteam.chucker.api.ChuckerInterceptor.Builder(context).alwaysReadResponseBody(true).createShortcut(true).build();
    }

    Interceptor provideDefaultParamsInterceptor(Context context) {
        // Interceptor that fills in default version, platform and language parameters; the
        // captured context supplies the version code.
        return chain -> addDefaultParams(context, chain);
    }

}
