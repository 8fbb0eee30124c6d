/*
 * Keeps legal-terms state and account names in a SettingsStore, using two ReaderImpl instances
 * from ReaderFactory: one timed with the settings read metric and one with the write metric. The
 * terms state is loaded once, by a task submitted in the constructor, and the handle for that task
 * is returned on every getTermsState call. Every change is enqueued as a task on the write reader.
 * The methods that return a Handle return Handles.EMPTY, not a handle tied to the enqueued task.
 */
package com.google.android.libraries.navigation.internal.settings6;

import com.google.android.libraries.navigation.internal.ki.MetricDefinitions;
import com.google.android.libraries.navigation.internal.settings4.DeviceScope;
import com.google.android.libraries.navigation.internal.settings4.IntSetting;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.settings4.StringSetting;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.futures.Handle;
import com.google.android.libraries.navigation.internal.futures.Handles;

public final class TermsPreferences implements GetCurrentLocationComparedToBookmarks {
    public static final StringSetting primaryKey;
    public static final StringSetting secondaryKey;
    public final SettingsStore store;
    private final Handle termsState;
    private final ReaderImpl writeQueue;
    private final ReaderImpl readQueue;
    /**
     * The acceptance flag is user-scoped, while its variant below and the two string keys are
     * device-scoped.
     */
    public static final IntSetting termsAcceptedKey = new IntSetting("terms_accepted", SettingKey.userScope);

    public static final IntSetting termsAcceptedKrKey = new IntSetting("terms_accepted_kr", SettingKey.deviceScope);

    static {
        DeviceScope deviceScope = SettingKey.deviceScope;
        primaryKey = new StringSetting("cy", deviceScope);
        secondaryKey = new StringSetting("qy", deviceScope);
    }

    public TermsPreferences(SettingsStore settingsStore, ReaderFactory readerFactory) {
        this.store = settingsStore;
        this.readQueue = readerFactory.create(MetricDefinitions.legalInfoGmmSettingsReadTime);
        this.writeQueue = readerFactory.create(MetricDefinitions.legalInfoGmmSettingsWriteTime);
        // Loading starts as soon as the instance is built and uses the read reader, so its timing
        // goes to the read metric.
        this.termsState = FutureUtils.submit(new BonusAmountAdapter(settingsStore, this.readQueue));
    }

    @Override // com.google.android.libraries.navigation.internal.settings6.GetCurrentLocationComparedToBookmarks
    public final Handle acceptTerms() {
        // Each task receives this instance so it can reach the store; the returned handle does not
        // track the task.
        this.writeQueue.enqueue(new CategoryDetails(this));
        return Handles.EMPTY;
    }

    @Override // com.google.android.libraries.navigation.internal.settings6.GetCurrentLocationComparedToBookmarks
    public final Handle getTermsState() {
        return this.termsState;
    }

    @Override // com.google.android.libraries.navigation.internal.settings6.GetCurrentLocationComparedToBookmarks
    public final Handle setTermsVersion(int i) {
        // The version number is passed to the task as given; it is not checked here.
        this.writeQueue.enqueue(new BetaProvider(this, i));
        return Handles.EMPTY;
    }

    @Override // com.google.android.libraries.navigation.internal.settings6.GetCurrentLocationComparedToBookmarks
    public final void clearTerms() {
        this.writeQueue.enqueue(new ClearTermsTask(this));
    }

    @Override // com.google.android.libraries.navigation.internal.settings6.GetCurrentLocationComparedToBookmarks
    public final void setAccountName(String str) {
        // Adding and removing an account name both go through the write reader, like the terms
        // changes.
        this.writeQueue.enqueue(new ConfirmationRequirement(this, str));
    }

    @Override // com.google.android.libraries.navigation.internal.settings6.GetCurrentLocationComparedToBookmarks
    public final void removeAccountName(String str) {
        this.writeQueue.enqueue(new IntentExtras(this, str));
    }

    @Override // com.google.android.libraries.navigation.internal.settings6.GetCurrentLocationComparedToBookmarks
    public final Handle declineTerms() {
        this.writeQueue.enqueue(new DeclineTermsTask(this));
        return Handles.EMPTY;
    }
}
