/*
 * Logs API usage through the given dispatcher, using the day and month flags computed by
 * DailyTermsCheckCallback. It runs on the map component's executor, away from the init path.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.protos.SecondaryEnumValues;

public final class SessionStateUpdater implements Runnable {
    /**
     * Receives every event from one run, in order.
     */
    public final com.google.android.libraries.navigation.internal.logging.EventDispatcher messenger;
    /**
     * Read-only input; both booleans are checked independently.
     */
    public final com.google.android.libraries.navigation.internal.terms.DailyTermsResult flags;

    public SessionStateUpdater(com.google.android.libraries.navigation.internal.logging.EventDispatcher messenger, com.google.android.libraries.navigation.internal.terms.DailyTermsResult flags) {
        this.messenger = messenger;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // Every use is logged; the first use of a day and of a month get an extra event each.
        com.google.android.libraries.navigation.internal.events.EventBuilder builder = new com.google.android.libraries.navigation.internal.events.EventBuilderImpl();
        // The plain usage event is sent on every run, before any flag is checked.
        builder.setType(SecondaryEnumValues.NAVIGATION_API_USED);
        com.google.android.libraries.navigation.internal.events.BuiltEvent e = builder.build();
        com.google.android.libraries.navigation.internal.logging.EventDispatcher dispatcher = this.messenger;
        dispatcher.dispatch(e);
        com.google.android.libraries.navigation.internal.terms.DailyTermsResult result = this.flags;
        // Example: with only shouldShow set, two events go out, the plain usage event and then the
        // new-day event.
        if (result.shouldShow) {
            com.google.android.libraries.navigation.internal.events.EventBuilder dayBuilder = new com.google.android.libraries.navigation.internal.events.EventBuilderImpl();
            dayBuilder.setType(SecondaryEnumValues.NAVIGATION_API_USED_NEW_DAY);
            com.google.android.libraries.navigation.internal.events.BuiltEvent dayEvent = dayBuilder.build();
            dispatcher.dispatch(dayEvent);
        }

        // Independent of the day flag. With both flags set, three events go out in order: plain
        // usage, new day, new month.
        if (result.isNewMonth) {
            com.google.android.libraries.navigation.internal.events.EventBuilder monthBuilder = new com.google.android.libraries.navigation.internal.events.EventBuilderImpl();
            monthBuilder.setType(SecondaryEnumValues.NAVIGATION_API_USED_NEW_MONTH);
            com.google.android.libraries.navigation.internal.events.BuiltEvent monthEvent = monthBuilder.build();
            dispatcher.dispatch(monthEvent);
        }
    }
}
