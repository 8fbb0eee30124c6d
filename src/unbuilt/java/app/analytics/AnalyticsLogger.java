package app.analytics;

import android.os.Bundle;

import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.PrilariaApp;

import app.common.AppConstants;
import app.common.Utils;

import app.graphql.HomeScreenQuery;

public class AnalyticsLogger {

    /**
     * Declared here but not read by any method in this class.
     */
    public String dateFormatPattern = "MM-dd-yyyy hh:mm:ss.SSS a";

    public void logSearchCompleted(String source, String variant, Long latencyMillis) {

        Bundle analyticBundle = new Bundle();
        analyticBundle.putString("source", source);
        analyticBundle.putString("variant", variant);
        // A null latencyMillis throws NullPointerException on toString before anything is logged.
        analyticBundle.putString("latency_millis", latencyMillis.toString());

        // Hyphens in the variant become underscores to build the event name; for example variant
        // "a-b" logs "a_b_search_completed". A null variant throws here.
        PrilariaApp.getInstance().getFirebaseAnalytics().logEvent(variant.replaceAll("-", "_") + "_search_completed", analyticBundle);
    }

    public void logSearchInitiated(String source, String variant) {
        Bundle analyticBundle = new Bundle();
        analyticBundle.putString("source", source);
        analyticBundle.putString("variant", variant);

        PrilariaApp.getInstance().getFirebaseAnalytics().logEvent(variant.replaceAll("-", "_") + "_search_initiated", analyticBundle);
    }

    public void logGlobalBannerClicked(Utils utils, HomeScreenQuery.Banner banner, int position) {
        Bundle analyticBundle = new Bundle();
        String countryCode;
        analyticBundle.putString("banner_id", banner.getId());
        analyticBundle.putString("user_id", AppConstants.getUserDetail().getUser().getIUserId());
        // Position is stored one-based, so position 0 is logged as "1".
        analyticBundle.putString("banner_position", String.valueOf(position + 1));
        analyticBundle.putString("banner_type", banner.getBannerTargetType().getRawValue());
        // Signed-in users report their profile country; when AppPrefs.isSkip() is true the SIM
        // country is used instead.
        countryCode = !AppPrefs.isSkip() ? AppConstants.getUserDetail().getUser().countryCode : AppUtils.getSimCountryCode(utils.getContext());
        analyticBundle.putString("country_code", countryCode);
        PrilariaApp.getInstance().getFirebaseAnalytics().logEvent("global_banner_clicked", analyticBundle);
    }

}
