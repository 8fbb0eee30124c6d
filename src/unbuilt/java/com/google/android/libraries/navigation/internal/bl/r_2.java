/*
 * Converts a turn-by-turn request into one ib_2 response message that wraps an hl_2 route-options
 * message, and returns the built response. The single method fills the options in a fixed order:
 * feature and request fields, one fw_2 entry per map entry, one lk_2 waypoint per route parameter,
 * one ks_2 entry per base point, then scalar options. It then wraps the options in the response
 * and adds type ids, summary, travel-mode choice, location and flag fields from the other
 * arguments. Every builder is created, written through its b message and built inside this one
 * call, so no state is shared between calls.
 */
package com.google.android.libraries.navigation.internal.bl;

import com.google.android.libraries.navigation.internal.act.aa_2;
import com.google.android.libraries.navigation.internal.act.ab_2;
import com.google.android.libraries.navigation.internal.acu.bl$a;
import com.google.android.libraries.navigation.internal.guidance2.co_2;
import com.google.android.libraries.navigation.internal.guidance2.fq_2;
import com.google.android.libraries.navigation.internal.guidance2.fv_2;
import com.google.android.libraries.navigation.internal.guidance2.fw_2;
import com.google.android.libraries.navigation.internal.guidance2.kr_2;
import com.google.android.libraries.navigation.internal.guidance2.ks_2;
import com.google.android.libraries.navigation.internal.guidance2.kz_2;
import com.google.android.libraries.navigation.internal.guidance2.lb_2;
import com.google.android.libraries.navigation.internal.guidance2.lf_2;
import com.google.android.libraries.navigation.internal.guidance2.lh_2;
import com.google.android.libraries.navigation.internal.guidance2.lj_2;
import com.google.android.libraries.navigation.internal.guidance2.lk_2;
import com.google.android.libraries.navigation.internal.adb.al_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.cc_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.routing.gw_2;
import com.google.android.libraries.navigation.internal.routing.hk_2;
import com.google.android.libraries.navigation.internal.routing.hl_2;
import com.google.android.libraries.navigation.internal.routing.ht_2;
import com.google.android.libraries.navigation.internal.routing.hv_2;
import com.google.android.libraries.navigation.internal.routing.hy_2;
import com.google.android.libraries.navigation.internal.routing.ia_2;
import com.google.android.libraries.navigation.internal.routing.ib_2;
import com.google.android.libraries.navigation.internal.routing.ij_2;
import com.google.android.libraries.navigation.internal.routing.il_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stateless implementation of q_2; its only field is the logger used when a transit request does
 * not set its suppression flag.
 */
public final class r_2 implements q_2 {
    /**
     * Logger created once per class from the class-path string and used only in the transit branch
     * near the end of the method.
     */
    private static final com.google.android.libraries.navigation.internal.yk.j_2 a = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.bl.r");

