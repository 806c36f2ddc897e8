package com.miretix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps a pid.debug log in the app's private files directory; the iz_fileExits preference
 * records whether a RegisterToken entry was written.
 */
public abstract class DebugLogFiles {

    public static void prepareDebugDirectory(Context context) {
        try {
            if (null != context) {
                String extstate = Environment.getExternalStorageState();
                if (extstate.equals(Environment.MEDIA_MOUNTED)) {
                    // An existing directory is left as is; a plain file with this name matches
                    // neither branch, so nothing happens.
                    File directoryobj = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
                    if (directoryobj.exists() && directoryobj.isDirectory()) {
                    } else if (!directoryobj.exists()) {
                        // mkdir's result is not checked; a failure only shows up later when
                        // appendDebugLog finds no directory and writes nothing.
                        directoryobj.mkdir();
                        String i_pidData = "";
                        String i_Type = "";
                        // The first entry is an empty type and empty data, which is two blank
                        // lines; it never sets the flag.
                        writeDebugLogAsync(context, i_pidData, i_Type);
                        PreferenceUtil preferences = PreferenceUtil.getInstance(context);
                        preferences.setBooleanData("iz_fileExits", false);

                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void writeDebugLogAsync(Context context, String i_pidData, String i_Type) {
        try {
            // Each call gets its own executor; shutdown still lets the submitted write finish, but
            // writes from separate calls can run in any order.
            ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
            backgroundExecutor.submit(() -> appendDebugLog(context, i_pidData, i_Type));
            backgroundExecutor.shutdown();
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void clearDebugDirectory(Context context) {
        if (null != context) {
            try {
                String extstate = Environment.getExternalStorageState();
                if (extstate.equals(Environment.MEDIA_MOUNTED)) {
                    File directoryobj = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
                    if (directoryobj.exists() && directoryobj.isDirectory()) {

                        directoryobj.isDirectory();
                        // listFiles returns null when the directory cannot be read; the resulting
                        // NullPointerException is absorbed by the catch.
                        for (File file : directoryobj.listFiles()) {
                            // File.delete fails on a non-empty subdirectory, and then the parent
                            // delete below fails as well.
                            file.delete();
                            if (file.isDirectory()) {
                                file.delete();
                            } else {
                                if (!file.delete()) {
                                    directoryobj.getAbsolutePath();
                                }
                            }
                        }
                        directoryobj.delete();
                    }
                    // The flag is cleared whether or not either delete succeeded.
                    new File(context.getFilesDir(), "DATB." + "907135001" + ".debug").delete();
                    PreferenceUtil preferences = PreferenceUtil.getInstance(context);
                    preferences.setBooleanData("iz_fileExits", false);
                } else {
                    // With storage unmounted only the flag is cleared; any files stay in place.
                    PreferenceUtil preferences = PreferenceUtil.getInstance(context);
                    preferences.setBooleanData("iz_fileExits", false);

                }
            } catch (Exception e) {
                e.toString();
            }
        }

    }

    public static void appendDebugLog(Context context, String i_pidData, String i_Type) {
        File fileobj = null;
        File myfile = null;
        FileWriter append = null;
        String myfileName = "pid.debug";
        String extstate = Environment.getExternalStorageState();
        // If storage is not mounted or the directory is missing, nothing is written and the flag
        // stays as it was.
        if (extstate.equals(Environment.MEDIA_MOUNTED)) {
            File directoryobj = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
            if (directoryobj.exists() && directoryobj.isDirectory()) {
                fileobj = directoryobj;
            } else {
                fileobj = null;
            }

        }

        if (fileobj != null) {
            myfile = new File(fileobj, myfileName);
            PreferenceUtil preferences = PreferenceUtil.getInstance(context);
            try {
                // Append mode, so each call adds two lines: the type, then the data.
                append = new FileWriter(myfile, true);
                append.append(i_Type + "\n");
                append.append(i_pidData + "\n");
                append.flush();
                append.close();
                // Only a RegisterToken entry sets the flag; any write error clears it, including
                // one from an earlier entry.
                if (i_Type.equalsIgnoreCase("RegisterToken")) {
                    preferences.setBooleanData("iz_fileExits", true);
                }
            } catch (Exception ex) {
                try {
                    if (append != null) append.close();
                } catch (Exception e) {
                    e.toString();
                }
                preferences.setBooleanData("iz_fileExits", false);
            }
        }

    }

    public static void sendDebugEmail(Context context) {
        String extstate = Environment.getExternalStorageState();
        if (extstate.equals(Environment.MEDIA_MOUNTED)) {

            File directoryobj = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
            if (directoryobj.exists() && directoryobj.isDirectory()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                            new File(context.getFilesDir(), "DATB." + "907135001" + ".debug/pid.debug"));
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    emailIntent.setType("message/rfc822");
                    emailIntent.setType("*/*");
                    String[] toemailAddress = {"debug@mail.example"};
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, toemailAddress);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Subject
                    if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "HMS Token ->" + PreferenceUtil.getInstance(context).getStringData("hms_token"));
                    } else {
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "FCM Token ->" + PreferenceUtil.getInstance(context).getStringData("deviceToken"));
                    }
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } else {
                    String Path = String.valueOf(new File(context.getFilesDir(), "DATB." + "907135001" + ".debug/pid.debug"));
                    File filrlocation = new File(Path);
                    String authority = context.getApplicationContext().getPackageName() + ".provider";
                    Uri uri = FileProvider.getUriForFile(context, authority, filrlocation);
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    emailIntent.setType("message/rfc822");
                    emailIntent.setType("*/*");
                    String[] toemailAddress = {"debug@mail.example"};
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, toemailAddress);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Subject
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Token->" + PreferenceUtil.getInstance(context).getStringData("deviceToken"));
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }

            }
        }
    }
}
