/*
 * NavigationSession groups many nested messages, several ints and a cb_2 field, and follows the
 * same dispatch pattern through method a, with a memoizedIsInitialized byte. Its static block does
 * two things in order. It first passes the class and default instance to bk_2.E. It then sets
 * messageInfo from bk_2.t, given Route's default instance, this default twice, null, 67,
 * eu_2.MESSAGE and the class. Code 5 returns a PreferencesBuilder, and that builder is seeded with
 * this class's default instance.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;
import com.google.android.libraries.navigation.internal.protos.Lane;
import com.google.android.libraries.navigation.internal.protos.Maneuver;
import com.google.android.libraries.navigation.internal.protos.Route;

public final class NavigationSession extends bk_2
        implements db_2 {

    public static final NavigationSession defaultInstance = new NavigationSession();
    public static final bj_2 messageInfo;
    public Marker guidance;
    public Lane alerts;
    public com.google.android.libraries.navigation.internal.yz.Placeholder origin;
    public EmptyMessage destination;
    public Dimension route;
    public int sequenceNumber;
    public PlaceholderMessage traffic;
    public int sessionId;
    private com.google.android.libraries.navigation.internal.protos.RouteOptions clock;
    private RouteHint progress;
    private com.google.android.libraries.navigation.internal.yz.Segment speed;
    private com.google.android.libraries.navigation.internal.protos.TypeB position;
    private com.google.android.libraries.navigation.internal.protos.Envelope bearing;
    private int flags;
    private Preferences preferences;
    private Maneuver unknownFields;
    private static volatile di_2 parser;

    /**
     * Starts at 2, a value the default branch never writes; after the first write it holds 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public cb_2 emptyMessage;

    private NavigationSession() {
        com.google.android.libraries.navigation.internal.ado.z_2 defaultValue = com.google.android.libraries.navigation.internal.ado.z_2.b;
        // Every new instance, defaultInstance included, starts with dl_2.a in emptyMessage.
        emptyMessage = dl_2.a;
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // The array is made of empty strings plus one class literal, Item.class, and goes
                // to dm_2 together with defaultInstance.
                Object[] objects = {
                        "", "", "", "", "",
                        com.google.android.libraries.navigation.internal.items.Item.class,
                        "", "", "", "", "", "", "", "",
                        "", "", "", "",};
                NavigationSession instance = defaultInstance;
                return new dm_2(instance, "", objects);
            case 3:
                return new NavigationSession();
            case 4:
                return new PreferencesBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The same double-checked lazy creation as the smaller classes, locked on
                // NavigationSession.class.
                di_2 parser = NavigationSession.parser;
                if (parser == null) {
                    synchronized (NavigationSession.class) {
                        parser = NavigationSession.parser;
                        if (parser == null) {
                            parser = new be_2(defaultInstance);
                            NavigationSession.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached for code 2 and every unmatched code. A null arg records 0 and any other
                // arg records 1, and case 0 returns that byte until the next write.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        bk_2.E(NavigationSession.class, defaultInstance);

        // This runs after bk_2.E and after defaultInstance, declared first, has been built, so
        // both instance arguments are non-null.
        messageInfo = bk_2.t(
                Route.DEFAULT_INSTANCE,
                defaultInstance,
                defaultInstance,
                null,
                67,
                eu_2.MESSAGE,
                NavigationSession.class);
    }
}
