/*
 * Bottom sheet that shows a request identifier both as title text and as a QR code image.
 * newInstance stores the identifier in the arguments under FILED_REQUEST_ID. onCreateView reads it
 * into requestNumber, binds the views and sets the title, and onActivityCreated then draws the
 * code into imgCode, which must already be bound by then. The OK button only closes the sheet.
 */
package com.lantetix.milap.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lantetix.milap.R;

public class QrCodeFragment extends BottomSheetDialogFragment {
    ImageView imgCode;
    public static final String FILED_REQUEST_ID = "Id";
    TextView txtBtnOk;
    TextView txtTitle;
    /**
     * Starts empty and is overwritten from the arguments in onCreateView before the QR code is
     * generated.
     */
    String requestNumber ="";

    public QrCodeFragment() {
    }

    public static QrCodeFragment newInstance(String requestId) {
        Bundle args = new Bundle();
        QrCodeFragment fragment = new QrCodeFragment();
        args.putString(FILED_REQUEST_ID , requestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_qr_code, container, false);
        // Expects the fragment to have been built by newInstance, since getArguments() is null
        // otherwise.
        requestNumber = getArguments().getString(FILED_REQUEST_ID);

        imgCode = (ImageView)view.findViewById(R.id.img_code);
        txtBtnOk = (TextView)view.findViewById(R.id.txt_btn_ok) ;
        txtTitle = (TextView)view.findViewById(R.id.txt_title) ;


        txtBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // For example, an id of 42 shows as "Request Id 42".
        txtTitle.setText("Request Id "+requestNumber);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so imgCode and requestNumber are already set when the code is
        // drawn.
        generateQrCode();
    }

    private void generateQrCode(){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Encodes the id as a 200 by 200 QR matrix, which BarcodeEncoder then turns into a
            // bitmap of the same size.
            BitMatrix bitMatrix = multiFormatWriter.encode(requestNumber, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            imgCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the image keeps whatever the layout gives it, and the sheet
            // still shows.
            e.printStackTrace();
        }
    }
}
