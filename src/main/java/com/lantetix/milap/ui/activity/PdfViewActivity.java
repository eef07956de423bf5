/*
 * Downloads a PDF from the URL passed in the intent and shows it in a PDFView, titled with the
 * passed file name. The download starts only once write-storage permission is granted, either
 * right away or through the permission result. FileDownloader then reports back through onLoad,
 * onSuccess and onFailed, which switch the progress bar and the retry button. On success the
 * document is read from the local path FileUtil provides, and after a failure or a denial the
 * button lets the user run the permission check and download again.
 */
package com.lantetix.milap.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.lantetix.milap.R;
import com.lantetix.milap.utils.FileDownloader;
import com.lantetix.milap.utils.FileDownloaderListener;
import com.lantetix.milap.utils.FileUtil;
import com.lantetix.milap.utils.LogUtility;
import com.lantetix.milap.utils.RuntimePermissions;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;

import java.io.File;

public class PdfViewActivity extends BaseActivity implements FileDownloaderListener {

    private String TAG = PdfViewActivity.class.getSimpleName();

    public static final String FIELD_URL = "fileUrl";
    public static final String FIELD_NAME = "fileName";
    private PDFView pdfView;
    private String fileUrl;
    private String fileName;

    private ProgressBar progressBar;
    private Button btnLoadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        fileUrl = getIntent().getStringExtra(FIELD_URL);
        fileName = getIntent().getStringExtra(FIELD_NAME);
        // An invalid URL ends the activity before initView, so none of the views are set up in
        // that case.
        if (!URLUtil.isValidUrl(fileUrl)) {
            ToastUtils.shortToast("Invalid URL");
            finish();
            return;
        }
        LogUtility.printDebugMsg(TAG, "URL : " + fileUrl);
        initView();
        checkPermissionStatus();
    }

    /**
     * The progress bar and the retry button both start hidden; the downloader callbacks and the
     * permission result decide when they appear.
     */
    private void initView() {
        setUpActionBarWithUpButton();
        setActionBarTitle(fileName);
        pdfView = (PDFView) findViewById(R.id.pdf_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        btnLoadFile = (Button) findViewById(R.id.btn_load_pdf);
        progressBar.setVisibility(View.GONE);
        btnLoadFile.setVisibility(View.GONE);
        btnLoadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionStatus();
            }
        });
    }

    /**
     * Check Runtime permission status
     */
    private void checkPermissionStatus() {
        if (!RuntimePermissions.isPermissionGranted(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request code 2 must match the case in onRequestPermissionsResult, which starts the
            // download once the user grants access.
            RuntimePermissions.requestPermission(this,
                    2,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Each call builds a new downloader, so tapping retry starts a fresh download of the
            // same URL.
            FileDownloader fileDownloader = new FileDownloader(this);
            fileDownloader.execute(fileUrl);
        }
    }

    @Override
    public void onSuccess() {
        LogUtility.printDebugMsg(TAG, "onSuccess");
        progressBar.setVisibility(View.GONE);
        btnLoadFile.setVisibility(View.GONE);
        loadFileFromLocal();
    }

    @Override
    public void onFailed() {
        LogUtility.printDebugMsg(TAG, "onFailed");
        progressBar.setVisibility(View.GONE);
        // The retry button appears only after a failure, and tapping it runs the permission check
        // and download again.
        btnLoadFile.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoad() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void loadFileFromLocal() {
        try {
            // The path comes from FileUtil rather than from fileUrl or fileName, so this view
            // shows whatever file sits at FileUtil's folder and file name.
            File file = new File(FileUtil.getFolderName() + "/" + FileUtil.getFileName());
            pdfView.fromFile(file)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            LogUtility.printDebugMsg("loadComplete : " + nbPages);
                        }
                    })
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.shortToast(e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FileDownloader fileDownloader = new FileDownloader(this);
                    fileDownloader.execute(fileUrl);
                    btnLoadFile.setVisibility(View.GONE);
                } else {
                    btnLoadFile.setVisibility(View.VISIBLE);
                    // After a denial, shouldShowRequestPermissionRationale returns false once the
                    // user has chosen not to be asked again, so the snackbar offers the app
                    // settings screen as the remaining way to grant access.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Snackbar snackbar = Snackbar.make(pdfView, getResources().getString(R.string.permission_request_gallery), Snackbar.LENGTH_LONG);
                        snackbar.setAction(getResources().getString(R.string.settings), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utility.openApplicationDetailActivity(PdfViewActivity.this);
                            }
                        });
                        snackbar.show();
                    }
                }
                return;
        }
    }
}
