package com.google.android.libraries.navigation.internal.qf;

import com.google.android.libraries.navigation.R;

public final class e_2 {
   public static final int a;
   public static final int b;
   public static final int d;
   public static final int c;
   public static final int e;
   public static final int f;
   public static final int g;
   public static final int h;
   public static final int i;
   public static final int j;
   public static final int k;
   public static final int l;
   public static final int m;
   public static final int n;
   public static final int o;
   public static final int p;
   public static final int q;
   public static final int r;
   public static final int s;
   public static final int t;
   public static final int u;
   public static final int v;
   public static final int w;
   public static final int x;

   static {
      // a and b hold the compass north-up and trip-level notice distance strings.
      a = R.string.COMPASS_ACCESSIBILITY_NORTH_UP;
      b = R.string.DISTANCE_TO_TRIP_LEVEL_NOTICE;
      // c, d, i, n and q hold travel-restriction and battery-range callout texts, mixed in by name
      // order.
      c = R.string.EVEN_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT;
      d = R.string.EV_END_OF_BATTERY_RANGE_CALLOUT_TEXT;
      e = R.string.INCIDENT_VOTE_COUNT_BUCKET_LONG;
      f = R.string.INCIDENT_VOTE_COUNT_BUCKET_SHORT;
      g = R.string.INCIDENT_VOTE_COUNT_LONG;
      h = R.string.JAMCIDENT_DELAY_TIME;
      i = R.string.MANILA_TRAVEL_RESTRICTION_CALLOUT_TEXT;
      j = R.string.MAP_COPYRIGHTS_FULL;
      k = R.string.MAP_COPYRIGHTS_GOOGLE_ONLY;
      l = R.string.MAP_COPYRIGHTS_IMAGERY_ONLY;
      m = R.string.MAP_COPYRIGHTS_MAP_DATA_ONLY;
      n = R.string.ODD_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT;
      // o and p hold the current and new reroute callouts; r and s hold the closure and
      // faster-traffic callouts.
      o = R.string.REROUTE_CALLOUT_CURRENT;
      p = R.string.REROUTE_CALLOUT_NEW;
      q = R.string.RODIZIO_TRAVEL_RESTRICTION_CALLOUT_TEXT;
      r = R.string.ROUTE_AROUND_CLOSURE_CALLOUT_CLOSED;
      s = R.string.ROUTE_AROUND_TRAFFIC_CALLOUT_FASTER;
      // t, u and v hold the board, get-off and transfer stepthrough strings.
      t = R.string.TRANSIT_STEPTHROUGH_BOARD_TRANSPORTATION_AT;
      u = R.string.TRANSIT_STEPTHROUGH_GET_OFF_AT;
      v = R.string.TRANSIT_STEPTHROUGH_TRANSFER_TRANSPORTATION_AT;
      // w and x hold the transfer description, without and with an express type.
      w = R.string.TRANSIT_TRANSFER_DESCRIPTION;
      x = R.string.TRANSIT_TRANSFER_DESCRIPTION_WITH_EXPRESS_TYPE;
   }
}
