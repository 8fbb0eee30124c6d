package app.format;

/**
 * Digest with 224-bit output; reset loads its own eight initial state words after the base reset.
 */
public class Digest224 extends CipherVariant {
	public Digest224() {
		super();
		digestBits = 224;
		reset();
	} // end of constructor

	/**
	 * Copies the state into a fresh instance so the clone is independent of this digest.
	 */
	@Override
	public Object clone()
			throws CloneNotSupportedException {
		Digest224 d = new Digest224();
		copyTo(d);
		return d;
	} // end of method

	@Override
	public void reset() {
		// The base reset must run first, because it would otherwise overwrite the initial words
		// set below.
		super.reset();
		hashState[0] = -8341449602262348382L;

		hashState[1] = 8350123849800275158L;

		hashState[2] = 2160240930085379202L;

		hashState[3] = 7466358040605728719L;

		hashState[4] = 1111592415079452072L;

		hashState[5] = 8638871050018654530L;

		hashState[6] = 4583966954114332360L;

		hashState[7] = 1230299281376055969L;

	}

	// end of methods
}
