/*
 * Callback that captures the eight style arguments of a LegendStyleResolver and, when the awaited
 * result arrives, builds the resolver and hands it to output through d. Success and failure both
 * end this way, so output receives a resolver on either path; the failure path first logs a fixed
 * problem message.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.logs.LogUtil;
import com.google.android.libraries.navigation.internal.messages5.LegendStyle;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.zk.as_2;
import com.google.android.libraries.navigation.internal.zk.by;

import java.util.List;
import java.util.Map;

final class StyleLoadCallback2 implements as_2 {
    final by output;
    final Map primaryStyles;
    final ResourceHandle primaryDefault;
    final Map stopAndGoStyles;
    final ResourceHandle stopAndGoDefault;
    final Map slowStyles;
    final ResourceHandle slowDefault;
    final Map consumedStyles;
    final ResourceHandle consumedDefault;

    /**
     * Parameters follow LegendStyleResolver's constructor order (plain, stop-and-go, slow,
     * consumed) and are forwarded unchanged.
     */
    public StyleLoadCallback2(by output, Map map, ResourceHandle resourceHandle, Map map2, ResourceHandle resourceHandle2, Map map3, ResourceHandle resourceHandle3, Map map4, ResourceHandle resourceHandle4) {
        this.output = output;
        this.primaryStyles = map;
        this.primaryDefault = resourceHandle;
        this.stopAndGoStyles = map2;
        this.stopAndGoDefault = resourceHandle2;
        this.slowStyles = map3;
        this.slowDefault = resourceHandle3;
        this.consumedStyles = map4;
        this.consumedDefault = resourceHandle4;
    }

    @Override
    public final void a(Throwable th) {
        LegendStyle legendStyle = LegendStyleResolver.primaryRouteStyle;
        LogUtil.logProblem("A problem occurred while waiting for the MapStyles to become ready:", '\u0083');
        this.output.d(new LegendStyleResolver(this.primaryStyles, this.primaryDefault, this.stopAndGoStyles, this.stopAndGoDefault, this.slowStyles, this.slowDefault, this.consumedStyles, this.consumedDefault));
    }

    @Override
    public final void b(Object obj) {
        // obj must be a List, or the cast throws ClassCastException before any resolver reaches
        // output.
        List list = (List) obj;
        LegendStyleResolver legendStyleResolver = new LegendStyleResolver(this.primaryStyles, this.primaryDefault, this.stopAndGoStyles, this.stopAndGoDefault, this.slowStyles, this.slowDefault, this.consumedStyles, this.consumedDefault);
        this.output.d(legendStyleResolver);
    }
}
