/*
 * Holds every argument needed to render the search suggestion screen and, when called, passes them
 * together with the composer to SearchScreen. The fields are fixed at construction, so each
 * invocation renders with the same items, mapping and formatting functions, title, scope, enabled
 * flag, config and grid of columns by rows.
 */
package app.search.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.compose.ContentConfig;
import app.compose.ContentFunction;

public final class ComposableLambda implements Function2 {

    public final List items;
    public final Function1 itemMapper;
    public final String title;
    public final Function1 itemFormatter;

    public final ContentFunction scope;
    public final boolean enabled;
    public final ContentConfig config;

    public final int columns;
    public final int rows;

    public ComposableLambda(List items,
                     Function1 itemMapper,
                     String title,
                     Function1 itemFormatter,
                     ContentFunction scope,
                     boolean enabled,
                     ContentConfig config,
                     int columns,
                     int rows) {
        this.items = items;
        this.itemMapper = itemMapper;
        this.title = title;
        this.itemFormatter = itemFormatter;

        this.scope = scope;
        this.enabled = enabled;
        this.config = config;

        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return AutoSearchSuggestionScreenKt.SearchScreen(items,
                itemMapper,
                title,
                itemFormatter,
                scope,
                enabled,
                config,
                columns,
                rows,
                (Composer) arg1,
                (Integer) arg2);
    }

}
