/*
 * A plain holder whose public fields are filled one by one. Every value is a preformatted string,
 * such as size "1.5 Kb" or duration "1:05".
 */
package app.model;

/** One recording of the audio page, as loadAudioFiles reads it from the AudioPrompter folder. */
public final class AudioItem {
    public String path;
    public String duration;
    public String date;
    public String fileName;
    public String size;
    public String time;
}
