/*
 * Supplies the fixed target location that FileDownloader writes into: a folder named after
 * AppConstant.PROJECT_NAME under external storage, plus one constant file name.
 */
package com.lantetix.milap.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {
 private static final String fileName = "ss.pdf";
    public static String getFolderName() {

        try {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, AppConstant.PROJECT_NAME);
            // The result of mkdir is ignored, so an existing folder is reused and the path is
            // returned even if creation failed.
            folder.mkdir();
            String filePath = folder.getAbsolutePath();
            LogUtility.printDebugMsg("getFolderName : " + filePath);
            return filePath;
        } catch (Exception e)  {
            e.printStackTrace();
        }
        // Reached only when an exception is thrown above.
        return null;
    }

    public static String getFileName() {
        return fileName;
    }

}
