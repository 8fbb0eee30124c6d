/*
 * Holds static lookup tables keyed by the dk_2 incident type, plus a switch that converts a dk_2
 * to a y_2. Tables a and b pair each type with a value from p_2, g_2 or aef.a_2. Table c pairs
 * dk_2 with kl_2 types, and d_2.D reads it to turn a message's kl_2 type into a dk_2. All three
 * tables are filled once in the static initializer.
 */
package com.google.android.libraries.navigation.internal.tj;

import com.google.android.libraries.navigation.internal.guidance2.dk_2;
import com.google.android.libraries.navigation.internal.acx.y_2;
import com.google.android.libraries.navigation.internal.featureflags.g_2;
import com.google.android.libraries.navigation.internal.featureflags.p_2;
import com.google.android.libraries.navigation.internal.routing.kl_2;
import com.google.android.libraries.navigation.internal.yi.cu;
import com.google.android.libraries.navigation.internal.yi.jy_2;

import java.util.EnumMap;

/**
 * Mapping tables for incident types.
 */
public final class e_2 {

  /**
   * Holds 16 entries. INCIDENT_OTHER, INCIDENT_JAM and INCIDENT_SUSPECTED_JAM all share p_2.C, and
   * types such as INCIDENT_CHECKPOINT have no entry, so a lookup for them returns null.
   */
  public static final EnumMap a = jy_2.h(dk_2.class);

  /**
   * Covers every type in a, plus INCIDENT_CHECKPOINT, INCIDENT_RAILROAD_CROSSING,
   * INCIDENT_POLICE_PRESENCE and INCIDENT_MOBILE_SPEED_CAMERA.
   */
  public static final EnumMap b = jy_2.h(dk_2.class);

  // Two-way mapping between the dk_2 and kl_2 incident types.
  public static final cu c = new cu(dk_2.class, kl_2.class);

  static {
    a.put(dk_2.INCIDENT_CRASH, p_2.x);
    a.put(dk_2.INCIDENT_CONSTRUCTION, p_2.y);
    a.put(dk_2.INCIDENT_OTHER, p_2.C);
    a.put(dk_2.INCIDENT_ROAD_CLOSED, p_2.F);
    a.put(dk_2.INCIDENT_JAM, p_2.C);
    a.put(dk_2.INCIDENT_SPEED_CAMERA, p_2.H);
    a.put(dk_2.INCIDENT_SPEED_TRAP, p_2.I);
    a.put(dk_2.INCIDENT_SUSPECTED_JAM, p_2.C);
    a.put(dk_2.INCIDENT_SUSPECTED_CLOSURE, p_2.K);
    a.put(dk_2.INCIDENT_LANE_CLOSURE, p_2.D);
    a.put(dk_2.INCIDENT_STALLED_VEHICLE, p_2.J);
    a.put(dk_2.INCIDENT_OBJECT_ON_ROAD, p_2.E);
    a.put(dk_2.INCIDENT_ICE, p_2.B);
    a.put(dk_2.INCIDENT_SNOW, p_2.G);
    a.put(dk_2.INCIDENT_FOG, p_2.A);
    a.put(dk_2.INCIDENT_FLOOD, p_2.z);

    b.put(dk_2.INCIDENT_CRASH, p_2.a);
    b.put(dk_2.INCIDENT_CONSTRUCTION, p_2.c);
    b.put(dk_2.INCIDENT_OTHER, p_2.g);
    b.put(dk_2.INCIDENT_ROAD_CLOSED, p_2.j);
    // Both jam types map to g_2.a, while the other types come from p_2 or aef.a_2.
    b.put(dk_2.INCIDENT_JAM, g_2.a);
    b.put(dk_2.INCIDENT_SPEED_CAMERA, p_2.l);
    b.put(dk_2.INCIDENT_SPEED_TRAP, p_2.m);
    b.put(dk_2.INCIDENT_SUSPECTED_JAM, g_2.a);
    b.put(dk_2.INCIDENT_SUSPECTED_CLOSURE, p_2.o);
    b.put(dk_2.INCIDENT_LANE_CLOSURE, p_2.h);
    b.put(dk_2.INCIDENT_STALLED_VEHICLE, p_2.n);
    b.put(dk_2.INCIDENT_OBJECT_ON_ROAD, p_2.i);
    b.put(dk_2.INCIDENT_ICE, p_2.f);
    b.put(dk_2.INCIDENT_SNOW, p_2.k);
    b.put(dk_2.INCIDENT_FOG, p_2.e);
    b.put(dk_2.INCIDENT_FLOOD, p_2.d);
    b.put(dk_2.INCIDENT_CHECKPOINT, p_2.b);
    b.put(dk_2.INCIDENT_RAILROAD_CROSSING,
        com.google.android.libraries.navigation.internal.aef.a_2.d);
    b.put(dk_2.INCIDENT_POLICE_PRESENCE,
        com.google.android.libraries.navigation.internal.aef.a_2.c);
    b.put(dk_2.INCIDENT_MOBILE_SPEED_CAMERA,
        com.google.android.libraries.navigation.internal.aef.a_2.b);

    // INCIDENT_RAILROAD_CROSSING has an entry in b but none here, so d_2.D leaves f unset for a
    // type with no pairing.
    c.put(dk_2.INCIDENT_CRASH, kl_2.INCIDENT_CRASH);
    c.put(dk_2.INCIDENT_CONSTRUCTION, kl_2.INCIDENT_CONSTRUCTION);
    c.put(dk_2.INCIDENT_OTHER, kl_2.INCIDENT_OTHER);
    c.put(dk_2.INCIDENT_ROAD_CLOSED, kl_2.INCIDENT_ROAD_CLOSED);
    c.put(dk_2.INCIDENT_JAM, kl_2.INCIDENT_JAM);
    c.put(dk_2.INCIDENT_SPEED_TRAP, kl_2.INCIDENT_SPEED_TRAP);
    c.put(dk_2.INCIDENT_SPEED_CAMERA, kl_2.INCIDENT_SPEED_CAMERA);
    c.put(dk_2.INCIDENT_SUSPECTED_JAM, kl_2.INCIDENT_SUSPECTED_JAM);
    c.put(dk_2.INCIDENT_SUSPECTED_CLOSURE,
        kl_2.INCIDENT_SUSPECTED_CLOSURE);
    c.put(dk_2.INCIDENT_LANE_CLOSURE, kl_2.INCIDENT_LANE_CLOSURE);
    c.put(dk_2.INCIDENT_STALLED_VEHICLE, kl_2.INCIDENT_STALLED_VEHICLE);
    c.put(dk_2.INCIDENT_OBJECT_ON_ROAD, kl_2.INCIDENT_OBJECT_ON_ROAD);
    c.put(dk_2.INCIDENT_ICE, kl_2.INCIDENT_ICE);
    c.put(dk_2.INCIDENT_SNOW, kl_2.INCIDENT_SNOW);
    c.put(dk_2.INCIDENT_FOG, kl_2.INCIDENT_FOG);
    c.put(dk_2.INCIDENT_FLOOD, kl_2.INCIDENT_FLOOD);
    c.put(dk_2.INCIDENT_CHECKPOINT, kl_2.INCIDENT_CHECKPOINT);
    c.put(dk_2.INCIDENT_POLICE_PRESENCE, kl_2.INCIDENT_POLICE_PRESENCE);
    c.put(dk_2.INCIDENT_MOBILE_SPEED_CAMERA,
        kl_2.INCIDENT_MOBILE_SPEED_CAMERA);
  }

