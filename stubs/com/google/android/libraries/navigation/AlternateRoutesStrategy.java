// Stand-in for the Google Navigation SDK's AlternateRoutesStrategy (not served).
package com.google.android.libraries.navigation;

public enum AlternateRoutesStrategy {
    SHOW_ONE
}
