/*
 * Puts the bundled elneno.sqlite asset into the app's database folder. The first method copies it
 * only when it is missing. The second method does the copy itself and then converts the file into
 * a SQLCipher-encrypted database through encrypt, which replaces the plaintext file with an
 * encrypted copy.
 */
package com.elneno.online.util.SystemUtil;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

public class CopyDBUtil {

    /**
     * 拷贝数据到databases文件夹下
     * @param context
     */
    public static void copyDBToDatabases(Context context) {
        boolean result = false;
        // Resolves elneno.sqlite inside the app's private databases directory.
        String dbfile = context.getDatabasePath("elneno.sqlite").getPath();
        // Copies only when the file is absent, so an existing database is never overwritten.
        if (!FileUtils.isFileExist(dbfile)) {
            Timber.e("");
            result = FileUtils.copyAssetToSDCard(context.getAssets(), "elneno.sqlite",dbfile);
        }
        // Logs false both when the file already existed and when the copy failed.
        Timber.e( result+"");
    }

    public static void  copyDBToDatabases1(Context context) {
        String dbName = "elneno.sqlite";
        String dbfile = "/data/data/com.elneno.online.elneno/databases/" + dbName;
        File f = new File(dbfile);
        try {
            if (!f.exists()) {
                File folder = new File(dbfile);
                if (folder.exists()) {
                    folder.delete();
                }
                InputStream is = context.getAssets().open(dbName);
                FileOutputStream fos = new FileOutputStream(dbfile);
                byte[] buffer = new byte[1024];
                int len = 0;
                // Reads in 1024-byte chunks until read reports end of stream.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();

                //执行解密并赋值数据库密码；
                String secret = RSAUtils.encryptByPrivateKey("");
                RSAUtils.decryptByPublicKey(secret);
                /* sqlcipher 文件库加密 start*/
                // initialize the SQLCipher libraries
                SQLiteDatabase.loadLibs(context);
                encrypt(context,dbfile,secret);
                /* sqlcipher 文件库加密 end */
                Timber.e("");
            }
        } catch (Exception e) {
            // Errors are only printed, so a failure after the copy leaves the unencrypted file in
            // place.
            e.printStackTrace();
        }
    }

    public static void encrypt(Context mContext, String dbName, String secret) throws IOException {
        String unencryptedPath = mContext.getDatabasePath(dbName).getAbsolutePath();
        // Does nothing when the file is missing.
        if (new File(unencryptedPath).exists()) {
            File newDbFile = File.createTempFile("sqlcipherutils", "tmp", mContext.getCacheDir());
            // An empty password opens the file as a plain, unencrypted database.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(unencryptedPath, "", null, SQLiteDatabase.OPEN_READWRITE);
            db.rawExecSQL(String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';", newDbFile.getAbsolutePath(), secret));
            // sqlcipher_export writes the schema and data of the plain database into the attached
            // encrypted one.
            db.rawExecSQL("SELECT sqlcipher_export('encrypted')");
            db.rawExecSQL("DETACH DATABASE encrypted;");
            // The version is read from the plain database and set again on the encrypted copy at
            // the next step, so schema version checks keep the same value.
            int version = db.getVersion();
            db.close();
            db = SQLiteDatabase.openDatabase(newDbFile.getAbsolutePath(), secret, null, SQLiteDatabase.OPEN_READWRITE);
            db.setVersion(version);
            db.close();
            // The original is deleted before the encrypted temp file is renamed into its path.
            new File(unencryptedPath).delete();
            newDbFile.renameTo(new File(unencryptedPath));
        }
    }
}
