/*
 * Collects the first step of a gate-entry request and hands it to GeNewRequestTwoActivity as JSON.
 * The request can be for an employee picked from a fetched list or for a contractor looked up by
 * ID, and it also records a request type and a reason. Three ServiceManager calls are answered in
 * onRequestComplete under request IDs 203 (employee types), 204 (employee list) and 205
 * (contractor detail), which fill the spinners and the shared fields. employeeType, employeeId and
 * employeeName are shared state: the type spinner resets them, the employee spinner or contractor
 * lookup fills them, and validateData reads them. When the next screen returns RESULT_OK, this
 * screen finishes as well.
 */
package com.lantetix.milap.ui.activity.gateEntry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.gateEntry.GeEmployeeListSpinAdapter;
import com.lantetix.milap.adapter.gateEntry.GeEmployeeTypeSpinAdapter;
import com.lantetix.milap.model.GeBaseModel;
import com.lantetix.milap.model.GeNewRequestModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.GeContractorDetailResponse;
import com.lantetix.milap.response.GeEmployeeListResponse;
import com.lantetix.milap.response.GeEmployeeTypeResponse;
import com.lantetix.milap.response.model.GeContractorListResponseModel;
import com.lantetix.milap.response.model.GeEmployeeListResponseModel;
import com.lantetix.milap.response.model.GeEmployeeTypeResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GeNewRequestActivity extends BaseActivity implements ServiceCallBacks {

    /**
     * Request code for startActivityForResult; onActivityResult matches it to close this screen
     * once the second step reports success.
     */
    private static final int REQUEST_NEXT_ACTIVITY = 4;

    // UI
    Spinner spinnerEmployeeType;
    LinearLayout llEmployee;
    Spinner spinnerEmployeeId;
    LinearLayout llContractor;
    EditText edtContractorId;
    ImageView imgContractorVerifyStatus;
    Button btnSearchContractor;
    RadioGroup radioGroupRequestType;
    RadioButton radioRtInOut, radioRtOnlyOut, radioRtOnlyIn;
    RadioGroup radioGroupReason;
    RadioButton radioRsnOfficial, radioRsnPersonal;
    Button btnNext;

    GeEmployeeTypeSpinAdapter employeeTypeSpinAdapter;
    /**
     * Cached successful 204 response. It stays null until one arrives or after a failed one, and
     * while null, choosing "Employee" starts a new fetch.
     */
    private GeEmployeeListResponse employeeListResponse;
    GeEmployeeListSpinAdapter employeeListSpinAdapter;

    // data
    private String employeeType;
    /**
     * ID of the person the request is for, from either the employee spinner or a successful
     * contractor lookup. Null means nothing valid is chosen, which validateData rejects.
     */
    private String employeeId = null;
    /**
     * Sent as the gate name. For a contractor it is built as "Name(ID)", so a lookup returning
     * "Ravi" and "C12" gives "Ravi(C12)".
     */
    private String employeeName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_new_request);
        // init binds the views that the response handlers later fill with adapters, so it runs
        // before the API calls.
        init();

        // The employee list is fetched up front so it is usually cached by the time "Employee" is
        // picked. Otherwise that choice shows only the placeholder until the list arrives.
        callEmployeeTypeAPI();
        callEmployeeListAPI();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("New Request");

        spinnerEmployeeType = (Spinner) findViewById(R.id.spinner_employee_type);
        llEmployee = (LinearLayout) findViewById(R.id.ll_employee);
        spinnerEmployeeId = (Spinner) findViewById(R.id.spinner_employee_id);
        llContractor = (LinearLayout) findViewById(R.id.ll_contractor);
        edtContractorId = (EditText) findViewById(R.id.edt_contractor_id);
        imgContractorVerifyStatus = (ImageView) findViewById(R.id.img_contractor_verify_status);
        btnSearchContractor = (Button) findViewById(R.id.btn_search_contractor);
        radioGroupRequestType = (RadioGroup) findViewById(R.id.radio_group_request_type);
        radioRtInOut = (RadioButton) findViewById(R.id.radio_rt_in_out);
        radioRtOnlyOut = (RadioButton) findViewById(R.id.radio_rt_only_out);
        radioRtOnlyIn = (RadioButton) findViewById(R.id.radio_rt_only_in);
        radioGroupReason = (RadioGroup) findViewById(R.id.radio_group_reason);
        radioRsnOfficial = (RadioButton) findViewById(R.id.radio_rsn_official);
        radioRsnPersonal = (RadioButton) findViewById(R.id.radio_rsn_personal);
        btnNext = (Button) findViewById(R.id.btn_next);

        // Both sections start hidden; which one is visible later decides which ID check
        // validateData applies.
        llEmployee.setVisibility(View.GONE);
        llContractor.setVisibility(View.GONE);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateData();
            }
        });

        btnSearchContractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callContractorDetailAPI();
            }
        });

        spinnerEmployeeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any type change clears the earlier pick so an ID chosen under one type is not
                // carried into another.
                employeeId = null;
                employeeName = null;

                // Position 0 is the "Select" placeholder added by the 203 handler, so it counts as
                // no type chosen.
                if (position < 1) {
                    employeeType = null;

                } else {
                    employeeType = employeeTypeSpinAdapter.getItem(position).getName();

                    // "Employee" is matched ignoring case, while contractors match any name
                    // containing "Contractors". Any other type name leaves both sections hidden,
                    // so validateData asks for no ID.
                    if (employeeType.equalsIgnoreCase("Employee")) {
                        llEmployee.setVisibility(View.VISIBLE);
                        llContractor.setVisibility(View.GONE);

                        // A fresh list starting with a "Select" entry keeps index 0 as the
                        // placeholder, which the employee spinner listener treats as no choice.
                        List<GeEmployeeListResponseModel> models = new ArrayList<>();

                        GeEmployeeListResponseModel model = new GeEmployeeListResponseModel();
                        model.setEmployee_Name("Select");
                        models.add(model);

                        // Without a cached list the adapter holds only the placeholder, and the
                        // 204 handler adds the list to it when it arrives.
                        if (employeeListResponse != null) {
                            models.addAll(employeeListResponse.getData());

                        } else
                            callEmployeeListAPI();

                        // A new adapter replaces any previous one each time "Employee" is chosen.
                        employeeListSpinAdapter = new GeEmployeeListSpinAdapter(getApplicationContext(), 0, models);
                        spinnerEmployeeId.setAdapter(employeeListSpinAdapter);

                    } else if (employeeType.contains("Contractors")) {
                        llEmployee.setVisibility(View.GONE);
                        llContractor.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerEmployeeType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the type list never loaded, a tap re-requests it and returns true, so the
                // touch is not passed on to the spinner while it has no items.
                if (event.getAction() == MotionEvent.ACTION_UP && employeeTypeSpinAdapter == null) {
                    callEmployeeTypeAPI();
                    return true;

                } else
                    return false;
            }
        });

        spinnerEmployeeId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder clears only employeeId; validateData looks only at
                // employeeId, so the stale name has no effect.
                if (position < 1) {
                    employeeId = null;

                } else {
                    employeeId = employeeListSpinAdapter.getItem(position).getEmployee_ID();
                    employeeName = employeeListSpinAdapter.getItem(position).getEmployee_Name();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerEmployeeId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false in every case, so the spinner still opens normally. Before any
                // type is chosen employeeType is null, and the catch absorbs the resulting
                // NullPointerException.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        if(employeeType.equalsIgnoreCase("Employee") && employeeListSpinAdapter == null)
                            callEmployeeListAPI();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                return false;
            }
        });
    }

    private void validateData() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, and finding that ID yields
        // null, which the checks below treat as unselected.
        RadioButton rbRequestType = radioGroupRequestType.findViewById(radioGroupRequestType.getCheckedRadioButtonId());
        RadioButton rbReason = radioGroupReason.findViewById(radioGroupReason.getCheckedRadioButtonId());

        // Checks run in order; the first one that fails shows a toast and nothing is sent.
        if (employeeType == null) {
            ToastUtils.shortToast("Select employee type");

        } else if (llEmployee.getVisibility() == View.VISIBLE && employeeId == null) {
            ToastUtils.shortToast("Select employee");

        } else if (llContractor.getVisibility() == View.VISIBLE && employeeId == null) {
            ToastUtils.shortToast("Enter valid employee id");

        } else if (rbRequestType == null) {
            ToastUtils.shortToast("Select request type");

        } else if (rbReason == null) {
            ToastUtils.shortToast("Select reason");

        } else {
            GeNewRequestModel model = new GeNewRequestModel();
            model.setEmployee_Type(employeeType);
            // The requester and the creator are both the logged-in employee from preferences; the
            // request-for ID is the chosen employee or contractor.
            model.setRequest_By_EmpID(getPreferenceManager().getEmployeeId());
            model.setCreated_By(getPreferenceManager().getEmployeeId());
            model.setRequest_For_EmpID(employeeId);
            model.setGateName(employeeName);
            // Request type and reason are sent as the checked radio buttons' displayed text.
            model.setRequest_Type(rbRequestType.getText().toString());
            model.setReason(rbReason.getText().toString());

            Intent intent = new Intent(this, GeNewRequestTwoActivity.class);
            // The model travels to the next step as a Gson JSON string under the "data" extra.
            intent.putExtra("data", new Gson().toJson(model));
            startActivityForResult(intent, REQUEST_NEXT_ACTIVITY);
        }
    }

    private void callEmployeeTypeAPI() {
        GeBaseModel baseModel = new GeBaseModel();
        baseModel.setEmployee_ID(getPreferenceManager().getEmployeeId());
        new ServiceManager(this, this).geEmployeeTypeAPI(baseModel);
    }

    private void callEmployeeListAPI() {
        GeBaseModel baseModel = new GeBaseModel();
        baseModel.setEmployee_ID(getPreferenceManager().getEmployeeId());
        new ServiceManager(this, this).geEmployeeListAPI(baseModel);
    }

    private void callContractorDetailAPI() {
        GeBaseModel baseModel = new GeBaseModel();
        // The typed contractor ID is sent in the Employee_ID field of the request body.
        baseModel.setEmployee_ID(edtContractorId.getText().toString());
        new ServiceManager(this, this).geContractorListAPI(baseModel);
    }

    @Override
    public void onRequestComplete(Object response, int requestId) {
        // employee type list
        if (requestId == 203) {
            // The raw response is turned into a string and parsed as JSON for each request ID.
            GeEmployeeTypeResponse employeeTypeResponse = new JsonHelper().getGson().fromJson(response.toString(), GeEmployeeTypeResponse.class);

            if (employeeTypeResponse.getResponse().isSuccess()) {
                List<GeEmployeeTypeResponseModel> models = new ArrayList<>();

                GeEmployeeTypeResponseModel firstItem = new GeEmployeeTypeResponseModel();
                // The "Select" placeholder goes first so that index 0 means no type, matching the
                // position check in the type listener.
                firstItem.setName("Select");
                models.add(firstItem);

                models.addAll(employeeTypeResponse.getData());

                employeeTypeSpinAdapter = new GeEmployeeTypeSpinAdapter(getApplicationContext(), 0, models);
                spinnerEmployeeType.setAdapter(employeeTypeSpinAdapter);
            }
        }

        // employee list
        if (requestId == 204) {
            GeEmployeeListResponse geEmployeeListResponse = new JsonHelper().getGson().fromJson(response.toString(), GeEmployeeListResponse.class);

            if (geEmployeeListResponse.getResponse().isSuccess()) {
                // The list is cached even if no adapter exists yet, so a later "Employee" choice
                // can fill its spinner at once.
                employeeListResponse = geEmployeeListResponse;
                // An "Employee" choice made before the list arrived holds only the placeholder.
                if (employeeListSpinAdapter != null && employeeListSpinAdapter.getCount() == 1)
                    employeeListSpinAdapter.addAll(employeeListResponse.getData());

            } else {
                // On failure the cache is cleared so the next "Employee" choice fetches again.
                employeeListResponse = null;
            }
        }

        // contractor detail
        if (requestId == 205) {
            GeContractorDetailResponse contractorDetailResponse = new JsonHelper().getGson().fromJson(response.toString(), GeContractorDetailResponse.class);

            if (contractorDetailResponse.getResponse().isSuccess()) {
                // Only the first entry of a successful response is used.
                GeContractorListResponseModel geContractorListResponseModel = contractorDetailResponse.getData().get(0);
                employeeId = geContractorListResponseModel.getUniqueID();
                employeeName = geContractorListResponseModel.getName() + "(" + employeeId + ")";
                // The check icon marks a verified contractor. On failure the help icon is shown
                // and the ID is cleared, so "Enter valid employee id" blocks submission.
                imgContractorVerifyStatus.setImageResource(R.drawable.ic_check_circle);

            } else {
                employeeId = null;
                employeeName = null;
                imgContractorVerifyStatus.setImageResource(R.drawable.ic_help_black);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return closes this screen; a cancelled second step leaves the form
        // filled in.
        if(requestCode == REQUEST_NEXT_ACTIVITY && resultCode == Activity.RESULT_OK){
            finish();
        }
    }

    /**
     * Failed and cancelled calls are ignored. No message is shown, and spinners keep their earlier
     * contents until the user taps again.
     */
    @Override
    public void onError(String errorMessage, int requestId) {

    }

    @Override
    public void onRequestCancel(String errorMessage, int requestId) {

    }
}
