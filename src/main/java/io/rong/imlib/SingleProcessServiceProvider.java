/*
 * Runs a ContentProvider serving three kinds of Uri: a row table stored in SQLite through the
 * nested helper, and two integer flags (screen status and app foreground status) kept in
 * SharedPreferences. Each CRUD method first classifies the Uri with the static UriMatcher. It then
 * goes either to the database or to the private preference getters and setters, and throws
 * IllegalArgumentException for a Uri that matches nothing. onCreate must run before any table
 * operation because it builds dbHelper, while the flag paths never touch it. Writes call
 * notifyChange on the Uri passed in so that observers can re-query.
 */
package io.rong.imlib;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.Intrinsics;

public final class SingleProcessServiceProvider extends ContentProvider {
   @NonNull
   public static final String AUTHORITY = decodeString(new byte[]{}, new byte[]{});
   @NonNull
   public static final String APP_FOREGROUND_STATUS_KEY = decodeString(new byte[]{}, new byte[]{});
   @NonNull
   public static final String SCREEN_STATUS_KEY = decodeString(new byte[]{}, new byte[]{});
   @NonNull
   public static final SingleProcessServiceProvider$Companion Companion = new SingleProcessServiceProvider$Companion(null);
   @NonNull
   static final Uri CONTENT_URI;
   @NonNull
   static final Uri SCREEN_STATUS_URI;
   @NonNull
   static final Uri APP_FOREGROUND_STATUS_URI;
   @NonNull
   private static final UriMatcher uriMatcher;
   /**
    * Codes returned by uriMatcher.match. Each CRUD method tests them in the order AD_COUNT,
    * SCREEN_STATUS, APP_FOREGROUND_STATUS.
    */
   private static final int AD_COUNT = 1;
   private static final int SCREEN_STATUS = 2;
   private static final int APP_FOREGROUND_STATUS = 3;
   /**
    * Stays null until onCreate runs. The table branches call
    * Intrinsics.throwUninitializedPropertyAccessException if they find it still null.
    */
   private SingleProcessServiceProvider$AdDatabaseHelper dbHelper;

   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = applyXorKey(data, key);
      Charset charset = StandardCharsets.UTF_8;
      return new String(decoded, charset);
   }

   static {
      // Each parsed Uri is passed to checkNotNullExpressionValue before it is stored in its final
      // field. The three constants are set before the matcher is built.
      Uri contentUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullExpressionValue(contentUri, decodeString(new byte[]{}, new byte[]{}));
      CONTENT_URI = contentUri;
      Uri screenStatusUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullExpressionValue(screenStatusUri, decodeString(new byte[]{}, new byte[]{}));
      SCREEN_STATUS_URI = screenStatusUri;
      Uri appForegroundStatusUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullExpressionValue(appForegroundStatusUri, decodeString(new byte[]{}, new byte[]{}));
      APP_FOREGROUND_STATUS_URI = appForegroundStatusUri;
      // Using NO_MATCH as the root code makes any unregistered authority or path return -1. That
      // value matches none of the three codes and falls through to the IllegalArgumentException
      // branches.
      UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
      matcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), AD_COUNT);
      matcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), SCREEN_STATUS);
      matcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), APP_FOREGROUND_STATUS);
      uriMatcher = matcher;
   }

   // XORs the data in place with the repeating key.
   private static byte[] applyXorKey(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int dataIndex = 0;

      // The class-name lengths cancel, so each data byte is XORed once. With a 2-byte key, data
      // indices 0 to 3 use key indices 0, 1, 0, 1.
      for(int keyIndex = 0; dataIndex < dataLength + SingleProcessServiceProvider.class.getName().length() - SingleProcessServiceProvider.class.getName().length(); ++keyIndex) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[dataIndex] = (byte)(data[dataIndex] ^ key[keyIndex]);
         ++dataIndex;
      }

      return data;
   }

   /**
    * Returns the stored int, which updateAppForegroundStatus writes as 1 for true and 0 for false.
    * It also returns 0 when the provider has no Context or the key has never been written.
    */
   private final int getAppForegroundStatus() {
      Context context = this.getContext();
      int defaultStatus = 0;
      SharedPreferences preferences;
      if (context != null) {
         preferences = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
      } else {
         preferences = null;
      }

      return preferences != null ? preferences.getInt(decodeString(new byte[]{}, new byte[]{}), 0) : defaultStatus;
   }

   /**
    * Same pattern as getAppForegroundStatus. It returns 0 when there is no Context or nothing has
    * been stored, otherwise the 1 or 0 written by updateScreenStatus.
    */
   private final int getScreenStatus() {
      Context context = this.getContext();
      int defaultStatus = 0;
      SharedPreferences preferences;
      if (context != null) {
         preferences = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
      } else {
         preferences = null;
      }

      return preferences != null ? preferences.getInt(decodeString(new byte[]{}, new byte[]{}), 0) : defaultStatus;
   }

   /**
    * Converts the boolean to 1 or 0 before storing it. apply updates the in-memory preferences at
    * once and writes to disk asynchronously, so a following get call in this process already sees
    * the new value. With no Context the call does nothing.
    */
   private final void updateAppForegroundStatus(boolean foreground) {
      Context context = this.getContext();
      SharedPreferences preferences;
      if (context != null) {
         preferences = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
      } else {
         preferences = null;
      }

      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updatedEditor = editor.putInt(decodeString(new byte[]{}, new byte[]{}), foreground ? 1 : 0);
            if (updatedEditor != null) {
               updatedEditor.apply();
            }
         }
      }

   }

   /**
    * Stores screenOn as 1 or 0 through apply, with the same null guards and asynchronous disk
    * write as updateAppForegroundStatus.
    */
   private final void updateScreenStatus(boolean screenOn) {
      Context context = this.getContext();
      SharedPreferences preferences;
      if (context != null) {
         preferences = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
      } else {
         preferences = null;
      }

      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor updatedEditor = editor.putInt(decodeString(new byte[]{}, new byte[]{}), screenOn ? 1 : 0);
            if (updatedEditor != null) {
               updatedEditor.apply();
            }
         }
      }

   }

   /**
    * Only the table Uri can be deleted; both status URIs are rejected. selection and selectionArgs
    * go straight to SQLiteDatabase.delete, where a null selection removes every row. notifyChange
    * runs even when the returned count is 0.
    */
   @Override
   public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
      Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
      if (uriMatcher.match(uri) != AD_COUNT) {
         // The exception message is a decoded prefix followed by the rejected Uri's string form.
         // The other CRUD methods build their messages the same way.
         throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
      } else {
         SQLiteOpenHelper helper = this.dbHelper;
         if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            helper = null;
         }

         int count = helper.getWritableDatabase().delete(decodeString(new byte[]{}, new byte[]{}), selection, selectionArgs);
         this.getContext().getContentResolver().notifyChange(uri, null);
         return count;
      }
   }

   /**
    * Maps each matched code to its own decoded MIME type string. It reads neither the database nor
    * the preferences.
    */
   @Override
   @Nullable
   public String getType(@NonNull Uri uri) {
      Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
      int match = uriMatcher.match(uri);
      String type;
      if (match != AD_COUNT) {
         if (match != SCREEN_STATUS) {
            if (match != APP_FOREGROUND_STATUS) {
               throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }

            type = decodeString(new byte[]{}, new byte[]{});
         } else {
            type = decodeString(new byte[]{}, new byte[]{});
         }
      } else {
         type = decodeString(new byte[]{}, new byte[]{});
      }

      return type;
   }

   /**
    * For status URIs the method writes a flag, not a row. A null values map, or an entry that
    * getAsBoolean cannot read as a boolean, counts as false. Each of these branches returns its
    * fixed status Uri.
    */
   @Override
   @Nullable
   public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
      Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
      int match = uriMatcher.match(uri);
      Uri resultUri;
      if (match != AD_COUNT) {
         boolean defaultStatus = false;
         if (match != SCREEN_STATUS) {
            if (match != APP_FOREGROUND_STATUS) {
               throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }

            Boolean foregroundStatus;
            if (values != null) {
               foregroundStatus = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
            } else {
               foregroundStatus = null;
            }

            // values holding true stores 1. Null values stores 0, the same as an explicit false.
            this.updateAppForegroundStatus(foregroundStatus != null ? foregroundStatus.booleanValue() : defaultStatus);
            Context context = this.getContext();
            if (context != null) {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  resolver.notifyChange(uri, null);
               }
            }

            resultUri = APP_FOREGROUND_STATUS_URI;
         } else {
            Boolean screenStatus;
            if (values != null) {
               screenStatus = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
            } else {
               screenStatus = null;
            }

            this.updateScreenStatus(screenStatus != null ? screenStatus.booleanValue() : defaultStatus);
            Context context = this.getContext();
            if (context != null) {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  resolver.notifyChange(uri, null);
               }
            }

            resultUri = SCREEN_STATUS_URI;
         }
      } else {
         SQLiteOpenHelper helper = this.dbHelper;
         if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            helper = null;
         }

         // With a null nullColumnHack, an empty values map cannot form a valid INSERT.
         // SQLiteDatabase.insert then returns -1 instead of adding an all-null row.
         long rowId = helper.getWritableDatabase().insert(decodeString(new byte[]{}, new byte[]{}), null, values);
         Context context = this.getContext();
         if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
               resolver.notifyChange(uri, null);
            }
         }

         // The row id is appended to a decoded prefix. For example, id 7 gives the prefix followed
         // by "7", and a failed insert gives the prefix followed by "-1".
         resultUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}) + rowId);
      }

      return resultUri;
   }

   @Override
   public boolean onCreate() {
      // checkNotNull guards against a missing Context. Building the helper does not open the
      // database: the file is created or upgraded on the first getReadableDatabase or
      // getWritableDatabase call. Returning true reports that the provider loaded.
      Context context = this.getContext();
      Intrinsics.checkNotNull(context);
      this.dbHelper = new SingleProcessServiceProvider$AdDatabaseHelper(context);
      return true;
   }

   @Override
   @Nullable
   public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
      Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
      int match = uriMatcher.match(uri);
      Cursor cursor;
      if (match != AD_COUNT) {
         MatrixCursor statusCursor;
         if (match != SCREEN_STATUS) {
            if (match != APP_FOREGROUND_STATUS) {
               throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }

            statusCursor = new MatrixCursor(new String[]{SingleProcessServiceProvider.APP_FOREGROUND_STATUS_KEY});
            // The value comes from the preferences, not the database, so this branch works even
            // before the helper's database file exists.
            statusCursor.addRow(new Integer[]{this.getAppForegroundStatus()});
         } else {
            statusCursor = new MatrixCursor(new String[]{SingleProcessServiceProvider.SCREEN_STATUS_KEY});
            statusCursor.addRow(new Integer[]{this.getScreenStatus()});
         }

         cursor = statusCursor;
      } else {
         SQLiteOpenHelper helper = this.dbHelper;
         if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            helper = null;
         }

         cursor = helper.getReadableDatabase().query(decodeString(new byte[]{}, new byte[]{}), projection, selection, selectionArgs, null, null, sortOrder);
      }

      return cursor;
   }

   @Override
   public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
      Intrinsics.checkNotNullParameter(uri, decodeString(new byte[]{}, new byte[]{}));
      int match = uriMatcher.match(uri);
      int result = 1;
      // helper starts null and receives dbHelper only when dbHelper is set. The table branch
      // therefore calls update on the helper built in onCreate.
      SQLiteOpenHelper helper = null;
      if (match != AD_COUNT) {
         boolean defaultStatus = false;
         ContentResolver resolver;
         if (match != SCREEN_STATUS) {
            if (match != APP_FOREGROUND_STATUS) {
               throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
            }

            Boolean foregroundStatus;
            if (values != null) {
               foregroundStatus = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
            } else {
               foregroundStatus = null;
            }

            // As in insert, a null values map or an unreadable entry stores 0. The flag is written
            // before the Context checks, so the early returns below skip only the notification.
            this.updateAppForegroundStatus(foregroundStatus != null ? foregroundStatus.booleanValue() : defaultStatus);
            Context context = this.getContext();
            if (context == null) {
               return result;
            }

            resolver = context.getContentResolver();
            if (resolver == null) {
               return result;
            }
         } else {
            Boolean screenStatus;
            if (values != null) {
               screenStatus = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
            } else {
               screenStatus = null;
            }

            this.updateScreenStatus(screenStatus != null ? screenStatus.booleanValue() : defaultStatus);
            Context context = this.getContext();
            if (context == null) {
               return result;
            }

            resolver = context.getContentResolver();
            if (resolver == null) {
               return result;
            }
         }

         resolver.notifyChange(uri, null);
      } else {
         SQLiteOpenHelper currentHelper = this.dbHelper;
         if (currentHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         } else {
            helper = currentHelper;
         }

         // A null selection updates every row in the table. notifyChange then runs for the given
         // Uri whatever count is returned.
         result = helper.getWritableDatabase().update(decodeString(new byte[]{}, new byte[]{}), values, selection, selectionArgs);
         this.getContext().getContentResolver().notifyChange(uri, null);
      }

      return result;
   }
}
