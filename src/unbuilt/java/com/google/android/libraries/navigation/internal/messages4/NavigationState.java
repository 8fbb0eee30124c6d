/*
 * Defines the largest message here: a navigation state of flags, numbers, strings, nested messages
 * and list fields, with one default instance and the shared dispatch method a. Unlike the other
 * messages, it keeps a memoized byte that case 0 returns and the default branch rewrites. Its dm_2
 * array names RouteLeg, FourIntMessage, Counters and RouteWaypoint classes. Builders come from
 * NavigationBuilder. The constructor seeds every list and String field, so a new instance and the
 * default instance start with those fields set.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.apps.gmm.location.navigation.NavigationGuidance;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bv_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.co_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.alerts.Alerts;
import com.google.android.libraries.navigation.internal.geo.Camera;
import com.google.android.libraries.navigation.internal.geo.LatLng;
import com.google.android.libraries.navigation.internal.geo.Traffic;
import com.google.android.libraries.navigation.internal.proto2.RouteLeg;
import com.google.android.libraries.navigation.internal.proto2.RouteSteps;

public final class NavigationState extends bk_2 implements db_2 {
    public static final NavigationState defaultInstance;
    public boolean enabled_;
    public boolean visible_;
    public boolean muted_;
    public boolean paused_;
    public float scale_;
    public RouteSteps next_;
    public long timestamp_;
    public RouteStep step_;
    public Traffic traffic_;
    public int status_;
    public NavigationGuidance guidance_;
    public TrafficSummary trafficSummary_;
    public int flags_;
    public int moreFlags_;
    public ObjectValue objectValue_;
    public Camera camera_;
    public float speed_;
    public float bearing_;
    public boolean active_;
    public double distance_;
    public double total_;
    public int count_;
    public int index_;
    public int kind_;
    public float ratio_;
    public int level_;
    public LatLng position_;
    public Alerts alerts_;
    public int mode_;
    public int code_;
    public int size_;
    public int offset_;
    public int limit_;
    public boolean pending_;
    /**
     * Starts at 2, a value distinct from the 0 or 1 that the default branch of a stores; until
     * that branch runs, case 0 hands back 2.
     */
    private byte memoizedIsInitialized = 2;
    public cb_2 current_;
    public String label_;
    public String title_;
    public cb_2 boundaries_;
    public cb_2 counters_;
    public bv_2 routeIds_;
    public bv_2 routeNames_;
    public cb_2 waypoints_;
    public String tag_;
    private static volatile di_2 parser_;

    static {
        NavigationState navigationState = new NavigationState();
        defaultInstance = navigationState;
        bk_2.E(NavigationState.class, navigationState);
    }

    /**
     * current_, boundaries_, counters_ and waypoints_ all point at one shared dl_2.a object, and
     * routeIds_ and routeNames_ at one co_2.a object, until they are reassigned.
     */
    private NavigationState() {
        dl_2 emptyList = dl_2.a;
        this.current_ = emptyList;
        // label_, title_ and tag_ start as empty strings rather than null.
        this.label_ = "";
        this.title_ = "";
        this.boundaries_ = emptyList;
        this.counters_ = emptyList;
        bv_2 valueList = co_2.a;
        this.routeIds_ = valueList;
        this.routeNames_ = valueList;
        this.waypoints_ = emptyList;
        this.tag_ = "";
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Offset dispatch: i = 1 reads the memoized byte, i = 3 builds the dm_2, and i = 4 to 7
        // give a new instance, a new builder, the default instance and the parser.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "",
                        RouteLeg.class, "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", FourIntMessage.class, "", "", "", "", "", "",
                        "", "", Counters.class, "", "", "", "", "", "", "", "", RouteWaypoint.class, ""});
            case 3:
                return new NavigationState();
            case 4:
                return new NavigationBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Only the first caller under the class lock creates the be_2; later callers see
                // it through the volatile read without locking.
                di_2 protoType = parser_;
                if (protoType == null) {
                    synchronized (NavigationState.class) {
                        protoType = parser_;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser_ = protoType;
                        }
                    }
                }
                return protoType;
            // Reached for i = 2 and for any i outside 1 to 7. For example a(2, null) stores 0 and
            // a(2, x) stores 1, and a later a(1, …) returns that byte.
            default:
                // Remembers whether the message was found initialized.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
