/*
 * Causes of a page change: a swipe, either arrow, or code.
 */
package com.google.android.apps.gmm.base.views.viewpager;

public enum PageChangeSource
{
    USER_SWIPE, 
    USER_ARROW_CLICK_PREVIOUS, 
    USER_ARROW_CLICK_NEXT, 
    PROGRAMMATIC
}
