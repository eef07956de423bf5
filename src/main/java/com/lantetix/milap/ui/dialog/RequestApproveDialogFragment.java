/*
 * Dialog that shows one request, passed in as JSON, and lets the user approve or reject it through
 * a service call. newInstance stores the JSON under the key "data". onViewCreated binds the views
 * and buttons, and onActivityCreated parses the JSON into responseModel and fills the four text
 * fields. Approve and Reject both call callApproveAPI with a status word, and the result comes
 * back through the ServiceCallBacks methods. On success the dialog closes and the host is notified
 * if it implements OnSuccessOperation. Touching outside does not close the dialog; Cancel does.
 */
package com.lantetix.milap.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.GeApprovalRequestModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BaseResponse;
import com.lantetix.milap.response.model.GeMyRequestResponseModel;
import com.lantetix.milap.utils.DateOperation;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.ToastUtils;

public class RequestApproveDialogFragment extends DialogFragment implements ServiceCallBacks {

    TextView txtRequestDate;
    TextView txtPassDateTime;
    TextView txtRequestType;
    TextView txtReason;

    TextView txtCancel;
    TextView txtReject;
    TextView txtApprove;

    /**
     * Set in onAttach, and used both to build ServiceManager and to find the OnSuccessOperation
     * host.
     */
    Context context;
    /**
     * Filled in onActivityCreated and read by callApproveAPI for the request ID, so both action
     * buttons depend on it.
     */
    GeMyRequestResponseModel responseModel;

    public RequestApproveDialogFragment() {
    }

    public static RequestApproveDialogFragment newInstance(String data) {
        RequestApproveDialogFragment fragment = new RequestApproveDialogFragment();
        Bundle args = new Bundle();
        args.putString("data",data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_request_approve, container, false);
        return view;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops an outside tap from dismissing the dialog, so it closes only through Cancel or a
        // successful reply.
        getDialog().setCanceledOnTouchOutside(false);

        txtRequestDate = (TextView)view.findViewById(R.id.txt_request_date) ;
        txtPassDateTime = (TextView)view.findViewById(R.id.txt_pass_date_time) ;
        txtRequestType = (TextView)view.findViewById(R.id.txt_request_type) ;
        txtReason = (TextView)view.findViewById(R.id.txt_reason) ;

        txtCancel = (TextView)view.findViewById(R.id.txt_cancel) ;
        txtReject = (TextView)view.findViewById(R.id.txt_reject) ;
        txtApprove = (TextView)view.findViewById(R.id.txt_approve) ;

        /*
        * Cancel Dialog
        * */
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getDialog()!=null)
                    getDialog().dismiss();
            }
        });

        /*
        * Reject Request
        * */

        txtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status strings are sent as they are; "Rejected" and "Approved" are the only
                // two values used here.
                callApproveAPI("Rejected");
            }
        });

        /*Approve Request*/
        txtApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callApproveAPI("Approved");
            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Parsing runs here, after onViewCreated, so the text views bound there are ready to
            // be filled.
            String data = getArguments().getString("data");
            if(data!=null)
                responseModel = new Gson().fromJson(data, GeMyRequestResponseModel.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The created and pass times go through DateOperation.getDate for display; the type and
        // reason are shown as they are.
        txtRequestDate.setText(DateOperation.getDate(responseModel.getCreatedDate()));
        txtPassDateTime.setText(DateOperation.getDate(responseModel.getPassTime()));
        txtRequestType.setText(responseModel.getRequestType());
        txtReason.setText(responseModel.getReason());
    }


    /**
     * Sends the request's ID with the chosen status, with this fragment as the callback target.
     * The reply arrives later in onRequestComplete, onError or onRequestCancel.
     */
    private void callApproveAPI(String status){
        GeApprovalRequestModel model = new GeApprovalRequestModel();
        model.setID(responseModel.getID());
        model.setStatus(status);
        new ServiceManager(context,this).geApprovalRequestAPI(model);
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {

        // Only request code 207 is handled; any other code is ignored.
        switch (requestCode){
            case 207:
                BaseResponse baseResponse = new JsonHelper().getGson().fromJson(response.toString(), BaseResponse.class);
                if(baseResponse.getResponse().isSuccess()){
                    // The toast and the dismiss happen only while the dialog exists, but the host
                    // check below runs either way.
                    if(getDialog()!=null){
                        ToastUtils.shortToast(baseResponse.getResponse().getMessage());
                        getDialog().dismiss();
                    }

                    // The hosting context is told of the success with null data, but only when it
                    // implements OnSuccessOperation.
                    if(context instanceof OnSuccessOperation){
                        ((OnSuccessOperation)context).onSuccess(null);
                    }
                }else {
                    ToastUtils.shortToast(baseResponse.getResponse().getMessage());
                }

                break;
        }
    }

    @Override
    public void onError(String errorMessage, int requestCode) {
        // Errors and cancellations only show the message, and the dialog stays open.
        ToastUtils.shortToast(errorMessage);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        ToastUtils.shortToast(message);
    }

    /**
     * Implemented by the hosting context to learn that a status change succeeded; this fragment
     * always passes null as the data.
     */
    public interface OnSuccessOperation{
        void onSuccess(String data);
    }
}
