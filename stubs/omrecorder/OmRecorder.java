// Stand-in for omrecorder (com.kailashdabhi:om-recorder), which no registry serves: records the
// microphone with AudioRecord into a 16-bit PCM WAV file.
package omrecorder;

import android.annotation.SuppressLint;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class OmRecorder {

    private OmRecorder() {
    }

    public static Recorder wav(PullTransport transport, File file) {
        return new Wav(transport, file);
    }

    static final class Wav implements Recorder {
        private final PullTransport transport;
        private final File file;
        private volatile boolean recording;
        private Thread thread;

        Wav(PullTransport transport, File file) {
            this.transport = transport;
            this.file = file;
        }

        @SuppressLint("MissingPermission")
        @Override
        public void startRecording() {
            if (recording) return;
            recording = true;
            thread = new Thread(this::record, "OmRecorder");
            thread.start();
        }

        @SuppressLint("MissingPermission")
        private void record() {
            PullableSource source = transport.source();
            int bufferSize = AudioRecord.getMinBufferSize(source.sampleRate(), source.channelConfig(), source.encoding());
            if (bufferSize <= 0) bufferSize = source.sampleRate() * 2;
            AudioRecord audioRecord = new AudioRecord(source.audioSource(), source.sampleRate(),
                    source.channelConfig(), source.encoding(), bufferSize);
            long dataSize = 0;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[44]);
                audioRecord.startRecording();
                byte[] buffer = new byte[bufferSize];
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read <= 0) continue;
                    out.write(buffer, 0, read);
                    dataSize += read;
                    PullTransport.OnAudioChunkPulledListener listener = transport.listener();
                    if (listener != null) {
                        byte[] chunk = new byte[read];
                        System.arraycopy(buffer, 0, chunk, 0, read);
                        listener.onAudioChunkPulled(new AudioChunk.Bytes(chunk));
                    }
                }
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            } finally {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
            writeHeader(source, dataSize);
        }

        private void writeHeader(PullableSource source, long dataSize) {
            int channels = source.channels();
            int sampleRate = source.sampleRate();
            long byteRate = sampleRate * channels * 2L;
            try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
                wav.seek(0);
                wav.writeBytes("RIFF");
                wav.writeInt(Integer.reverseBytes((int) (36 + dataSize)));
                wav.writeBytes("WAVE");
                wav.writeBytes("fmt ");
                wav.writeInt(Integer.reverseBytes(16));
                wav.writeShort(Short.reverseBytes((short) 1));
                wav.writeShort(Short.reverseBytes((short) channels));
                wav.writeInt(Integer.reverseBytes(sampleRate));
                wav.writeInt(Integer.reverseBytes((int) byteRate));
                wav.writeShort(Short.reverseBytes((short) (channels * 2)));
                wav.writeShort(Short.reverseBytes((short) 16));
                wav.writeBytes("data");
                wav.writeInt(Integer.reverseBytes((int) dataSize));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /** Stops and waits until the WAV header is written. */
        @Override
        public void stopRecording() {
            recording = false;
            Thread running = thread;
            if (running != null) {
                try {
                    running.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            thread = null;
        }
    }
}
