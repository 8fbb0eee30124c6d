/*
 * Runs once the location controller reports ready. It delivers success code 0 to the init
 * callback, then decides from the stored last-use time whether this use starts a new day or a new
 * month. It saves the new time and logs usage events on the map component's executor. The success
 * report is issued before the calendar work, so init completion does not wait on logging.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.availability.CheckListener;
import com.google.android.libraries.navigation.internal.nw.MapComponent;
import com.google.android.libraries.navigation.internal.logging.EventDispatcher;
import com.google.android.libraries.navigation.internal.settings.LongSettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.terms.DailyTermsResult;
import com.google.android.libraries.navigation.internal.terms.TermsState;

import java.util.Calendar;
import java.util.TimeZone;

final class DailyTermsCheckCallback implements CheckListener {
    final InitCallback listener;
    final NavigationContext context;


    @Override
    public final void onReady() {
        // failWithError with code 0 unregisters the denied callback and posts the success result
        // to the provider.
        this.context.failWithError(this.listener, 0);
        TermsState termsState = context.navigationState;
        SettingsStore store = termsState.settings;
        LongSettingKey longSettingKey = SettingKey.navApiLastUseMillis;
        // A stored value of 0 means no earlier use was recorded.
        long lastUseMillis = store.getLong(longSettingKey, 0);
        long nowMillis = termsState.clock.currentTimeMillis();
        boolean needsNewMonth = true;
        boolean needsDailyTerms = false;
        // First-ever use: both flags stay true, so day and month events are both logged.
        if (lastUseMillis == 0) {
            needsDailyTerms = true;
        } else {
            // Days and months are compared in Pacific time.
            TimeZone pacificTimeZone = TimeZone.getTimeZone("America/Los_Angeles");
            Calendar lastUse = Calendar.getInstance(pacificTimeZone);
            lastUse.setTimeInMillis(lastUseMillis);
            Calendar now = Calendar.getInstance(pacificTimeZone);
            now.setTimeInMillis(nowMillis);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Example: last use on 31
            // March and now 1 April gives needsNewMonth true, so needsDailyTerms is true as well.
            needsNewMonth = lastUse.get(1) != now.get(1) || lastUse.get(2) != now.get(2);
            // Day-of-month alone is compared here because year and month differences are already
            // covered. Example: 5 March 23:00 and 6 March 01:00 differ only in day, giving a daily
            // result without a new month.
            if (needsNewMonth || lastUse.get(5) != now.get(5)) {
                needsDailyTerms = true;
            }
        }
        DailyTermsResult result = new DailyTermsResult(needsDailyTerms, needsNewMonth, nowMillis);
        long ts = result.timestamp;
        // The result's timestamp becomes the next last-use time, so the following call compares
        // against this one.
        this.context.navigationState.settings.putLong(longSettingKey, ts);
        MapComponent mc = this.context.environment;
        EventDispatcher dispatcher = mc.getEventDispatcher();
        // Usage events are dispatched asynchronously on the map component's executor, not on the
        // caller's thread.
        mc.getExecutor().execute(new SessionStateUpdater(dispatcher, result));
    }

    public DailyTermsCheckCallback(NavigationContext context, InitCallback listener) {
        this.listener = listener;
        this.context = context;
    }
}
