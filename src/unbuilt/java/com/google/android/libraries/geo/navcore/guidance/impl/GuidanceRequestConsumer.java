/*
 * Delivers one NavigationState to one listener: the request's flags pick a kind, and the kind
 * picks which listener subtype is served and which payload is read from request.extra. Kinds 1 and
 * 2 reach p_2 listeners, kind 3 reaches s_2 listeners with a step number, and kind 4 reaches r_2
 * listeners. Any other kind, or a listener of the wrong subtype, returns without a call.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rk.l_2;
import com.google.android.libraries.navigation.internal.rk.p_2;
import com.google.android.libraries.navigation.internal.rk.r_2;
import com.google.android.libraries.navigation.internal.rk.s_2;
import com.google.android.libraries.navigation.internal.yg.ay_2;

public final class GuidanceRequestConsumer implements ay_2 {
    public final NavApiImpl navApi;
    public final NavigationState request;

    public GuidanceRequestConsumer(NavApiImpl navApi, NavigationState request) {
        this.navApi = navApi;
        this.request = request;
    }

    /**
     * Called with a listener as o; an object that is not an l_2 fails the cast with a
     * ClassCastException.
     */
    @Override // com.google.android.libraries.navigation.internal.yg.ay_2
    public final void a(Object o) {
        NavigationState request = this.request;
        l_2 listener = (l_2) o;
        // Map the payload case of the request to its kind.
        int kind;
        // flags values 0 through 9 each map to a GammaProvider constant; any other value leaves
        // kind at 0, which the check below ends with a thrown NullPointerException.
        switch (request.flags) {
            case 0:
                kind = GammaProvider.NOT_SET;
                break;
            case 1:
                kind = GammaProvider.STATUS;
                break;
            case 2:
                kind = GammaProvider.STEP;
                break;
            case 3:
                kind = GammaProvider.CONFIG;
                break;
            case 4:
                kind = GammaProvider.ACTION;
                break;
            case 5:
                kind = GammaProvider.CASE_5;
                break;
            case 6:
                kind = GammaProvider.CASE_6;
                break;
            case 7:
                kind = GammaProvider.CASE_7;
                break;
            case 8:
                kind = GammaProvider.CASE_8;
                break;
            case 9:
                kind = GammaProvider.CASE_9;
                break;
            default:
                kind = 0;
                break;
        }
        if (kind == 0) {
            throw null;
        }
        // Zero-based branch index: kind 1 gives i 0 (the status branch at the bottom), kind 2
        // gives 1, kind 3 gives 2 and kind 4 gives 3; a higher kind fails every test and returns.
        int i = kind - 1;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3 && (listener instanceof r_2)) {
                        // extra is cast to ActionRequest only when flags names case 4; otherwise
                        // the ActionRequest default instance is used, so a payload of another case
                        // is never cast here.
                        ActionRequest actionRequest = request.flags == 4 ? (ActionRequest) request.extra : ActionRequest.defaultInstance;
                        int actionValue = ActionHelper.forNumber(actionRequest.actionType);
                        if (actionValue == 0) actionValue = ActionHelper.UNRECOGNIZED;

                        if (actionValue == 0) {
                            throw null;
                        }
                        ((r_2) listener).a();
                        return;
                    }
                    return;
                } else if (listener instanceof s_2) {
                    // Same guard as the other branches: extra is cast to GuidanceConfig only when
                    // flags is 3.
                    GuidanceConfig config = request.flags == 3 ? (GuidanceConfig) request.extra : GuidanceConfig.defaultInstance;
                    int stepValue = StepHelper.forNumber(config.stepType);
                    if (stepValue == 0) stepValue = StepHelper.UNRECOGNIZED;

                    if (stepValue == 0) {
                        throw null;
                    }
                    // Maps the step value to the number passed to b: step 2 gives 2, step 4 gives
                    // 3, step 5 gives 4, and step 3 or any other value gives 1.
                    switch (stepValue - 1) {
                        case 1:
                            i = 2;
                            break;
                        case 2:
                        default:
                            i = 1;
                            break;
                        case 3:
                            i = 3;
                            break;
                        case 4:
                            i = 4;
                            break;
                    }
                    ((s_2) listener).b(i);
                    return;
                } else {
                    return;
                }
            } else if (listener instanceof p_2) {
                // Reads the GuidanceStep payload only for flags 2 and checks its stepCount through
                // DropoffGuide.forNumber before calling b().
                GuidanceStep step = request.flags == 2 ? (GuidanceStep) request.extra : GuidanceStep.defaultInstance;
                int k = DropoffGuide.forNumber(step.stepCount);
                if (k == 0) k = DropoffGuide.UNRECOGNIZED;

                if (k == 0) {
                    throw null;
                }
                ((p_2) listener).b();
                return;
            } else {
                return;
            }
        } else {
            // Kind 1 serves only p_2 listeners; details falls back to
            // GuidanceState.defaultInstance when the status carries none.
            if (listener instanceof p_2) {
                GuidanceState state = (request.flags == 1 ? (GuidanceStatus) request.extra : GuidanceStatus.defaultInstance).details;
                if (state == null) state = GuidanceState.defaultInstance;

                ((p_2) listener).a();
            }
            return;
        }
    }
}
