/*
 * Message with two cb_2 fields, encodedPath and polyline. It follows the common pattern of a
 * DEFAULT_INSTANCE registered through bk_2.E plus a request dispatcher a, and its descriptor
 * refers to the TimeEstimate and RouteLeg classes.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;

public final class Route extends bk_2 implements db_2 {
    public static final Route DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public cb_2 encodedPath;
    public cb_2 polyline;

    static {
        bk_2.E(Route.class, DEFAULT_INSTANCE = new Route());
    }

    private Route() {
        // Both fields start out referring to the very same dl_2.a object. The default instance and
        // every new Route therefore share that reference until a field is reassigned.
        this.polyline = (this.encodedPath = dl_2.a);
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                if ((parser = Route.PARSER) == null) {
                    synchronized (Route.class) {
                        if ((parser = Route.PARSER) == null) {
                            parser = (Route.PARSER = new be_2(Route.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return Route.DEFAULT_INSTANCE;
            }
            case 4: {
                return new RouteBuilder();
            }
            case 3: {
                return new Route();
            }
            case 2: {
                // This array names the TimeEstimate and RouteLeg classes rather than verifier
                // instances. RouteSteps is the only other descriptor here that passes Class
                // objects.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(Route.DEFAULT_INSTANCE, "", new Object[] { "", TimeEstimate.class, "", RouteLeg.class });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
