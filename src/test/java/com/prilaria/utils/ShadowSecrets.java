package com.prilaria.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: Secrets' keys come from the app's native library ("values"), which is not among these sources and
 * which a JVM could not load. Under Robolectric each key reads as a placeholder made from the getter's name (never
 * the key): the services that need one (FeatureHub, Amplitude, Intercom, Places, ...) start and reach no account.
 */
@Implements(Secrets.class)
public class ShadowSecrets {

    @Implementation
    protected String getCaptchaSiteKey(String packageName) {
        return "placeholder-getCaptchaSiteKey";
    }

    @Implementation
    protected String getAmplitudeProductionKey(String packageName) {
        return "placeholder-getAmplitudeProductionKey";
    }

    @Implementation
    protected String getAmplitudeStagingKey(String packageName) {
        return "placeholder-getAmplitudeStagingKey";
    }

    @Implementation
    protected String getBureauCredentialId(String packageName) {
        return "placeholder-getBureauCredentialId";
    }

    @Implementation
    protected String getBureauProdCredentialId(String packageName) {
        return "placeholder-getBureauProdCredentialId";
    }

    @Implementation
    protected String getIntercomApiProductionKey(String packageName) {
        return "android_sdk-placeholder-getIntercomApiProductionKey00000"; // the form and length Intercom checks
    }

    @Implementation
    protected String getIntercomApiStagingKey(String packageName) {
        return "android_sdk-placeholder-getIntercomApiStagingKey00000000"; // the form and length Intercom checks
    }

    @Implementation
    protected String getIntercomAppIdProductionKey(String packageName) {
        return "placeholder-getIntercomAppIdProductionKey";
    }

    @Implementation
    protected String getIntercomAppIdStagingKey(String packageName) {
        return "placeholder-getIntercomAppIdStagingKey";
    }

    @Implementation
    protected String getPlacesApiProductionKey(String packageName) {
        return "placeholder-getPlacesApiProductionKey";
    }

    @Implementation
    protected String getPlacesApiStagingKey(String packageName) {
        return "placeholder-getPlacesApiStagingKey";
    }

    @Implementation
    protected String getBrisaTixKey(String packageName) {
        return "placeholder-getBrisaTixKey";
    }

    @Implementation
    protected String getButlerGoogleServicesApiProductionKey(String packageName) {
        return "placeholder-getButlerGoogleServicesApiProductionKey";
    }

    @Implementation
    protected String getButlerGoogleServicesApiStagingKey(String packageName) {
        return "placeholder-getButlerGoogleServicesApiStagingKey";
    }

    @Implementation
    protected String getProductionApiKey(String packageName) {
        return "placeholder-getProductionApiKey";
    }

    @Implementation
    protected String getStagingApiKey(String packageName) {
        return "placeholder-getStagingApiKey";
    }

    @Implementation
    protected String getFeatureHubAPIPreviewKey(String packageName) {
        return "placeholder-getFeatureHubAPIPreviewKey";
    }

    @Implementation
    protected String getFeatureHubAPIProductionKey(String packageName) {
        return "placeholder-getFeatureHubAPIProductionKey";
    }

    @Implementation
    protected String getFeatureHubAPIStagingKey(String packageName) {
        return "placeholder-getFeatureHubAPIStagingKey";
    }
}
