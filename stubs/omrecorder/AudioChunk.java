// Stand-in for omrecorder (com.kailashdabhi:om-recorder), which no registry serves: the chunk of
// PCM audio a recorder hands to its listener.
package omrecorder;

public interface AudioChunk {

    /** The largest absolute 16-bit sample value in the chunk. */
    double maxAmplitude();

    byte[] toBytes();

    final class Bytes implements AudioChunk {
        private final byte[] bytes;

        public Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public double maxAmplitude() {
            int max = 0;
            for (int i = 0; i + 1 < bytes.length; i += 2) {
                int sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8));
                max = Math.max(max, Math.abs(sample));
            }
            return max;
        }

        @Override
        public byte[] toBytes() {
            return bytes;
        }
    }
}
