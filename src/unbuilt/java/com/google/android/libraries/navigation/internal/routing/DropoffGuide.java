/*
 * Defines a message type with six boolean flags, five strings starting empty, a LocationRequest2,
 * a Vehicle and a bitField word. Its dispatch method answers numbered operation requests, with
 * code 5 returning a RouteSettingsBuilder2. The static block creates the single default instance,
 * which the lazily made parser also uses. Two static helpers set a flag together with its bit.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.routeproto2.LocationRequest2;
import com.google.android.libraries.navigation.internal.messages2.Vehicle;

public final class DropoffGuide extends bk_2 implements db_2 {
  public static final DropoffGuide DEFAULT_INSTANCE;
  public int bitField;
  public boolean enabled;
  public boolean expanded;
  public boolean flagged;
  public boolean locked;
  public LocationRequest2 options;
  public boolean tolls;
  public boolean visible;
  public Vehicle vehicle;
  private static volatile di_2 PARSER;
  public String name = "";
  public String mode = "";
  public String region = "";
  public String language = "";
  public String units = "";

  private DropoffGuide() {}

  // Generated message operations, selected by operation code.
  @Override
  protected final Object a(int method, Object arg0) {
    // There is no initialization byte here, so code 1 always returns 1, and codes without a case
    // return null without touching any field.
    switch (method - 1) {
      case 0:
        {
          return (byte) 1;
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
          };
          String info = "";
          DropoffGuide defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new DropoffGuide();
        }
      case 4:
        {
          return new RouteSettingsBuilder2();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (DropoffGuide.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new be_2(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    return null;
  }

  /**
   * Sets bit value 1 in bitField and the enabled flag together. ORing makes repeated calls
   * harmless, and a null argument throws NullPointerException at the field access.
   */
  public static void markEnabled(DropoffGuide dropoffGuide) {
    dropoffGuide.bitField |= 1;
    dropoffGuide.enabled = true;
  }

  /**
   * Uses bit value 8 for flagged, so calling markEnabled and then markFlagged on a fresh instance
   * leaves bitField at 1 | 8 = 9.
   */
  public static void markFlagged(DropoffGuide dropoffGuide) {
    dropoffGuide.bitField |= 8;
    dropoffGuide.flagged = true;
  }

  static {
    DropoffGuide defaultInstance = new DropoffGuide();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(DropoffGuide.class, defaultInstance);
  }
}
