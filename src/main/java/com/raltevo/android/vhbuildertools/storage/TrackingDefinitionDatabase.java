/*
 * Stores ProposalData records as rows of one SQLite table and reads them back, using
 * SQLiteOpenHelper. insertTrackingDefinition writes each property into a named column, while
 * getAllTrackingDefinitions reads the columns back by position. The two mappings and the column
 * order in onCreate must therefore stay in step. Rows are deleted by id and counted by distinct
 * id. On its normal path each method opens the database, does its work and closes it again.
 */
package com.raltevo.android.vhbuildertools.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.raltevo.android.vhbuildertools.session2.ProposalData;

import java.util.ArrayList;

public class TrackingDefinitionDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade on existing installs, which drops the
     * table and every stored row.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "customTrackingDefinitionManagerNew6";
    private static final String TABLE_CUSTOM_TRACKING_DEFINITION = "customTrackingDefinitionNew6";
    private static final String KEY_ID = "id";
    /**
     * One list is reused by every getAllTrackingDefinitions call: it is cleared, refilled and
     * returned as the same instance. A list a caller kept from an earlier call therefore changes
     * on the next call.
     */
    private final ArrayList<ProposalData> trackingDefinitions = new ArrayList<>();

    public TrackingDefinitionDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the positions read in getAllTrackingDefinitions: id is 0,
        // eventName 1, and so on up to fingerPrint at 34, for 35 columns. Adding or moving a
        // column shifts every later index. Column names differ from the ProposalData properties
        // stored in them, and the pairing exists only in the insert and read methods. id is
        // INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out.
        String CREATE_CURRENCY_TABLE = "CREATE TABLE " + TABLE_CUSTOM_TRACKING_DEFINITION + "(" + KEY_ID
                + " INTEGER PRIMARY KEY,eventName TEXT,user_uniqe_id TEXT,screenName TEXT,category TEXT,action TEXT,label TEXT,value TEXT,wd TEXT,"
                + "ws TEXT,wt TEXT,si TEXT,dimension_value1 TEXT,dimension_value2 TEXT,dimension_value3 TEXT,dimension_value4 TEXT,dimension_value5 TEXT,"
                + "dimension_value6 TEXT,dimension_value7 TEXT,dimension_value8 TEXT,dimension_value9 TEXT,dimension_value15 TEXT,dimension_value16 TEXT,dimension_value17 TEXT,dimension_value20 TEXT,dimension_value21 TEXT,dimension_value22 TEXT,dimension_value23 TEXT,dimension_value24 TEXT,date TEXT,trackingSessionId TEXT,ct2CookieIDNum TEXT"
                + ",ct2CookieIDType TEXT,ipCookie TEXT,fingerPrint TEXT" + ")";
        db.execSQL(CREATE_CURRENCY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no data: whatever the old version was, the table is dropped and recreated
        // empty with the current schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOM_TRACKING_DEFINITION);
        onCreate(db);

    }

    /**
     * id is never put, so SQLite assigns a new one; any code value already on the record is not
     * stored.
     */
    public void insertTrackingDefinition(ProposalData trackingDefinition) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues value = new ContentValues();
        value.put("eventName", trackingDefinition.getTitle());
        value.put("user_uniqe_id", trackingDefinition.getCustomerName());
        value.put("screenName", trackingDefinition.getBranch());
        value.put("category", trackingDefinition.getStatus());
        value.put("action", trackingDefinition.getDescription());
        value.put("label", trackingDefinition.getReference());
        value.put("value", trackingDefinition.getCategory());
        // For example, getAmount is stored in wd, and the reader takes wd back at index 8 into
        // setAmount. A value round-trips only while both sides use the same column.
        value.put("wd", trackingDefinition.getAmount());
        value.put("ws", trackingDefinition.getCurrency());
        value.put("wt", trackingDefinition.getDueDate());
        value.put("si", trackingDefinition.getPeriod());
        value.put("dimension_value1", trackingDefinition.getNote());
        value.put("dimension_value2", trackingDefinition.getExtra());
        value.put("dimension_value3", trackingDefinition.getUrl());
        value.put("dimension_value4", trackingDefinition.getToken());
        value.put("dimension_value5", trackingDefinition.getIcon());
        value.put("dimension_value6", trackingDefinition.getColor());
        value.put("dimension_value7", trackingDefinition.getSound());
        value.put("dimension_value8", trackingDefinition.getTag());
        value.put("dimension_value9", trackingDefinition.getImage());
        value.put("dimension_value15", trackingDefinition.getPrimaryAction());
        value.put("dimension_value16", trackingDefinition.getSecondaryAction());
        value.put("dimension_value17", trackingDefinition.getTertiaryAction());
        value.put("dimension_value20", trackingDefinition.getCancelAction());
        value.put("dimension_value21", trackingDefinition.getRetryAction());
        value.put("dimension_value22", trackingDefinition.getCloseAction());
        value.put("dimension_value23", trackingDefinition.getHelpAction());
        value.put("dimension_value24", trackingDefinition.getFooter());
        value.put("date", trackingDefinition.getMessage());
        value.put("trackingSessionId", trackingDefinition.getLimit());
        value.put("ct2CookieIDNum", trackingDefinition.getBalance());
        value.put("ct2CookieIDType", trackingDefinition.getMinimum());
        value.put("ipCookie", trackingDefinition.getLabel());
        value.put("fingerPrint", trackingDefinition.getHint());

        // The row id, or -1 on failure, that insert returns is not passed on, so the caller cannot
        // tell whether the row was written.
        db.insert(TABLE_CUSTOM_TRACKING_DEFINITION, null, value);
        db.close();
    }

    /**
     * Deletes the row whose id matches, and an unknown id deletes nothing. Any exception is
     * printed and not rethrown, so the caller sees no error.
     */
    public void deleteTrackingDefinition(int id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "id = ?";
            db.delete(TABLE_CUSTOM_TRACKING_DEFINITION, selectQuery, new String[]{String.valueOf(id)});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ProposalData> getAllTrackingDefinitions() {
        try {
            // Clearing first keeps rows from a previous call out of the result.
            trackingDefinitions.clear();
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT  * FROM " + TABLE_CUSTOM_TRACKING_DEFINITION;

            // SELECT * returns columns in table order, and the fixed indexes below depend on that
            // order.
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                // Stops after 45 rows. Once the 45th row is added, the size check ends the loop
                // even if more rows remain, so larger tables come back only in part.
                do {
                    ProposalData trackingDefinition = new ProposalData();
                    // The id is read as text and parsed into the record's code, so each record
                    // read carries the row id that deleteTrackingDefinition expects.
                    trackingDefinition.setCode(Integer.parseInt(cursor.getString(0)));// id
                    trackingDefinition.setTitle(cursor.getString(1));// EventName
                    trackingDefinition.setCustomerName(cursor.getString(2));// User
                    // Unique Id
                    trackingDefinition.setBranch(cursor.getString(3));// Screen Name
                    trackingDefinition.setStatus(cursor.getString(4));// Category
                    trackingDefinition.setDescription(cursor.getString(5));// Action
                    trackingDefinition.setReference(cursor.getString(6));// Label
                    trackingDefinition.setCategory(cursor.getString(7));// Value
                    trackingDefinition.setAmount(cursor.getString(8));// Wd
                    trackingDefinition.setCurrency(cursor.getString(9));
                    trackingDefinition.setDueDate(cursor.getString(10));
                    trackingDefinition.setPeriod(cursor.getString(11));
                    trackingDefinition.setNote(cursor.getString(12));
                    trackingDefinition.setExtra(cursor.getString(13));
                    trackingDefinition.setUrl(cursor.getString(14));
                    trackingDefinition.setToken(cursor.getString(15));
                    trackingDefinition.setIcon(cursor.getString(16));
                    trackingDefinition.setColor(cursor.getString(17));
                    trackingDefinition.setSound(cursor.getString(18));
                    trackingDefinition.setTag(cursor.getString(19));
                    trackingDefinition.setImage(cursor.getString(20));
                    trackingDefinition.setPrimaryAction(cursor.getString(21));
                    trackingDefinition.setSecondaryAction(cursor.getString(22));
                    trackingDefinition.setTertiaryAction(cursor.getString(23));
                    trackingDefinition.setCancelAction(cursor.getString(24));
                    trackingDefinition.setRetryAction(cursor.getString(25));
                    trackingDefinition.setCloseAction(cursor.getString(26));
                    trackingDefinition.setHelpAction(cursor.getString(27));
                    trackingDefinition.setFooter(cursor.getString(28));
                    trackingDefinition.setMessage(cursor.getString(29));// Date
                    trackingDefinition.setLimit(cursor.getString(30));// Tracking Session Id
                    trackingDefinition.setBalance(cursor.getString(31));// CT2CookieIDNum
                    trackingDefinition.setMinimum(cursor.getString(32));// CT2CookieIDType
                    trackingDefinition.setLabel(cursor.getString(33));// ipCookie
                    trackingDefinition.setHint(cursor.getString(34));// fingerPrint
                    trackingDefinitions.add(trackingDefinition);
                } while (cursor.moveToNext() && trackingDefinitions.size() < 45);
            }

            cursor.close();
            db.close();
            return trackingDefinitions;
        } catch (Exception e) {
            // On any failure the error is logged and the method returns whatever rows were added
            // before it, which may be none.
            Log.e("all_contact", "" + e);
        }
        return trackingDefinitions;
    }

    /**
     * Counts distinct ids. Since id is the primary key, this equals the number of rows, which can
     * exceed the 45 that getAllTrackingDefinitions returns. Any exception gives 0, which reads the
     * same as an empty table.
     */
    public int countTrackingDefinitions() {
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT DISTINCT " + KEY_ID + " FROM " + TABLE_CUSTOM_TRACKING_DEFINITION;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        return count;
    }

}
