/*
 * Stores diary readings in one SQLite table, body_temp_data, and converts between its rows and
 * TempRecord objects. open() must run first: it builds the helper and the connection, both static
 * and so shared by every instance and by getAllRecordsForExport, and each later method fetches the
 * connection again from that helper. loadRecords reads every row with the highest row_id first,
 * parses the numbers and the stored date, and looks up picker indexes in MyDiaryActivity's value
 * arrays. insertRecord and updateRecord write a TempRecord back, formatting the temperatures with
 * PrefUtils.formatDecimal and the pulse as a whole number. The nested helper creates the table
 * when the file is new and turns off write-ahead logging on each open.
 */
package app.diary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cytalix.temperature.checker.neonapps.MyDiaryActivity;

import app.common.PrefUtils;
import app.diary.model.TempRecord;
import app.diary.model.TempRecordSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TempDatabase {

    // Database fields
    public static SQLiteDatabase database;
    public Context context;
    /**
     * Static and replaced by each open(); while it is null, loadRecords returns an empty list
     * through its catch, and the other query methods throw.
     */
    public static SQLiteOpenHelper dbHelper;

    // Data sources
    public TempRecordSource dataSource;
    /**
     * Scratch slot that loadRecords reuses; after a load it refers to the last record added.
     */
    public TempRecord dbRecord;


    // Constructor
    public TempDatabase(Context context) {
        this.context = context;
    }

    public TempDatabase open(){
        // Create database helper and open database
        dbHelper = new TempDatabaseHelper(context);
        // getWritableDatabase creates the file and runs TempDatabaseHelper.onCreate the first
        // time.
        database = dbHelper.getWritableDatabase();

        // Returning this lets a caller chain open() onto the constructor.
        return this;
    }

    /**
     * Requires an earlier open. Each row holds its values in the order the headers name them.
     */
    public static ArrayList<String[]> getAllRecordsForExport(){

        // Open database
        database = dbHelper.getReadableDatabase();


        ArrayList<String[]> importer = new ArrayList<String[]>();
        String sql = "SELECT * FROM body_temp_data";
        // Runs on the static connection refreshed just above; the cursor is closed before the list
        // is returned.
        Cursor cursor = database.rawQuery(sql, null);

        // Headers
        String[] headers = {"Celsius","Fahrenheit","Pulse","Day","Month","Year","Date"};
        // The header row comes first, so an empty table yields a list of size one.
        importer.add(headers);

        // Move to beginning of set
        cursor.moveToFirst();
        // On an empty cursor isAfterLast is already true, so the loop body never runs.
        while (!cursor.isAfterLast()) {
            // Every column is read as text, so day, month and year arrive as their decimal
            // strings.
            String date = cursor.getString(cursor.getColumnIndex("date"));
            String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
            String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
            String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
            String day = cursor.getString(cursor.getColumnIndex("day"));
            String month = cursor.getString(cursor.getColumnIndex("month"));
            String year = cursor.getString(cursor.getColumnIndex("year"));

            String[] plots = {celsius,fahrenheit,pulse,day,month,year,date};
            importer.add(plots);
            cursor.moveToNext();
        }
        cursor.close();

        return importer;
    }

    // Records
    public List loadRecords(){

        // Returned in every case, so a failed query or an empty table gives callers an empty list,
        // never null.
        List records = new ArrayList<TempRecord>();
        String row_id;
        String name;
        String tags;
        String date;
        String celsius;
        String fahrenheit;
        String pulse;
        int day;
        int month;
        int year;
        int hour;
        try {
            // Open database
            database = dbHelper.getReadableDatabase();
            // Highest row_id first, so the newest AUTOINCREMENT row heads the list.
            String sqlQuery = "SELECT * FROM body_temp_data ORDER BY row_id DESC";
            Cursor cursor = database.rawQuery(sqlQuery, null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::","Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        // Set values to each column
                        row_id = cursor.getString(cursor.getColumnIndex("row_id"));
                        name = cursor.getString(cursor.getColumnIndex("name"));
                        tags = cursor.getString(cursor.getColumnIndex("tags"));
                        date = cursor.getString(cursor.getColumnIndex("date"));
                        celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        day = cursor.getInt(cursor.getColumnIndex("day"));
                        month = cursor.getInt(cursor.getColumnIndex("month"));
                        year = cursor.getInt(cursor.getColumnIndex("year"));
                        hour = cursor.getInt(cursor.getColumnIndex("hour"));

                        // Set record details
                        dbRecord = new TempRecord();
                        // trim() on a NULL column throws; the outer catch then ends the whole
                        // load, and only the rows added so far are returned.
                        dbRecord.rowId = row_id.trim();
                        dbRecord.nameText = name.trim();
                        dbRecord.tagsText = tags.trim();
                        // The raw stored date goes into dateAlt; dateText, timeText and monthName
                        // are filled from it only if it parses below.
                        dbRecord.dateAlt = date.trim();
                        dbRecord.celsiusText = celsius.trim();
                        dbRecord.fahrenheitText = fahrenheit.trim();
                        dbRecord.pulseText = pulse.trim();
                        // A non-numeric value also ends the whole load through the outer catch.
                        dbRecord.celsius = Float.parseFloat(celsius.trim());
                        dbRecord.fahrenheit = Float.parseFloat(fahrenheit.trim());
                        dbRecord.pulse = Float.parseFloat(pulse.trim());
                        dbRecord.day = day;
                        dbRecord.monthValue = month;
                        dbRecord.yearValue = year;
                        dbRecord.hour = hour;

                        // Compute fever status (result unused)
                        getFeverStatus(Float.parseFloat(celsius));

                        // Celsius index
                        if (MyDiaryActivity.celsiusValues != null) {
                            // Exact text match in a linear scan: the last match wins, "37.0" does
                            // not match "37", and with no match celsiusIndex stays 0 from the
                            // TempRecord constructor.
                            for (int i = 0; i < MyDiaryActivity.celsiusValues.length; i++) {
                                if( MyDiaryActivity.celsiusValues[i].equalsIgnoreCase(celsius) )
                                {
                                    dbRecord.celsiusIndex = i;
                                }
                            }
                        } else {
                            // With no value array loaded, the index comes from a saved preference
                            // instead of from this record's value.
                            dbRecord.celsiusIndex = PrefUtils.getCelsiusIndex(
                                    "celsius_temp", context);
                        }

                        // Fahrenheit index
                        if (MyDiaryActivity.fahrenheitValues != null) {

                            for (int i = 0; i < MyDiaryActivity.fahrenheitValues.length; i++) {
                                if( MyDiaryActivity.fahrenheitValues[i].equalsIgnoreCase(fahrenheit) )
                                {

                                    dbRecord.fahrenheitIndexValue = i;
                                }
                            }
                        } else {
                            dbRecord.fahrenheitIndexValue = PrefUtils.getFahrenheitIndex(
                                    "fahrenheit_temp", context);

                        }
                        // Same scan for pulse: last match wins, and with no match the index stays
                        // 0.
                        if (MyDiaryActivity.pulseValues != null) {
                            for (int i = 0; i < MyDiaryActivity.pulseValues.length; i++) {
                                if( MyDiaryActivity.pulseValues[i].equalsIgnoreCase(pulse) )
                                {
                                    dbRecord.pulseIndexValue = i;
                                }
                            }
                        } else {
                            dbRecord.pulseIndexValue = PrefUtils.getPulseIndex(
                                    "pulse_rate", context);

                        }
                        try {
                            SimpleDateFormat oldFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
                            // Stored dates come from saveEntry as "dd/MM/yyyy hh:mm:ss a" with the
                            // AM/PM marker of Locale.US, whatever the device's language; text in
                            // another form leaves dateText, timeText and monthName as empty
                            // strings.
                            Date dateC = oldFormat.parse(date);
                            // These output formats use the device locale, so timeText's marker and
                            // monthName appear in the device's language.
                            SimpleDateFormat dfsC = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat monthFormat = new SimpleDateFormat( "MMMM"  );
                            SimpleDateFormat dfs1 = new SimpleDateFormat( "hh:mm:ss a"  );

                            dbRecord.dateText = dfsC.format(dateC).trim();
                            dbRecord.timeText = dfs1.format(dateC).trim();
                            dbRecord.monthName = monthFormat.format(dateC).trim();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Add record to list
                        records.add(dbRecord);
                    } while (cursor.moveToNext());
                }
                // The cursor is closed only when the loop finishes without an exception.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }

    public long insertRecord(TempRecord record){

        // Open database
        database = dbHelper.getWritableDatabase();

        float celsius;
        float fahrenheit;
        int pulse;

        celsius=record.celsius;
        fahrenheit=record.fahrenheit;
        // The cast truncates toward zero, so a pulse of 72.9 is stored as "72".
        pulse=(int)record.pulse;


        String celsiusStr=PrefUtils.formatDecimal(celsius);
        String fahrenheitStr=PrefUtils.formatDecimal(fahrenheit);
        String pulseStr=String.valueOf(pulse);

        // Create insert content
        ContentValues values = new ContentValues();
        values.put("row_id", record.rowId.trim());
        values.put("name", record.nameText.trim());
        values.put("date", record.dateText.trim());
        values.put("celsius", celsiusStr);
        values.put("fahrenheit", fahrenheitStr);
        values.put("pulse", pulseStr);
        values.put("day", record.day);
        values.put("month", record.monthValue);
        values.put("year", record.yearValue);
        values.put("hour", record.hour);
        values.put("tags", record.tagsText.trim());

        // With CONFLICT_IGNORE, a row_id that already exists writes nothing, and the call returns
        // -1.
        long insertId = database.insertWithOnConflict("body_temp_data", null,

                values, SQLiteDatabase.CONFLICT_IGNORE);

        return insertId;
    }


    public long updateRecord(int recordId, TempRecord record)
    {
        // Open database
        database = dbHelper.getWritableDatabase();
        float celsius;
        float fahrenheit;
        int pulse;

        celsius=record.celsius;
        fahrenheit=record.fahrenheit;
        pulse=(int)record.pulse;


        String celsiusStr=PrefUtils.formatDecimal(celsius);
        String fahrenheitStr=PrefUtils.formatDecimal(fahrenheit);
        String pulseStr=String.valueOf(pulse);
        // Create update content
        ContentValues values = new ContentValues();
        // row_id is rewritten with the same id, so the row keeps its key.
        values.put("row_id", String.valueOf(recordId));
        values.put("name", record.nameText.trim());
        values.put("date", record.dateText.trim());
        values.put("celsius", celsiusStr);
        values.put("fahrenheit", fahrenheitStr);
        values.put("pulse", pulseStr);
        values.put("day", record.day);
        values.put("month", record.monthValue);
        values.put("year", record.yearValue);
        values.put("hour", record.hour);
        values.put("tags", record.tagsText.trim());
        // Returns the number of rows changed, not an id: 1 when recordId exists, 0 when it does
        // not.
        long insertId = database.update("body_temp_data",values, "row_id="+recordId, null);

        return insertId;
    }


    public final String getFeverStatus(float celsius) {
        // Same bands as the adapter: 37.5 is Normal and 38.3 is Fever because the widened float is
        // compared with double bounds; 35.0 up to 36.5 returns the empty string.
        if (celsius >= 36.5f && celsius <= 37.5) {
            return "Normal";
        } else if (celsius > 37.5f && celsius <= 38.3) {
            return "Fever";
        } else if (celsius > 38.3f) {
            return "High Fever";
        } else if (celsius < 35.0f) {
            return "Hypothermia";
        }

        return "";
    }

    // Table name
    private static final String TABLE_NAME = "body_temp_data";

    // Variables
    public static final String FIELD_ROWID = "row_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TAGS = "tags";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_CELSIUS = "celsius";
    public static final String FIELD_FAHRENHEIT = "fahrenheit";
    public static final String FIELD_PULSE = "pulse";
    public static final String FIELD_DAY = "day";
    public static final String FIELD_MONTH = "month";
    public static final String FIELD_YEAR = "year";
    public static final String FIELD_HOUR = "hour";

    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table " + TABLE_NAME + " (" + FIELD_ROWID +
            " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + FIELD_NAME + " VARCHAR," + FIELD_DATE +
            " VARCHAR," + FIELD_CELSIUS + " VARCHAR," + FIELD_FAHRENHEIT + " VARCHAR," + FIELD_PULSE +
            " VARCHAR," + FIELD_DAY + " INTEGER," + FIELD_MONTH + " INTEGER," + FIELD_YEAR + " INTEGER," + FIELD_HOUR +
            " INTEGER," + FIELD_TAGS + " VARCHAR);";

    // Database name
    private static final String DB_NAME = "body_temp_data.db";
    /**
     * onUpgrade does nothing, so raising this number reopens the existing table unchanged.
     */
    private static final int DB_VERSION = 1;

    /**
     * An inner, non-static class, so it can only be built from a TempDatabase instance, as open()
     * does.
     */
    public class TempDatabaseHelper extends SQLiteOpenHelper {

        // Constructor
        public TempDatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // Runs only when the database file is first created.
            database.execSQL(DATABASE_CREATE);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // Runs on every open and keeps SQLite's rollback journal instead of write-ahead
            // logging.
            db.disableWriteAheadLogging();
        }



    }
}
