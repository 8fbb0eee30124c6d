package app.format;

/**
 * Groups the suite parameters with local and remote buffers.
 */
public class CipherSuiteState {
	public TypedFrame params = new TypedFrame();
	public ByteBuffer2 localState = new ByteBuffer2();
	public ByteBuffer2 remoteState = new ByteBuffer2();
}
