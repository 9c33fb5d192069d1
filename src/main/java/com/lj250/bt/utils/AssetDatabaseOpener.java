package com.lj250.bt.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 帮助从应用程序的assets目录中得到数据库
 */
public class AssetDatabaseOpener {

    private Context context;
    private String databaseName;

    public AssetDatabaseOpener( Context context, String databaseName ) {
        this.context = context;
        this.databaseName = databaseName;
    }

    /**
     * 将assets中的数据库写入此目标文件
     *
     * @param outFile 目标文件
     * @throws IOException e
     */
    private void copyFromAssets( File outFile ) throws IOException {
        AssetManager assetManager = this.context.getAssets();
        InputStream inputStream = assetManager.open( this.databaseName );

        try {
            FileOps.writeStreamToFile( outFile, inputStream );
        } finally {
            inputStream.close();
        }
    }


    /**
     * Returns the name of the database.
     */
    public String getDatabaseName() {
        return this.databaseName;
    }


    /**
     * Copies the database from the assets if it does not exist yet, then opens it for read/write and returns it.
     *
     * @return the database reference
     */
    public synchronized SQLiteDatabase openReadWrite() {
        // The method is synchronized on the instance, so two opens through the same opener cannot
        // copy the asset at the same time.
        File dbPath = this.context.getDatabasePath( this.databaseName );

        if ( dbPath != null ) {
            // The asset is copied only when no file exists yet. An existing database file is never
            // replaced by the asset.
            if ( !dbPath.exists() ) {
                try {
                    this.copyFromAssets( dbPath );
                } catch ( IOException e ) {
                    // A failed copy surfaces as an unchecked exception.
                    throw new RuntimeException( "Error creating source database", e );
                }
            }
        }

        // Each call opens a new handle, which the caller owns and must close.
        SQLiteDatabase db = SQLiteDatabase.openDatabase( dbPath.getPath(), null, SQLiteDatabase.OPEN_READWRITE );
        return db;
    }


    /**
     * Copies the database from the assets if it does not exist yet, then opens it read-only and returns it.
     *
     * @return the database reference
     */
    public synchronized SQLiteDatabase openReadOnly() {
        File dbPath = this.context.getDatabasePath( this.databaseName );

        if ( dbPath != null ) {
            if ( !dbPath.exists() ) {
                try {
                    this.copyFromAssets( dbPath );
                } catch ( IOException e ) {
                    throw new RuntimeException( "Error creating source database", e );
                }
            }
        }

        SQLiteDatabase db = SQLiteDatabase.openDatabase( dbPath.getPath(), null, SQLiteDatabase.OPEN_READONLY );
        return db;
    }

}
