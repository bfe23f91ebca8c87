/*
 * Works RMSUtil against the emulator's record stores: the single value kept per store, opening,
 * creating and closing stores, and the comparator that orders records as text.
 */
package com.peldedex.util;

import static org.junit.Assert.*;

import com.sun.lwuit.Phone;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;

public class RMSUtilTest {
    @Test
    public void valuesAndStores() throws Exception {
        Phone.start();
        // A store with no value yet reads as an empty string, and a second save replaces the
        // first.
        assertEquals("", RMSUtil.getValue("settings"));
        RMSUtil.saveValue("settings", "first");
        RMSUtil.saveValue("settings", "second");
        assertEquals("second", RMSUtil.getValue("settings"));

        RMSUtil rms = new RMSUtil();
        // Opening without creating is expected to throw when the store is absent.
        try {
            rms.openDb("tips", false);
            fail("opened a store that is not there");
        } catch (RecordStoreNotFoundException expected) {
        }
        RecordStore db = rms.createDb("tips");
        db.addRecord("a".getBytes(), 0, 1);
        rms.closeDb(db);
        db = rms.openDb("tips", false);
        assertEquals(1, db.getNumRecords());
        rms.closeDb(db);
        // with its first record gone the value can't be written or read, and the store is closed all the same
        db = rms.openDb("tips", false);
        // Record ids start at 1, so "b" gets id 2, and deleting id 1 leaves a store whose first
        // record is gone.
        db.addRecord("b".getBytes(), 0, 1);
        db.deleteRecord(1);
        rms.closeDb(db);
        RMSUtil.saveValue("tips", "c");
        assertEquals("", RMSUtil.getValue("tips"));
        RecordStore.deleteRecordStore("tips");
        rms.closeDb(null);
    }

    @Test
    public void comparatorOrdersByText() {
        // RMSComparator is an inner class, so it needs an RMSUtil instance to be created.
        RecordComparator comparator = new RMSUtil().new RMSComparator();
        assertEquals(RecordComparator.PRECEDES, comparator.compare("apple".getBytes(), "pear".getBytes()));
        assertEquals(RecordComparator.EQUIVALENT, comparator.compare("pear".getBytes(), "pear".getBytes()));
        assertEquals(RecordComparator.FOLLOWS, comparator.compare("pear".getBytes(), "apple".getBytes()));
    }
}
