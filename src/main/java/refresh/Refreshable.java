/*
 * Declares a single no-argument refresh callback that implementers supply.
 */
package refresh;

public interface Refreshable {
    void refresh();
}
