// Stand-in for cafe.adriel:android-audio-recorder, which no registry serves: builds the omrecorder
// microphone source from the recorder's settings.
package cafe.adriel.androidaudiorecorder;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;
import omrecorder.PullableSource;

public final class Util {

    private Util() {
    }

    public static PullableSource getMic(AudioSource source, AudioChannel channel, AudioSampleRate sampleRate) {
        return new PullableSource(source.getSource(), channel.getChannel(), sampleRate.getSampleRate());
    }
}
