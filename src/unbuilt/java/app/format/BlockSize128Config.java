/*
 * Base ASN structure preset to a blockSize of 128, with nothing else changed.
 */
package app.format;

public class BlockSize128Config extends BaseAsnStructure {
	public BlockSize128Config() {
		blockSize = 128;
	}
}
