/*
 * Stores the launcher's home tiles and its list of hidden app packages in a local SQLite database.
 * Callers must call open() before any other method, because it creates the helper and the writable
 * handle that every query and update uses, and should call close() when done. The helper builds
 * both tables and seeds seven default tiles on first creation. Tiles are read back in number order
 * and rewritten in place by number, while hidden packages are inserted and deleted by name.
 */
package com.lw.revolutionarylauncher2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppDatabase {

	private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context c) {
			// Raising this schema version makes the next open() run onUpgrade, which wipes and
			// reseeds both tables.
			super(c, "com_lw_revolutionarylauncher2.db", null, 4);
		}
        /**
         * Seeds tiles 1 to 7. Tiles 1 and 3 pack several alternatives into PACKAGE_NAME as
         * 'activity##package' entries joined by '|', while the other tiles hold a single package
         * name.
         */
        private void insertDefaultTiles(SQLiteDatabase db) {
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(" + 1 +
                    ",'Phone','com.android.dialer.DialtactsActivity##com.samsung.android.phone|" +
                    "com.oneplus.contacts.activities.OPDialtactsActivity##com.android.contacts|" +
                    "com.android.contacts.activities.TwelveKeyDialer##com.android.contacts|" +
                    "com.android.dialer.DialtactsActivity##com.android.dialer|" +
                    "com.oneplus.contacts.activities.OPDialtactsActivity##com.android.dialer|" +
                    "com.android.dialer.TwelveKeyDialer##com.android.dialer|" +
                    "com.android.contacts.activities.DialtactsActivity##com.lewa.PIM|" +
                    "com.android.dialer.DialtactsActivity##com.android.contacts');");

            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values("+2+
                    ",'Gmail','com.google.android.gm');");

            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values("+3+
                    ",'Messaging','com.android.mms.ui.ConversationComposer##com.samsung.android.messaging|" +
                    "com.android.mms.ui.MmsTabActivity##com.android.mms|" +
                    "com.android.messaging.ui.conversationlist.ConversationListActivity##com.android.messaging|" +
                    "com.android.mms.ui.ConversationList##com.android.mms|" +
                    "com.android.mms.ui.ConversationList##com.android.dialer|" +
                    "com.android.mms.ui.BootActivity##com.android.mms|" +
                    "com.android.contacts.activities.MessageActivity##com.lewa.PIM|" +
                    "com.android.mms.ui.ConversationComposer##com.android.mms');");

            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values("+4+
                    ",'Chrome','com.android.chrome');");

            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values("+5+
                    ",'Google Play Store','com.android.vending');");

            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(" + 6 +
                    ",'YouTube','com.google.android.youtube');");

            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values("+7+
                    ",'WhatsApp','com.whatsapp');");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // An exception from any statement stops the ones after it and is only printed, so
            // onCreate still returns normally and the helper treats the database as created.
            try {
                Log.i("create sql tables: ", "create");
                // TILE_NO has no key or uniqueness, so two rows can share a number, and updateTile
                // would then change both of them.
                db.execSQL("CREATE TABLE [TAB_TILE_INFO] "
                         + "([TILE_NO] Integer,"
                         + "[APP_NAME] VARCHAR2(200), "
                         + "[PACKAGE_NAME] VARCHAR2(200));");

                // The sequence column is the only key, so the same package can be stored more than
                // once.
                db.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] "
                         + "([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, "
                         + "[COL_HIDDEN_APPS_PACKG] VARCHAR2(200));");
                insertDefaultTiles(db);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops both tables before rebuilding them, so every upgrade discards edited tiles and
            // the hidden list and restores the seven defaults.
            db.execSQL("DROP TABLE IF EXISTS TAB_TILE_INFO");
            db.execSQL("DROP TABLE IF EXISTS TAB_HIDDEN_APPS");
            onCreate(db);
        }
	}

    /**
     * Both db and helper stay null until open(), so calling close() or any query before it throws
     * NullPointerException.
     */
    private SQLiteDatabase db;
    private final Context context;
    private OpenHelper helper;

	public AppDatabase(Context ctx) {
		this.context = ctx;
	}

	public void close() {
		helper.close();
	}

    /**
     * Reads every tile sorted by TILE_NO; the distinct flag collapses only rows that are identical
     * in all three columns.
     */
    public List<Tile> getTiles() {
        String[] cols = new String[] { "TILE_NO", "APP_NAME", "PACKAGE_NAME" };
        Cursor cursor = db.query(true, "TAB_TILE_INFO", cols, null, null, null, null, "TILE_NO ASC", null);

        // An empty table yields null here rather than the empty list that getHiddenApps returns,
        // so callers must null-check the result.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        List<Tile> tiles=new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Tile tile=new Tile();
            tile.setTileNo(cursor.getInt(0));
            tile.setAppName(cursor.getString(1));
            tile.setPackageName(cursor.getString(2));
            tiles.add(tile);
            cursor.moveToNext();
        }
        cursor.close();
        return tiles;
    }

    /**
     * Returns hidden package names in no set order; because of distinct, a package inserted twice
     * appears only once.
     */
    public ArrayList<String> getHiddenApps() {
        String[] cols = new String[] { "COL_HIDDEN_APPS_PACKG" };
        Cursor cursor = db.query(true, "TAB_HIDDEN_APPS", cols, null, null, null, null, null, null);

        if (cursor.getCount() == 0) {
            cursor.close();
            return new ArrayList<>();
        }

        ArrayList<String> hiddenApps=new ArrayList<>();
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            hiddenApps.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return hiddenApps;
    }



	/**
	 * getWritableDatabase runs onCreate on the first open and onUpgrade when the stored version is
	 * below 4, before it returns the handle.
	 */
	public void open() throws SQLException {
		helper = new OpenHelper(context);
		db = helper.getWritableDatabase();
	}

    public void updateTile(int tileNo, String appName, String packageName) {
        ContentValues args = new ContentValues();
        args.put("APP_NAME", appName);
        args.put("PACKAGE_NAME", packageName);
        // tileNo is an int, so concatenating it gives a plain numeric match. When no row has that
        // number, nothing changes and no row is added.
        db.update("TAB_TILE_INFO", args,
                "TILE_NO=" + tileNo,null);
    }


    /**
     * Inserts without checking for an existing row, so repeated calls store duplicates, each with
     * a new sequence number.
     */
    public void addHiddenApp(String packageName) {
        ContentValues args = new ContentValues();
        args.put("COL_HIDDEN_APPS_PACKG", packageName);
        db.insert("TAB_HIDDEN_APPS", null, args);
        Log.e("value inserted", "insert");
    }

    /**
     * Deletes only after the lookup finds a match, and the delete then removes every duplicate row
     * for that package. A null argument becomes the string "null" through String.valueOf and is
     * matched literally.
     */
    public void removeHiddenApp(String packageName) {
        String pkgName=null;
        String[] cols=new String[] { "COL_HIDDEN_APPS_PACKG" };
        String[] args=new String[] { String.valueOf(packageName) };
        Cursor cursor = db.query(true, "TAB_HIDDEN_APPS", cols, "COL_HIDDEN_APPS_PACKG=?",
                args, null, null, null, null);

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so pkgName stays
        // null and no delete runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            pkgName=cursor.getString(0);
            cursor.moveToNext();
        }
        if (pkgName!=null) {
            String query = "delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG =?";
            db.execSQL(query, args);
            Log.e("value deleted","deleted");
        }
        cursor.close();
    }
}
