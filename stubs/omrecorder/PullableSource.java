// Stand-in for omrecorder (com.kailashdabhi:om-recorder), which no registry serves: the microphone
// settings a recorder opens its AudioRecord with.
package omrecorder;

import android.media.AudioFormat;

public class PullableSource {

    private final int audioSource;
    private final int channelConfig;
    private final int sampleRate;

    public PullableSource(int audioSource, int channelConfig, int sampleRate) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
    }

    public int audioSource() {
        return audioSource;
    }

    public int channelConfig() {
        return channelConfig;
    }

    public int channels() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    public int sampleRate() {
        return sampleRate;
    }

    public int encoding() {
        return AudioFormat.ENCODING_PCM_16BIT;
    }
}
