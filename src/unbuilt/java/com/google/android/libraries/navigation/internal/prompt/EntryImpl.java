/*
 * Immutable value returned by EntryBuilderImpl.build, holding seven entry values and returning
 * them from Entry's getters. equals, hashCode and toString all walk the values in one fixed order:
 * name, type, priority, icon, dismissible, sticky, title.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.optional.Lookup;

final class EntryImpl extends Entry {
  private final boolean dismissible;
  private final String name;
  private final int priority;
  private final int type;
  private final Lookup icon;
  private final Lookup title;
  private final boolean sticky;

  /**
   * Two booleans and two Lookups sit side by side, so swapping either pair still compiles; callers
   * must pass values in exactly this order.
   */
  public EntryImpl(String str, int i, int i2, Lookup lookup, boolean z, boolean z2, Lookup lookup2) {
    name = str;
    type = i;
    priority = i2;
    icon = lookup;
    dismissible = z;
    sticky = z2;
    title = lookup2;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Entry
  public final int getType() {
    return type;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Entry
  public final int getPriority() {
    return priority;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Entry
  public final Lookup getIcon() {
    return icon;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Entry
  public final Lookup getTitle() {
    return title;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Entry
  public final String getName() {
    return name;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Entry
  public final boolean isSticky() {
    return sticky;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Entry
  public final boolean isDismissible() {
    return dismissible;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Entry) {
      Entry entry = (Entry) obj;
      // Matches any Entry through its getters, not only EntryImpl; name, icon and title are
      // dereferenced here, which relies on build checking the name and the builder starting icon
      // and title at Absent.a.
      if (name.equals(entry.getName()) && type == entry.getType() && priority == entry.getPriority() && icon.equals(entry.getIcon()) && dismissible == entry.isDismissible() && sticky == entry.isSticky() && title.equals(entry.getTitle())) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    int hashCode = name.hashCode() ^ 1000003;
    // Each step multiplies the running value by 1000003 and XORs in the next field, with int
    // overflow wrapping; booleans add 1231 for true and 1237 for false, the values
    // Boolean.hashCode uses.
    return (((((((((((hashCode * 1000003) ^ type) * 1000003) ^ priority) * 1000003) ^ icon.hashCode()) * 1000003) ^ (true != dismissible ? 1237 : 1231)) * 1000003) ^ (true != sticky ? 1237 : 1231)) * 1000003) ^ title.hashCode();
  }

  public final String toString() {
    Lookup lookup = title;
    Lookup lookup2 = icon;
    // Prints in constructor order, e.g. {n, 3, 5, <icon>, false, false, <title>}, with both
    // Lookups rendered through String.valueOf.
    return "{" + name + ", " + type + ", " + priority + ", " + String.valueOf(lookup2) + ", " + dismissible + ", " + sticky + ", " + String.valueOf(lookup) + "}";
  }
}
