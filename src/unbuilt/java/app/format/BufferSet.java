/*
 * Groups four Node objects, each created in the constructor, so none of them starts null.
 */
package app.format;

public class BufferSet {
	public Node first;
	public Node second;
	public Node third;
	public Node fourth;

	public BufferSet() {
		this.first = new Node();
		this.second = new Node();
		this.third = new Node();
		this.fourth = new Node();
	}
}
