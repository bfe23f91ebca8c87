/*
 * Runs the feed loader end to end against a feed written to the test feed server, then checks the
 * date parser on each date format it is expected to read. Phone.start points the HTTP proxy at
 * that server, and the URL's path under /tips/ names the file Phone.serve writes.
 */
package com.peldedex.foundation;

import static org.junit.Assert.*;

import com.peldedex.model.Model;
import com.sun.lwuit.Phone;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.Test;

public class ModelParserTest {
    @Test
    public void feedGivesModels() throws Exception {
        Phone.start();
        // The feed holds the cases the loader must handle: a declaration, a DOCTYPE, a comment
        // holding an item tag that must not count, entities in a title, CDATA HTML, an escaped
        // description, content:encoded, a missing link and lo/la values.
        Phone.serve("models.php", "<?xml version=\"1.0\"?>\n<!DOCTYPE rss>\n<rss version=\"2.0\"><channel>"
                + "<title>Feed</title><!-- <item> in a comment -->"
                + "<item><title>Walk &amp; cycle, don&#39;t drive</title><link>http://x/1</link>"
                + "<description><![CDATA[<p>Hi &amp; <b>bye</b></p>]]></description></item>\n"
                + "<item><enclosure url=\"http://x/a.jpg\" type=\"image/jpeg\"/><title>Two</title>"
                + "<description>&lt;b&gt;Bold&lt;/b&gt;</description><link>http://x/2</link></item>\n"
                + "<item><media:thumbnail url=\"http://x/t.jpg\"/><title>Three</title><guid>7</guid>"
                + "<description>Plain</description><content:encoded>Full</content:encoded></item>\n"
                + "<item><title>Four</title><link>http://x/4</link><lo>2.5</lo><la>1.5</la></item>\n</channel></rss>");
        DataProcessor processor = new DataProcessor();
        processor.loadModels("http://www.feeds.example/tips/models.php");
        Vector models = processor.getModels();
        assertEquals(4, models.size());
        // Entities in plain text are decoded once, CDATA is kept as it stands, content:encoded
        // replaces the description, a missing link gives an empty string, and lo and la are
        // appended to the link as ",lo|la".
        String[][] expected = {{"Walk & cycle, don't drive", "<p>Hi &amp; <b>bye</b></p>", "http://x/1"},
                {"Two", "<b>Bold</b>", "http://x/2"}, {"Three", "Full", ""},
                {"Four", "", "http://x/4,2.5|1.5"}};
        for (int i = 0; i < 4; i++) {
            Model m = (Model) models.elementAt(i);
            assertArrayEquals(expected[i], new String[] {m.getTitle(), m.getDescription(), m.getLink()});
        }
    }

    private static long utc(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // clear() zeroes the seconds and milliseconds, so the instant is exact to the minute;
        // months are zero-based, hence Calendar.DECEMBER.
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTimeInMillis() / 1000;
    }

    private static long parsed(String date) {
        return ModelParser.parseDate(date).getTime() / 1000;
    }

    @Test
    public void parseDateReadsEachFormat() {
        long instant = utc(2026, Calendar.DECEMBER, 10, 14, 30);
        assertEquals(instant, parsed("Thu, 10 Dec 2026 14:30:00 GMT"));
        assertEquals(instant, parsed("10 Dec 2026 14:30:00 GMT"));
        assertEquals(instant, parsed("Thu Dec 10 14:30:00 GMT 2026"));
        assertEquals(instant, parsed("2026-12-10 14:30:00"));
        assertEquals(utc(2026, Calendar.DECEMBER, 10, 0, 0), parsed("12/10/2026"));
        assertEquals(utc(2026, Calendar.DECEMBER, 10, 0, 0), parsed("Dec 10, 2026"));
        Calendar today = Calendar.getInstance();
        assertEquals(utc(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 2, 30),
                parsed("2.30pm"));
        // A date that can't be read is expected to fall back to the current time, within a
        // tolerance of 2 seconds.
        assertEquals(new Date().getTime() / 1000, parsed("not a date at all"), 2);
    }
}
