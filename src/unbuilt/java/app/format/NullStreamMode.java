/*
 * Declares nothing of its own; all behavior is inherited from BaseSessionLayer.
 */
package app.format;

public class NullStreamMode extends BaseSessionLayer {
}
