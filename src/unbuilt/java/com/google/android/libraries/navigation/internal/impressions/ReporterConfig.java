/*
 * Value holding an account, session id, event id, optional client event id, optional sequence
 * number and event source. equals accepts any AbstractReporterConfig and compares through its
 * getters, and hashCode mixes the same six fields so equal values hash alike. toString lists the
 * fields in order inside braces.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.accountstate.LoadedData;
import com.google.android.libraries.navigation.internal.sessions.Millis;

import java.util.Objects;

final class ReporterConfig extends AbstractReporterConfig {

  public final LoadedData account;

  public final int sessionId;

  public final String eventId;

  public final String clientEventId;

  public final Integer sequenceNumber;

  public final Millis eventSource;

  public ReporterConfig(LoadedData account, int sessionId, String eventId, String clientEventId,
      Integer sequenceNumber, Millis eventSource) {
    // account, eventId and eventSource must be non-null. clientEventId and sequenceNumber may be
    // null.
    Objects.requireNonNull(account);
    this.account = account;
    this.sessionId = sessionId;
    Objects.requireNonNull(eventId);
    this.eventId = eventId;
    this.clientEventId = clientEventId;
    this.sequenceNumber = sequenceNumber;
    Objects.requireNonNull(eventSource);
    this.eventSource = eventSource;
  }

  @Override
  public final int getSessionId() {
    return this.sessionId;
  }

  @Override
  public final LoadedData getAccount() {
    return this.account;
  }

  @Override
  public final Millis getEventSource() {
    return this.eventSource;
  }

  @Override
  public final Integer getSequenceNumber() {
    return this.sequenceNumber;
  }

  @Override
  public final String getEventId() {
    return this.eventId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    // Any AbstractReporterConfig qualifies, not only this class, which is why the other side is
    // read through getters.
    if (obj instanceof AbstractReporterConfig) {
      final AbstractReporterConfig other = (AbstractReporterConfig) obj;
      if (this.account.equals(other.getAccount())
          && this.sessionId == other.getSessionId()
          && this.eventId.equals(other.getEventId())) {
        // A null clientEventId matches only another null; otherwise equals decides. The same rule
        // applies to sequenceNumber below.
        if (this.clientEventId == null) {
          if (other.getClientEventId() != null) {
            return false;
          }
        } else if (!this.clientEventId.equals(other.getClientEventId())) {
          return false;
        }
        if (this.sequenceNumber == null) {
          if (other.getSequenceNumber() != null) {
            return false;
          }
        } else if (!this.sequenceNumber.equals(other.getSequenceNumber())) {
          return false;
        }
        // eventSource is compared last. A mismatch in it alone still falls through to false.
        if (this.eventSource.equals(other.getEventSource())) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public final String getClientEventId() {
    return this.clientEventId;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing in its hash, with nulls
    // counting as 0. Overflow wraps silently. For example, the first step turns 1 into 1000003 ^
    // account.hashCode().
    int hashCode = 1;

    hashCode *= 1000003;
    hashCode ^= this.account.hashCode();

    hashCode *= 1000003;
    hashCode ^= this.sessionId;

    hashCode *= 1000003;
    hashCode ^= this.eventId.hashCode();

    hashCode *= 1000003;
    hashCode ^= this.clientEventId == null ? 0 : this.clientEventId.hashCode();

    hashCode *= 1000003;
    hashCode ^= this.sequenceNumber == null ? 0 : this.sequenceNumber.hashCode();

    hashCode *= 1000003;
    hashCode ^= this.eventSource.hashCode();

    return hashCode;
  }

  @Override
  public final String toString() {
    final Millis millis =  this.eventSource;
    // The account is formatted through String.valueOf. A null clientEventId or sequenceNumber
    // prints as the text null through concatenation.
    final String loadedData = String.valueOf(this.account);
    final String millisString = millis.toString();

    return "{" + loadedData
        + ", " + this.sessionId
        + ", " + this.eventId
        + ", " + this.clientEventId
        + ", " + this.sequenceNumber
        + ", " + millisString
        + "}";
  }
}
