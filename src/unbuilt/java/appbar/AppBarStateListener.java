package appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An app bar offset listener that also reports when the bar becomes fully open (offset 0), fully
 * closed (the whole scroll range) or stands in between.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    private AppBarState currentState = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffset(verticalOffset);
        AppBarState state;
        if (verticalOffset == 0) {
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = AppBarState.COLLAPSED;
        } else {
            state = AppBarState.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    /** Every offset change. */
    public void onOffset(int offset) {
    }

    /** Only when the state changes. */
    public abstract void onStateChanged(AppBarLayout layout, AppBarState state, int offset);
}
