/*
 * Turns info messages, handled errors, failed HTTP calls and mocked-location rejections into
 * Sentry events. Each message overload wraps its text in a CaughtError and ends in the private
 * four-argument logCaughtError, at INFO level for logInfo and ERROR for logCaughtError. The map
 * overloads first convert their maps to pairs. logHttpError serializes the error details, labels
 * the API by URL prefix and groups events by the URL with numeric ids masked.
 * logMockedLocationError groups all rejections under one fixed fingerprint.
 */
package com.prilaria.utils.analytics.errorlogging;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;

import network.GammaProvider;

import app.common.Utils;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A {@link ErrorReporter} implementation of
 * reporting error to sentry via {@link Sentry}.
 */
public class SentryErrorReporter implements ErrorReporter {
    /**
     * Logs a {@link CaughtError} to {@link Sentry} with no extras.
     */
    @Override
    public void logInfo(String message) {
        logCaughtError(new CaughtError(message), null, null, SentryLevel.INFO);
    }

    @Override
    public void logInfo(String message, @Nullable List<Pair<String, String>> extra) {
        logCaughtError(new CaughtError(message), extra, null, SentryLevel.INFO);
    }

    @Override
    public void logInfo(String message, List<Pair<String, String>> extra, List<Pair<String, String>> tags) {
        logCaughtError(new CaughtError(message), extra, tags, SentryLevel.INFO);
    }

    /** The same with the extras, and the tags, given as maps. */
    public void logInfo(String message, Map<String, String> extra) {
        // The map must not be null, because toPairs calls entrySet on it.
        logInfo(message, toPairs(extra));
    }

    public void logInfo(String message, @Nullable List<Pair<String, String>> extra, Map<String, String> tags) {
        logInfo(message, extra, toPairs(tags));
    }

    public void logInfo(String message, Map<String, String> extra, Map<String, String> tags) {
        logInfo(message, toPairs(extra), toPairs(tags));
    }

