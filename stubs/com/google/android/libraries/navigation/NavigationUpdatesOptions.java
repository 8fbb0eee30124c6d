// Stand-in for the Google Navigation SDK's NavigationUpdatesOptions (not served): what the navigation updates sent to
// the app's service hold (steps ahead, step images, the screen's metrics).
package com.google.android.libraries.navigation;

import android.util.DisplayMetrics;

public class NavigationUpdatesOptions {
    private final int numNextStepsToPreview;
    private final int generatedStepImagesType;
    private final DisplayMetrics displayMetrics;

    private NavigationUpdatesOptions(Builder builder) {
        numNextStepsToPreview = builder.numNextStepsToPreview;
        generatedStepImagesType = builder.generatedStepImagesType;
        displayMetrics = builder.displayMetrics;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int numNextStepsToPreview;
        private int generatedStepImagesType;
        private DisplayMetrics displayMetrics;

        public Builder setNumNextStepsToPreview(int steps) {
            numNextStepsToPreview = steps;
            return this;
        }

        public Builder setGeneratedStepImagesType(int type) {
            generatedStepImagesType = type;
            return this;
        }

        public Builder setDisplayMetrics(DisplayMetrics metrics) {
            displayMetrics = metrics;
            return this;
        }

        public NavigationUpdatesOptions build() {
            return new NavigationUpdatesOptions(this);
        }
    }
}
