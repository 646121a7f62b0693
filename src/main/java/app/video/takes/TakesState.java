/*
 * One static flag shared across the whole process, starting false.
 */
package app.video.takes;

/** Whether the project open in TAddScript is saved, so that its record button may go on to recording. */
public final class TakesState {
    public static boolean takeReady;
}
