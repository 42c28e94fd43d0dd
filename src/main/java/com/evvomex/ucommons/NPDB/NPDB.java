/*
 * Stores items as serialized text rows in one SQLite table, with creation and modification times
 * per row. A caller-supplied factory makes empty items that readAll fills from the stored text,
 * while update and delete find rows by the id the item or caller gives. The table name also names
 * the database file.
 */
package com.evvomex.ucommons.NPDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evvomex.ulog.uLog;

import java.util.List;

public class NPDB<E extends NPDBItem> {


    private SQLiteOpenHelper helper;

    public NPDB(Context context, final String tableName, int version, NPDBFactory factory){
        this.factory = factory;
        this.tableName = tableName;

        helper = new SQLiteOpenHelper(context,tableName,null,version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(
                        "CREATE TABLE `"+tableName+"` ("+
                                "`"+DBK_id+"` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`"+DBK_data+"` TEXT NOT NULL, " +
                                "`"+DBK_creationTime+"` INTEGER NOT NULL, " +
                                "`"+DBK_lastModificationTime+"` INTEGER NOT NULL" +
                                ");");
            }


            // A version change discards every stored row: the table is dropped, with failures only
            // logged, then created empty.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                try{
                    db.execSQL(NPDB.this.dropTable());
                }
                catch (Exception e){
                    uLog.error("JDT-OUG", e.toString());
                }
                onCreate(db);
            }
        };

        // Opening once here makes onCreate or onUpgrade run now rather than on the first read or
        // write; a failure is only logged.
        try{
            helper.getWritableDatabase();
        }
        catch (Exception e){
            uLog.error("JDT-OUG2", e.toString());
        }
    }

    private final String tableName;
    private final NPDBFactory factory;


    private String dropTable(){
        return "DROP TABLE IF EXISTS "+tableName;
    }

    private static final String DBK_id = "a";
    private static final String DBK_data = "b";
    protected static final String DBK_creationTime = "c";
    protected static final String DBK_lastModificationTime = "m";

    /**
     * Both timestamps start equal; the result is the new row id, or -1 when no row is inserted.
     */
    public long insert(NPDBItem data){
        SQLiteDatabase wdb = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        long now = System.currentTimeMillis();
        values.put(DBK_creationTime, now);
        values.put(DBK_lastModificationTime, now);
        values.put(DBK_data, data.toSerial());
        return wdb.insertWithOnConflict(
                tableName,
                null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Finds the row by the item's db id, so an item that was never inserted or read changes
     * nothing; the creation time is kept.
     */
    public void update(NPDBItem data){
        SQLiteDatabase wdb = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBK_lastModificationTime, System.currentTimeMillis());
        values.put(DBK_data, data.toSerial());
        wdb.update(tableName, values, WHERE_CLAUSE, new String[]{String.valueOf(data.getDbId())});
    }

    public boolean delete(long id){
        SQLiteDatabase wdb = helper.getWritableDatabase();
        String whereArgs[] = new String[]{String.valueOf(id)};
        return wdb.delete(tableName, WHERE_CLAUSE, whereArgs)>0;
    }

    public static final String WHERE_CLAUSE = DBK_id+" = ?";

    public void readAll(List<E> history){
        readAll(history, "");
    }

    /**
     * The clause is appended right after the table name, so it must begin with a space, as the
     * NPDPSort strings do. Columns 0 and 1 are id and data because of the column order in
     * onCreate. Rows that throw or whose fromSerial returns false are skipped, and since the list
     * is cleared first, a failed query leaves it empty or partly filled.
     */
    public void readAll(List<E> history, String whereClause){
        history.clear();
        SQLiteDatabase rdb = helper.getReadableDatabase();
        try (Cursor cursor = rdb.rawQuery("select * from "+tableName+whereClause, null)) {
            if(cursor.moveToFirst()){
                while (!cursor.isAfterLast()){
                    try {
                        long id = cursor.getLong(0);
                        String data = cursor.getString(1);
                        E row = (E) factory.get();
                        row.setDbId(id);
                        if (row.fromSerial(data)) history.add(row);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        uLog.error("HSql1", e.toString());
                    }
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            uLog.error("HSql2", e.toString());
        }
    }
}
