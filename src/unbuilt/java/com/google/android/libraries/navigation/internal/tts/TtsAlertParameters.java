/*
 * Carries one spoken alert as a TtsRequest: the source text, locale, revision epoch, synthesis
 * mode and voice name. All fields are final. Equality and hashing are built from the getters, and
 * toString renders the mode by name.
 */
package com.google.android.libraries.navigation.internal.tts;

import java.util.Locale;

/**
 * Parameters of a spoken navigation alert.
 */
final class TtsAlertParameters extends TtsRequest {

  public final TtsSource structuredSpokenText;
  public final Locale locale;
  public final int epoch;
  public final int synthesisMode;
  public final String voiceName;

  /**
   * No argument is checked. voiceName must be non-null because equals and hashCode call methods on
   * it, while the source and locale may be null.
   */
  public TtsAlertParameters(
      TtsSource request,
      Locale locale,
      int epoch,
      int synthesisMode,
      String voiceName) {
    this.structuredSpokenText = request;
    this.locale = locale;
    this.epoch = epoch;
    this.synthesisMode = synthesisMode;
    this.voiceName = voiceName;
  }

  @Override
  public final int getRevision() {
    return this.epoch;
  }

  @Override
  public final TtsSource getData() {
    return this.structuredSpokenText;
  }

  @Override
  public final String getVoiceName() {
    return this.voiceName;
  }

  @Override
  public final Locale getLocale() {
    return this.locale;
  }

  @Override
  public final int getNetworkType() {
    return this.synthesisMode;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == this) {
      return true;
    }

    // Compares against any TtsRequest through its getters. On the mode, this side only tests zero
    // against nonzero: mode 0 needs the other's getNetworkType to be 0, and any other mode needs
    // it to be exactly 1.
    return (that instanceof TtsRequest)
        && (this.structuredSpokenText == null
            ? ((TtsRequest) that).getData() == null
            : this.structuredSpokenText.equals(((TtsRequest) that).getData()))
        && ((this.locale == null)
            ? ((TtsRequest) that).getLocale() == null
            : this.locale.equals(((TtsRequest) that).getLocale()))
        && this.epoch == ((TtsRequest) that).getRevision()
        && (this.synthesisMode == 0
            ? ((TtsRequest) that).getNetworkType() == 0
            : ((TtsRequest) that).getNetworkType() == 1)
        && this.voiceName.equals(((TtsRequest) that).getVoiceName());
  }

  @Override
  public final int hashCode() {
    // Folds each field in turn by multiplying by 1000003 and XORing. The mode contributes only
    // whether it is nonzero, so modes 1 and 2 add the same bit.
    return (((((1000003
                                            ^ (this.structuredSpokenText == null
                                                ? 0
                                                : this.structuredSpokenText.hashCode()))
                                    * 1000003
                                ^ (this.locale == null ? 0 : this.locale.hashCode()))
                            * 1000003
                        ^ this.epoch)
                    * 1000003
                ^ (this.synthesisMode != 0 ? 1 : 0))
            * 1000003
        ^ this.voiceName.hashCode());
  }

  @Override
  public final String toString() {
    // String.valueOf renders a null locale as "null" rather than throwing.
    String locale = String.valueOf(this.locale);
    // The mode is shown by its NetworkTypes name instead of the raw int.
    String mode = NetworkTypes.networkTypeName(this.synthesisMode);
    return "TtsAlertParameters{structuredSpokenText="
        + structuredSpokenText
        + ", locale="
        + locale
        + ", epoch="
        + this.epoch
        + ", synthesisMode="
        + mode
        + ", voiceName="
        + this.voiceName
        + "}";
  }
}
