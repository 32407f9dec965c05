/*
 * Formats a millisecond duration as zero-padded minutes and seconds, e.g. 125000 gives "02:05";
 * minutes are not capped, so 3725000 gives "62:05".
 */
package generalUtils.core;

public class DurationFormatter {
    public static String formatDuration(long duration) {
        String secondStr, minuteStr;
        long fullSecond = duration / 1000;
        long second = fullSecond % 60;
        secondStr = second >= 10 ? second + "" : "0" + second;
        // Subtracting the seconds from a millisecond value never crosses a minute because of the
        // integer divisions: 125000 gives (124995 / 1000) / 60 = 2.
        long minute = (duration - second) / 1000 / 60;
        minuteStr = minute >= 10 ? minute + "" : "0" + minute;
        return minuteStr + ":" + secondStr;
    }

}
