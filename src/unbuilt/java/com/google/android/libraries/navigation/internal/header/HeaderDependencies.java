/*
 * Bundles twelve ConfigSource handles that the header view model reads whenever it builds step
 * cards. HeaderViewModelImpl.rebuildItems calls get() on every one of them once per card and casts
 * each result to the type that a DirectionsHeaderViewModel constructor argument expects, so each
 * source must yield an object of that type or the rebuild fails with a cast error.
 */
package com.google.android.libraries.navigation.internal.header;

public final class HeaderDependencies {
    /**
     * rebuildItems casts the value this yields to IconSizes.
     */
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource accessibilityStateProvider;
    /**
     * rebuildItems casts the value this yields to ExperimentConfig.
     */
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource executorProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource headerItemListenerProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource headerStyleProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource headerViewProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource layoutProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource logProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource navigationEventsProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource presenterProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource stateListenerProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource timeProvider;
    public final com.google.android.libraries.navigation.internal.inject.ConfigSource viewportProvider;

    /**
     * Arguments are assigned by position, not in field-declaration order: the first goes to
     * headerViewProvider, the second to navigationEventsProvider, then layout, accessibility
     * state, header item listener, state listener, presenter, viewport, header style, time,
     * executor and finally log. None is checked for null, so a null source only fails later, when
     * a card is built from it.
     */
    public HeaderDependencies(com.google.android.libraries.navigation.internal.inject.ConfigSource configSource, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource2, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource3, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource4, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource5, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource6, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource7, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource8, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource9, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource10, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource11, com.google.android.libraries.navigation.internal.inject.ConfigSource configSource12) {
        this.headerViewProvider = configSource;
        this.navigationEventsProvider = configSource2;
        this.layoutProvider = configSource3;
        this.accessibilityStateProvider = configSource4;
        this.headerItemListenerProvider = configSource5;
        this.stateListenerProvider = configSource6;
        this.presenterProvider = configSource7;
        this.viewportProvider = configSource8;
        this.headerStyleProvider = configSource9;
        this.timeProvider = configSource10;
        this.executorProvider = configSource11;
        this.logProvider = configSource12;
    }
}
