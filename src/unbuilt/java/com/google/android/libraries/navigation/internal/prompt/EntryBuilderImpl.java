/*
 * Builds EntryImpl objects from setter calls and uses a bit mask to track which required values
 * have been given. In presentMask, bit 1 marks type (set by Entry.newBuilder through the public
 * field), 2 marks priority, 4 dismissible and 8 sticky. The name is checked for null separately,
 * while icon and title start at Absent.a and stay optional.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.optional.Absent;
import com.google.android.libraries.navigation.internal.optional.Lookup;

import java.util.Objects;

final class EntryBuilderImpl extends EntryBuilder {
  private boolean dismissible;
  private Lookup icon = Absent.a;
  /**
   * Only the low four bits are used; build needs them all, 1+2+4+8 = 15.
   */
  public byte presentMask;
  private boolean sticky;
  private String name;
  private int priority;
  private Lookup title;
  public int type;

  /**
   * title starts at Absent.a like icon, so an entry built without setTitle or setIcon holds absent
   * Lookups rather than null, which EntryImpl's equals and hashCode dereference.
   */
  public EntryBuilderImpl() {
    Absent absent = Absent.a;
    title = absent;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.EntryBuilder
  public final Entry build() {
    // All four flag bits (type, priority, dismissible, sticky) and the name must be set.
    if (this.presentMask == 15) {
      String name = this.name;
      if (name != null) {
        return new EntryImpl(name, this.type, this.priority, this.icon, this.dismissible, this.sticky, this.title);
      }
    }
    throw new IllegalStateException();
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.EntryBuilder
  public final void setName(String str) {
    Objects.requireNonNull(str);
    name = str;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.EntryBuilder
  public final void setIcon(int i) {
    icon = Lookup.of(Integer.valueOf(i));
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.EntryBuilder
  public final void setPriority(int i) {
    priority = i;
    // Entry.newBuilder sets bits 1, 4 and 8 but not this one, so without setPriority the mask
    // stays 13 and build throws IllegalStateException.
    presentMask = (byte) (presentMask | 2);
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.EntryBuilder
  public final void setTitle(Label2 label) {
    title = Lookup.of(label);
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.EntryBuilder
  public final void setSticky(boolean z) {
    sticky = z;
    presentMask = (byte) (presentMask | 8);
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.EntryBuilder
  public final void setDismissible(boolean z) {
    dismissible = z;
    presentMask = (byte) (presentMask | 4);
  }
}
