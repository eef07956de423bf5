/*
 * Collects the second step of a gate-entry pass request and submits it. It starts from a request
 * model passed in as JSON by an earlier screen, shows that model's values, and asks the user for a
 * gate, an approval authority, an exit date and time, an optional exit-for-hour value and a
 * remark. The approval-authority list is fetched lazily the first time its spinner is touched. On
 * submit, the choices are copied onto the same model and sent through ServiceManager, and the
 * results come back through the ServiceCallBacks methods keyed by a method number.
 */
package com.lantetix.milap.ui.activity.gateEntry;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.SpinnerStringAdapter;
import com.lantetix.milap.adapter.gateEntry.GeApprovalAuthoritySpinAdapter;
import com.lantetix.milap.model.GeBaseModel;
import com.lantetix.milap.model.GeNewRequestModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.ApprovalAuthorityResponse;
import com.lantetix.milap.response.GeContractorDetailResponse;
import com.lantetix.milap.response.model.ApprovalAuthorityResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.ui.dialog.TimePickerDialogFragment;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GeNewRequestTwoActivity extends BaseActivity implements ServiceCallBacks, TimePickerDialogFragment.OnTimeSelect {

  /**
   * Intent extra key for the JSON form of GeNewRequestModel; onCreate requires it.
   */
  public static final String FIELD_DATA = "data";

  /*UI Variables*/
  TextView txtEmployeeName;
  TextView txtEmployeeType;
  TextView txtRequestType;
  TextView txtReason;
  Spinner spinnerGateName;
  LinearLayout llApprovalAuthority;
  Spinner spinnerApprovalAuthority;
  EditText edtExitDate;
  LinearLayout llExitTime;
  EditText edtExitTime;
  LinearLayout llExitForHour;
  EditText edtExitForHour;
  EditText edtRemark;
  Button btnSubmit;

  /**
   * Picked date in epoch milliseconds, set in the date-picker callback.
   */
  private long exitDate;
  /**
   * Raw strings from the time picker; they go into the model unchanged, and exitForHour stays null
   * when its row is hidden.
   */
  private String exitTime;
  private String exitForHour;

  GeNewRequestModel requestModel;

  private String gateName;
  private String approvalAuthorityId;
  private SpinnerStringAdapter gateNameAdapter;
  private GeApprovalAuthoritySpinAdapter approvalAuthoritySpinAdapter;
  /**
   * Remembers which field opened the shared time picker, so onTimeSelect knows where to write the
   * result; holds PICKER_EXIT_TIME or PICKER_EXIT_FOR_HOUR.
   */
  private int curl;
  public static final int PICKER_EXIT_TIME = 3;
  public static final int PICKER_EXIT_FOR_HOUR = 5;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ge_new_request_two);

    // Without the extra there is no model to show, so the screen toasts and closes, returning
    // before init() touches any view.
    String data = getIntent().getStringExtra(FIELD_DATA);
    if (data == null) {
      ToastUtils.shortToast(R.string.no_parameter);
      finish();
      return;
    }

    requestModel = new Gson().fromJson(data, GeNewRequestModel.class);

    init();
  }

  /**
   * Binds the views, fills them from requestModel and wires every listener; requestModel must
   * already be set.
   */
  private void init() {
    setUpActionBarWithUpButton();
    setActionBarTitle("New Request");

    txtEmployeeName = findViewById(R.id.txt_employee_name);
    txtEmployeeType = findViewById(R.id.txt_employee_type);
    txtRequestType = findViewById(R.id.txt_request_type);
    txtReason = findViewById(R.id.txt_reason);
    spinnerGateName = findViewById(R.id.spinner_gate_name);
    llApprovalAuthority = findViewById(R.id.ll_approval_authority);
    spinnerApprovalAuthority = findViewById(R.id.spinner_approval_authority);
    edtExitDate = findViewById(R.id.edt_exit_date);
    llExitTime = findViewById(R.id.ll_exit_time);
    edtExitTime = findViewById(R.id.edt_exit_time);
    llExitForHour = findViewById(R.id.ll_exit_for_hour);
    edtExitForHour = findViewById(R.id.edt_exit_for_hour);
    edtRemark = findViewById(R.id.edt_remark);
    btnSubmit = findViewById(R.id.btn_submit);

    txtEmployeeName.setText(requestModel.getGateName());
    txtEmployeeType.setText("(" + requestModel.getEmployee_Type() + ")");
    txtRequestType.setText(requestModel.getRequest_Type());
    txtReason.setText(requestModel.getReason());

    // Only "In-Out" requests (any letter case) show the exit-for-hour row; validate() checks that
    // field only while the row is visible.
    if (requestModel.getRequest_Type().equalsIgnoreCase("In-Out")) {
      llExitForHour.setVisibility(View.VISIBLE);
    } else {
      llExitForHour.setVisibility(View.GONE);
    }

    // An "Employee" must pick an approver, so the id starts as null. For any other type the row is
    // hidden, the current user's own employee id is used, and validate() skips the approver check.
    if (requestModel.getEmployee_Type().equalsIgnoreCase("Employee")) {
      llApprovalAuthority.setVisibility(View.VISIBLE);
      approvalAuthorityId = null;
    } else {
      llApprovalAuthority.setVisibility(View.GONE);
      approvalAuthorityId = getPreferenceManager().getEmployeeId();
    }

    edtExitDate.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showFromDatePickerDialog();
      }
    });

    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        validate();
      }
    });

    spinnerGateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the "Select" placeholder, so it clears gateName and validate() rejects the
        // form.
        if (i < 1) {
          gateName = null;
        } else {
          gateName = gateNameAdapter.getItem(i);
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Fixed gate list; the first entry is the placeholder that the listener above treats as no
    // choice.
    List<String> gateNames = new ArrayList<>();
    gateNames.add("Select");
    gateNames.add("Parsabhata Gate");
    gateNames.add("Aluminia Gate");

    gateNameAdapter = new SpinnerStringAdapter(getApplicationContext(), 0, gateNames);
    spinnerGateName.setAdapter(gateNameAdapter);

    spinnerApprovalAuthority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The approver list also starts with a "Select" placeholder (added in onRequestComplete),
        // so position 0 maps to null.
        if (i < 1) {
          approvalAuthorityId = null;
        } else {
          approvalAuthorityId = approvalAuthoritySpinAdapter.getItem(i).getEmployee_ID();
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Loads approvers on the first finger lift while no adapter exists. Returning false lets the
    // spinner still handle the touch itself. Once the response sets the adapter, later touches
    // make no more calls.
    spinnerApprovalAuthority.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          try {
            if (approvalAuthoritySpinAdapter == null) callApprovalAuthorityAPI();
          } catch (NullPointerException e) {
            e.printStackTrace();
          }
        }
        return false;
      }
    });



    edtExitTime.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        TimePickerDialogFragment.newInstance().show(getSupportFragmentManager(), "");
      }
    });


    edtExitTime.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showTimePicker(PICKER_EXIT_TIME);
      }
    });

    edtExitForHour.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showTimePicker(PICKER_EXIT_FOR_HOUR);
      }
    });
  }

  /**
   * Stores the target field in curl before the dialog opens; the fragment reports back through
   * onTimeSelect.
   */
  private void showTimePicker(int pickerType) {
   curl = pickerType;
    TimePickerDialogFragment.newInstance().show(getSupportFragmentManager(), "");

  }

  private void callApprovalAuthorityAPI() {
    GeBaseModel baseModel = new GeBaseModel();
    baseModel.setEmployee_ID(getPreferenceManager().getEmployeeId());
    new ServiceManager(this, this).geApprovalAuthorityAPI(baseModel);
  }

  /**
   * Checks fields in a fixed order and stops at the first failure with one toast. The checks run
   * gate, approver (only when visible), date, exit time, exit-for-hour (only when visible), then
   * remark. Only when every check passes is the model filled and sent.
   */
  private void validate() {
    if (gateName == null) {
      ToastUtils.shortToast("Select gate name");
      return;
    }

    if (llApprovalAuthority.getVisibility() == View.VISIBLE
        && approvalAuthorityId == null) {
      ToastUtils.shortToast("Select approval authority");
      return;
    }

    if (TextUtils.isEmpty(edtExitDate.getText())) {
      ToastUtils.shortToast("Select exit date");
      return;
    }


    if (TextUtils.isEmpty(edtExitTime.getText())) {
      ToastUtils.shortToast("Enter exit time");
      return;
    }

    if (llExitForHour.getVisibility() == View.VISIBLE
        && TextUtils.isEmpty(edtExitForHour.getText())) {
      ToastUtils.shortToast("Enter exit for hour");
      return;
    }

    if (TextUtils.isEmpty(edtRemark.getText())) {
      ToastUtils.shortToast("Enter remark");
      return;
    }



    requestModel.setApproval_By(approvalAuthorityId);
    requestModel.setGateName(gateName);
    // The tag holds the picked date as yyyy-MM-dd, set together with the text in the date
    // callback, so a non-empty date field also has a tag.
    requestModel.setPassDate(edtExitDate.getTag().toString());
    requestModel.setPassTime(exitTime);
    requestModel.setExit_for_Hours(exitForHour);
    requestModel.setRemark(edtRemark.getText().toString());

    new ServiceManager(this, this).geSubmitRequestAPI(requestModel);
  }

  /**
   * Each response is parsed with JsonHelper's Gson. Method 206 is read as a
   * GeContractorDetailResponse: on success it toasts, sets RESULT_OK and closes; otherwise it only
   * toasts the message. Method 208 is read as an ApprovalAuthorityResponse.
   */
  @Override public void onRequestComplete(Object data, int method) {
    if (method == 206) {
      Gson gson = new JsonHelper().getGson();
      GeContractorDetailResponse response =
          gson.fromJson(data.toString(), GeContractorDetailResponse.class);

      if (response.getResponse().isSuccess()) {
        ToastUtils.shortToast(response.getResponse().getMessage());
        setResult(RESULT_OK);
        finish();
      } else {
        ToastUtils.shortToast(response.getResponse().getMessage());
      }
    }

    if (method == 208) {
      Gson gson = new JsonHelper().getGson();
      ApprovalAuthorityResponse response =
          gson.fromJson(data.toString(), ApprovalAuthorityResponse.class);

      if (response.getResponse().isSuccess()) {
        // Puts a placeholder entry named "Select" in front of the server list, so spinner index i
        // maps to server item i-1 and index 0 means no approver.
        List<ApprovalAuthorityResponseModel> responseModels = new ArrayList<>();

        ApprovalAuthorityResponseModel responseModel = new ApprovalAuthorityResponseModel();
        responseModel.setEmployee_Name("Select");
        responseModels.add(responseModel);
        responseModels.addAll(response.getData());

        approvalAuthoritySpinAdapter = new GeApprovalAuthoritySpinAdapter(getApplicationContext(), 0, responseModels);
        spinnerApprovalAuthority.setAdapter(approvalAuthoritySpinAdapter);

      } else {
        ToastUtils.shortToast(response.getResponse().getMessage());
      }
    }
  }

  /**
   * Only method 206 failures are shown to the user; for other method numbers nothing happens here.
   */
  @Override public void onError(String message, int method) {
    if (method == 206) {
      ToastUtils.shortToast(message);
    }
  }

  @Override public void onRequestCancel(String message, int method) {
    if (method == 206) {
      ToastUtils.shortToast(message);
    }
  }

  private void showFromDatePickerDialog() {
    // The dialog opens on today's date in the device's default time zone.
    final Calendar c = Calendar.getInstance(TimeZone.getDefault());

    DatePickerDialog dpd = new DatePickerDialog(this,
        new DatePickerDialog.OnDateSetListener() {

          @Override public void onDateSet(DatePicker view, int year, int monthOfYear,
              int dayOfMonth) {

            // Month is zero-based, so the +1 is needed. For example, day 5 with month index 2
            // gives "5/3/" plus the year. That is parsed back with dd/MM/yyyy, then shown as "05
            // Mar <year>" and tagged "<year>-03-05".
            String dateStr = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date date = null;
            try {
              date = sdf.parse(dateStr);
              exitDate = date.getTime();

              SimpleDateFormat displaySdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
              SimpleDateFormat tagSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

              edtExitDate.setText(displaySdf.format(date));
              edtExitDate.setTag(tagSdf.format(date));
            } catch (ParseException e) {
              e.printStackTrace();
            }
          }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    // Earlier days cannot be picked, so the earliest choice is today.
    dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    dpd.show();
  }

  /**
   * Writes the picked time into whichever field curl names, and also keeps it in the matching
   * field for validate() to send. If curl holds any other value, the result is dropped.
   */
  @Override public void onTimeSelect(String timeString) {
    if (curl == PICKER_EXIT_TIME) {
      edtExitTime.setText(timeString);
      exitTime = timeString;
    } else if (curl == PICKER_EXIT_FOR_HOUR) {
      edtExitForHour.setText(timeString);
      exitForHour = timeString;
    }
  }
}
