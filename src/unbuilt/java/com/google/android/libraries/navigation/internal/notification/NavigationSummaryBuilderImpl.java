/*
 * Mutable builder that collects the twelve text fields of a navigation summary and turns them into
 * a CachedNavigationSummary. Eleven setters each store one field and reject null. currentStepText
 * has no setter here and is a public field written directly. build returns a summary only when
 * every field is set, and otherwise throws IllegalStateException naming all unset fields. Setter
 * names differ from the field they fill, so check the setter body before using one.
 */
package com.google.android.libraries.navigation.internal.notification;

final class NavigationSummaryBuilderImpl extends SummaryBuilder {
    private CharSequence abbreviatedText;
    /**
     * The only field without a setter; build fails until it has been assigned directly.
     */
    public CharSequence currentStepText;
    private CharSequence destinationName;
    private CharSequence distanceText;
    private CharSequence distanceToNextStepText;
    private CharSequence durationAndDistanceText;
    private CharSequence durationAndDistanceTextWithDestination;
    private CharSequence durationText;
    private CharSequence etaMediumText;
    private CharSequence etaShortText;
    private CharSequence normalContentText;
    private CharSequence roadNameText;

    public NavigationSummaryBuilderImpl() {
    }

    @Override
    public final NavigationSummary build() {
        // Each field is read once into a local, and the first null one falls through to the error
        // path below.
        CharSequence destinationName = this.destinationName;
        if (destinationName != null) {
            CharSequence normalContentText = this.normalContentText;
            if (normalContentText != null) {
                CharSequence distanceText = this.distanceText;
                if (distanceText != null) {
                    CharSequence durationText = this.durationText;
                    if (durationText != null) {
                        CharSequence durationAndDistanceText = this.durationAndDistanceText;
                        if (durationAndDistanceText != null) {
                            CharSequence durationAndDistanceTextWithDestination = this.durationAndDistanceTextWithDestination;
                            if (durationAndDistanceTextWithDestination != null) {
                                CharSequence etaShortText = this.etaShortText;
                                if (etaShortText != null) {
                                    CharSequence etaMediumText = this.etaMediumText;
                                    if (etaMediumText != null) {
                                        CharSequence currentStepText = this.currentStepText;
                                        if (currentStepText != null) {
                                            CharSequence distanceToNextStepText = this.distanceToNextStepText;
                                            if (distanceToNextStepText != null) {
                                                CharSequence abbreviatedText = this.abbreviatedText;
                                                if (abbreviatedText != null) {
                                                    CharSequence roadNameText = this.roadNameText;
                                                    if (roadNameText != null) {
                                                        // A new summary is created on each successful build.
                                                        // The builder keeps its values, so building again
                                                        // without changes yields a summary with the same
                                                        // field values.
                                                        return new CachedNavigationSummary(destinationName, normalContentText, distanceText, durationText, durationAndDistanceText, durationAndDistanceTextWithDestination, etaShortText, etaMediumText, currentStepText, distanceToNextStepText, abbreviatedText, roadNameText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The error path rechecks every field, so the message lists all missing ones, not only the
        // one that stopped the checks above.
        StringBuilder sb = new StringBuilder();
        if (this.destinationName == null) {
            sb.append(" destinationName");
        }
        if (this.normalContentText == null) {
            sb.append(" normalContentText");
        }
        if (this.distanceText == null) {
            sb.append(" distanceText");
        }
        if (this.durationText == null) {
            sb.append(" durationText");
        }
        if (this.durationAndDistanceText == null) {
            sb.append(" durationAndDistanceText");
        }
        if (this.durationAndDistanceTextWithDestination == null) {
            sb.append(" durationAndDistanceTextWithDestination");
        }
        if (this.etaShortText == null) {
            sb.append(" etaShortText");
        }
        if (this.etaMediumText == null) {
            sb.append(" etaMediumText");
        }
        if (this.currentStepText == null) {
            sb.append(" currentStepText");
        }
        if (this.distanceToNextStepText == null) {
            sb.append(" distanceToNextStepText");
        }
        if (this.abbreviatedText == null) {
            sb.append(" abbreviatedText");
        }
        if (this.roadNameText == null) {
            sb.append(" roadNameText");
        }
        // For example, with only etaMediumText and roadNameText unset the message is "Missing
        // required properties: etaMediumText roadNameText", because each name is appended with a
        // leading space.
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    @Override
    public final void setAccessibilityText(CharSequence charSequence) {
        // Stores the argument as abbreviatedText. A null throws NullPointerException and keeps any
        // earlier value.
        if (charSequence != null) {
            this.abbreviatedText = charSequence;
            return;
        }
        throw new NullPointerException("Null abbreviatedText");
    }

    @Override
    public final void setLabel(CharSequence charSequence) {
        // Stores the argument as destinationName; a null is rejected before any assignment.
        if (charSequence != null) {
            this.destinationName = charSequence;
            return;
        }
        throw new NullPointerException("Null destinationName");
    }

    @Override
    public final void setIcon(CharSequence charSequence) {
        // Stores the argument as distanceText; a null throws and leaves the previous value in
        // place.
        if (charSequence != null) {
            this.distanceText = charSequence;
            return;
        }
        throw new NullPointerException("Null distanceText");
    }

    @Override
    public final void setDetail(CharSequence charSequence) {
        // Stores the argument as distanceToNextStepText, the same field the summary constructor
        // also checks.
        if (charSequence != null) {
            this.distanceToNextStepText = charSequence;
            return;
        }
        throw new NullPointerException("Null distanceToNextStepText");
    }

    @Override
    public final void setSecondaryLine(CharSequence charSequence) {
        // Stores the argument as durationAndDistanceText; null is refused with
        // NullPointerException.
        if (charSequence != null) {
            this.durationAndDistanceText = charSequence;
            return;
        }
        throw new NullPointerException("Null durationAndDistanceText");
    }

    @Override
    public final void setTertiaryLine(CharSequence charSequence) {
        // Stores the argument as durationAndDistanceTextWithDestination; null is refused.
        if (charSequence != null) {
            this.durationAndDistanceTextWithDestination = charSequence;
            return;
        }
        throw new NullPointerException("Null durationAndDistanceTextWithDestination");
    }

    @Override
    public final void setHeader(CharSequence charSequence) {
        // Stores the argument as durationText, which formatDurationAndDistance later requires to
        // be non-empty.
        if (charSequence != null) {
            this.durationText = charSequence;
            return;
        }
        throw new NullPointerException("Null durationText");
    }

    @Override
    public final void setTimeLine(CharSequence charSequence) {
        // Stores the argument as etaMediumText; a null throws without changing the builder.
        if (charSequence != null) {
            this.etaMediumText = charSequence;
            return;
        }
        throw new NullPointerException("Null etaMediumText");
    }

    @Override
    public final void setTimeText(CharSequence charSequence) {
        // Stores the argument as etaShortText, which the lockscreen and subtext lines use; null is
        // refused.
        if (charSequence != null) {
            this.etaShortText = charSequence;
            return;
        }
        throw new NullPointerException("Null etaShortText");
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // Stores the argument as normalContentText; null throws NullPointerException.
        if (charSequence != null) {
            this.normalContentText = charSequence;
            return;
        }
        throw new NullPointerException("Null normalContentText");
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        // Stores the argument as roadNameText, the last field build checks; null is refused.
        if (charSequence != null) {
            this.roadNameText = charSequence;
            return;
        }
        throw new NullPointerException("Null roadNameText");
    }
}