    /**
     * Pairs follow the map's iteration order. An empty map gives an empty list, which
     * logCaughtError treats the same as null.
     */
    private static List<Pair<String, String>> toPairs(Map<String, String> map) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }


    /**
     * Logs a {@link CaughtError} to {@link Sentry} with no extras.
     */
    @Override
    public void logCaughtError(String message) {
        logCaughtError(new CaughtError(message), null, null);
    }

    @Override
    public void logCaughtError(String message, @Nullable List<Pair<String, String>> extra) {
        logCaughtError( new CaughtError(message), extra , null);
    }

    @Override
    public void logCaughtError(String message, @Nullable List<Pair<String, String>> extra, List<Pair<String, String>> tags) {
        logCaughtError(new CaughtError(message), extra, tags);
    }

    /**
     * Overloads that pass no level report at ERROR.
     */
    private void logCaughtError(CaughtError e, List<Pair<String, String>> extras, List<Pair<String, String>> tags) {
        logCaughtError(e, extras, tags, SentryLevel.ERROR);
    }

    private void logCaughtError(CaughtError e, @Nullable List<Pair<String, String>> extras, List<Pair<String, String>> tags, SentryLevel level) {
        SentryEvent sentryEvent = new SentryEvent();
        sentryEvent.setLevel(level);
        sentryEvent.setThrowable(e);
        // Every event from this path carries caught_error=true, and caller tags are set after it.
        sentryEvent.setTag(TAG_CAUGHT_ERROR, String.valueOf(true));

        if (null != extras && extras.size() > 0) {
            for (Pair<String, String> extra:extras) {
                sentryEvent.setExtra(extra.first, extra.second);
            }
        }

        if (null != tags && tags.size() > 0) {
            for (Pair<String, String> tag:tags) {
                sentryEvent.setTag(tag.first, tag.second);
            }
        }

        // Events are grouped by message text alone, so two "Sync failed" events with different
        // extras or tags fall into one issue.
        sentryEvent.setFingerprints(Collections.singletonList(e.getMessage()));
        Sentry.captureEvent(sentryEvent);
    }

    /**
     * Logs error of an http request or response.
     *
     * @param errorInfo instance of {@link HttpErrorInfo}
     */
    @Override
    public void logHttpError(HttpErrorInfo errorInfo) {
        SentryEvent sentryEvent = new SentryEvent();
        sentryEvent.setLevel(SentryLevel.ERROR);

        Message message = new Message();
        // serializeNulls keeps unset fields in the JSON as null, so every field of HttpErrorInfo
        // appears in the message.
        message.setFormatted(new GsonBuilder().serializeNulls().setPrettyPrinting().create().toJson(errorInfo));
        sentryEvent.setMessage(message);
        // errorInfo.url must be non-null, because it is parsed here and prefix-checked below.
        String url = transformApiUrl(errorInfo.url);
        // The first matching prefix sets the api extra, and a URL that matches none gets no api
        // extra.
        if(errorInfo.url.startsWith("https://api.service.example/v6/")) {
            sentryEvent.setExtra(ApiError.KEY_API, "Core");
        } else if(errorInfo.url.startsWith("https://business-api.service.example/v1/")) {
            sentryEvent.setExtra(ApiError.KEY_API, "Business");
        } else if(errorInfo.url.startsWith(GammaProvider.TRACKING_BASE_URL)) {
            sentryEvent.setExtra(ApiError.KEY_API, "Tracking");
        } else if(errorInfo.url.startsWith("https://maps-api.service.example/v1/")) {
            sentryEvent.setExtra(ApiError.KEY_API, "Geocoder");
        } else if(errorInfo.url.startsWith("https://api.service.example/graphql")) {
            sentryEvent.setExtra(ApiError.KEY_API, "GraphQL");
        }
        // The fingerprint and the throwable message both use the masked URL. Calls to
        // /v6/orders/12345/delivery and /v6/orders/67890/delivery therefore group together as
        // /v6/orders/{id}/delivery.
        sentryEvent.setFingerprints(Collections.singletonList(url));
        sentryEvent.setThrowable(new ApiError(url));
        Sentry.captureEvent(sentryEvent);
    }

    @Override
    public void logMockedLocationError(MockedErrorInfo errorInfo) {
        SentryEvent sentryEvent = new SentryEvent();
        sentryEvent.setLevel(SentryLevel.ERROR);
        // The fixed fingerprint puts every mocked-location report into one group, whatever the
        // cause.
        sentryEvent.setThrowable(new MockedLocationError());

        sentryEvent.setTag(MockedErrorInfo.KEY_DEVICE_INFO, Utils.getDeviceInfo());
        // Only rejectionCause is taken from errorInfo, and the device tag comes from
        // Utils.getDeviceInfo.
        sentryEvent.setExtra(MockedErrorInfo.KEY_REJECTION_CAUSE, errorInfo.rejectionCause);

        sentryEvent.setFingerprints(Collections.singletonList(MockedLocationError.SENTRY_FINGERPRINT));
        Sentry.captureEvent(sentryEvent);
    }

    /**
     * Rebuilds the URL from its scheme, its authority and its path, with long numeric segments
     * replaced by {id}.
     */
    private String transformApiUrl(String url) {

        // Construct from components
        Uri parsed = Uri.parse(url);
        String pathSegments = parsed.getPath();

        // Hide any id's in the path (such as in /orders/{id}/delivery)
        if (pathSegments != null) {
            // Each qualifying segment rewrites every whole-segment occurrence in the path, so a
            // repeated id is masked everywhere.
            for (String segment:parsed.getPathSegments()) {

                // Only numeric segments of at least 4 digits are treated as ids
                if (TextUtils.isDigitsOnly(segment) && segment.length() >= 4) {
                    // Only whole segments are replaced: /a/1234/b12345 gives /a/{id}/b12345.
                    pathSegments = pathSegments.replaceAll("(?<=/)" + Pattern.quote(segment) + "(?=/|$)", "{id}");
                }
            }
        }

        // The query and fragment are left out, so URL parameters never reach the fingerprint or
        // the ApiError message.
        return parsed.getScheme() + "://" + // scheme
                parsed.getAuthority() + // authority
                (pathSegments == null ? "" : pathSegments); // path
    }
}
