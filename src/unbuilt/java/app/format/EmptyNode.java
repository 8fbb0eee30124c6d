/*
 * Subclass of BaseSessionLayer that adds only a no-argument constructor.
 */
package app.format;

public class EmptyNode extends BaseSessionLayer {
  public EmptyNode() {}
}
