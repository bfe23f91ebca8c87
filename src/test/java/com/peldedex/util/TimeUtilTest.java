/*
 * Checks the time helpers: the short label for how long ago a date was, and the formatted parts of
 * the current date and time. Each of the latter runs under a default time zone chosen so that the
 * local hour is known.
 */
package com.peldedex.util;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class TimeUtilTest {
    /**
     * JUnit makes a new instance for each test, so this holds the zone as it was before the test
     * changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        // TimeZone.setDefault is JVM-wide, so without this one test's zone would leak into the
        // others.
        TimeZone.setDefault(zone);
    }

    /** Sets the default time zone so that it is now that hour there. */
    private static void makeItHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        // The difference is brought into -12..11 hours. For hour 15 with UTC at 20: -5 % 24 = -5,
        // +36 = 31, % 24 = 7, -12 = -5, which gives GMT-05:00.
        int offset = ((hour - utcHour) % 24 + 24 + 12) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @Test
    public void timeIntervalByItsAge() {
        Date now = new Date(1765377000000L); // Wed, 10 Dec 2025 14:30:00 GMT
        // Thirty and 150 minutes back give clock times with a or p, two days back gives the month
        // and day, and 366 days back adds the year: Dec 9 2024.
        assertEquals("2:00p", TimeUtil.getTimeInterval(new Date(now.getTime() - 30 * 60000L), now));
        assertEquals("12:00p", TimeUtil.getTimeInterval(new Date(now.getTime() - 150 * 60000L), now));
        assertEquals("Dec 8", TimeUtil.getTimeInterval(new Date(now.getTime() - 2 * 86400000L), now));
        assertEquals("Dec 9 2024", TimeUtil.getTimeInterval(new Date(now.getTime() - 366 * 86400000L), now));
    }

    @Test
    public void datesAndTimesOfNow() {
        makeItHour(15);
        Calendar now = Calendar.getInstance();
        String ymd = String.format("%04d%02d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // getDateTime is expected as yyyyMMdd, then "T", the hour and four digits of minutes and
        // seconds; today() is expected as MM.dd.yy.
        assertTrue(TimeUtil.getDateTime().matches(ymd + "T15\\d{4}"));
        assertEquals(ymd.substring(4, 6) + "." + ymd.substring(6) + "." + ymd.substring(2, 4), TimeUtil.today());
        assertTrue(TimeUtil.time().matches("03:\\d\\d PM"));
        // hour() is on the 12-hour clock without a leading zero, while time() pads it.
        assertEquals("3", TimeUtil.hour());
        assertTrue(TimeUtil.minute().matches("\\d\\d"));
        assertTrue(TimeUtil.timeFormatted().matches("15:\\d\\d, " + TimeUtil.month(now.get(Calendar.MONTH) + 1) + " "
                + ymd.substring(6) + ", " + ymd.substring(0, 4)));
        assertEquals("Dec", TimeUtil.month(12));
        assertEquals("'", TimeUtil.month(13));
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        assertEquals("London", TimeUtil.timezone());
    }

    @Test
    public void ampmFollowsTheClock() {
        makeItHour(15);
        assertEquals("pm", TimeUtil.ampm());
        makeItHour(9);
        assertEquals("am", TimeUtil.ampm());
        makeItHour(12);
        // Noon is expected as 12 PM.
        assertTrue(TimeUtil.time().matches("12:\\d\\d PM"));
        assertEquals("pm", TimeUtil.ampm());
    }
}
