/*
 * Turns stored config messages into wrapper objects, using the writer node and listener from a
 * ConfigComponents. Both methods fetch the components on each call and return new instances.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.messages2.ForwardingCheck;
import com.google.android.libraries.navigation.internal.messages2.RouteConfigView;
import com.google.android.libraries.navigation.internal.messages2.OptionsSource;
import com.google.android.libraries.navigation.internal.messages2.ActiveSource;
import com.google.android.libraries.navigation.internal.messages2.ConfigData;
import com.google.android.libraries.navigation.internal.messages2.ConfigView;

public final class ProxyFactory {
    private final ConfigComponents factory;

    public ProxyFactory(ConfigComponents factory) {
        this.factory = factory;
    }

    /**
     * Creates writer child 183, then wraps config in a new ForwardingCheck.
     */
    public final ActiveSource createBlueDot(OptionsSource config) {
        ConfigComponents factory = this.factory;
        Node writer = factory.getWriter();
        factory.getListener();
        int blueDotId = 183;
        writer.child(blueDotId);
        return new ForwardingCheck(config);
    }

    /**
     * Returns a new RouteConfigView over config, writer child node 28 and the components'
     * listener.
     */
    public final ConfigView createUserContent(ConfigData config) {
        ConfigComponents factory = this.factory;
        Node writer = factory.getWriter();
        ConfigListener listener = factory.getListener();
        int contentId = 28;
        return new RouteConfigView(config, writer.child(contentId), listener);
    }
}
