/*
 * Ships a prebuilt SQLite database as an app asset, copies it into the app's database directory on
 * first use, and answers read queries as cursors or a single filled entry. createDB must run
 * before any query: checkDB tries to open the file, and only when that fails is the asset copied
 * over an empty file that the helper creates. Each query method opens a readable database, runs
 * SQL built by joining the given table name into the text, and moves the cursor to its first row
 * before returning it.
 */
package com.obriza.shreesoftech.Haricharitramrut.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataAdapter extends SQLiteOpenHelper {

	private static String db_name = "haricharitramrut1";
	private static int db_version = 1;
	private SQLiteDatabase db;
	 private final Context con;
	 private String db_path;
	
	public DataAdapter(Context con)
	{
		super(con,db_name,null,db_version);
		this.con = con;
		db_path = con.getDatabasePath(db_name).toString();
		// Stripping the name leaves the directory with its trailing separator, so db_path +
		// db_name rebuilds the full path, e.g. ".../databases/haricharitramrut1" becomes
		// ".../databases/".
		db_path = db_path.replace(db_name, "");
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		}
	
	public void createDB() throws IOException
	{
		if(checkDB()){
			Log.d("Database", "not copy databse");
		}
		else
		{
			if(!checkDB())
			{
				
				// Opening the database makes the helper create the database directory and an empty
				// file, and closing it releases the file before copyDB overwrites it with the
				// asset bytes.
				this.getReadableDatabase();
		            this.close();
		            this.copyDB();
		            Log.d("Database", "copy databse");
			}
		}
	}
	
	private boolean checkDB() 
	{
		SQLiteDatabase checkDb = null;
		try
		{
			String db_filepath = db_path+db_name;
			// Any open failure is swallowed and counts as "no database", which makes createDB copy
			// the asset.
			checkDb = SQLiteDatabase.openDatabase(db_filepath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		catch(SQLiteException e ){}
		if(checkDb != null)
		{
		checkDb.close();
		}
		return checkDb !=null;
	}
	
	private void copyDB() throws IOException 
	{
		InputStream is = con.getAssets().open(db_name);
		String outfile = db_path+db_name;
		OutputStream os = new FileOutputStream(outfile);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
		while((length = is.read(buffer)) > 0)
		{
			os.write(buffer,0,length);
		}
			os.flush();
			os.close();
			is.close();
	}
	
	
	
	
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// Drops both tables and then calls the empty onCreate, so they are not rebuilt here.
		db.execSQL("DROP TABLE IF EXISTS var_guj");
		db.execSQL("DROP TABLE IF EXISTS var_eng");
		onCreate(db);
		Log.d("DB Upgrade", "Yes Upgrade");
	}
	
	public Cursor get_BookeMark(String table_name)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur=null;
		try{
			
			// The table name is joined straight into the SQL, so the caller must pass a real table
			// identifier.
			cur = db.rawQuery("SELECT * FROM "+table_name,null);
			if(cur != null)
			{
				cur.moveToFirst();
				db.close();
				return cur;
			}
		}
		catch (Exception e) {
			db.close();
			Toast.makeText(con, "Yes Compare"+e, Toast.LENGTH_LONG).show();
		}
		if(cur != null)
		{
		cur.close();
		}
		db.close();
		return cur;
	}

	public Cursor get_List(int id,String table_name)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur=null;
		try{
			
			// Rows come back grouped by category_id and ordered by id within each category.
			cur = db.rawQuery("SELECT * FROM "+table_name+"  Order By category_id,id", null);
			if(cur != null)
			{
				cur.moveToFirst();
				db.close();
				return cur;
			}
		}
		catch (Exception e) {
			db.close();
			Toast.makeText(con, "Yes Compare"+e, Toast.LENGTH_LONG).show();
		}
		if(cur != null)
		{
		cur.close();
		}
		db.close();
		return cur;
	}
	

	public Cursor getAppend(String table_name)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur=null;
		try{
			
			// Only rows whose Category_Id is 14 are returned.
			cur = db.rawQuery("SELECT Id,Title,Description FROM "+table_name+" WHERE Category_Id=14",null);
			if(cur != null)
			{
				cur.moveToFirst();
				
				db.close();
				return cur;
			}
		}
		catch (Exception e) {
			db.close();
			Toast.makeText(con, "Yes Compare"+e, Toast.LENGTH_LONG).show();
		}
		if(cur != null)
		{
		cur.close();
		}
		db.close();
		return cur;
	}
	public Cursor getSlok()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur=null;
		try{
			
			cur = db.rawQuery("SELECT * FROM slok WHERE 1",null);
			if(cur != null)
			{
				cur.moveToFirst();
				db.close();
				return cur;
			}
		}
		catch (Exception e) {
			db.close();
			Toast.makeText(con, "Yes Compare"+e, Toast.LENGTH_LONG).show();
		}
		if(cur != null)
		{
		cur.close();
		}
		db.close();
		return cur;
	}
	
	
	
	public Haricharitramrut get_Details(int ID,String table_name)
	{

		SQLiteDatabase db = this.getReadableDatabase();
		Haricharitramrut entry = new Haricharitramrut();
		// The ID is joined into the text, so the query passes an empty argument array.
		String selectQuery = "SELECT Id,Title,Description FROM  "+table_name+"  WHERE Id="+ID;
		Log.d("ID", ""+ID);
		Cursor cursor = db.rawQuery(selectQuery, new String[]{});
		
		// With no matching row, the entry is returned with its default field values.
		if(cursor.getCount()!= 0)
		{
			if(cursor.moveToNext()){
			Log.d("Test", ""+cursor.getCount());
			entry.setDescription(cursor.getString(cursor.getColumnIndex("description")));
			entry.setSubName(cursor.getString(cursor.getColumnIndex("title")));
			// The id column is read as a string and parsed, so a non-numeric value throws
			// NumberFormatException.
			entry.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
			}
		}
		cursor.close();
		return entry;
	}
}
