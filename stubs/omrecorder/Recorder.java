// Stand-in for omrecorder (com.kailashdabhi:om-recorder), which no registry serves.
package omrecorder;

public interface Recorder {

    void startRecording();

    void stopRecording();
}