    /**
     * Builds the response in one pass, and the order of appends decides the order of repeated
     * fields. Mode entries come first in map iteration order, then waypoints by list index, then
     * base points by list index. turnByTurnRequest.f must be non-null because it is read without a
     * check. turnByTurnRequest.e, retryPolicy, list and locationUpdate may each be null, and a
     * null one simply leaves its part unset. When list is non-null it must be an er_2, or the cast
     * throws ClassCastException.
     */
    @Override // com.google.android.libraries.navigation.internal.bl.q_2
    public final ib_2 a(com.google.android.libraries.navigation.internal.bv.b_2 turnByTurnRequest, il_2 retryPolicy, List list, hv_2 locationUpdate, boolean flagResponse, boolean labelDistantWaypoints) {
        hk_2 routeOptionsBuilder = (hk_2) hl_2.a.q();
        fq_2 routeFeature = fq_2.TURN_BY_TURN;
        // Before each write the builder's b message is checked with G(), and x() is called when
        // G() is false. Writes then go to the b read after that check, so a reference taken before
        // x() must not be reused.
        if (!routeOptionsBuilder.b.G()) {
            routeOptionsBuilder.x();
        }
        bk_2 optionsMessage = routeOptionsBuilder.b;
        hl_2 routeOptions = (hl_2) optionsMessage;
        // The feature is stored as its numeric g value, and OR-ing bit 2 into b marks the field as
        // set. Each later write pairs its field with its own bit in the same way.
        routeOptions.e = routeFeature.g;
        routeOptions.b |= 2;
        com.google.android.libraries.navigation.internal.adb.h_2 extraParams = turnByTurnRequest.c;
        if (!optionsMessage.G()) {
            routeOptionsBuilder.x();
        }
        hl_2 optionsWithParams = (hl_2) routeOptionsBuilder.b;
        // getClass() on extraParams, guidanceState and the other objects makes a null value throw
        // NullPointerException here instead of being stored.
        extraParams.getClass();
        optionsWithParams.p = extraParams;
        optionsWithParams.b |= 0x8000;
        ht_2 guidanceState = turnByTurnRequest.a;
        if (!routeOptionsBuilder.b.G()) {
            routeOptionsBuilder.x();
        }
        hl_2 optionsWithState = (hl_2) routeOptionsBuilder.b;
        guidanceState.getClass();
        optionsWithState.g = guidanceState;
        optionsWithState.b |= 4;
        // Adds one fw_2 entry per map pair, storing the al_2 key's k value in c and the fq_2
        // value's g value in d. An empty map adds no entries.
        for (Map.Entry entry : (Set<Map.Entry>) turnByTurnRequest.m.entrySet()) {
            fv_2 modeEntryBuilder = (fv_2) fw_2.a.q();
            al_2 entryMode = (al_2) entry.getKey();
            if (!modeEntryBuilder.b.G()) {
                modeEntryBuilder.x();
            }
            fw_2 modeEntry = (fw_2) modeEntryBuilder.b;
            modeEntry.c = entryMode.k;
            modeEntry.b |= 1;
            fq_2 entryFeature = (fq_2) entry.getValue();
            if (!modeEntryBuilder.b.G()) {
                modeEntryBuilder.x();
            }
            fw_2 modeEntryWithFeature = (fw_2) modeEntryBuilder.b;
            modeEntryWithFeature.d = entryFeature.g;
            modeEntryWithFeature.b |= 2;
            if (!routeOptionsBuilder.b.G()) {
                routeOptionsBuilder.x();
            }
            hl_2 optionsForEntry = (hl_2) routeOptionsBuilder.b;
            fw_2 builtEntry = (fw_2) modeEntryBuilder.v();
            builtEntry.getClass();
            cb_2 modeEntries = optionsForEntry.f;
            // When c() is false the repeated list is first replaced by bk_2.y's result and only
            // then appended to. The waypoint and base-point lists below use the same
            // check-then-replace step.
            if (!modeEntries.c()) {
                optionsForEntry.f = bk_2.y(modeEntries);
            }
            optionsForEntry.f.add(builtEntry);
        }
        // A null waypoint list skips waypoint building entirely. Otherwise each element becomes
        // exactly one lk_2, appended at its own index.
        if (turnByTurnRequest.e != null) {
            for (int i = 0; i < turnByTurnRequest.e.size(); i++) {
                cg_2 baseRouteParams = (cg_2) turnByTurnRequest.e.get(i);
                // Waypoints after the first eleven only keep their label when asked to.
                boolean labelWaypoint = i > 10 && labelDistantWaypoints;
                kz_2 waypointBuilder = (kz_2) lk_2.a.q();
                com.google.android.libraries.geo.mapcore.api.model.r_2 point = baseRouteParams.n();
                // The branch is chosen by the first test that holds: W() gives a my-location
                // waypoint, a non-U() parameter with a point gives a coordinate waypoint, a
                // non-null w() gives a description-only waypoint, and anything else falls to the
                // detailed branch.
                if (baseRouteParams.W()) {
                    lb_2 entityType = lb_2.ENTITY_TYPE_MY_LOCATION;
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    bk_2 waypointMessage = waypointBuilder.b;
                    lk_2 waypoint = (lk_2) waypointMessage;
                    waypoint.k = entityType.h;
                    waypoint.b |= 0x200;
                    // The kind constant is stored minus one in c, so a kind of 3 would be written
                    // as 2. A kind of 0 has no stored form and reaches throw null, which raises
                    // NullPointerException.
                    int kind = lh_2.d;
                    if (!waypointMessage.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithKind = (lk_2) waypointBuilder.b;
                    int kindIndex = kind - 1;
                    if (kind != 0) {
                        waypointWithKind.c = kindIndex;
                        waypointWithKind.b |= 1;
                        // The my-location waypoint carries only its entity type, its kind and,
                        // when u() is non-null, that name.
                        if (baseRouteParams.u() != null) {
                            String locationName = baseRouteParams.u();
                            if (!waypointBuilder.b.G()) {
                                waypointBuilder.x();
                            }
                            lk_2 waypointWithName = (lk_2) waypointBuilder.b;
                            locationName.getClass();
                            waypointWithName.b |= 0x4000;
                            waypointWithName.n = locationName;
                        }
                    } else {
                        throw null;
                    }
                } else if (!baseRouteParams.U() && point != null) {
                    ab_2 coordinates = point.b();
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithCoordinates = (lk_2) waypointBuilder.b;
                    coordinates.getClass();
                    waypointWithCoordinates.f = coordinates;
                    waypointWithCoordinates.b |= 8;
                    String nickname = baseRouteParams.y();
                    // The nickname is dropped whenever the entity type is not ENTITY_TYPE_NICKNAME
                    // or ar_2.c(nickname) is true. In that case the kind is lh_2.b when C() holds
                    // and lh_2.c when it does not.
                    if (baseRouteParams.s() != lb_2.ENTITY_TYPE_NICKNAME || ar_2.c(nickname)) {
                        int kind = baseRouteParams.C() ? lh_2.b : lh_2.c;
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithKind = (lk_2) waypointBuilder.b;
                        int kindIndex = kind - 1;
                        if (kind != 0) {
                            waypointWithKind.c = kindIndex;
                            waypointWithKind.b |= 1;
                        } else {
                            throw null;
                        }
                    } else {
                        // In this nickname case the kind is always lh_2.c, and the nickname is
                        // stored in j only when it is non-null.
                        int kind = lh_2.c;
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        bk_2 waypointMessage = waypointBuilder.b;
                        lk_2 waypointWithKind = (lk_2) waypointMessage;
                        int kindIndex = kind - 1;
                        if (kind != 0) {
                            waypointWithKind.c = kindIndex;
                            waypointWithKind.b |= 1;
                            if (nickname != null) {
                                if (!waypointMessage.G()) {
                                    waypointBuilder.x();
                                }
                                lk_2 waypointWithNickname = (lk_2) waypointBuilder.b;
                                waypointWithNickname.b |= 0x100;
                                waypointWithNickname.j = nickname;
                            }
                        } else {
                            throw null;
                        }
                    }
                    // The coordinate branch stores the parameter's own entity type last, after the
                    // kind and nickname, with no getClass() check on it.
                    lb_2 entityType = baseRouteParams.s();
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithType = (lk_2) waypointBuilder.b;
                    waypointWithType.k = entityType.h;
                    waypointWithType.b |= 0x200;
                } else if (baseRouteParams.w() != null) {
                    String description = baseRouteParams.w();
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithDescription = (lk_2) waypointBuilder.b;
                    description.getClass();
                    waypointWithDescription.b |= 0x10;
                    waypointWithDescription.g = description;
                } else {
                    // Fallback branch, reached when W() is false, w() is null, and either U()
                    // holds or there is no point. Each optional part is written only when its
                    // source is present.
                    String title = baseRouteParams.x();
                    if (title != null) {
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithTitle = (lk_2) waypointBuilder.b;
                        waypointWithTitle.b |= 2;
                        waypointWithTitle.d = title;
                    }
                    if (baseRouteParams.U()) {
                        // For U() parameters the label comes from m().f() and is stored in e with
                        // no null check on the result.
                        String label = baseRouteParams.m().f();
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithLabel = (lk_2) waypointBuilder.b;
                        waypointWithLabel.b |= 4;
                        waypointWithLabel.e = label;
                    }
                    if (point != null) {
                        ab_2 coordinates = point.b();
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithCoordinates = (lk_2) waypointBuilder.b;
                        coordinates.getClass();
                        waypointWithCoordinates.f = coordinates;
                        waypointWithCoordinates.b |= 8;
                    }
                    com.google.android.libraries.navigation.internal.pg.d_2 extraInfo = baseRouteParams.o();
                    if (extraInfo != null) {
                        com.google.android.libraries.navigation.internal.act.j_2 extraMessage = extraInfo.d();
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithExtra = (lk_2) waypointBuilder.b;
                        extraMessage.getClass();
                        waypointWithExtra.l = extraMessage;
                        waypointWithExtra.b |= 0x400;
                    }
                    String nickname = baseRouteParams.y();
                    // labelWaypoint is read only here, so it can add a nickname to later waypoints
                    // only in this branch. The nickname is stored when that flag is set or the
                    // entity type is ENTITY_TYPE_NICKNAME, and in both cases only if
                    // ar_2.c(nickname) is false.
                    if ((labelWaypoint || baseRouteParams.s() == lb_2.ENTITY_TYPE_NICKNAME) && !ar_2.c(nickname)) {
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithNickname = (lk_2) waypointBuilder.b;
                        nickname.getClass();
                        waypointWithNickname.b |= 0x100;
                        waypointWithNickname.j = nickname;
                    }
                    lb_2 entityType = baseRouteParams.s();
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithType = (lk_2) waypointBuilder.b;
                    waypointWithType.k = entityType.h;
                    waypointWithType.b |= 0x200;
                    // The bytes from F() are wrapped in a z_2 and stored only when A() is false.
                    // They are converted with x(cc_2.a) and go to field m.
                    z_2 bytes = z_2.t(baseRouteParams.F());
                    if (!bytes.A()) {
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithBytes = (lk_2) waypointBuilder.b;
                        waypointWithBytes.m = bytes.x(cc_2.a);
                        waypointWithBytes.b |= 0x1000;
                    }
                }
                // Every step from here on applies to every waypoint, whichever branch was taken
                // above.
                if (baseRouteParams.t() != null) {
                    Boolean readyFlag = baseRouteParams.t();
                    // When t() is non-null its boolean value goes to field o.
                    boolean ready = readyFlag != null ? readyFlag.booleanValue() : false;
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithReady = (lk_2) waypointBuilder.b;
                    waypointWithReady.b |= 0x10000;
                    waypointWithReady.o = ready;
                }
                if (baseRouteParams.h() != null) {
                    com.google.android.libraries.navigation.internal.if_.b_2 encodedSettings = baseRouteParams.h();
                    bk_2 settingsDefault = co_2.a;
                    // h() holds an encoded message that is decoded with co_2's parser, taken from
                    // H(7), and its default instance. The decoded result is passed to as_2.q
                    // before being stored in t.
                    co_2 trafficSettings = (co_2) com.google.android.libraries.navigation.internal.if_.b_2.e(encodedSettings, (di_2) settingsDefault.H(7), settingsDefault);
                    as_2.q(trafficSettings);
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithSettings = (lk_2) waypointBuilder.b;
                    waypointWithSettings.t = trafficSettings;
                    waypointWithSettings.b |= 0x200000;
                }
                // B() sets h to true, and only in that case is a priority from b() stored in i. A
                // priority of -1 is treated as absent, so for example 5 is stored but -1 is not.
                if (baseRouteParams.B()) {
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 hiddenWaypoint = (lk_2) waypointBuilder.b;
                    hiddenWaypoint.b |= 0x40;
                    hiddenWaypoint.h = true;
                    if (baseRouteParams.b() != -1) {
                        int priority = baseRouteParams.b();
                        if (!waypointBuilder.b.G()) {
                            waypointBuilder.x();
                        }
                        lk_2 waypointWithPriority = (lk_2) waypointBuilder.b;
                        waypointWithPriority.b |= 0x80;
                        waypointWithPriority.i = priority;
                    }
                }
                lf_2 routeFlag = baseRouteParams.Q();
                if (routeFlag != null) {
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithFlag = (lk_2) waypointBuilder.b;
                    waypointWithFlag.p = routeFlag;
                    waypointWithFlag.b |= 0x20000;
                }
                // A start index of 0 is treated as unset. Other values are stored minus one, so 3
                // is written as 2.
                int startIndex = baseRouteParams.J();
                if (startIndex != 0) {
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithStart = (lk_2) waypointBuilder.b;
                    waypointWithStart.r = startIndex - 1;
                    waypointWithStart.b |= 0x80000;
                }
                // The end index is stored unchanged, and only when it is positive. Zero and
                // negative values leave field s unset.
                if (baseRouteParams.a() > 0) {
                    int endIndex = baseRouteParams.a();
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithEnd = (lk_2) waypointBuilder.b;
                    waypointWithEnd.b |= 0x100000;
                    waypointWithEnd.s = endIndex;
                }
                if (baseRouteParams.k() != null) {
                    // Decoded the same way as the h() settings, but with lj_2's parser and default
                    // instance, and stored in u.
                    com.google.android.libraries.navigation.internal.if_.b_2 encodedAck = baseRouteParams.k();
                    bk_2 ackDefault = lj_2.a;
                    lj_2 ackMessage = (lj_2) com.google.android.libraries.navigation.internal.if_.b_2.e(encodedAck, (di_2) ackDefault.H(7), ackDefault);
                    as_2.q(ackMessage);
                    if (!waypointBuilder.b.G()) {
                        waypointBuilder.x();
                    }
                    lk_2 waypointWithAck = (lk_2) waypointBuilder.b;
                    waypointWithAck.u = ackMessage;
                    waypointWithAck.b |= 0x400000;
                }
                // Each waypoint is built once here and appended to list c of the options.
                lk_2 builtWaypoint = (lk_2) waypointBuilder.v();
                if (builtWaypoint != null) {
                    if (!routeOptionsBuilder.b.G()) {
                        routeOptionsBuilder.x();
                    }
                    hl_2 optionsForWaypoint = (hl_2) routeOptionsBuilder.b;
                    cb_2 waypointList = optionsForWaypoint.c;
                    if (!waypointList.c()) {
                        optionsForWaypoint.c = bk_2.y(waypointList);
                    }
                    optionsForWaypoint.c.add(builtWaypoint);
                }
            }
        }
        // Each base point becomes a ks_2 holding its index from a() and an ab_2 coordinate. The
        // coordinate takes latitude from c().a and longitude from c().b, for example a = 1.5 and b
        // = -2.0 give c = 1.5 and d = -2.0.
        List basePoints = turnByTurnRequest.f;
        int size = basePoints.size();
        for (int i = 0; i < size; i++) {
            com.google.android.libraries.navigation.internal.bs.cc_2 basePoint = (com.google.android.libraries.navigation.internal.bs.cc_2) basePoints.get(i);
            kr_2 pointEntryBuilder = (kr_2) ks_2.a.q();
            int pointIndex = basePoint.a();
            if (!pointEntryBuilder.b.G()) {
                pointEntryBuilder.x();
            }
            ks_2 pointEntry = (ks_2) pointEntryBuilder.b;
            pointEntry.b |= 1;
            pointEntry.c = pointIndex;
            aa_2 coordinateBuilder = (aa_2) ab_2.a.q();
            double latitude = basePoint.c().a;
            if (!coordinateBuilder.b.G()) {
                coordinateBuilder.x();
            }
            ab_2 coordinate = (ab_2) coordinateBuilder.b;
            coordinate.b |= 1;
            coordinate.c = latitude;
            double longitude = basePoint.c().b;
            if (!coordinateBuilder.b.G()) {
                coordinateBuilder.x();
            }
            ab_2 coordinateWithLongitude = (ab_2) coordinateBuilder.b;
            coordinateWithLongitude.b |= 2;
            coordinateWithLongitude.d = longitude;
            if (!pointEntryBuilder.b.G()) {
                pointEntryBuilder.x();
            }
            ks_2 pointEntryWithCoordinate = (ks_2) pointEntryBuilder.b;
            // The coordinate is built before being attached, so its builder is finished by the
            // time the point entry is built.
            ab_2 builtCoordinate = (ab_2) coordinateBuilder.v();
            builtCoordinate.getClass();
            pointEntryWithCoordinate.d = builtCoordinate;
            pointEntryWithCoordinate.b |= 2;
            ks_2 builtPointEntry = (ks_2) pointEntryBuilder.v();
            if (!routeOptionsBuilder.b.G()) {
                routeOptionsBuilder.x();
            }
            hl_2 optionsForPoint = (hl_2) routeOptionsBuilder.b;
            builtPointEntry.getClass();
            cb_2 pointList = optionsForPoint.i;
            if (!pointList.c()) {
                optionsForPoint.i = bk_2.y(pointList);
            }
            optionsForPoint.i.add(builtPointEntry);
        }
        // The context and distance unit are optional and are written only when the request holds
        // them. The unit is stored as its e value.
        com.google.android.libraries.navigation.internal.abg.b_2 routeContext = turnByTurnRequest.g;
        if (routeContext != null) {
            if (!routeOptionsBuilder.b.G()) {
                routeOptionsBuilder.x();
            }
            hl_2 optionsWithContext = (hl_2) routeOptionsBuilder.b;
            optionsWithContext.d = routeContext;
            optionsWithContext.b |= 1;
        }
        bl$a distanceUnit = turnByTurnRequest.d;
        if (distanceUnit != null) {
            if (!routeOptionsBuilder.b.G()) {
                routeOptionsBuilder.x();
            }
            hl_2 optionsWithUnit = (hl_2) routeOptionsBuilder.b;
            optionsWithUnit.h = distanceUnit.e;
            optionsWithUnit.b |= 8;
        }
        if (!routeOptionsBuilder.b.G()) {
            routeOptionsBuilder.x();
        }
        bk_2 flagsMessage = routeOptionsBuilder.b;
        hl_2 optionsWithFlags = (hl_2) flagsMessage;
        // Field j is always written as false and field o always copies turnByTurnRequest.i, so
        // both are marked set on every response.
        optionsWithFlags.b |= 0x80;
        optionsWithFlags.j = false;
        boolean allowUturn = turnByTurnRequest.i;
        if (!flagsMessage.G()) {
            routeOptionsBuilder.x();
        }
        hl_2 optionsWithUturn = (hl_2) routeOptionsBuilder.b;
        optionsWithUturn.b |= 0x2000;
        optionsWithUturn.o = allowUturn;
        // When the request's k flag is false, both m and k are set to true. When it is true,
        // neither is written and both stay unset.
        if (!turnByTurnRequest.k) {
            if (!routeOptionsBuilder.b.G()) {
                routeOptionsBuilder.x();
            }
            hl_2 optionsWithPreference = (hl_2) routeOptionsBuilder.b;
            optionsWithPreference.b |= 0x400;
            optionsWithPreference.m = true;
            if (!routeOptionsBuilder.b.G()) {
                routeOptionsBuilder.x();
            }
            hl_2 optionsWithAvoidance = (hl_2) routeOptionsBuilder.b;
            optionsWithAvoidance.b |= 0x100;
            optionsWithAvoidance.k = true;
        }
        // A null retryPolicy leaves field n and its bit 0x1000 unset.
        if (retryPolicy != null) {
            if (!routeOptionsBuilder.b.G()) {
                routeOptionsBuilder.x();
            }
            hl_2 optionsWithRetry = (hl_2) routeOptionsBuilder.b;
            optionsWithRetry.n = retryPolicy;
            optionsWithRetry.b |= 0x1000;
        }
        // The options are built exactly once here, so later writes through routeOptionsBuilder
        // would not reach the response.
        hy_2 responseBuilder = (hy_2) ib_2.a.q();
        if (!responseBuilder.b.G()) {
            responseBuilder.x();
        }
        ib_2 response = (ib_2) responseBuilder.b;
        hl_2 builtOptions = (hl_2) routeOptionsBuilder.v();
        builtOptions.getClass();
        response.c = builtOptions;
        response.b |= 1;
        if (!responseBuilder.b.G()) {
            responseBuilder.x();
        }
        bk_2 responseMessage = responseBuilder.b;
        ib_2 responseWithFlag = (ib_2) responseMessage;
        // h is set to true and g is set to true below on every response, whatever the arguments.
        responseWithFlag.b |= 8;
        responseWithFlag.h = true;
        // Each gw_2's t value is appended to d in the list iterator's order. A null list leaves d
        // empty, while an empty list passes the check but appends nothing.
        if (list != null) {
            if (!responseMessage.G()) {
                responseBuilder.x();
            }
            ib_2 responseWithTypes = (ib_2) responseBuilder.b;
            bs_2 typeIds = responseWithTypes.d;
            if (!typeIds.c()) {
                responseWithTypes.d = bk_2.w(typeIds);
            }
            Iterator it = ((er_2) list).listIterator();
            while (it.hasNext()) {
                responseWithTypes.d.h(((gw_2) it.next()).t);
            }
        }
        com.google.android.libraries.navigation.internal.adv.h_2 routeSummary = turnByTurnRequest.h;
        if (routeSummary != null) {
            if (!responseBuilder.b.G()) {
                responseBuilder.x();
            }
            ib_2 responseWithSummary = (ib_2) responseBuilder.b;
            responseWithSummary.f = routeSummary;
            responseWithSummary.b |= 2;
        }
        if (!responseBuilder.b.G()) {
            responseBuilder.x();
        }
        ib_2 activeResponse = (ib_2) responseBuilder.b;
        activeResponse.b |= 4;
        activeResponse.g = true;
        // Walking and cycling both choose ia_2.a, transit chooses ia_2.c, and any other mode calls
        // c() on the response builder not at all.
        al_2 travelMode = turnByTurnRequest.a();
        if (travelMode == al_2.WALK || travelMode == al_2.BICYCLE) {
            responseBuilder.c(ia_2.a);
        } else if (travelMode == al_2.TRANSIT) {
            responseBuilder.c(ia_2.c);
            // A request with no transit options is checked against the ij_2.a default. The warning
            // is logged through a whenever b is false, and the response is still built.
            ij_2 transitOptions = turnByTurnRequest.a.g;
            if (transitOptions == null) {
                transitOptions = ij_2.a;
            }
            if (!transitOptions.b) {
                com.google.android.libraries.navigation.internal.b.b_2.d(com.google.android.libraries.navigation.internal.ng.a_2.a, "TransitSummary deprecated fields not suppressed.", '%', a);
            }
        }
        if (locationUpdate != null) {
            if (!responseBuilder.b.G()) {
                responseBuilder.x();
            }
            ib_2 responseWithLocation = (ib_2) responseBuilder.b;
            responseWithLocation.i = locationUpdate;
            responseWithLocation.b |= 0x20;
        }
        // flagResponse only adds j = true. When it is false, field j and bit 0x40 stay unset.
        if (flagResponse) {
            if (!responseBuilder.b.G()) {
                responseBuilder.x();
            }
            ib_2 flaggedResponse = (ib_2) responseBuilder.b;
            flaggedResponse.b |= 0x40;
            flaggedResponse.j = true;
        }
        // Builds the response from its builder, which holds the options built above.
        return (ib_2) responseBuilder.v();
    }
}
