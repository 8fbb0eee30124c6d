/*
 * Immutable value entry holding a context and three Lookups, with equality over all four fields
 * against any ImageSetEntry, not just this class.
 */
package com.google.android.libraries.navigation.internal.collectionbasis;

import android.content.Context;

import com.google.android.libraries.navigation.internal.lookup.Lookup;

/** Value object for {@link ImageSetEntry}. */
public final class ImageSetEntryValue extends ImageSetEntry {
  public final Context context;
  private final Lookup accountNames;
  private final Lookup stacktrace;
  public final Lookup executor;

  public ImageSetEntryValue(Context context, Lookup accountNames, Lookup stacktrace, Lookup executor) {
    this.context = context;
    this.accountNames = accountNames;
    this.stacktrace = stacktrace;
    this.executor = executor;
  }

  @Override
  public Context context() {
    return context;
  }

  @Override
  public Lookup accountNames() {
    return accountNames;
  }

  @Override
  public Lookup executor() {
    return executor;
  }

  @Override
  public Lookup stacktrace() {
    return stacktrace;
  }

  @Override
  public void markInitialized() {
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    else if (obj instanceof ImageSetEntry) {
      ImageSetEntry that = (ImageSetEntry) obj;
      // The fields must be non-null here, or equals throws NullPointerException.
      if ((this.context.equals(that.context()))
          && (this.accountNames.equals(that.accountNames()))
          && (this.stacktrace.equals(that.stacktrace()))) {
        // Runs only after context, account names and stacktrace match, and before executor is
        // compared, so the other entry gets this call even when the executors differ.
        that.markInitialized();
        return this.executor.equals(that.executor());
      }
      return false;
    } else {
        return false;
    }
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Each step multiplies by 1000003 and then XORs in one part, so the order of parts changes the
    // result; accountNames is left out, which stays consistent with equals because equal objects
    // still share context, stacktrace and executor.
    hash *= 1000003;
    hash ^= this.context.hashCode();
    hash *= 1000003;
    // Fixed hash in place of the account names' hash.
    hash ^= 0x79a31aac;
    hash *= 1000003;
    hash ^= this.stacktrace.hashCode();
    hash *= 1000003;
    hash ^= 0x4d5;
    hash *= 1000003;
    hash ^= this.executor.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    // The staffOverridesCheckbox part is printed as the fixed text false, not read from a field.
    return "CollectionBasisContext{"
        + "context=" + this.context + ", "
        + "accountNames=" + this.accountNames + ", "
        + "stacktrace=" + this.stacktrace + ", "
        + "staffOverridesCheckbox=" + "false" + ", "
        + "executor=" + this.executor
        + "}";
  }
}
