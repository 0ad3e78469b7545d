/*
 * Turns files shared into the app by an intent into Titanium file paths for script code.
 * getFilePaths reads the EXTRA_STREAM value from an intent proxy as strings. getSharedFiles takes
 * such strings and reports through a callback: a dict with "images" holding native paths, or
 * "error" holding a message. A single content-provider path is first copied into the cache
 * directory of the activity captured when the module was built, using toByteArray.
 */
package com.valnovia.tiShare;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.io.TiBaseFile;
import org.appcelerator.titanium.io.TiFileFactory;
import org.appcelerator.titanium.proxy.IntentProxy;

public class TiShareModule extends KrollModule {
  Activity activity = TiApplication.getAppCurrentActivity();

  /**
   * Method to get file paths form native intent
   * @param options holds the intent proxy under "tiActivity"
   * @return (array) the shared file paths, or null
   */
  public String[] getFilePaths(@Kroll.argument KrollDict options) {
    IntentProxy intentProxy = (IntentProxy) options.get("tiActivity");
    String[] filePaths = null;
    String s = intentProxy.getStringExtra(Intent.EXTRA_STREAM);
    ArrayList<Parcelable> l = intentProxy.getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    // A single string extra wins over the list form. If neither is present, or the list is empty,
    // the result stays null.
    if (s != null) {
      filePaths = new String[1];
      filePaths[0] = s;
    } else if (l != null && l.size()>0) {
      filePaths = new String[l.size()];
      for (int i = 0; i < l.size(); i++) {
        // Each entry becomes its String.valueOf text, which for a Uri is its string form.
        filePaths[i] = String.valueOf(l.get(i));
      }
    }

    return filePaths;
  }


  public void getSharedFiles(@Kroll.argument KrollDict options) {
    Object[] parcelableData = (Object[]) options.get("parcebaleData");
    String[] filePaths;
    if (parcelableData != null) {
      // Arrays.copyOf into String[] throws ArrayStoreException if any element is not a String.
      filePaths = Arrays.copyOf(parcelableData, parcelableData.length, String[].class);
    } else {
      filePaths = null;
    }
    final KrollFunction callBack = (KrollFunction) options.get("callBack");

    final KrollDict result = new KrollDict();
    // For a null or empty array, no branch runs and the callback is never called.
    if(filePaths != null){
      // Only a lone path containing "provider" anywhere takes the copy path. Several paths are
      // never copied.
      if(filePaths.length == 1 && filePaths[0].indexOf("provider") != -1){
        try {
          Uri uri = Uri.parse(filePaths[0]);
          // A null cursor or an empty result throws here or at getString. The catch below then
          // reports it under "error".
          Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
          String fileName;
          try {
            cursor.moveToFirst();
            // The first column of the first row is used as the file name.
            fileName = cursor.getString(0);
          } finally {
            cursor.close();
          }

          File cacheDir = activity.getCacheDir();
          File target = new File(cacheDir, fileName);
          // The separator suffix stops a sibling such as "cache2" from passing as inside "cache".
          // A name like "../x" resolves above the cache directory and fails this test.
          if (!target.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Shared file name resolves outside the cache directory: " + fileName);
          }
          TiBaseFile tiFile = TiFileFactory.createTitaniumFile(cacheDir.getAbsolutePath()+"/"+fileName,false);
          try (InputStream is = activity.getContentResolver().openInputStream(uri);
               OutputStream os = tiFile.getOutputStream()) {
            // The whole stream is buffered in memory before it is written. Try-with-resources
            // closes both streams even on failure.
            os.write(toByteArray(is));
          }
          String[] a = { tiFile.nativePath() };
          result.put("images", a);
          callBack.call(getKrollObject(), result);
        }catch (Exception e){
          Log.e("SharedFile", "getSharedImage provider" , e);
          result.put("error", e.getMessage());
          callBack.call(getKrollObject(), result);
        }
      }
      else if(filePaths.length == 1){
        // The whole one-element array is passed, not its element.
        TiBaseFile tiFile = TiFileFactory.createTitaniumFile(filePaths,false);
        String[] a = { tiFile.nativePath() };
        result.put("images", a);
        callBack.call(getKrollObject(), result);
      }else if (filePaths.length > 1){
        String[] a = new String[filePaths.length];
        // Paths are converted one by one, so the order of "images" matches the input.
        for(int i = 0; i < filePaths.length;i++){
          TiBaseFile tiFile = TiFileFactory.createTitaniumFile(filePaths[i],false);
          a[i] = tiFile.nativePath();
        }
        result.put("images", a);
        callBack.call(getKrollObject(), result);
      }
    }
  }

  /**
   * A null stream yields an empty array. A read error is thrown, so no partial copy is kept.
   */
  private byte[] toByteArray(InputStream data) throws IOException {

    // prep
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    try {


      if (data != null) {
        // read until end of stream; available() may report only part of the content
        byte[] buffer = new byte[8192];
        int n;
        // read may return fewer bytes than the buffer holds, so only the first n are copied.
        while ((n = data.read(buffer)) != -1) {
          out.write(buffer, 0, n);
        }
      }

    } catch (Exception e) {

      Log.e("SharedFile", "toByteArray" , e);
      throw e;

    }

    // done
    return out.toByteArray();
  }


}
