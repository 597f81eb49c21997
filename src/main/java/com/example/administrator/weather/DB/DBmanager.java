/*
 * Copies the bundled raw database R.raw.china_city into the app's data directory on first use,
 * then opens it with SQLiteDatabase and keeps the handle in the database field. The no-argument
 * OpenDatabase builds the file path from DB_PATH and DB_NAME, opens the file and stores the
 * handle. getDatabase hands the handle out, and closeDatabase closes it. The field stays null
 * until OpenDatabase has run, and it is set to null again if the copy throws.
 */
package com.example.administrator.weather.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.example.administrator.weather.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBmanager {
    private SQLiteDatabase database;
    private final int Buffer_size=40000;
    public static final String PACKAGE_NAME="com.example.administrator.weather";
    private  Context context;
    public static final String DB_NAME="china_city.db";
    /**
     * With a data directory of /data, this gives /data/data/ followed by the package name, the
     * app's private directory.
     */
    public static final String DB_PATH= "/data"
            + Environment.getDataDirectory().getAbsolutePath()
            + "/" + PACKAGE_NAME;
    public DBmanager(Context context){
        this.context=context;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void OpenDatabase(){
        Log.e("sss",DB_PATH+"/"+DB_NAME);
           this.database=this.OpenDatabase(DB_PATH+"/"+DB_NAME);
    }

    public SQLiteDatabase OpenDatabase(String dbfile){
        SQLiteDatabase database=null;
        try{
            // The copy happens only when the file is absent, so a file already on disk is opened
            // as is and is never refreshed from the resource.
            if(!(new File(dbfile)).exists()){
                InputStream is=context.getResources().openRawResource(R.raw.china_city);
                FileOutputStream fos=new FileOutputStream(dbfile);
                byte[] buffer=new byte[this.Buffer_size];
                int count=0;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // count bytes actually read into the 40000-byte buffer.
                while ((count=is.read(buffer))>0){
                    fos.write(buffer,0,count);
                }
                fos.close();
                is.close();
            }
            // The file exists by this point, either from an earlier run or from the copy just
            // made.
            database=SQLiteDatabase.openOrCreateDatabase(dbfile,null);
            return database;
        } catch (FileNotFoundException e) {
            Log.e("Database","File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Database","IO exception");
            e.printStackTrace();
        }
        // Only reached after a caught exception, so the caller gets null.
        return database;
    }

    public void closeDatabase(){
        // This needs an earlier successful OpenDatabase; otherwise database is null and the call
        // throws NullPointerException.
        this.database.close();
    }
}