  /** Maps an incident type to its y_2 counterpart, by ordinal. */
  public static y_2 a(dk_2 type) {
    // The result depends on dk_2's constant order: reordering those constants changes the mapping.
    // A null type throws NullPointerException here.
    switch (type.ordinal()) {
      case 0:
        return y_2.INCIDENT_ROAD_CLOSED;
      case 1:
        return y_2.INCIDENT_CRASH;
      case 2:
        return y_2.INCIDENT_CONSTRUCTION;
      case 4:
        return y_2.INCIDENT_MOBILE_CAMERA;
      case 5:
        return y_2.INCIDENT_FIXED_CAMERA;
      case 6:
        return y_2.INCIDENT_SUSPECTED_JAM;
      case 7:
        return y_2.INCIDENT_SPEED_LIMIT;
      case 8:
        return y_2.INCIDENT_SUSPECTED_CLOSURE;
      case 9:
        return y_2.INCIDENT_LANE_CLOSURE;
      case 10:
        return y_2.INCIDENT_STALLED_VEHICLE;
      case 11:
        return y_2.INCIDENT_OBJECT_ON_ROAD;
      case 12:
        return y_2.INCIDENT_POLICE_PRESENCE;
      case 13:
        return y_2.INCIDENT_MOBILE_SPEED_CAMERA;
      case 14:
        return y_2.INCIDENT_HAZARD;
      case 15:
        return y_2.INCIDENT_BROKEN_TRAFFIC_LIGHT;
      case 16:
        return y_2.INCIDENT_POTHOLE;
      case 17:
        return y_2.INCIDENT_WEATHER;
      case 18:
        return y_2.INCIDENT_ICE;
      case 19:
        return y_2.INCIDENT_SNOW;
      case 20:
        return y_2.INCIDENT_FOG;
      case 21:
        return y_2.INCIDENT_FLOOD;
      case 22:
        return y_2.INCIDENT_SLIPPERY_ROAD;
      // Ordinal 3 has no case, so it ends up here along with every ordinal above 22.
      default:
        return y_2.UNKNOWN_INCIDENT_TYPE;
    }
  }

}
