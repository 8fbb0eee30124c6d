/*
 * Builds an immutable map from notification category numbers to channel-set providers the first
 * time it is asked, then returns that same map on later calls. Only the category equal to the
 * navigation-status type gets an entry; every other key from the category map is skipped.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.channelsets.ChannelSetProvider;
import com.google.android.libraries.navigation.internal.collect.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.notificationtypes.NotificationType;
import com.google.android.libraries.navigation.internal.prompt.NotificationCategoryMap;

import java.util.Iterator;

public final class NavigationChannelRegistry {
    private ImmutableMap registry;

    /**
     * Synchronized so that concurrent first callers cannot both build the map; after that, the
     * method just returns the stored field.
     */
    public final synchronized ImmutableMap getRegistry() {
        if (this.registry == null) {
            DependencyMapBuilder dependencyMapBuilder = new DependencyMapBuilder();
            Iterator categories = NotificationCategoryMap.categories.keySet().elementIterator();
            while (categories.hasNext()) {
                Integer category = (Integer) categories.next();
                ChannelSetProvider channelSetProvider = null;
                if (category.intValue() == NotificationType.NAVIGATION_STATUS.number) {
                    channelSetProvider = new ChannelSetProvider();
                }
                if (channelSetProvider != null) {
                    dependencyMapBuilder.put(category, channelSetProvider);
                }
            }
            this.registry = dependencyMapBuilder.build();
        }
        return this.registry;
    }
}
