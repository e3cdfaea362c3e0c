/*
 * Static helpers for an Android app, each reaching the application context through
 * LibraryCoreAPI.getContext(). One group stores typed values in the private "APPSHARE" preferences
 * file: SaveValue writes it, GetValue reads it and ClearValue empties it. A second group keeps a
 * login record in autoregist/data1.txt under the external files directory. SaveLoginInfo writes
 * three Base64 lines, and GetLoginRemember, GetLoginUser and GetLoginPassword each reopen the file
 * and pick their value by line position. The rest resolve storage paths, append random digits and
 * a timestamp to URLs, look up MIME types, draw bounded random ints and parse ints with a
 * fallback.
 */
package com.telleria.library_core.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;

import com.telleria.library_core.LibraryCoreAPI;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class Utils {


  private Utils() {
  }

  /**
   * 检查文件夹是否存在
   */
  public static boolean CheckDirExists(boolean automk,  final String filepath)
  {
    try
    {
      // The write-storage permission is checked before the path is touched; a denied permission or
      // an exception during the check makes the method return false without creating anything.
      int permissionCheck = ActivityCompat.checkSelfPermission(LibraryCoreAPI.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if(permissionCheck !=  PackageManager.PERMISSION_GRANTED)
      {
        return false;
      }
    }catch(Exception ex) {
      ex.printStackTrace();
      return false;
    }
    // Get_SavePath(1) gives the external files directory when storage is mounted, otherwise the
    // internal one, so the same filepath can resolve to either place.
    String filename = Get_SavePath(1) + "/"  + filepath;
    final File dir = new File(filename);
    // if the directory does not exist, create it when requested
    if (!dir.exists()) {
      if(automk)
        dir.mkdirs();
      // The result is false even when automk creates the directory, so true means it already
      // existed: a first call with automk=true returns false and creates it, and a second call
      // returns true.
      return  false;
    }
    return true;
  }

  //清空SharePreference的数据
  public static  void ClearValue()
  {
    // Clears every key in the same "APPSHARE" file that SaveValue and GetValue use; apply() writes
    // to disk asynchronously.
    SharedPreferences sharedPreferences = LibraryCoreAPI.getContext().getSharedPreferences("APPSHARE", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.clear();
    editor.apply();
  }

  //从文件中读取用户登录密码
  public static  String GetLoginPassword(final String mDirPath) {
    String sSetingFilename = LibraryCoreAPI.getContext().getExternalFilesDir(null).getPath() + "/" + mDirPath + "/autoregist/data1.txt";
    File file = new File(sSetingFilename);
    String strPass = null;
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String line = reader.readLine();
      if (line != null) {
        String sRemember = new String(Base64.decode(line.getBytes(), Base64.DEFAULT));
        line = reader.readLine();
        line = reader.readLine();
        // If the file is missing or has fewer than three lines, the read or decode throws, the
        // exception is caught and null is returned.
        strPass = new String(Base64.decode(line.getBytes(), Base64.DEFAULT));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return strPass;
  }
  //从文件中读取用户登录记住密码
  public static  int GetLoginRemember(final String mDirPath) {
    String sSetingFilename = LibraryCoreAPI.getContext().getExternalFilesDir(null).getPath() + "/" + mDirPath + "/autoregist/data1.txt";
    File file = new File(sSetingFilename);
    int nRemember = 0;
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String line = reader.readLine();
      if (line != null) {
        String sRemember = new String(Base64.decode(line.getBytes(), Base64.DEFAULT));
        line = reader.readLine();
        line = reader.readLine();
        // Only the first decoded line decides the result, e.g. a line decoding to "1" returns 1; a
        // missing file or non-numeric text leaves the default 0.
        nRemember = Integer.valueOf(sRemember);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return nRemember;
  }

  //从文件中读取用户登录账号
  public static  String GetLoginUser(final String mDirPath) {
    String sSetingFilename = LibraryCoreAPI.getContext().getExternalFilesDir(null).getPath() + "/" + mDirPath + "/autoregist/data1.txt";
    File file = new File(sSetingFilename);
    String sAccount = null;
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String line = reader.readLine();
      if (line != null) {
        String sRemember = new String(Base64.decode(line.getBytes(), Base64.DEFAULT));
        line = reader.readLine();
        // The account is the second line; with a single-line file, line is null here, the
        // exception is caught and the method returns null.
        sAccount = new String(Base64.decode(line.getBytes(), Base64.DEFAULT));
        line = reader.readLine();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sAccount;
  }

  /**
   * 获取保存数据的值
   * @param key 参数名称
   * @param defObject 默认值
   * @param <T> 返回的类型
   * @return 保存的值，没有时为默认值
   */
  @SuppressWarnings("unchecked")
  public static <T> T GetValue(String key, Object defObject) {
    // The preference getter is chosen from the runtime class of defObject, so it must be non-null
    // and one of Integer, Boolean, String, Float or Long. T is unchecked, so assigning the result
    // to another type fails at the call site.
    String type = defObject.getClass().getSimpleName();
    SharedPreferences sp = LibraryCoreAPI.getContext().getSharedPreferences("APPSHARE", Context.MODE_PRIVATE);
    if ("Integer".equals(type)) {
      return (T) Integer.valueOf(sp.getInt(key, (Integer) defObject));
    } else if ("Boolean".equals(type)) {
      return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defObject));
    } else if ("String".equals(type)) {
      return (T) sp.getString(key, (String) defObject);
    } else if ("Float".equals(type)) {
      return (T) Float.valueOf(sp.getFloat(key, (Float) defObject));
    } else if ("Long".equals(type)) {
      return (T) Long.valueOf(sp.getLong(key, (Long) defObject));
    }
    // Any other default type, e.g. a Double, ends here with a RuntimeException.
    throw new RuntimeException("get SharedPrefrences error!");
  }

  /**
   * storage_type 0 always gives the internal files directory; any other value prefers the external
   * files directory and falls back to internal when external storage is not mounted.
   */
  public static String Get_SavePath(int storage_type)
  {
    if(storage_type == 0)
    {
      return LibraryCoreAPI.getContext().getFilesDir().getAbsolutePath();
    }
    String state = Environment.getExternalStorageState();
    if(state.equals(Environment.MEDIA_MOUNTED))
    {
      return LibraryCoreAPI.getContext().getExternalFilesDir(null).toString();
    }

    return LibraryCoreAPI.getContext().getFilesDir().getAbsolutePath();
  }

  //保存登录信息到文件
  public static  boolean SaveLoginInfo(final String mDirPath, final int mRemember, final String mAccount, final String mPassword) {
    // The autoregist directory is created first so createNewFile below has a parent directory to
    // write into.
    String sSetingFilename = LibraryCoreAPI.getContext().getExternalFilesDir(null).getPath() + "/" + mDirPath + "/autoregist";
    LogUtils.d("Dir Name:" + sSetingFilename);
    File dir = new File(sSetingFilename);
    if (!dir.exists())
      dir.mkdirs();
    sSetingFilename = LibraryCoreAPI.getContext().getExternalFilesDir(null).getPath() + "/" + mDirPath + "/autoregist/data1.txt";
    File file = new File(sSetingFilename);
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
        return false;
      }
    }
    try {
      // FileWriter truncates existing content, so each save replaces the whole record. mAccount
      // and mPassword must be non-null, because only IOException is caught here.
      BufferedWriter writer = new BufferedWriter(new FileWriter(file));
      // Base64.DEFAULT ends each encoded value with a newline, which gives the one-value-per-line
      // layout the three readers depend on.
      String sBase64Rem = Base64.encodeToString(String.valueOf(mRemember).getBytes(), Base64.DEFAULT);
      String sBase64Name = Base64.encodeToString(mAccount.getBytes(), Base64.DEFAULT);
      String sBase64Pass = Base64.encodeToString(mPassword.getBytes(), Base64.DEFAULT);
      writer.write(sBase64Rem);
      writer.write(sBase64Name);
      writer.write(sBase64Pass);
      writer.flush();
      writer.close();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * A null value is ignored. The supported value types match GetValue, so a value saved here reads
   * back with a default of the same type.
   */
  public static void SaveValue(String key, Object value) {
    if (value != null) {
      try {
        String type = value.getClass().getSimpleName();
        final SharedPreferences sp = LibraryCoreAPI.getContext()
                .getSharedPreferences("APPSHARE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor sharedata = sp.edit();
        // An unsupported type matches no case, nothing is put and the apply below commits an empty
        // edit; exceptions are swallowed below.
        switch (type) {
          case "Boolean":
            sharedata.putBoolean(key, (Boolean) value);
            break;
          case "String":
            sharedata.putString(key, (String) value);
            break;
          case "Float":
            sharedata.putFloat(key, (Float) value);
            break;
          case "Long":
            sharedata.putLong(key, (Long) value);
            break;
          case "Integer":
            sharedata.putInt(key, (Integer) value);
            break;
        }
        sharedata.apply();
      } catch (Exception e) {
      }
    }
  }

  /**
   * The query appended is "?p=" plus two random 7-digit numbers and a 14-digit timestamp, e.g.
   * path "/list" becomes "/list?p=" followed by 28 digits, so repeated requests get distinct URLs.
   */
  public static String URLAntiCacheRandomizer(String urlPath) {
    String urlPathNew = urlPath;
    String randomText = "";

    String urlparams = "?p=";
    // getRandomNum(1000000, 8000000) yields 1000000..7999999, always exactly seven digits.
    String a = Utils.getRandomNum(1000000, 8000000) + "";
    String b = Utils.getRandomNum(1000000, 8000000) + "";

    String c = Utils.getFormatDate("yyyyMMddHHmmss");

    randomText = a + b + c;
    urlPathNew = urlPathNew + urlparams + randomText;
    return urlPathNew;
  }

  /**
   * Formats the current time with the caller's SimpleDateFormat pattern; an invalid pattern throws
   * IllegalArgumentException.
   */
  public static String getFormatDate(String sformat) {
    Date currentTime = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat(sformat, new Locale("CHINA"));

    String dateString = formatter.format(currentTime);

    return dateString;
  }

  public static  String getMimeType(File mfile) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(mfile.getAbsolutePath());
    // The extension is taken from the file path, e.g. "/data/a.PNG" gives "PNG", which is
    // lowercased before lookup. An unknown or missing extension makes the result null.
    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.getDefault()));
    return mimeType;
  }

  //产生一个区间的随机数
  public static int getRandomNum(int nStart, int nEnd) {

    int nNum = 0;
    // The range is half-open [nStart, nEnd): for (3, 5) the result is 3 or 4. When nEnd is not
    // greater than nStart, 0 is returned.
    if (nEnd > nStart) {
      Random rand = new Random();
      nNum = nStart + rand.nextInt(nEnd - nStart);
    }


    return nNum;
  }

  /**
   * Any parse failure, including null or text such as "12a", logs the exception and returns dft.
   */
  public static int parseIntOrDefault(String numberstr, int dft)
  {
    int value = dft;
    try {
      value = Integer.parseInt(numberstr);
    }catch (Exception e) {
      LogUtils.e("parseIntOrDefault:" + e);
    }
    return value;
  }

  /**
   * Parses from index usestart to the end, e.g. ("ID42", 2, -1) gives 42; an out-of-range start
   * also falls back to dft.
   */
  public static int parseIntOrDefault(String numberstr, int usestart, int dft)
  {
    int value = dft;
    try {
      value = Integer.parseInt(numberstr.substring(usestart));
    }catch (Exception e) {
      LogUtils.e("parseIntOrDefault:" + e);
    }
    return value;
  }
  /**
   * Parses the half-open slice [usestart, useend), e.g. ("ab123cd", 2, 5, 0) gives 123; bad
   * indices or non-digits give dft.
   */
  public static int parseIntOrDefault(String numberstr, int usestart, int useend, int dft)
  {
    int value = dft;
    try {
      value = Integer.parseInt(numberstr.substring(usestart, useend));
    }catch (Exception e) {
      LogUtils.e("parseIntOrDefault:" + e);
    }
    return value;
  }



}
