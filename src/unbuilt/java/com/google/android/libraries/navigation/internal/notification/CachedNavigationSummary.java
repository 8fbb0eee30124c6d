/*
 * Subclass of AutoValueNavigationSummary that computes its toString text once and reuses it after
 * that. The first caller builds the same NavigationSummary{...} text as the superclass while
 * holding the instance lock, then publishes it through a volatile field. Later callers read that
 * field without locking. NavigationSummaryBuilderImpl.build returns instances of this class.
 */
package com.google.android.libraries.navigation.internal.notification;

final class CachedNavigationSummary extends AutoValueNavigationSummary {
    /**
     * Cached rendering, which is null until the first toString call. volatile makes the finished
     * string visible to threads that skip the lock. transient keeps it out of Java serialization,
     * so a deserialized copy rebuilds it.
     */
    private transient volatile String toString;

    public CachedNavigationSummary(CharSequence destinationName, CharSequence normalContentText, CharSequence distanceText, CharSequence durationText, CharSequence durationAndDistanceText, CharSequence durationAndDistanceTextWithDestination, CharSequence etaShortText, CharSequence etaMediumText, CharSequence currentStepText, CharSequence distanceToNextStepText, CharSequence abbreviatedText, CharSequence roadNameText) {
        super(destinationName, normalContentText, distanceText, durationText, durationAndDistanceText, durationAndDistanceTextWithDestination, etaShortText, etaMediumText, currentStepText, distanceToNextStepText, abbreviatedText, roadNameText);
    }

    @Override
    public final String toString() {
        // Fast path: a single volatile read, and a non-null value is returned without taking the
        // lock.
        String str = this.toString;
        if (str == null) {
            synchronized (this) {
                // Read again under the lock because another thread may have filled the cache
                // between the unlocked check and entering the monitor. Without this second check
                // the text would be built twice.
                str = this.toString;
                if (str == null) {
                    // Every field's text is taken before the builder starts. The same non-null
                    // assumptions as the superclass apply, and only distanceToNextStepText goes
                    // through String.valueOf.
                    CharSequence destinationName = this.destinationName;
                    String normalContentText = this.normalContentText.toString();
                    String distanceText = this.distanceText.toString();
                    String durationText = this.durationText.toString();
                    String durationAndDistanceText = this.durationAndDistanceText.toString();
                    String durationAndDistanceTextWithDestination = this.durationAndDistanceTextWithDestination.toString();
                    String etaShortText = this.etaShortText.toString();
                    String etaMediumText = this.etaMediumText.toString();
                    String currentStepText = this.currentStepText.toString();
                    String distanceToNextStepText = String.valueOf(this.distanceToNextStepText);
                    String abbreviatedText = this.abbreviatedText.toString();
                    String roadNameText = this.roadNameText.toString();
                    StringBuilder sb = new StringBuilder();
                    sb.append("NavigationSummary{destinationName=");
                    sb.append((String) destinationName);
                    sb.append(", normalContentText=");
                    sb.append(normalContentText);
                    sb.append(", distanceText=");
                    sb.append(distanceText);
                    sb.append(", durationText=");
                    sb.append(durationText);
                    sb.append(", durationAndDistanceText=");
                    sb.append(durationAndDistanceText);
                    sb.append(", durationAndDistanceTextWithDestination=");
                    sb.append(durationAndDistanceTextWithDestination);
                    sb.append(", etaShortText=");
                    sb.append(etaShortText);
                    sb.append(", etaMediumText=");
                    sb.append(etaMediumText);
                    sb.append(", currentStepText=");
                    sb.append(currentStepText);
                    sb.append(", distanceToNextStepText=");
                    sb.append(distanceToNextStepText);
                    sb.append(", abbreviatedText=");
                    sb.append(abbreviatedText);
                    sb.append(", roadNameText=");
                    sb.append(roadNameText);
                    sb.append("}");
                    // The field is written once, after the whole string exists, so a reader on the
                    // fast path sees either null or the complete text.
                    this.toString = sb.toString();
                    str = this.toString;
                    if (str == null) {
                        throw new NullPointerException("toString() cannot return null");
                    }
                }
            }
        }
        return str;
    }
}
