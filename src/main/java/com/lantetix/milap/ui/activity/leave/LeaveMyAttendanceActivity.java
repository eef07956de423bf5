/*
 * Shows one month of the employee's attendance on a calendar and lists the records for the
 * selected day. calendar holds the month being shown and currentSelectedDate the chosen day.
 * callAPI asks for attendance for calendar's month, and a successful response adds one coloured
 * event per record to the calendar. updateCalenderUI then copies that day's events into the list
 * and shows a message when the list is empty. onCreate, pull-to-refresh and month scrolling all
 * call callAPI, while tapping a day only re-reads events already loaded.
 */
package com.lantetix.milap.ui.activity.leave;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.leave.AttendanceEventAdapter;
import com.lantetix.milap.model.AttendanceModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.AttendanceResponse;
import com.lantetix.milap.response.model.AttendanceResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.utils.DateOperation;
import com.lantetix.milap.utils.JsonHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeaveMyAttendanceActivity extends BaseActivity implements ServiceCallBacks {
    /**
     * Starts at the current month and changes only in onMonthScroll; callAPI reads its year and
     * month for each request.
     */
    private Calendar calendar = Calendar.getInstance();
    private TextView txtErrorMessage;
    private TextView txtMonthYear;

    private CompactCalendarView compactCalendar;
    /**
     * Epoch milliseconds of the day whose records are listed, initially the current moment.
     */
    private long currentSelectedDate = new Date().getTime();

    private AttendanceEventAdapter adapter;

    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        init();
        callAPI();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("My Attendance");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new AttendanceEventAdapter(this);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.swipe_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPI();
            }
        });


        txtErrorMessage = findViewById(R.id.txt_error_message);
        txtErrorMessage.setVisibility(View.GONE);

        txtMonthYear = findViewById(R.id.txt_current_month_year);

        compactCalendar = findViewById(R.id.compact_calendar_view);
        compactCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        compactCalendar.displayOtherMonthDays(true);
        compactCalendar.setEventIndicatorStyle(CompactCalendarView.SMALL_INDICATOR);
        compactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                currentSelectedDate = dateClicked.getTime();
                // A day tap makes no request; it filters events already on the calendar, so days
                // outside the loaded month show an empty list.
                updateCalenderUI(null);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                calendar.setTime(firstDayOfNewMonth);
                // Scrolling selects the first day of the new month, so after loading the list
                // shows that day.
                currentSelectedDate = firstDayOfNewMonth.getTime();
                callAPI();
            }
        });
    }

    private void callAPI() {
        // Each callback below turns this refresh indicator off again.
        refreshLayout.setRefreshing(true);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January (0) is sent as "1".
        int month = calendar.get(Calendar.MONTH) + 1;

        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
        txtMonthYear.setText(sdf.format(calendar.getTime()));

        AttendanceModel model = new AttendanceModel();
        model.setEmployee_ID(getPreferenceManager().getEmployeeId());
        model.setMonth(String.valueOf(month));
        model.setYear(String.valueOf(year));

        ServiceManager manager = new ServiceManager(this, this);
        manager.attendanceAPI(model);
    }

    @Override
    public void onRequestComplete(Object data, int requestCode) {
        // Only code 123 is parsed here, while onError and onRequestCancel react to any code.
        if (requestCode == 123) {
            refreshLayout.setRefreshing(false);
            AttendanceResponse response = new JsonHelper().getGson().fromJson(data.toString(), AttendanceResponse.class);
            if (response.getResponse().isSuccess()) {
                setUpUIAsPerEventData(response.getData());
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // On success setUpUIAsPerEventData has already filled the list. This second call
            // replaces the empty-list text with the server message.
            updateCalenderUI(response.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateCalenderUI(message);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateCalenderUI(message);
    }


    private void setUpUIAsPerEventData(List<AttendanceResponseModel> events) {
        // Null data empties the list but leaves existing calendar events in place.
        if (events == null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        } else {
            // Removes the previous month's events so the calendar shows only this response.
            compactCalendar.removeAllEvents();
            for (AttendanceResponseModel event : events) {
                long fireDateTime = DateOperation.getMsFromAttendanceDate(event.getAttnDate());

                // Indicator colour by attendance status
                Event eventData = null;
                // Status matching ignores case: P is green, A red, L cyan, W blue, FP magenta, and
                // any other status dark grey.
                if (event.getStatus().equalsIgnoreCase("P"))
                    eventData = new Event(Color.GREEN, fireDateTime, event);
                else if (event.getStatus().equalsIgnoreCase("A"))
                    eventData = new Event(Color.RED, fireDateTime, event);
                else if (event.getStatus().equalsIgnoreCase("L"))
                    eventData = new Event(Color.CYAN, fireDateTime, event);
                else if (event.getStatus().equalsIgnoreCase("W"))
                    eventData = new Event(Color.BLUE, fireDateTime, event);
                else if (event.getStatus().equalsIgnoreCase("FP"))
                    eventData = new Event(Color.MAGENTA, fireDateTime, event);
                else
                    eventData = new Event(Color.DKGRAY, fireDateTime, event);

                compactCalendar.addEvent(eventData, true);
            }
            updateCalenderUI("No attendance found.");
        }
    }

    private void updateCalenderUI(String message) {
        // Returns the calendar events that fall on the selected day.
        List<Event> events = compactCalendar.getEvents(currentSelectedDate);

        adapter.clear();
        adapter.add(events);

        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            // With no message, the text is built from the selected day, for example "No attendance
            // found for date " followed by that day formatted by DateOperation.getDate.
            if (message == null) message = "No attendance found for date " + DateOperation.getDate(currentSelectedDate);
            txtErrorMessage.setText(message);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
