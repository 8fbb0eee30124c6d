package app.format;

/**
 * Groups three nodes, each created when the state is constructed.
 */
public class TripleState {
	public Node primary = new Node();
	public Node secondary = new Node();
	public Node tertiary = new Node();
}
