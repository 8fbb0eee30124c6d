/*
 * Exposes one shared Entry built once when the interface initializes, with builder argument 2, the
 * name ensureChannel uses as the channel id and a display-name resource; implementers supply run.
 */
package com.google.android.libraries.navigation.internal.otherchannel;

import com.google.android.libraries.navigation.internal.prompt.Entry;
import com.google.android.libraries.navigation.internal.prompt.EntryBuilder;
import com.google.android.libraries.navigation.internal.resources.NotificationResources;

/** Holds the entry of the "OtherChannel" notification channel. */
public interface OtherChannel {
  public static final Entry OTHER = createOtherEntry();

  public void run();

  static Entry createOtherEntry() {
    EntryBuilder b = Entry.newBuilder(2);
    b.setName("OtherChannel");
    b.setPriority(NotificationResources.OTHER_CHANNEL_NAME);
    return b.build();
  }
}
