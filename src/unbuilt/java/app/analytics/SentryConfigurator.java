package app.analytics;

import android.content.Context;

import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.analytics.errorlogging.SentryEventSampleRates;

import app.common.SentrySampleRateProvider;
import app.common.Utils;

import io.sentry.Hint;
import io.sentry.SamplingContext;
import io.sentry.SentryEvent;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.TransactionContext;
import io.sentry.protocol.User;

public class SentryConfigurator {

    private final Utils dataProvider;
    private SentryEventSampleRates sampleRates = null;

    public SentryConfigurator(Utils dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void init(Context context) {
        SentryAndroid.init(context,
                this::configureOptions);
    }


    private Double transactionSampleRate
            (TransactionContext transactionContext, Double defaultSampleRate) {
        if (transactionContext == null) {
            return defaultSampleRate;
        }
        if (sampleRates == null) {
            sampleRates = SentrySampleRateProvider.getInstance();
        }
        // Falls back to the default rate when the provider has no instance yet; the lookup is
        // retried on the next call because the field stays null.
        return sampleRates == null ?
                defaultSampleRate :
                sampleRates.getTransactionSampleRate(transactionContext, defaultSampleRate);
    }

    private Double tracesSampleRate(SamplingContext samplingContext) {
        TransactionContext transactionContext = samplingContext.getTransactionContext();
        // Passing null as the default means a context with no configured rate yields null rather
        // than a number.
        return transactionSampleRate(transactionContext, null);
    }

    private SentryEvent filterBeforeSend(SentryEvent sentryEvent, Hint eventHint) {
        // Returning null from the before-send callback drops the event, so discarded events are
        // never enriched or sent.
        if (shouldDiscardEvent(sentryEvent)) {
            return null;
        }
        boolean isSignedIn = AppPrefs.isLoggedIn();
        sentryEvent.setTag(
                "signed_in",
                String.valueOf(isSignedIn).toLowerCase());
        // User ID and courier flag are attached only for signed-in users.
        if (isSignedIn) {
            User sentryUser = new User();
            sentryUser.setId(AppPrefs.getUserId());
            sentryEvent.setUser(sentryUser);
            sentryEvent.setTag("is_courier", String.valueOf(AppPrefs.isCourier()));
        }
        return sentryEvent;
    }

    private void configureOptions(SentryAndroidOptions sentryOptions) {
        sentryOptions.setEnvironment(
                AppUtils.isStagingBuild() ?
                        "staging" : "production"
        );
        sentryOptions.setEnableAutoSessionTracking(true);

        // The fixed 1% rate is set alongside a sampler; the sampler is registered right after it.
        sentryOptions.setTracesSampleRate(.01);
        sentryOptions.setTracesSampler(this::tracesSampleRate);

        sentryOptions.setBeforeSend(this::filterBeforeSend);
    }

    private boolean shouldDiscardEvent(SentryEvent sentryEvent) {
        // Fetched lazily because the provider may not be ready when Sentry is initialised; a null
        // provider means no event is discarded.
        if (sampleRates == null) {
            sampleRates = SentrySampleRateProvider.getInstance();
        }
        return sampleRates != null && sampleRates.shouldDiscardEvent(sentryEvent);
    }

}
