package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.routeproto2.StyleProperty;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yg.t_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yu.b_2;
import com.google.android.libraries.navigation.internal.yu.h_2;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * An updateable representation of the guide style properties.
 *
 */
public final class DropoffGuide {

  /**
   * A map storing the guide's style entries, by text name.
   */
  public final Map entries = new HashMap<>();

  public final Map texts = new HashMap<>();

  /** The properties that are supported. */
  private final fu_2 supported;

  /** The builder's fallback property set. */
  public final fu_2 isSupported;

  /**
   * Keeps references to the builder's sets rather than copies, so this guide sees the same set
   * objects as the builder.
   */
  public DropoffGuide(StyleBuilder styleBuilder) {
    supported = styleBuilder.supported;
    isSupported = styleBuilder.fallback;
  }

  /** Whether the given property is supported. */
  public boolean supports(StyleProperty key) {
    return supported.contains(key);
  }

  /**
   * Returns null when the state has no entry, because entriesFor then supplies an empty map.
   */
  public String lookup(String state, ResponseStatus key) {
    return (String) entriesFor(state).get(key);
  }

  /** Returns the hash of the entry's text for the given property, or null if there is none. */
  public String transform(String name, StyleProperty key) {
    // Returns null when the name has no entry or when its text for this key fails the ar_2.c
    // check.
    if (entries.containsKey(name)) {
      String out = (String) ((StyleEntry) entries.get(name)).texts.get(key);
      if (!ar_2.c(out)) {
        byte[] bytes = out.getBytes(t_2.b);
        return ((b_2) h_2.a).c(bytes, bytes.length).toString();
      }
    }
    return null;
  }

  /** Return a shallow copy of {@code entries}. */
  public Map copyEntries() {
    return new HashMap<>(entries);
  }

  // Query methods.
  public Map entriesFor(String state) {
    // An unknown state gets a new empty EnumMap each call, so anything written into it is not
    // kept.
    return entries.containsKey(state) ? ((StyleEntry) entries.get(state)).entries : new EnumMap<>(
        ResponseStatus.class);
  }

  /** Whether there are entries for this text alias. */
  public boolean hasEntries(String name) {
    // An entry counts if it is set or has any per-status entries; an unknown name gives false.
    if (entries.containsKey(name)) {
      return ((StyleEntry) entries.get(name)).isSet()
          || !((StyleEntry) entries.get(name)).entries.isEmpty();
    }
    return false;
  }
}
