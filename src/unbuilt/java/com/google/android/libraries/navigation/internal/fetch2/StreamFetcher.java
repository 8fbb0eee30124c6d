/*
 * Builds the input stream for an OpenContext. It opens the storage input for the URI and, when
 * leases are available, adds a LeaseHoldingInputStream around it that holds those read leases. It
 * then appends one stream per transform and returns the stream added last. FileResultFetcher and
 * ParsingFetcher call openInputStream to share this chain, and open just exposes it as an Opener.
 */
package com.google.android.libraries.navigation.internal.fetch2;

import com.google.android.libraries.navigation.internal.file.LeaseHoldingInputStream;
import com.google.android.libraries.navigation.internal.file.OpenContext;
import com.google.android.libraries.navigation.internal.file.Opener;
import com.google.android.libraries.navigation.internal.storage.LeaseProvider;
import com.google.android.libraries.navigation.internal.storage.ReadLease;
import com.google.android.libraries.navigation.internal.storage.StoredFile;
import com.google.android.libraries.navigation.internal.yi.go_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StreamFetcher implements Opener {
  @Override
  public final Object open(OpenContext context) throws IOException {
    return openInputStream(context);
  }

  public static final InputStream openInputStream(OpenContext context) throws IOException {
    InputStream stream = context.storage.openInput(context.uri);
    ArrayList streams = new ArrayList<>();
    streams.add(stream);
    // A provider that returns null contributes no lease. If no provider yields a lease, no
    // lease-holding stream is added.
    if (!context.leaseProviders.isEmpty()) {
      List<LeaseProvider> list = context.leaseProviders;
      ArrayList leases = new ArrayList<>();
      for (LeaseProvider leaseProvider : list) {
        ReadLease readLease = leaseProvider.getReadLease();
        if (readLease != null) {
          leases.add(readLease);
        }
      }
      LeaseHoldingInputStream leasedStream = !leases.isEmpty() ? new LeaseHoldingInputStream(stream, leases) : null;
      if (leasedStream != null) {
        streams.add(leasedStream);
      }
    }
    // Example: with one lease and two transforms the list becomes [raw, leased, t1, t2], and t2 is
    // what the caller gets.
    for (StoredFile file : (List<StoredFile>) context.transforms) {
      InputStream previous = (InputStream) go_2.d(streams);
      streams.add(file.openInput());
    }
    // The last stream added wraps all the others.
    Collections.reverse(streams);
    // After the reverse, index 0 holds the stream appended last. With no leases and no transforms,
    // that is the raw storage stream.
    return (InputStream) streams.get(0);
  }
}
