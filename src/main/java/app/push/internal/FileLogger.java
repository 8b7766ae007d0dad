/*
 * Sends each log call to Android's Log and also appends it to a per-process text file in a .adp
 * folder under the app's files directory. The file name joins the package name and the process id.
 * The file is opened in append mode on every call. I/O failures while writing are swallowed, so a
 * failed file write does not stop the caller.
 */
package app.push.internal;

import android.os.Environment;
import android.util.Log;

import com.lorredex.push.AdpPushClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;

public class FileLogger {
    public static final String TAG = "GMT.PWW";
    public static FileHandler logger;
    public static final String pid = String.valueOf(android.os.Process.myPid());
    /**
     * Computed once when the class loads, so it keeps the package name and pid of that moment.
     */
    public static String logFileName = (AdpPushClient.packageName + "_" + pid);
    public static String storageState = Environment.getExternalStorageState();

    public static void v(String str, String str2) {
        Log.v(str, str2);
        addRecordToLog(str, str2);
    }

    public static void d(String str, String str2) {
        Log.d(str, str2);
        addRecordToLog(str, str2);
    }

    public static void i(String str, String str2) {
        Log.i(str, str2);
        addRecordToLog(str, str2);
    }

    public static void w(String str, String str2) {
        Log.w(str, str2);
        addRecordToLog(str, str2);
    }

    public static void e(String str, String str2) {
        Log.e(str, str2);
        // Only the file record gets the ERROR prefix; the Log line keeps the plain message.
        addRecordToLog(str, "ERROR " + str2);
    }

    /**
     * The throwable reaches only Log; the file record holds just the message.
     */
    public static void e(String str, String str2, Throwable th) {
        Log.e(str, str2, th);
        addRecordToLog(str, "ERROR " + str2);
    }

    /**
     * Reports every tag and every level as loggable.
     */
    public static boolean isLoggable(String str, int i) {
        return true;
    }

    public static void addRecordToLog(String tag, String message) {
        if (!Environment.MEDIA_MOUNTED.equals(storageState)) {
            Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState);
        }

        File filesDir;
        File dir;
        File file2;
        BufferedWriter bufferedWriter = null;

        AdpPushClient client = AdpPushClient.get();
        // No file is written until a client with an application context exists; the Log call has
        // already been made by then.
        if (client == null || client.getApplicationContext() == null) {
            return;
        }
        filesDir = client.getApplicationContext().getFilesDir();
        if (filesDir == null) {
            return;
        }
        dir = new File(filesDir, ".adp");
        {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file2 = new File(dir, logFileName + ".log");
            if (!file2.exists()) {
                try {
                    file2.createNewFile();
                } catch (IOException e2) {
                    // logging is best effort
                }
            }
            try {
                // Each record is the local date-time, the tag in brackets, the message, CRLF and
                // then a platform line separator, so records are separated by a blank line.
                bufferedWriter = new BufferedWriter(new FileWriter(file2, true));
                String format = SimpleDateFormat.getDateTimeInstance().format(new Date());

                bufferedWriter.write(format + " [" + tag + "]" + ": " + message + "\r\n");
                bufferedWriter.newLine();
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (Exception e3) {
                // logging is best effort
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e4) {
                        // logging is best effort
                    }
                }
            }
        }
    }
}
