/*
 * Provides the SQLite open helper that the provider below uses for its row table, at schema
 * version 1. A fresh database is set up by running two SQL statements in onCreate. An upgrade runs
 * one statement and then calls onCreate again. It carries its own copy of the byte decoder, which
 * turns XOR-masked byte arrays into the UTF-8 strings used for the database name, the null-check
 * messages and the SQL text.
 */
package io.rong.imlib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.Intrinsics;

final class SingleProcessServiceProvider$AdDatabaseHelper extends SQLiteOpenHelper {
   public SingleProcessServiceProvider$AdDatabaseHelper(@NonNull Context context) {
      // A null cursor factory selects the default cursor. With version 1, onUpgrade runs only for
      // a stored database that reports a lower version.
      super(context, SingleProcessServiceProvider.decodeString(new byte[]{}, new byte[]{}), null, 1);
      Intrinsics.checkNotNullParameter(context, SingleProcessServiceProvider.decodeString(new byte[]{}, new byte[]{}));
   }

   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = applyXorKey(data, key);
      Charset charset = StandardCharsets.UTF_8;
      return new String(decoded, charset);
   }

   // XORs the data in place with the repeating key.
   private static byte[] applyXorKey(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int dataIndex = 0;

      // The two class-name lengths cancel, so the loop visits each data byte once. keyIndex wraps
      // to 0, so a 3-byte key over 5 data bytes uses key indices 0, 1, 2, 0, 1. Non-empty data
      // needs a non-empty key, otherwise key[0] is out of bounds.
      for(int keyIndex = 0; dataIndex < SingleProcessServiceProvider$AdDatabaseHelper.class.getName().length() + dataLength - SingleProcessServiceProvider$AdDatabaseHelper.class.getName().length(); ++keyIndex) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[dataIndex] = (byte)(data[dataIndex] ^ key[keyIndex]);
         ++dataIndex;
      }

      return data;
   }

   @Override
   public void onCreate(@NonNull SQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, SingleProcessServiceProvider.decodeString(new byte[]{}, new byte[]{}));
      database.execSQL(SingleProcessServiceProvider.decodeString(new byte[]{}, new byte[]{}));
      database.execSQL(SingleProcessServiceProvider.decodeString(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onUpgrade(@NonNull SQLiteDatabase database, int oldVersion, int newVersion) {
      Intrinsics.checkNotNullParameter(database, SingleProcessServiceProvider.decodeString(new byte[]{}, new byte[]{}));
      database.execSQL(SingleProcessServiceProvider.decodeString(new byte[]{}, new byte[]{}));
      // Calling onCreate after the first statement runs the same two statements a fresh install
      // runs, so upgrade and install end on one code path.
      this.onCreate(database);
   }
}
