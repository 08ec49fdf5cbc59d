// Stand-in for Media3's AudioProcessor.UnhandledAudioFormatException: a processor cannot take the input format.
package androidx.media3.common.audio;

public class AudioProcessor$UnhandledAudioFormatException extends Exception {
    public AudioProcessor$UnhandledAudioFormatException(String message) {
        super(message);
    }
}
