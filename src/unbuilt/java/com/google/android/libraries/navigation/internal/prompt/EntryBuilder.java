/*
 * Abstract mutable builder for Entry: setters record values and build returns the finished Entry;
 * Entry.newBuilder hands out the EntryBuilderImpl implementation.
 */
package com.google.android.libraries.navigation.internal.prompt;

public abstract class EntryBuilder {

  public EntryBuilder() {
  }

  public abstract void setName(String str);

  public abstract void setIcon(int i);

  public abstract void setPriority(int i);

  public abstract void setTitle(Label2 label);

  public abstract void setSticky(boolean z);

  public abstract void setDismissible(boolean z);

  public abstract Entry build();
}
