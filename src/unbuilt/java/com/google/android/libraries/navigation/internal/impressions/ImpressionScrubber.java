/*
 * Checks that an impression's maps data holds only allowlisted fields. It merges the data into a
 * NavigationSession builder and clears each allowlisted field on that builder. It then builds the
 * message and serializes it. A non-empty result means something else was attached, and a
 * debug-fatal log records the impression parameters.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.messages8.NavigationSession;
import com.google.android.libraries.navigation.internal.messages8.NavigationSessionBuilder;
import com.google.android.libraries.navigation.internal.protobuf.EmptyValues;
import com.google.android.libraries.navigation.internal.protobuf.MessageBuilder2;
import com.google.android.libraries.navigation.internal.protobuf.MessageLite;
import com.google.android.libraries.navigation.internal.visualelement2.ImpressionParams;

final class ImpressionScrubber {

  private static final Logger logger;

  static {
    logger = Logger.forName("com.google.android.libraries.navigation.internal.kb.d");
  }

  static void scrubImpression(ImpressionParams impressionParams) {
    MessageLite impression = impressionParams.getMapsData();
    // With no maps data there is nothing to check.
    if (impression == null) {
      return;
    }
    // The builder is obtained from the message and then cast to NavigationSessionBuilder. The code
    // therefore assumes the maps data is a NavigationSession; any other type fails the cast.
    MessageBuilder2 builderBase = (MessageBuilder2) impression.dynamicMethod(5);
    builderBase.mergeFrom(impression);
    NavigationSessionBuilder navigationSessionBuilder = (NavigationSessionBuilder) builderBase;
    // Before each write, copyOnWrite runs if the builder's instance is not mutable, so every field
    // assignment lands on a mutable instance.
    if (!navigationSessionBuilder.instance.isMutable()) {
      navigationSessionBuilder.copyOnWrite();
    }
    NavigationSession session2 = (NavigationSession) navigationSessionBuilder.instance;
    session2.origin = null;
    // Clearing a field goes with clearing one bit. The mask 0xfeffffff keeps every sessionId bit
    // except bit 24.
    session2.sessionId &= 0xfeffffff;
    if (!navigationSessionBuilder.instance.isMutable()) {
      navigationSessionBuilder.copyOnWrite();
    }
    NavigationSession session3 = (NavigationSession) navigationSessionBuilder.instance;
    session3.route = null;
    // The mask 0x7fffffff clears bit 31 of sessionId, its sign bit.
    session3.sessionId &= 0x7fffffff;
    if (!navigationSessionBuilder.instance.isMutable()) {
      navigationSessionBuilder.copyOnWrite();
    }
    NavigationSession session4 = (NavigationSession) navigationSessionBuilder.instance;
    session4.traffic = null;
    // Here the bit is cleared in sequenceNumber rather than sessionId: ~4 clears bit 2.
    session4.sequenceNumber &= ~4;
    if (!navigationSessionBuilder.instance.isMutable()) {
      navigationSessionBuilder.copyOnWrite();
    }
    NavigationSession session5 = (NavigationSession) navigationSessionBuilder.instance;
    session5.destination = null;
    // The mask 0xdfffffff clears bit 29 of sessionId.
    session5.sessionId &= 0xdfffffff;
    if (!navigationSessionBuilder.instance.isMutable()) {
      navigationSessionBuilder.copyOnWrite();
    }
    NavigationSession session6 = (NavigationSession) navigationSessionBuilder.instance;
    // The timestamp is reset to an empty value, and no bit is cleared for it.
    session6.timestamp = EmptyValues.EMPTY;
    if (!navigationSessionBuilder.instance.isMutable()) {
      navigationSessionBuilder.copyOnWrite();
    }
    NavigationSession session7 = (NavigationSession) navigationSessionBuilder.instance;
    session7.alerts = null;
    // ~8 clears bit 3 of sequenceNumber.
    session7.sequenceNumber &= ~8;
    if (!navigationSessionBuilder.instance.isMutable()) {
      navigationSessionBuilder.copyOnWrite();
    }
    NavigationSession session8 = (NavigationSession) navigationSessionBuilder.instance;
    session8.guidance = null;
    // ~1 clears bit 0 of sequenceNumber. After this step every allowlisted field has been cleared,
    // so any remaining bytes come from other fields.
    session8.sequenceNumber &= ~1;
    // Anything still set after clearing the allowlisted fields is reported.
    if (!((NavigationSession) navigationSessionBuilder.build()).toByteString().isEmpty()) {
      ((LogEntry) logger.at(DebugFatalLevel.DEBUG_FATAL).withLine(730)).log(
          "MapsData incorrectly attached to impression - "
              + "this data will be dropped on the server-side. "
              + "Only allowlisted fields are kept - all new data should be logged via either "
              + "http://wiki.example/metadata-logging or "
              + "http://wiki.example/impression-metadata-logging. Ue3LoggingCommonParams: %s.\n "
              + "See also http://wiki.example/logging-errors#mapsdata-on-impression.",
          impressionParams);
    }
  }
}
