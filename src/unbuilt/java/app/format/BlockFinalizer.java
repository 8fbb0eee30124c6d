/*
 * Starts with pending set to 2 and resets it to 0 whenever output arrives.
 */
package app.format;

public class BlockFinalizer extends StreamFilter {
	public BlockFinalizer() {
		pending = 2;
	}

	@Override
	public void onOutput(byte[] buf, int i, int len) {
		pending = 0;
	}
}
