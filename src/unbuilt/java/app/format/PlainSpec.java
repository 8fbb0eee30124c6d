/*
 * Subclass of BaseSessionLayer that adds nothing beyond calling super.
 */
package app.format;

public class PlainSpec extends BaseSessionLayer {
    public PlainSpec() {
        super();
    }
}
