/*
 * Formats times and dates as short strings. getTimeInterval picks a format from the gap between
 * two instants, using two static calendars shared by every call; getDateTime builds a compact
 * local timestamp that today and timeFormatted cut apart; time parses Date.toString into a 12-hour
 * string that hour, minute and ampm read.
 */
package com.peldedex.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * provides different methods to work with time and calculate interval between
 * to two Date values
 *  
 */
public class TimeUtil {
    /**
     * Shared by all calls; getTimeInterval sets zone and time on both before reading them.
     */
    static Calendar cal = Calendar.getInstance();

    static Calendar startcal = Calendar.getInstance();

    /**
     * returns the start as "Mon d yyyy" if more than a year ago, "Mon d" if
     * more than a day ago, otherwise as "h:mm" followed by "a" or "p"
     */
    public static String getTimeInterval(Date startTime, Date currentTime) {
        cal.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        cal.setTime(currentTime);
        startcal.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        startcal.setTime(startTime);
        // Whole seconds, then hours and days, truncated; a start after currentTime gives a
        // negative gap and the clock format.
        long difSeconds = (currentTime.getTime() - startTime.getTime()) / 1000;
        long hourinterval = difSeconds / 3600;
        long interval = (difSeconds % 3600) / 60;
        long daysinterval = hourinterval / 24;

        int startminute = startcal.get(Calendar.MINUTE);
        // HOUR runs 0 to 11 and 0 is shown as 12, so 00:05 GMT gives "12:05a" and 13:07 gives
        // "1:07p".
        int starthour = startcal.get(Calendar.HOUR);
        int startpm = startcal.get(Calendar.AM_PM);
        int startmon = startcal.get(Calendar.MONTH);

        // Only more than 365 days shows the year; MONTH is zero-based, hence the +1.
        if (daysinterval > 365) {
            return month(startmon + 1) + " "
                    + startcal.get(Calendar.DAY_OF_MONTH) + " "
                    + startcal.get(Calendar.YEAR);
        } else {
            if (daysinterval > 0) {
                return month(startmon + 1) + " "
                        + startcal.get(Calendar.DAY_OF_MONTH);
            } else {
                return (starthour == 0 ? 12 : starthour) + ":" + (startminute < 10 ? "0" : "")
                        + startminute + ((startpm == Calendar.AM) ? "a" : "p");
            }
        }
    }

    /**
     * Local "yyyyMMddTHHmmss", every field zero-padded: month index 2 becomes "03", and 9:07:03
     * becomes "T090703".
     */
    public static String getDateTime() {
        Calendar now = Calendar
                .getInstance(java.util.TimeZone.getDefault());
        Date d = new Date();
        now.setTime(d);
        String datetime = "" + now.get(Calendar.YEAR);
        int imonth = now.get(Calendar.MONTH);
        if (imonth < 9) {
            datetime += "0";
        }
        datetime += "" + (imonth + 1);
        int iday = now.get(Calendar.DAY_OF_MONTH);
        if (iday < 10) {
            datetime += "0";
        }
        datetime += ("" + iday + "T");
        int ihour = now.get(Calendar.HOUR_OF_DAY);
        if (ihour < 10) {
            datetime += "0";
        }
        datetime += ("" + ihour);
        int imin = now.get(Calendar.MINUTE);
        if (imin < 10) {
            datetime += "0";
        }
        datetime += ("" + imin);
        int isec = now.get(Calendar.SECOND);
        if (isec < 10) {
            datetime += "0";
        }
        datetime += ("" + isec);
        return datetime;
    }

    public static String today() {
        String datetime = getDateTime();
        // Yields "MM.dd.yy".
        return datetime.substring(4, 6) + "." + datetime.substring(6, 8) + "."+datetime.substring(2, 4);
    }

    /**
     * Date.toString reads "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to 16 hold "HH:mm".
     * 15:30 gives "03:30 PM" and 23:10 gives "11:10 PM"; 09:45 stays "09:45 AM", and in that
     * branch only hour 12 is marked PM.
     */
    public static String time() {
        String str = new java.util.Date().toString();
        if (Integer.parseInt(str.substring(11, 13)) > 12) {
            return (Integer.parseInt(str.substring(11, 13)) < 22 ? "0" : "")
                    + (Integer.parseInt(str.substring(11, 13)) - 12)
                    + str.substring(13, 16) + " PM";
        } else {
            return str.substring(11, 16) + (str.substring(11, 13).equals("12") ? " PM" : " AM");
        }
    }

    public static String timeFormatted() {
        String datetime = getDateTime();
        String str = new java.util.Date().toString();
        return str.substring(11, 13) + str.substring(13, 16) + ", "
                + month(Integer.parseInt(datetime.substring(4, 6))) + " "
                + datetime.substring(6, 8) + ", " + datetime.substring(0, 4);

    }

    public static String hour() {
        // Parses the first two characters of time(), so "03" gives "3".
        int hour = Integer.parseInt(time().substring(0, 2));
        if (hour > 12) {
            return String.valueOf(24 - hour);
        } else {
            return String.valueOf(hour);
        }
    }

    public static String minute() {
        return time().substring(3, 5);
    }

    public static String ampm() {
        if (time().endsWith("PM")) {
            return "pm";
        } else {
            return "am";
        }
    }

    public static String timezone() {
        // Keeps what follows the first slash of the default zone ID, so "Europe/Berlin" gives
        // "Berlin"; an ID without one is returned whole.
        String returnstr = TimeZone.getDefault().getID();
        if (returnstr.indexOf("/") > 0) {
            returnstr = returnstr.substring(returnstr.indexOf("/") + 1,
                    returnstr.length());
        }
        return returnstr;
    }

    public static String month(int i) {
        switch (i) {
        case 1:
            return "Jan";
        case 2:
            return "Feb";
        case 3:
            return "Mar";
        case 4:
            return "Apr";
        case 5:
            return "May";
        case 6:
            return "Jun";
        case 7:
            return "Jul";
        case 8:
            return "Aug";
        case 9:
            return "Sep";
        case 10:
            return "Oct";
        case 11:
            return "Nov";
        case 12:
            return "Dec";
        }
        // Values outside 1 to 12 give a single quote.
        return "'";
    }

}
