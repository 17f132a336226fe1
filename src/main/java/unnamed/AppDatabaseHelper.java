/*
 * Keeps app settings and a list of files in a SQLite database with six tables: files, incoming and
 * outgoing call status, gender, and incoming and outgoing voice type. The setting tables work as
 * logs: insert methods add a row, and getters scan every row and return the second column of the
 * last one. To change a setting, clear its table and then insert. Getters return a fixed default
 * when their table is empty. Each public insert, clear and get method opens the writable database,
 * does its work and closes it before returning, so no connection is held between calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context) {
        // Version 1; raising this number makes SQLiteOpenHelper call onUpgrade on existing
        // databases.
        super(context, "DBPackageName", null, 1);
    }

    /**
     * Runs when the database is first created and seeds each table with one row, so the first read
     * returns a stored value; for example, getIncomingCallStatus returns "show" rather than its
     * "dont show" default.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
//table for files
        db.execSQL("CREATE TABLE IF NOT EXISTS FilesTable(id INTEGER PRIMARY KEY AUTOINCREMENT,file_name VARCHAR, file_value VARCHAR);");
        // getFileNames and getFileValues return this seeded 'file0' row until deleteFile removes
        // it.
        db.execSQL("INSERT INTO FilesTable VALUES(NULL,'file0','value0');");
//table for incoming call status

        db.execSQL("CREATE TABLE IF NOT EXISTS IncomingCallTable(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);");
        db.execSQL("INSERT INTO IncomingCallTable VALUES(NULL,'show');");
//table for outgoing call status

        db.execSQL("CREATE TABLE IF NOT EXISTS OutgoingCallTable(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);");
        db.execSQL("INSERT INTO OutgoingCallTable VALUES(NULL,'show');");
//table for gender

        db.execSQL("CREATE TABLE IF NOT EXISTS GenderTable(id INTEGER PRIMARY KEY AUTOINCREMENT,gender VARCHAR);");
        db.execSQL("INSERT INTO GenderTable VALUES(NULL,'male');");

//table for Outgoing call voice type
        db.execSQL("CREATE TABLE IF NOT EXISTS OutgoingCallVoiceTypeTable(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);");
        db.execSQL("INSERT INTO OutgoingCallVoiceTypeTable VALUES(NULL,'Young Girl Voice Type');");

//table for Incoming call voice type
        db.execSQL("CREATE TABLE IF NOT EXISTS IncomingCallVoiceTypeTable(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);");
        db.execSQL("INSERT INTO IncomingCallVoiceTypeTable VALUES(NULL,'Young Girl Voice Type');");

        logMessage("table created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS UserTable");
        // onCreate's CREATE TABLE IF NOT EXISTS statements leave existing tables alone, but its
        // INSERT statements add another seed row to each table.
        onCreate(db);
    }
    /**
     * Appends rather than replaces; getIncomingVoiceType returns the newest row, so callers that
     * want one value call clearIncomingVoiceTypes first. The CREATE repeats onCreate's so the
     * insert works even if the table is missing.
     */
    public void insertIncomingVoiceType(String type){
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS IncomingCallVoiceTypeTable(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);");
        // The value is bound as a parameter, so quotes in type need no escaping.
        sQLiteDatabase.execSQL("INSERT INTO IncomingCallVoiceTypeTable VALUES(NULL,?);", new Object[]{type});
        logMessage("INCOMING CALL call VOICE TYPE updated added successfuly to: " + type);
        sQLiteDatabase.close();
    }
    /**
     * Walks every row and overwrites str each time, so the result is the voice_type of the last
     * row in cursor order; rows 'A' then 'B' yield 'B'. With no rows, the default is returned.
     */
    public String getIncomingVoiceType() {
        String str = "Young Girl Voice Type";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM IncomingCallVoiceTypeTable", null);
        if (cursor.moveToFirst()) {
            do {
                // Column 1 is voice_type and column 0 is id; the "" + turns a SQL NULL into the
                // text "null".
                str = "" + cursor.getString(1);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return str;
    }

    @SuppressLint("LongLogTag")
    public void clearIncomingVoiceTypes() {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("DELETE FROM IncomingCallVoiceTypeTable ");
        sQLiteDatabase.close();
        Log.d("DELTIING. INCOMING VOICE TYPE TABLE gender..", "Incoming call-table Deleted successfulys");
    }

    /**
     * Uses the same append pattern as insertIncomingVoiceType, for OutgoingCallVoiceTypeTable.
     */
    public void insertOutgoingVoiceType(String type){
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS OutgoingCallVoiceTypeTable(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);");
        sQLiteDatabase.execSQL("INSERT INTO OutgoingCallVoiceTypeTable VALUES(NULL,?);", new Object[]{type});
        logMessage("Outgoing call VOICE TYPE updated added successfuly to: " + type);
        sQLiteDatabase.close();
    }
    /**
     * Reads the last row the same way as getIncomingVoiceType; an empty table yields the default.
     */
    public String getOutgoingVoiceType() {
        String str = "Young Girl Voice Type";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM OutgoingCallVoiceTypeTable", null);
        if (cursor.moveToFirst()) {
            do {
                str = "" + cursor.getString(1);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return str;
    }





    @SuppressLint("LongLogTag")
    public void clearOutgoingVoiceTypes() {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("DELETE FROM OutgoingCallVoiceTypeTable ");
        sQLiteDatabase.close();
        Log.d("DELTIING. INCOMING VOICE TYPE TABLE gender..", "Incoming call-table Deleted successfulys");
    }

    /**
     * Logs at error level under the tag "Message"; the "" + makes a null argument log as "null".
     */
    public void logMessage(String string) {
        Log.e("Message", "" + string);
    }


    /**
     * Appends a status row; getIncomingCallStatus reports the newest one, so changing the status
     * means calling clearIncomingCalls and then this method.
     */
    public void insertIncomingCallStatus(String status) {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS IncomingCallTable(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);");
        sQLiteDatabase.execSQL("INSERT INTO IncomingCallTable VALUES(NULL,?);", new Object[]{status});
        logMessage("Incoming call status updated added successfuly to: " + status);
        sQLiteDatabase.close();
    }

    public void clearIncomingCalls(){
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("DELETE FROM IncomingCallTable ");
        sQLiteDatabase.close();
        Log.d("DELTIING...", "Incoming call-table Deleted successfulys");

    }


    /**
     * Appends to OutgoingCallTable, whose last row getOutgoingCallStatus returns.
     */
    public void insertOutgoingCallStatus(String status) {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS OutginCallTable(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);");
        sQLiteDatabase.execSQL("INSERT INTO OutgoingCallTable VALUES(NULL,?);", new Object[]{status});
        logMessage("Outgoing call status updated added successfuly to: " + status);
        sQLiteDatabase.close();
    }

    public void clearOutgoingCalls(){
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("DELETE FROM OutgoingCallTable ");
        sQLiteDatabase.close();
        Log.d("DELTIING...", "OUT-GOING-CALL call-table Deleted successfulys");
    }

    /**
     * Unlike the setting tables, FilesTable is a list: every insert adds an entry, and duplicate
     * names are kept.
     */
    public void insertFile(String file_name, String file_value) {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS FilesTable(id INTEGER PRIMARY KEY AUTOINCREMENT,file_name VARCHAR, file_value VARCHAR);");
        sQLiteDatabase.execSQL("INSERT INTO FilesTable VALUES(NULL,?,?);", new Object[]{file_name, file_value});
        logMessage("NEW FILE added successfuly");
        sQLiteDatabase.close();
    }
    /**
     * Removes every row whose file_name equals fileName, so all duplicates go at once; if nothing
     * matches, the table is unchanged.
     */
    public void deleteFile(String fileName){
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("DELETE FROM FilesTable WHERE file_name=?", new Object[]{fileName});
        sQLiteDatabase.close();
        Log.d("DELTIING...", "LANGUAGE Deleted successfulys");
    }
    /**
     * Appends like the other setting inserts; call clearGender first to replace the value.
     */
    public void insertGender(String gender){
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS GenderTable(id INTEGER PRIMARY KEY AUTOINCREMENT,gender VARCHAR);");
        sQLiteDatabase.execSQL("INSERT INTO GenderTable VALUES(NULL,?);", new Object[]{gender});
        logMessage("GNDER TYPE ADDED successfuly: " + gender);
        sQLiteDatabase.close();
    }

    public void clearGender(){
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        sQLiteDatabase.execSQL("DELETE FROM GenderTable ");
        sQLiteDatabase.close();
        Log.d("DELTIING. gender..", "Incoming call-table Deleted successfulys");
    }
    /**
     * Returns the gender in the last row; the empty-table default "female" differs from the "male"
     * row that onCreate seeds.
     */
    public String getGender() {
        String str = "female";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM GenderTable", null);
        if (cursor.moveToFirst()) {
            do {
                str = "" + cursor.getString(1);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return str;
    }

    /**
     * Reads column 1 (file_name) of every row in cursor order; an empty table gives an empty list,
     * not null.
     */
    public ArrayList<String> getFileNames() {
        ArrayList<String> arrayList = new ArrayList<String>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM FilesTable", null);
        if (cursor.moveToFirst()) {
            do {
                arrayList.add("" + cursor.getString(1));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }
    /**
     * Reads column 2 (file_value) with the same query as getFileNames, so the two lists line up by
     * position only if both scans return rows in the same order and no write happens between the
     * calls.
     */
    public ArrayList<String> getFileValues() {

        ArrayList<String> arrayList = new ArrayList<String>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM FilesTable", null);
        if (cursor.moveToFirst()) {
            do {
                arrayList.add("" + cursor.getString(2));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }
    /**
     * An empty table yields "dont show"; otherwise the status in the last row, which is "show"
     * right after onCreate's seed.
     */
    public String getIncomingCallStatus() {
        String str = "dont show";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM IncomingCallTable", null);
        if (cursor.moveToFirst()) {
            do {
                str = "" + cursor.getString(1);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return str;
    }
    /**
     * Works like getIncomingCallStatus, but reads OutgoingCallTable.
     */
    public String getOutgoingCallStatus() {
        String str = "dont show";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM OutgoingCallTable", null);
        if (cursor.moveToFirst()) {
            do {
                str = "" + cursor.getString(1);

            }
            while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return str;
    }
}
