/*
 * Implements an RC4-style stream cipher as a ByteSink: setKey builds the 256-entry permutation and
 * zeroes both indices, then each write XORs the bytes in place with the keystream. The two indices
 * are carried across calls, so successive writes continue one stream.
 */
package app.format;

public class Rc4Cipher extends ByteSink {

	public int[] indices;
	public int[] sBox = new int[256];

	public Rc4Cipher() {
		int[] x = new int[2];
		x[1] = 0;
		x[0] = 0;
		this.indices = x;
	}

	@Override
	public void write(byte[] data) {
		int i, tmp_i, i2, i3;

		if (data != null && data.length > 0) {
			i = indices[0];
			i2 = indices[1];
			for (i3 = 0;i3 < data.length;++i3) {
				i = i + 1;
				i %= sBox.length;
				tmp_i = sBox[i];
				i2 = (i2 + tmp_i) % sBox.length;
				sBox[i] = sBox[i2];
				sBox[i2] = tmp_i;
				// The data byte is XORed with the keystream byte.
				data[i3] = (byte) (data[i3] ^ sBox[((sBox[i] + tmp_i) % sBox.length)]);
			}
			indices[0] = i;
			indices[1] = i2;
		}
	}

	public void setKey(byte[] keyBytes) {
		int k, i, tmp_k;

		// Rekeying restarts the keystream; a null or empty key only resets the indices and leaves
		// sBox as it was.
		indices[0] = (indices[1] = 0);
		if (keyBytes == null || keyBytes.length == 0) {
		} else {
			// Initialize the permutation table.
			for (i = 0;i < sBox.length;++i) {
				sBox[i] = i;
			}
			k = 0;
			// Perform the round.
			for (i = 0;i < sBox.length;++i) {
				tmp_k = sBox[i];
				k = (k + tmp_k + keyBytes[(i % keyBytes.length)]) & 0xff;
				sBox[i] = sBox[k];
				sBox[k] = tmp_k;
			}
		}
	}
}
