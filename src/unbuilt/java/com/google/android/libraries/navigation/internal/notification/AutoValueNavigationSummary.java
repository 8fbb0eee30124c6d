/*
 * Immutable value holding the twelve text fragments of one navigation status notification, which
 * NavigationNotification reads directly through the public final fields. The constructor stores
 * every argument as given but rejects a null distanceToNextStepText. toString renders all twelve
 * fields in constructor order inside a NavigationSummary{...} wrapper.
 */
package com.google.android.libraries.navigation.internal.notification;

/**
 * The fields have no getters, so callers cast a NavigationSummary to this type and read the fields
 * directly.
 */
class AutoValueNavigationSummary extends NavigationSummary {
    public final CharSequence abbreviatedText;
    public final CharSequence currentStepText;
    public final CharSequence destinationName;
    public final CharSequence distanceText;
    public final CharSequence distanceToNextStepText;
    public final CharSequence durationAndDistanceText;
    public final CharSequence durationAndDistanceTextWithDestination;
    public final CharSequence durationText;
    public final CharSequence etaMediumText;
    public final CharSequence etaShortText;
    public final CharSequence normalContentText;
    public final CharSequence roadNameText;

    public AutoValueNavigationSummary(CharSequence destinationName, CharSequence normalContentText, CharSequence distanceText, CharSequence durationText, CharSequence durationAndDistanceText, CharSequence durationAndDistanceTextWithDestination, CharSequence etaShortText, CharSequence etaMediumText, CharSequence currentStepText, CharSequence distanceToNextStepText, CharSequence abbreviatedText, CharSequence roadNameText) {
        this.destinationName = destinationName;
        this.normalContentText = normalContentText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.durationAndDistanceText = durationAndDistanceText;
        this.durationAndDistanceTextWithDestination = durationAndDistanceTextWithDestination;
        this.etaShortText = etaShortText;
        this.etaMediumText = etaMediumText;
        this.currentStepText = currentStepText;
        // distanceToNextStepText is the only argument checked here. A null throws
        // NullPointerException after the first nine fields have already been assigned, so the
        // half-built object is never returned to the caller.
        if (distanceToNextStepText != null) {
            this.distanceToNextStepText = distanceToNextStepText;
            this.abbreviatedText = abbreviatedText;
            this.roadNameText = roadNameText;
            return;
        }
        throw new NullPointerException("Null distanceToNextStepText");
    }

    @Override
    public String toString() {
        // String.valueOf turns a null into the text null, but every other field is dereferenced,
        // so this method assumes those fields are non-null. The builder path guarantees this by
        // refusing to build while any field is unset.
        String distanceToNextStep = String.valueOf(this.distanceToNextStepText);
        return "NavigationSummary{destinationName=" + (String) this.destinationName + ", normalContentText=" + this.normalContentText.toString() + ", distanceText=" + this.distanceText.toString() + ", durationText=" + this.durationText.toString() + ", durationAndDistanceText=" + this.durationAndDistanceText.toString() + ", durationAndDistanceTextWithDestination=" + this.durationAndDistanceTextWithDestination.toString() + ", etaShortText=" + this.etaShortText.toString() + ", etaMediumText=" + this.etaMediumText.toString() + ", currentStepText=" + this.currentStepText.toString() + ", distanceToNextStepText=" + distanceToNextStep + ", abbreviatedText=" + this.abbreviatedText.toString() + ", roadNameText=" + this.roadNameText.toString() + "}";
    }
}
