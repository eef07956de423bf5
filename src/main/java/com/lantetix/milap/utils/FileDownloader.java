package com.lantetix.milap.utils;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the first URL into FileUtil's fixed folder and file name. Each run overwrites the same
 * file, and results reach the listener on the main thread.
 */
public class FileDownloader extends AsyncTask<String, Void, Boolean> {
    private FileDownloaderListener listener;
    private static final int MEGABYTE = 1048576;

    public FileDownloader(FileDownloaderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onLoad();
        }
    }

    /**
     * Only urls[0] is used. File-creation errors are printed and the download is still attempted.
     */
    @Override
    protected Boolean doInBackground(String... urls) {


        String fileUrl = urls[0];
        File file = null;
        try {
            file = new File(FileUtil.getFolderName(), FileUtil.getFileName());
            file.createNewFile();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadFile(fileUrl, file);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // A false result, from any exception while downloading, reports onFailed.
        if (result) {

            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    /**
     * Returns true once the stream has been copied to the end. Any exception gives false. Reads in
     * chunks of 1 MB (1048576 bytes).
     */
    public boolean downloadFile(String mFileUrl, File mFile) {
        try {
            URL url = new URL(mFileUrl);
            //create the new connection
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            // Both streams close and the connection ends, also when the copy fails.
            try (InputStream inputStream = urlConnection.getInputStream();

                 //this will be used to write the downloaded data into the file
                 FileOutputStream fileOutput = new FileOutputStream(mFile)) {

                //this is the total size of the file
                int totalSize = urlConnection.getContentLength();

                //create a buffer...
                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0; //used to store a temporary size of the buffer

                // read returns -1 at end of stream, which ends the loop.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
                //close the output stream when done
                fileOutput.close();
            } finally {
                urlConnection.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
