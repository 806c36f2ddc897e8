/*
 * Keeps a debug log file, pid.debug, inside a fixed directory under the app's private files
 * directory, and shares it through an email chooser. prepareDebugDirectory creates the directory,
 * writeDebugLogAsync and appendDebugLog append entries only while it exists, clearDebugDirectory
 * removes it, and sendDebugEmail attaches the file. Every method acts only when external storage
 * reports mounted. The iz_fileExits preference is reset to false on create and clear, and only a
 * successful RegisterToken append sets it true.
 */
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

    /**
     * Creates the debug directory only when nothing exists at that path; an existing directory, or
     * a plain file with that name, is left as is. Any exception is swallowed.
     */
    public static void prepareDebugDirectory(Context context) {
        try {
            if (null != context) {
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    File debugDirectory = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
                    if (debugDirectory.exists() && debugDirectory.isDirectory()) {
                    } else if (!debugDirectory.exists()) {
                        debugDirectory.mkdir();
                        // Schedules an entry with empty type and data, which appends two blank
                        // lines; since the type is not RegisterToken, it can only leave
                        // iz_fileExits false.
                        writeDebugLogAsync(context, "", "");
                        PreferenceUtil preferences = PreferenceUtil.getInstance(context);
                        preferences.setBooleanData("iz_fileExits", false);

                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Each call makes its own single-thread executor and shuts it down right after submitting;
     * shutdown lets the queued append finish, but two calls run on separate threads, so their
     * entries may land in either order.
     */
    public static void writeDebugLogAsync(Context context, String data, String type) {
        try {
            ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
            backgroundExecutor.submit(() -> appendDebugLog(context, data, type));
            backgroundExecutor.shutdown();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Removes the debug directory's direct children and then the directory, and resets
     * iz_fileExits to false whether or not storage is mounted; a null context does nothing.
     */
    public static void clearDebugDirectory(Context context) {
        if (null != context) {
            try {
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    File debugDirectory = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
                    if (debugDirectory.exists() && debugDirectory.isDirectory()) {

                        debugDirectory.isDirectory();
                        for (File file : debugDirectory.listFiles()) {
                            file.delete();
                            if (file.isDirectory()) {
                                file.delete();
                            } else {
                                if (!file.delete()) {
                                    debugDirectory.getAbsolutePath();
                                }
                            }
                        }
                        debugDirectory.delete();
                    }
                    // Deletes the path again, which also removes a plain file at the directory's
                    // name, since the loop above runs only for a directory.
                    new File(context.getFilesDir(), "DATB." + "907135001" + ".debug").delete();
                    PreferenceUtil preferences = PreferenceUtil.getInstance(context);
                    preferences.setBooleanData("iz_fileExits", false);
                } else {
                    PreferenceUtil preferences = PreferenceUtil.getInstance(context);
                    preferences.setBooleanData("iz_fileExits", false);

                }
            } catch (Exception e) {
                e.toString();
            }
        }

    }

    /**
     * Synchronous append run by writeDebugLogAsync. Nothing is written when storage is not mounted
     * or the directory is missing, and iz_fileExits then stays unchanged.
     */
    public static void appendDebugLog(Context context, String data, String type) {
        File directory = null;
        File logFile = null;
        FileWriter writer = null;
        String fileName = "pid.debug";
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File debugDirectory = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
            if (debugDirectory.exists() && debugDirectory.isDirectory()) {
                directory = debugDirectory;
            } else {
                directory = null;
            }

        }

        if (directory != null) {
            logFile = new File(directory, fileName);
            PreferenceUtil preferences = PreferenceUtil.getInstance(context);
            try {
                // Opens in append mode, so each entry adds two lines, the type and then the data;
                // for example, type clickData with data {op=click} adds the lines clickData and
                // {op=click}.
                writer = new FileWriter(logFile, true);
                writer.append(type + "\n");
                writer.append(data + "\n");
                writer.flush();
                writer.close();
                if (type.equalsIgnoreCase("RegisterToken")) {
                    preferences.setBooleanData("iz_fileExits", true);
                }
            } catch (Exception ex) {
                try {
                    if (writer != null) writer.close();
                } catch (Exception e) {
                    e.toString();
                }
                // Any write failure clears the flag, even for an entry whose type is not
                // RegisterToken.
                preferences.setBooleanData("iz_fileExits", false);
            }
        }

    }

    /**
     * Launches a chooser with pid.debug attached through FileProvider; nothing happens unless
     * storage is mounted and the debug directory exists, and exceptions from getUriForFile or
     * startActivity are not caught.
     */
    public static void sendDebugEmail(Context context) {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {

            File debugDirectory = new File(context.getFilesDir(), "DATB." + "907135001" + ".debug");
            if (debugDirectory.exists() && debugDirectory.isDirectory()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // The authority is the package name plus .provider, so a FileProvider with
                    // that authority covering this path must be declared, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                            new File(context.getFilesDir(), "DATB." + "907135001" + ".debug/pid.debug"));
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    emailIntent.setType("message/rfc822");
                    emailIntent.setType("*/*");
                    String[] recipients = {"debug@mail.example"};
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Subject
                    if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
                        // Below Android R, the subject carries the hms_token preference when
                        // Build.MANUFACTURER matches the checked value, and deviceToken otherwise.
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "HMS Token ->" + PreferenceUtil.getInstance(context).getStringData("hms_token"));
                    } else {
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "FCM Token ->" + PreferenceUtil.getInstance(context).getStringData("deviceToken"));
                    }
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } else {
                    // From Android R on, the same attachment is built, but the subject always uses
                    // deviceToken.
                    String path = String.valueOf(new File(context.getFilesDir(), "DATB." + "907135001" + ".debug/pid.debug"));
                    File logFile = new File(path);
                    String authority = context.getApplicationContext().getPackageName() + ".provider";
                    Uri uri = FileProvider.getUriForFile(context, authority, logFile);
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    emailIntent.setType("message/rfc822");
                    emailIntent.setType("*/*");
                    String[] recipients = {"debug@mail.example"};
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Subject
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Token->" + PreferenceUtil.getInstance(context).getStringData("deviceToken"));
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }

            }
        }
    }
}
