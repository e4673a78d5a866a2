/*
 * Stores a list of vehicles and, for each vehicle, its reminders, refuelling records and service
 * records in a local SQLite file, and maps those rows to and from the model objects.
 * SQLiteOpenHelper calls onCreate once to build the four tables. After that, the add, update,
 * delete and single-row find methods each open the database, do their work and close it again.
 * Child rows link to a vehicle only through a text vehicle_id column, and the list methods filter
 * on that column. The list methods return null rather than an empty list when nothing matches, and
 * the single-row finds return null for a missing key.
 */
package com.bravalia.webguru.Careminder.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bravalia.webguru.Careminder.Model.Vehicle_Details;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;

import java.util.ArrayList;

/**
 * The table and column constants are the same strings the CREATE statements and queries use.
 * Changing one renames a column for new installs while existing files keep the old name.
 */
public class MyDBHandler extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper calls onUpgrade on an existing file only when this number rises. While it
     * stays 1, the schema built by onCreate is the only one.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Name of the file the helper opens in the app's database directory. Changing it makes the
     * helper create a new, empty file instead of opening the old one.
     */
    private static final String DATABASE_NAME = "vehcile_maintenance.db";

    // Table names
    public static final String TABLE_VEHICLEDetails = "VehicleDetails";
    public static final String TABLE_Vehicle_REMINDER = "VehicleReminder";
    public static final String TABLE_Vehicle_REFULLING = "VehicleRefulling";
    public static final String TABLE_Vehicle_SERVICE = "VehicleService";
    public static final String TABLE_CURRENCRY = "currency";

    //VEHICLE REFULLING TABLE
    public static final String COLUMN_Vehicle_ID = "_id";
    /**
     * Has the same text as COLUMN_Vehicle_ID_old and COLUMN_Vehicle_ID_old_SERVICE. All three name
     * the vehicle_id column that ties a child row to a vehicle number.
     */
    public static final String COLUMN_Vehicle_ID_old_Refulling = "vehicle_id";
    /**
     * Own key of a refuelling row. findvehiclerefulling, updatevehiclerefulling and
     * deletevehiclerefulling match on it, not on vehicle_id.
     */
    public static final String COLUMN_Vehicle_REFULLING_ID = "vehicle_refulling_id";
    public static final String COLUMN_Vehicle_ODOMETER = "Vehicle_Odometer";
    public static final String COLUMN_VEHICLE_REFULLING_DATE = "VehicleRefullingDate";
    public static final String COLUMN__VEHICLE_FUEL_TYPE = "VehicleFuelType";
    public static final String COLUMN__VEHICLE_QUANTITY = "Vehicle_Fuel_Quantity";
    public static final String COLUMN__VEHICLE_TOTAL_COST = "Vehicle_Fuel_Total_Coast";
    public static final String COLUMN__VEHICLE_NOTES = "Vehicle_Fuel_Notes";

    //VEHICLE REMINDER TABLE
    public static final String COLUMN_Vehicle_REMINDER_ID = "_id";
    public static final String COLUMN_Vehicle_ID_old = "vehicle_id";
    public static final String COLUMN_VEHICLE_TITLE = "VehicleTitle";
    public static final String COLUMN__VEHICLE_NOTE = "VehicleNote";
    public static final String COLUMN__VEHICLE_RENWABLE_DATE = "VehicleReneweable";
    public static final String COLUMN__VEHICLE_REMINDER_DATE = "VehicleReminderDate";
    public static final String COLUMN__VEHICLE_REMINDER_TIME = "VehicleReminderTime";

    //VEHICLE SERVICE TABLE
    public static final String COLUMN_Vehicle_SERVICE_ID = "vehicle_service_id";
    public static final String COLUMN_Vehicle_ID_old_SERVICE = "vehicle_id";
    public static final String COLUMN_Vehicle_GARAGENAME = "Vehicle_GarageName";
    public static final String COLUMN_VEHICLE_ADDRESS = "VehicleServiceAddress";
    public static final String COLUMN__VEHICLE_DATE_OF_SERVICE = "VehicleServiceDate";
    public static final String COLUMN__VEHICLE_SERVICE_ODOMETER = "VehiclesServiceOdometer";
    public static final String COLUMN__VEHICLE_DESCRIPTION_OF_WORK = "Vehicle_Service_work_Description";
    public static final String COLUMN__VEHICLE_AMOUNT_PAID = "Vehicle_Service_Amount_Paid";
    public static final String COLUMN__VEHICLE_SERVICE_NOTE = "Vehicle_Service_Note";

    // VEHICLE DETAILS Table Columns names
    public static final String COLUMN_VEHICLE_MAKE = "vehicle_make";
    public static final String COLUMN_VEHICLE_MODEL = "vehicle_model";
    public static final String COLUMN_PURCHASE_DATE = "purchase_date";
    /**
     * Unlike most column names here, these are private, so code outside this class cannot refer to
     * these constants.
     */
    private static final String COLUMN_VEHICLE_REG_NUMBER = "vehicle_reg_number";
    public static final String COLUMN_CHASIS_NUMBER = "chasis_number";
    public static final String COLUMN_ENGINE_NUMBER = "engine_number";
    public static final String COLUMN_VIN = "vin";
    private static final String COLUMN_USER_DEFINED_ONE = "user_defined_one";
    private static final String COLUMN_USER_DEFINED_TWO = "user_defined_two";
    private static final String COLUMN_USER_DEFINED_TITLE_ONE = "user_defined_title_one";
    private static final String COLUMN_USER_DEFINED_TITLE_TWO = "user_defined_title_two";

    public MyDBHandler(Context context, String name,
                       SQLiteDatabase.CursorFactory factory, int version) {
        // The helper is bound to DATABASE_NAME and DATABASE_VERSION. No file is opened or created
        // until the first getWritableDatabase or getReadableDatabase call.
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the key is TEXT, so SQL compares odometer, quantity and amount
        // values as text; for example '900' sorts after '1000'. Column order fixes the positions
        // findvehicledetails reads: _id is 0, make is 1, and so on up to title_two at 11.
        String CREATE_USER_TABLE = "CREATE TABLE " + TABLE_VEHICLEDetails + "("
                + COLUMN_Vehicle_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_VEHICLE_MAKE + " TEXT,"
                + COLUMN_VEHICLE_MODEL + " TEXT,"
                + COLUMN_PURCHASE_DATE + " TEXT,"
                + COLUMN_VEHICLE_REG_NUMBER + " TEXT,"
                + COLUMN_CHASIS_NUMBER + " TEXT,"
                + COLUMN_ENGINE_NUMBER + " TEXT,"
                + COLUMN_VIN + " TEXT,"
                + COLUMN_USER_DEFINED_ONE + " TEXT,"
                + COLUMN_USER_DEFINED_TWO + " TEXT,"
                + COLUMN_USER_DEFINED_TITLE_ONE + " TEXT,"
                + COLUMN_USER_DEFINED_TITLE_TWO + " TEXT)";
        // execSQL runs a single statement, so each table gets its own string and call. onCreate
        // runs inside the helper's transaction, so if any CREATE throws, none of the tables are
        // kept.
        db.execSQL(CREATE_USER_TABLE);

        // Positions used by findvehiclereminder: _id is 0, vehicle_id 1, title 2, note 3,
        // renewable date 4, reminder date 5 and time 6.
        String CREATE_REMINDER_TABLE = "CREATE TABLE " + TABLE_Vehicle_REMINDER + "("
                + COLUMN_Vehicle_REMINDER_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_Vehicle_ID_old + " TEXT,"
                + COLUMN_VEHICLE_TITLE + " TEXT,"
                + COLUMN__VEHICLE_NOTE + " TEXT,"
                + COLUMN__VEHICLE_RENWABLE_DATE + " TEXT,"
                + COLUMN__VEHICLE_REMINDER_DATE + " TEXT,"
                + COLUMN__VEHICLE_REMINDER_TIME + " TEXT)";
        db.execSQL(CREATE_REMINDER_TABLE);

        // Positions used by findvehiclerefulling: key is 0, vehicle_id 1, odometer 2, date 3, fuel
        // type 4, quantity 5, total cost 6 and notes 7.
        String CREATE_REFULLING_TABLE = "CREATE TABLE " + TABLE_Vehicle_REFULLING + "("
                + COLUMN_Vehicle_REFULLING_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_Vehicle_ID_old_Refulling + " TEXT,"
                + COLUMN_Vehicle_ODOMETER + " TEXT,"
                + COLUMN_VEHICLE_REFULLING_DATE + " TEXT,"
                + COLUMN__VEHICLE_FUEL_TYPE + " TEXT,"
                + COLUMN__VEHICLE_QUANTITY + " TEXT,"
                + COLUMN__VEHICLE_TOTAL_COST + " TEXT,"
                + COLUMN__VEHICLE_NOTES + " TEXT)";
        db.execSQL(CREATE_REFULLING_TABLE);

        // Positions used by findvehicleservice: key is 0, vehicle_id 1, garage 2, address 3, date
        // 4, odometer 5, work description 6, amount 7 and note 8.
        String CREATE_SERVICE_TABLE = "CREATE TABLE " + TABLE_Vehicle_SERVICE + "("
                + COLUMN_Vehicle_SERVICE_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_Vehicle_ID_old_SERVICE + " TEXT,"
                + COLUMN_Vehicle_GARAGENAME + " TEXT,"
                + COLUMN_VEHICLE_ADDRESS + " TEXT,"
                + COLUMN__VEHICLE_DATE_OF_SERVICE + " TEXT,"
                + COLUMN__VEHICLE_SERVICE_ODOMETER + " TEXT,"
                + COLUMN__VEHICLE_DESCRIPTION_OF_WORK + " TEXT,"
                + COLUMN__VEHICLE_AMOUNT_PAID + " TEXT,"
                + COLUMN__VEHICLE_SERVICE_NOTE + " TEXT" + ")";
        db.execSQL(CREATE_SERVICE_TABLE);
        
    }


    /**
     * Only writes log lines and alters no table. Raising DATABASE_VERSION alone therefore leaves
     * existing files with the version-1 tables, while fresh installs get whatever onCreate builds.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            // An upgrade from 1 to 2 logs both messages. An upgrade from 2 to 3 logs only the
            // second one.
            if (oldVersion == 1) {
                Log.d("New Version", "Datas can be upgraded");
            }

            Log.d("Sample Data", "onUpgrade : " + newVersion);
        }

    }


    /**
     * Returns SQLiteDatabase.insert's result: the new vehicle_service_id, or -1 if the insert
     * fails. The key is not put, so SQLite assigns it; the first row in an empty table gets 1.
     */
    public long addvehicleservice(Vehicle_Service vehicle_service) {
        ContentValues values = new ContentValues();
        // vehicle_id is a TEXT column, so a numeric id is stored as text through the column's
        // affinity; 5 becomes '5'. That is the form GetAllVehicleService compares against.
        values.put(COLUMN_Vehicle_ID_old_SERVICE, vehicle_service.getVehicle_id());
        values.put(COLUMN_Vehicle_GARAGENAME, vehicle_service.getVehicle_GarageName());
        values.put(COLUMN_VEHICLE_ADDRESS, vehicle_service.getVehicleServiceAddress());
        values.put(COLUMN__VEHICLE_DATE_OF_SERVICE, vehicle_service.getVehicleServiceDate());
        values.put(COLUMN__VEHICLE_SERVICE_ODOMETER, vehicle_service.getVehiclesServiceOdometer());
        values.put(COLUMN__VEHICLE_DESCRIPTION_OF_WORK, vehicle_service.getVehicle_Service_work_Description());
        values.put(COLUMN__VEHICLE_AMOUNT_PAID, vehicle_service.getVehicle_Service_Amount_Paid());
        values.put(COLUMN__VEHICLE_SERVICE_NOTE, vehicle_service.getVehicle_Service_Note());
        SQLiteDatabase db = this.getWritableDatabase();
        long rows = db.insert(TABLE_Vehicle_SERVICE, null, values);
        // The row id is captured in rows before the close. Every later call reopens the database
        // through the helper.
        db.close();

        return rows;
    }

    /**
     * Overwrites all seven editable columns of the row whose vehicle_service_id equals id. It
     * returns the number of rows changed: 1 when the row exists, 0 when it does not. vehicle_id is
     * not among the values, so an update leaves the record under the same vehicle. A null argument
     * stores SQL NULL in that column.
     */
    public long updatevehicleservice(String Vehicle_GarageName, String VehicleServiceAddress,
                                     String VehicleServiceDate, String VehiclesServiceOdometer,
                                     String Vehicle_Service_work_Description,
                                     String Vehicle_Service_Amount_Paid,
                                     String Vehicle_Service_Note, int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Vehicle_GARAGENAME, Vehicle_GarageName);
        values.put(COLUMN_VEHICLE_ADDRESS, VehicleServiceAddress);
        values.put(COLUMN__VEHICLE_DATE_OF_SERVICE, VehicleServiceDate);
        values.put(COLUMN__VEHICLE_SERVICE_ODOMETER, VehiclesServiceOdometer);
        values.put(COLUMN__VEHICLE_DESCRIPTION_OF_WORK, Vehicle_Service_work_Description);
        values.put(COLUMN__VEHICLE_AMOUNT_PAID, Vehicle_Service_Amount_Paid);
        values.put(COLUMN__VEHICLE_SERVICE_NOTE, Vehicle_Service_Note);
        // id is a primitive int, so concatenating it yields a plain number such as
        // vehicle_service_id=7. The update then runs with no selection arguments.
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        long rows = db.update(TABLE_Vehicle_SERVICE, values, COLUMN_Vehicle_SERVICE_ID + "=" + id, null);
        db.close();
        return rows;
    }

    /**
     * The lookup matches the service row's own key, not vehicle_id. Returns null when no row
     * matches.
     */
    public Vehicle_Service findvehicleservice(Integer id) {
        // The id is wrapped in double quotes. SQLite treats "7" as a string literal because no
        // column has that name, and the INTEGER key's affinity turns it back into 7 for the
        // comparison.
        String query = "Select * FROM " + TABLE_Vehicle_SERVICE + " WHERE " + COLUMN_Vehicle_SERVICE_ID + "=\"" + id + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Service vehicle_service = new Vehicle_Service();
        // On an empty result moveToFirst returns false, and that is how a missing key becomes a
        // null return. The repeated call inside the branch leaves the cursor on the same row.
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            // Reads by position in CREATE TABLE order, skipping 0 (key) and 1 (vehicle_id). A
            // column inserted before these in the schema would shift every index here.
            vehicle_service.setVehicle_GarageName(cursor.getString(2));
            vehicle_service.setVehicleServiceAddress(cursor.getString(3));
            vehicle_service.setVehicleServiceDate(cursor.getString(4));
            vehicle_service.setVehiclesServiceOdometer(cursor.getString(5));
            vehicle_service.setVehicle_Service_work_Description(cursor.getString(6));
            vehicle_service.setVehicle_Service_Amount_Paid(cursor.getString(7));
            vehicle_service.setVehicle_Service_Note(cursor.getString(8));
        } else {
            vehicle_service = null;
        }
        cursor.close();
        db.close();
        return vehicle_service;
    }

    /**
     * Returns every service row for one vehicle, in whatever order SQLite yields them since there
     * is no ORDER BY. When the vehicle has no rows it returns null rather than an empty list, so a
     * caller must check for null before iterating.
     */
    public ArrayList<Vehicle_Service> GetAllVehicleService(Integer vehicleid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // vehicle_id is TEXT, so the quoted "5" is compared as text with the stored '5'.
        String query = "Select * FROM " + TABLE_Vehicle_SERVICE +
                " WHERE " + COLUMN_Vehicle_ID_old_SERVICE + " =  \"" + vehicleid + "\"";
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<Vehicle_Service> vehicle_service = null;
        System.out.println("====================>>>>>>>>>...before");

        // A count of zero skips list creation entirely, and that is why the method can return
        // null.
        if (cursor.getCount() > 0) {
            vehicle_service = new ArrayList<>();

            Vehicle_Service item = null;
            // The cursor starts before the first row, so moveToNext both advances to each row and
            // ends the loop after the last one.
            while (cursor.moveToNext()) {
                try {
                    System.out.println("====================>>>>>>>>>...after");

                    item = new Vehicle_Service();
                    // Reading by getColumnIndex, unlike the single-row finds, does not depend on
                    // column order, only on names. getInt on the TEXT vehicle_id turns '5' back
                    // into 5.
                    item.setVehicle_service_id(cursor.getInt(cursor.getColumnIndex(COLUMN_Vehicle_SERVICE_ID)));
                    item.setVehicle_id(cursor.getInt(cursor.getColumnIndex(COLUMN_Vehicle_ID_old_SERVICE)));
                    item.setVehicle_GarageName(cursor.getString(cursor.getColumnIndex(COLUMN_Vehicle_GARAGENAME)));
                    item.setVehicleServiceAddress(cursor.getString(cursor.getColumnIndex(COLUMN_VEHICLE_ADDRESS)));
                    item.setVehicleServiceDate(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_DATE_OF_SERVICE)));
                    item.setVehiclesServiceOdometer(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_SERVICE_ODOMETER)));
                    item.setVehicle_Service_work_Description(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_DESCRIPTION_OF_WORK)));
                    item.setVehicle_Service_Amount_Paid(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_AMOUNT_PAID)));
                    item.setVehicle_Service_Note(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_SERVICE_NOTE)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                vehicle_service.add(item);
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return vehicle_service;
    }

    /**
     * Queries for the row first so the result says whether anything existed. With a stored row 7,
     * deletevehicleService(7) deletes it and returns true; a second call finds nothing and returns
     * false.
     */
    public boolean deletevehicleService(Integer id) {
        boolean result = false;
        String query = "Select * FROM " + TABLE_Vehicle_SERVICE +
                " WHERE " + COLUMN_Vehicle_SERVICE_ID + " =  \"" + id + "\"";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Service vehicle_service = new Vehicle_Service();
        if (cursor.moveToFirst()) {
            // Column 0 is the key. Parsing its text gives the same number, which is then bound as
            // the delete's argument.
            vehicle_service.setVehicle_service_id(Integer.parseInt(cursor.getString(0)));
            // The bound argument is text, but the INTEGER key's affinity makes '7' equal to 7.
            db.delete(TABLE_Vehicle_SERVICE, COLUMN_Vehicle_SERVICE_ID + " = ?",
                    new String[]{String.valueOf(vehicle_service.getVehicle_service_id())});

            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }


    /**
     * Same flow as addvehicleservice: it returns the new vehicle_refulling_id, or -1 on failure.
     * The date is stored exactly as given, and findvehiclerefullingExpense compares it as text, so
     * the string format used here decides whether its ranges follow calendar order.
     */
    public long addvehiclerefulleing(Vehicle_Refulling vehicle_refulling) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Vehicle_ID_old_Refulling, vehicle_refulling.getVehicle_id());
        values.put(COLUMN_Vehicle_ODOMETER, vehicle_refulling.getVehicle_Odometer());
        values.put(COLUMN_VEHICLE_REFULLING_DATE, vehicle_refulling.getVehicleRefullingDate());
        values.put(COLUMN__VEHICLE_FUEL_TYPE, vehicle_refulling.getVehicleFuelType());
        values.put(COLUMN__VEHICLE_QUANTITY, vehicle_refulling.getVehicle_Fuel_Quantity());
        values.put(COLUMN__VEHICLE_TOTAL_COST, vehicle_refulling.getVehicle_Fuel_Total_Coast());
        values.put(COLUMN__VEHICLE_NOTES, vehicle_refulling.getVehicle_Fuel_Notes());
        SQLiteDatabase db = this.getWritableDatabase();
        long rows = db.insert(TABLE_Vehicle_REFULLING, null, values);
        db.close();
        return rows;
    }

    /**
     * Replaces the six data columns of one refuelling row and returns 1 or 0. vehicle_id is left
     * as it was.
     */
    public long updatevehiclerefulling(String Vehicle_Odometer,
                                       String VehicleRefullingDate,
                                       String VehicleFuelType,
                                       String Vehicle_Fuel_Quantity,
                                       String Vehicle_Fuel_Total_Coast,
                                       String Vehicle_Fuel_Notes, int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Vehicle_ODOMETER, Vehicle_Odometer);
        values.put(COLUMN_VEHICLE_REFULLING_DATE, VehicleRefullingDate);
        values.put(COLUMN__VEHICLE_FUEL_TYPE, VehicleFuelType);
        values.put(COLUMN__VEHICLE_QUANTITY, Vehicle_Fuel_Quantity);
        values.put(COLUMN__VEHICLE_TOTAL_COST, Vehicle_Fuel_Total_Coast);
        values.put(COLUMN__VEHICLE_NOTES, Vehicle_Fuel_Notes);
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        long rows = db.update(TABLE_Vehicle_REFULLING, values, COLUMN_Vehicle_REFULLING_ID + " =" + id, null);
        db.close();

        return rows;
    }

    /**
     * Single refuelling row by its own key, or null when no row has that key.
     */
    public Vehicle_Refulling findvehiclerefulling(Integer id) {
        String query = "Select * FROM " + TABLE_Vehicle_REFULLING + " WHERE " + COLUMN_Vehicle_REFULLING_ID + "=\"" + id + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Refulling vehicle_refulling = new Vehicle_Refulling();
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            // Positions 2 to 7 follow the refuelling CREATE order, after the key and vehicle_id.
            vehicle_refulling.setVehicle_Odometer(cursor.getString(2));
            vehicle_refulling.setVehicleRefullingDate(cursor.getString(3));
            vehicle_refulling.setVehicleFuelType(cursor.getString(4));
            vehicle_refulling.setVehicle_Fuel_Quantity(cursor.getString(5));
            vehicle_refulling.setVehicle_Fuel_Total_Coast(cursor.getString(6));
            vehicle_refulling.setVehicle_Fuel_Notes(cursor.getString(7));
        } else {
            vehicle_refulling = null;
        }
        cursor.close();
        db.close();
        return vehicle_refulling;
    }


    /**
     * Returns the vehicle's refuelling rows whose date text lies between startDate and endDate,
     * with both ends included, or null when none match. Because the comparison is on strings, it
     * follows time order only if dates are stored zero-padded and year first. With day-first text,
     * a range can take in rows from other months or years.
     */
    public ArrayList<Vehicle_Refulling> findvehiclerefullingExpense(int vehicle_id, String startDate, String endDate) {

        SQLiteDatabase db = this.getReadableDatabase();
        // Dates are bound as arguments instead of being concatenated into the SQL
        String query = "Select * FROM  " + TABLE_Vehicle_REFULLING + " WHERE " + COLUMN_Vehicle_ID_old_Refulling + " = " + vehicle_id + " and "+ COLUMN_VEHICLE_REFULLING_DATE + " BETWEEN ? AND ?;";
        // vehicle_id goes in unquoted. The TEXT column applies its affinity to the number, so 5
        // still matches the stored '5'.
        Log.e("dhandler", query);
        // String.valueOf on a null date gives the four-letter text 'null', not SQL NULL, and the
        // bound value is then compared as that string.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(startDate), String.valueOf(endDate)});
        ArrayList<Vehicle_Refulling> vehicle_refullings = null;
        System.out.println("====================>>>>>>>>>...before");

        if (cursor.getCount() > 0) {
            vehicle_refullings = new ArrayList<>();

            Vehicle_Refulling item = null;
            // Each matching row becomes one item, built from the six data columns read below.
            while (cursor.moveToNext()) {
                try {
                    item = new Vehicle_Refulling();
                    item.setVehicle_Odometer(cursor.getString(cursor.getColumnIndex(COLUMN_Vehicle_ODOMETER)));
                    item.setVehicleRefullingDate(cursor.getString(cursor.getColumnIndex(COLUMN_VEHICLE_REFULLING_DATE)));
                    item.setVehicleFuelType(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_FUEL_TYPE)));
                    item.setVehicle_Fuel_Quantity(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_QUANTITY)));
                    item.setVehicle_Fuel_Total_Coast(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_TOTAL_COST)));
                    item.setVehicle_Fuel_Notes(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_NOTES)));
                    System.out.println("====================>>>>>>>>>...after");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                vehicle_refullings.add(item);
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return vehicle_refullings;
    }

    /**
     * Filters with COLUMN_Vehicle_ID_old, a constant from the reminder group. Its text is also
     * vehicle_id, so the query and the reads below hit the refuelling table's own column.
     */
    public ArrayList<Vehicle_Refulling> GetAllVehicleRefulling(Integer vehicleid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * FROM " + TABLE_Vehicle_REFULLING +
                " WHERE " + COLUMN_Vehicle_ID_old + " =  \"" + vehicleid + "\"";
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<Vehicle_Refulling> vehicle_refullings = null;
        System.out.println("====================>>>>>>>>>...before");

        // No rows leaves the list null, the same as in GetAllVehicleService.
        if (cursor.getCount() > 0) {
            vehicle_refullings = new ArrayList<>();

            Vehicle_Refulling item = null;
            while (cursor.moveToNext()) {
                try {
                    System.out.println("====================>>>>>>>>>...after");

                    item = new Vehicle_Refulling();
                    // The key comes from vehicle_refulling_id. getInt on the TEXT vehicle_id
                    // converts '5' to 5.
                    item.setVehicle_refulling_id(cursor.getInt(cursor.getColumnIndex(COLUMN_Vehicle_REFULLING_ID)));
                    item.setVehicle_id(cursor.getInt(cursor.getColumnIndex(COLUMN_Vehicle_ID_old)));
                    item.setVehicle_Odometer(cursor.getString(cursor.getColumnIndex(COLUMN_Vehicle_ODOMETER)));
                    item.setVehicleRefullingDate(cursor.getString(cursor.getColumnIndex(COLUMN_VEHICLE_REFULLING_DATE)));
                    item.setVehicleFuelType(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_FUEL_TYPE)));
                    item.setVehicle_Fuel_Quantity(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_QUANTITY)));
                    item.setVehicle_Fuel_Total_Coast(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_TOTAL_COST)));
                    item.setVehicle_Fuel_Notes(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_NOTES)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                vehicle_refullings.add(item);
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return vehicle_refullings;
    }

    /**
     * Returns true only if a refuelling row with that key existed and was then deleted; otherwise
     * it returns false and deletes nothing.
     */
    public boolean deletevehiclerefulling(Integer id) {
        boolean result = false;
        String query = "Select * FROM " + TABLE_Vehicle_REFULLING +
                " WHERE " + COLUMN_Vehicle_REFULLING_ID + " =  \"" + id + "\"";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Refulling vehicle_refulling = new Vehicle_Refulling();
        if (cursor.moveToFirst()) {
            // Column 0 is vehicle_refulling_id, and its parsed value is bound as the delete's
            // argument.
            vehicle_refulling.setVehicle_refulling_id(Integer.parseInt(cursor.getString(0)));
            db.delete(TABLE_Vehicle_REFULLING, COLUMN_Vehicle_REFULLING_ID + " = ?",
                    new String[]{String.valueOf(vehicle_refulling.getVehicle_refulling_id())});

            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }


    /**
     * Stores getVehicleReminder() in the reminder-date column, with the time in a separate text
     * column. The new reminder _id, or -1, is returned.
     */
    public long addvehiclereminder(Vehicle_Reminder vehiclereminder) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Vehicle_ID_old, vehiclereminder.getVehicle_id());
        values.put(COLUMN_VEHICLE_TITLE, vehiclereminder.getVehicleTitle());
        values.put(COLUMN__VEHICLE_NOTE, vehiclereminder.getVehicleNote());
        values.put(COLUMN__VEHICLE_RENWABLE_DATE, vehiclereminder.getVehicleReneweable());
        values.put(COLUMN__VEHICLE_REMINDER_DATE, vehiclereminder.getVehicleReminder());
        values.put(COLUMN__VEHICLE_REMINDER_TIME, vehiclereminder.getVehicleReminderTime());
        SQLiteDatabase db = this.getWritableDatabase();
        long rows = db.insert(TABLE_Vehicle_REMINDER, null, values);
        db.close();
        return rows;
    }

    /**
     * Replaces title, note, renewable date, reminder date and time for the reminder whose _id
     * equals id. It returns 1 or 0 and keeps vehicle_id unchanged.
     */
    public long updatevehiclereminder(String vehicle_title,
                                      String vehicle_note,
                                      String renewabledate,
                                      String reminder_date,
                                      String reminder_time, int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_VEHICLE_TITLE, vehicle_title);
        values.put(COLUMN__VEHICLE_NOTE, vehicle_note);
        values.put(COLUMN__VEHICLE_RENWABLE_DATE, renewabledate);
        values.put(COLUMN__VEHICLE_REMINDER_DATE, reminder_date);
        values.put(COLUMN__VEHICLE_REMINDER_TIME, reminder_time);
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        long rows = db.update(TABLE_Vehicle_REMINDER, values, COLUMN_Vehicle_REMINDER_ID + " =" + id, null);
        db.close();
        return rows;
    }

    /**
     * Matches the reminder's own _id, not vehicle_id. Returns null when no row has that key.
     */
    public Vehicle_Reminder findvehiclereminder(Integer id) {
        String query = "Select * FROM " + TABLE_Vehicle_REMINDER + " WHERE " + COLUMN_Vehicle_REMINDER_ID + "=\"" + id + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Reminder vehiclereminder = new Vehicle_Reminder();
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            // Positions 2 to 6 follow the reminder CREATE order, after _id and vehicle_id.
            vehiclereminder.setVehicleTitle(cursor.getString(2));
            vehiclereminder.setVehicleNote(cursor.getString(3));
            vehiclereminder.setVehicleReneweable(cursor.getString(4));
            vehiclereminder.setVehicleReminder(cursor.getString(5));
            vehiclereminder.setVehicleReminderTime(cursor.getString(6));
        } else {
            vehiclereminder = null;
        }
        cursor.close();
        db.close();
        return vehiclereminder;
    }

    /**
     * All reminders of one vehicle, or null when it has none. The quoted id is compared as text
     * against the TEXT vehicle_id.
     */
    public ArrayList<Vehicle_Reminder> GetAllVehicleReminder(Integer vehicleid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * FROM " + TABLE_Vehicle_REMINDER +
                " WHERE " + COLUMN_Vehicle_ID_old + " =  \"" + vehicleid + "\"";
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<Vehicle_Reminder> vehicle_reminder = null;
        System.out.println("====================>>>>>>>>>...before");

        if (cursor.getCount() > 0) {
            vehicle_reminder = new ArrayList<>();

            Vehicle_Reminder item = null;
            while (cursor.moveToNext()) {
                try {
                    System.out.println("====================>>>>>>>>>...after");

                    item = new Vehicle_Reminder();
                    // set_id receives the reminder's own key and setVehicle_id receives the
                    // vehicle it belongs to. Both come from columns that share no name, even
                    // though both names end in id.
                    item.set_id(cursor.getInt(cursor.getColumnIndex(COLUMN_Vehicle_REMINDER_ID)));
                    item.setVehicle_id(cursor.getInt(cursor.getColumnIndex(COLUMN_Vehicle_ID_old)));
                    item.setVehicleTitle(cursor.getString(cursor.getColumnIndex(COLUMN_VEHICLE_TITLE)));
                    item.setVehicleNote(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_NOTE)));
                    item.setVehicleReneweable(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_RENWABLE_DATE)));
                    item.setVehicleReminder(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_REMINDER_DATE)));
                    item.setVehicleReminderTime(cursor.getString(cursor.getColumnIndex(COLUMN__VEHICLE_REMINDER_TIME)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                vehicle_reminder.add(item);
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return vehicle_reminder;
    }

    /**
     * Returns true after deleting the reminder with that _id, and false when no such reminder
     * exists.
     */
    public boolean deletevehiclereminder(Integer id) {
        boolean result = false;
        String query = "Select * FROM " + TABLE_Vehicle_REMINDER +
                " WHERE " + COLUMN_Vehicle_REMINDER_ID + " =  \"" + id + "\"";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Reminder vehicle_reminder = new Vehicle_Reminder();
        if (cursor.moveToFirst()) {
            // Column 0 here is the reminder _id, and its parsed value is bound for the delete.
            vehicle_reminder.set_id(Integer.parseInt(cursor.getString(0)));
            db.delete(TABLE_Vehicle_REMINDER, COLUMN_Vehicle_REMINDER_ID + " = ?",
                    new String[]{String.valueOf(vehicle_reminder.get_id())});

            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }


    /**
     * Returns the new vehicle _id, or -1 if the insert fails. The list methods compare that number
     * with the child tables' vehicle_id.
     */
    public long addvehicledetails(Vehicle_Details vehicledetails) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_VEHICLE_MAKE, vehicledetails.getVehicle_make());
        values.put(COLUMN_VEHICLE_MODEL, vehicledetails.getVehicle_model());
        values.put(COLUMN_PURCHASE_DATE, vehicledetails.getPurchase_date());
        values.put(COLUMN_VEHICLE_REG_NUMBER, vehicledetails.getVehicle_rg_number());
        values.put(COLUMN_CHASIS_NUMBER, vehicledetails.getVehicle_chasis_number());
        values.put(COLUMN_ENGINE_NUMBER, vehicledetails.getVehicle_engine_number());
        values.put(COLUMN_VIN, vehicledetails.getVehicle_vin());
        values.put(COLUMN_USER_DEFINED_ONE, vehicledetails.getVehicle_userdefined_one());
        values.put(COLUMN_USER_DEFINED_TWO, vehicledetails.getVehicle_userdefined_two());
        values.put(COLUMN_USER_DEFINED_TITLE_ONE, vehicledetails.getVehicle_userdefined_title_one());
        values.put(COLUMN_USER_DEFINED_TITLE_TWO, vehicledetails.getVehicle_userdefined_title_two());
        SQLiteDatabase db = this.getWritableDatabase();
        long rows = db.insert(TABLE_VEHICLEDetails, null, values);
        db.close();

        return rows;


    }

    /**
     * Overwrites all eleven detail columns of the vehicle whose _id equals id and returns 1 or 0.
     * Null arguments store SQL NULL.
     */
    public long updatevehicledetails(String vehiclemake,
                                     String vehiclemodel,
                                     String purchasedate,
                                     String registration_number,
                                     String chasis_number,
                                     String engine_number,
                                     String vin,
                                     String userdefined_one,
                                     String userdefined_two,
                                     String userdefined_title_one,
                                     String userdefined_title_two,
                                     int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_VEHICLE_MAKE, vehiclemake);
        values.put(COLUMN_VEHICLE_MODEL, vehiclemodel);
        values.put(COLUMN_PURCHASE_DATE, purchasedate);
        values.put(COLUMN_VEHICLE_REG_NUMBER, registration_number);
        values.put(COLUMN_CHASIS_NUMBER, chasis_number);
        values.put(COLUMN_ENGINE_NUMBER, engine_number);
        values.put(COLUMN_VIN, vin);
        values.put(COLUMN_USER_DEFINED_ONE, userdefined_one);
        values.put(COLUMN_USER_DEFINED_TWO, userdefined_two);
        values.put(COLUMN_USER_DEFINED_TITLE_ONE, userdefined_title_one);
        values.put(COLUMN_USER_DEFINED_TITLE_TWO, userdefined_title_two);
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        long rows = db.update(TABLE_VEHICLEDetails, values, COLUMN_Vehicle_ID + " =" + id, null);
        // rows holds the count from update; closing afterwards does not change it.
        db.close();

        return rows;
    }


    /**
     * VehicleDetails has no vehicle_id column, so the data starts at position 1 rather than 2.
     * Returns null when no vehicle has that _id.
     */
    public Vehicle_Details findvehicledetails(Integer vehicleid) {
        String query = "Select * FROM " + TABLE_VEHICLEDetails + " WHERE " + COLUMN_Vehicle_ID + "=\"" + vehicleid + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Details vehicledetails = new Vehicle_Details();
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            // Positions 1 to 11 follow the details CREATE order, from make through the second
            // user-defined title.
            vehicledetails.setVehicle_make(cursor.getString(1));
            vehicledetails.setVehicle_model(cursor.getString(2));
            vehicledetails.setPurchase_date(cursor.getString(3));
            vehicledetails.setVehicle_rg_number(cursor.getString(4));
            vehicledetails.setVehicle_chasis_number(cursor.getString(5));
            vehicledetails.setVehicle_engine_number(cursor.getString(6));
            vehicledetails.setVehicle_vin(cursor.getString(7));
            vehicledetails.setVehicle_userdefined_one(cursor.getString(8));
            vehicledetails.setVehicle_userdefined_two(cursor.getString(9));
            vehicledetails.setVehicle_userdefined_title_one(cursor.getString(10));
            vehicledetails.setVehicle_userdefined_title_two(cursor.getString(11));
        } else {
            vehicledetails = null;
        }
        cursor.close();
        db.close();
        return vehicledetails;
    }

    /**
     * Reads the whole table with no filter. It returns null, not an empty list, when no vehicle
     * exists.
     */
    public ArrayList<Vehicle_Details> GetAllVehicle() {
        SQLiteDatabase db = this.getReadableDatabase();
        String SQL = "Select * FROM  " + TABLE_VEHICLEDetails + " ";
        Cursor cursor = db.rawQuery(SQL, null);
        ArrayList<Vehicle_Details> vehicle_details = null;
        System.out.println("====================>>>>>>>>>...before");

        if (cursor.getCount() > 0) {
            vehicle_details = new ArrayList<>();

            Vehicle_Details item = null;
            while (cursor.moveToNext()) {
                try {
                    System.out.println("====================>>>>>>>>>...after");

                    item = new Vehicle_Details();
                    // _id comes first so each item carries the number the child-table queries
                    // filter by.
                    item.setVehicle_id(cursor.getInt(cursor.getColumnIndex(COLUMN_Vehicle_ID)));
                    item.setVehicle_make(cursor.getString(cursor.getColumnIndex(COLUMN_VEHICLE_MAKE)));
                    item.setVehicle_model(cursor.getString(cursor.getColumnIndex(COLUMN_VEHICLE_MODEL)));
                    item.setPurchase_date(cursor.getString(cursor.getColumnIndex(COLUMN_PURCHASE_DATE)));
                    item.setVehicle_rg_number(cursor.getString(cursor.getColumnIndex(COLUMN_VEHICLE_REG_NUMBER)));
                    item.setVehicle_chasis_number(cursor.getString(cursor.getColumnIndex(COLUMN_CHASIS_NUMBER)));
                    item.setVehicle_engine_number(cursor.getString(cursor.getColumnIndex(COLUMN_ENGINE_NUMBER)));
                    item.setVehicle_vin(cursor.getString(cursor.getColumnIndex(COLUMN_VIN)));
                    item.setVehicle_userdefined_one(cursor.getString(cursor.getColumnIndex(COLUMN_USER_DEFINED_ONE)));
                    item.setVehicle_userdefined_two(cursor.getString(cursor.getColumnIndex(COLUMN_USER_DEFINED_TWO)));
                    item.setVehicle_userdefined_title_one(cursor.getString(cursor.getColumnIndex(COLUMN_USER_DEFINED_TITLE_ONE)));
                    item.setVehicle_userdefined_title_two(cursor.getString(cursor.getColumnIndex(COLUMN_USER_DEFINED_TITLE_TWO)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                vehicle_details.add(item);
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return vehicle_details;
    }

    /**
     * Returns true after deleting the vehicle row, and false when no vehicle has that _id. Only
     * the VehicleDetails row is removed; no foreign key or cascade links the tables, so reminder,
     * refuelling and service rows that name this vehicle_id stay in place.
     */
    public boolean deletevehicle(Integer vehicleid) {
        boolean result = false;
        String query = "Select * FROM " + TABLE_VEHICLEDetails +
                " WHERE " + COLUMN_Vehicle_ID + " =  \"" + vehicleid + "\"";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Vehicle_Details vehicle_details = new Vehicle_Details();
        if (cursor.moveToFirst()) {
            // Column 0 is _id, and its parsed value is bound as the delete argument.
            vehicle_details.setVehicle_id(Integer.parseInt(cursor.getString(0)));
            db.delete(TABLE_VEHICLEDetails, COLUMN_Vehicle_ID + " = ?",
                    new String[]{String.valueOf(vehicle_details.getVehicle_id())});

            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }
}
