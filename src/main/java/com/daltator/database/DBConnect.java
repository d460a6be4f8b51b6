package com.daltator.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates the All_Favourites table, whose columns are the ones
 * DetailActivity writes and DaltaTorActivity reads.
 */
public class DBConnect extends SQLiteOpenHelper {

	public DBConnect(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE All_Favourites (Name TEXT, Adress TEXT, Latitude TEXT, Longitude TEXT, "
				+ "Phone_Number TEXT, Rating_Image_Url TEXT, Review_Count TEXT, Image_Url TEXT, Distance TEXT, "
				+ "SnippetText TEXT, Mobile_Web_Url TEXT, Catagory TEXT, Catagory_First TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor execCursorQuery(String sql) {
		return getReadableDatabase().rawQuery(sql, null);
	}
}
