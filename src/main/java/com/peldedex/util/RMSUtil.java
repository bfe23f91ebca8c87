/*
 * Wraps the MIDP record store API with open and create helpers, a close that logs instead of
 * throwing, and static helpers that keep one string per named store. getValue and saveValue each
 * open the store with creation enabled, touch only record 1, and close it in a finally block
 * through closeDb. RMSComparator orders records by their text.
 */
package com.peldedex.util;

import java.util.Vector;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RMSUtil {
	public RecordStore openDb(String name, boolean createIfNotExist) throws RecordStoreNotFoundException, RecordStoreException {
		return RecordStore.openRecordStore(name, createIfNotExist);
	}
	
	public RecordStore createDb(String name) throws RecordStoreNotFoundException, RecordStoreException {
		return RecordStore.openRecordStore(name, true);
	}
	
	public Vector loadDB(String mAccount) throws Exception{
		return null;
	}
	
	/**  close DB
	 */
	public void closeDb(RecordStore db){
		// Exceptions are logged rather than thrown, so this can run inside a finally block; a null
		// store is ignored.
		try{
			if(db != null){
                db.closeRecordStore();
            }
		}catch(Exception e){
			Log.error(e.toString());
		}
	}	
	
	/*------- standard methods (save and load) ------*/
	public static String getValue(String dbName) {
        String value = "";
        RecordStore db = null;
        try {
            // Opening with create set means reading an absent store creates it empty, and the
            // method returns an empty string.
            db = RecordStore.openRecordStore(dbName, true);
            if (db.getNumRecords() > 0) {
                // Record IDs start at 1, so record 1 is the first record that saveValue added.
                byte[] tmp = db.getRecord(1);
                if (tmp != null) {
                    value = new String(db.getRecord(1));
                }
            }

        } catch (Exception e) {
        	Log.error(e.toString());

        } finally {
            new RMSUtil().closeDb(db);
        }
        return value;

    }

    public static void saveValue(String dbName,String value) {
        RecordStore db = null;
        try {
            db = RecordStore.openRecordStore(dbName, true);
            byte[] bytes = value.getBytes();
            // Overwrites record 1 when the store holds records, otherwise adds it; the text is
            // stored in the platform default encoding, the one getValue decodes with.
            if (db.getNumRecords() > 0) {
                db.setRecord(1, bytes, 0, bytes.length);
            } else {
                db.addRecord(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
        	 Log.error(e.toString());
        } finally {
            new RMSUtil().closeDb(db);
        }
    }
    
    /**
     * A non-static inner class, so an instance needs an enclosing RMSUtil; compare maps
     * String.compareTo to PRECEDES, EQUIVALENT or FOLLOWS.
     */
    public class RMSComparator implements RecordComparator {
    	/** for sort rms name
    	 *  */
        public int compare(byte[] b1, byte[] b2) {
            String s1 = new String(b1);
            String s2 = new String(b2);
            int ret = s1.compareTo(s2);
            if (ret == 0) {
                return RecordComparator.EQUIVALENT;
            } else {
                if (ret < 0) {
                    return RecordComparator.PRECEDES;
                } else {
                    return RecordComparator.FOLLOWS;
                }
            }
        }
     }

}
