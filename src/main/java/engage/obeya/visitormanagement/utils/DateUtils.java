package engage.obeya.visitormanagement.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text in the patterns of AppConstants.DateFormatterConstants, using its locale.
 */
public class DateUtils implements AppConstants {

    public static String convertDateToOtherFormat(Date date, String outputFormat) {
        // A new SimpleDateFormat is built on each call because SimpleDateFormat is not thread-safe
        // and cannot be shared. The fixed locale keeps digits and AM/PM the same whatever the
        // device language.
        return new SimpleDateFormat(outputFormat, DateFormatterConstants.DATE_FORMAT_LOCALE).format(date);
    }

    public static String convertMillisToStringFormat(long millis, String outputFormat) {
        // Millis count from the epoch and are written in the device's default time zone.
        return convertDateToOtherFormat(new Date(millis), outputFormat);
    }

    /**
     * Reads dateText in inputFormat and writes it in outputFormat, e.g. "2024-01-01 14:30:00" to
     * "02:30 PM". The text comes from the server, so text that does not parse is returned as it
     * is.
     */
    public static String convertStringFormatToOtherStringFormat(String inputFormat, String dateText, String outputFormat) {
        try {
            // parse reads from the start of the text and may leave trailing characters unread, so
            // "2024-01-01 14:30:00 UTC" still parses.
            Date date = new SimpleDateFormat(inputFormat, DateFormatterConstants.DATE_FORMAT_LOCALE).parse(dateText);
            return convertDateToOtherFormat(date, outputFormat);
        } catch (ParseException e) {
            return dateText;
        }
    }
}
