/*
 * Lists attendance days as RecyclerView rows inflated from list_item_calender_event. Each row
 * comes from a calendar Event whose colour tints a status strip and whose attached data holds the
 * attendance record. Events are appended through add and bound by position, filling in the date,
 * status, shift, in and out times, and hours worked.
 */
package com.lantetix.milap.adapter.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.lantetix.milap.R;
import com.lantetix.milap.response.model.AttendanceResponseModel;
import com.lantetix.milap.utils.DateOperation;

import java.util.ArrayList;
import java.util.List;

public class AttendanceEventAdapter extends RecyclerView.Adapter<AttendanceEventAdapter.ViewHolder> {
    /**
     * Every Event stored here must carry an AttendanceResponseModel as its data, because binding
     * casts it without a check.
     */
    private List<Event> list = new ArrayList<>();
    private Context context;

    public AttendanceEventAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calender_event, parent, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Event item = getObject(position);
        // Data of another type throws ClassCastException. Null data gives a null model, and the
        // next line then throws NullPointerException.
        AttendanceResponseModel model = (AttendanceResponseModel) item.getData();
        holder.txtDate.setText(DateOperation.parseAttendanceDate(model.getAttnDate()));
        // The strip uses the event's own colour, so a row shows the same colour value its Event
        // carries on the calendar.
        holder.llStatus.setBackgroundColor(item.getColor());
        holder.txtStatusName.setText(model.getStatus());
        holder.txtShiftName.setText(model.getShiftCode());
        holder.txtInTimeName.setText(model.getInTime());
        holder.txtOutTimeName.setText(model.getOutTime());
        // Times and worked hours are shown as the model returns them, with no formatting; only the
        // date goes through DateOperation.
        holder.txtWorkHours.setText(model.getWorkedHour());
    }

    /**
     * A null list is ignored. Otherwise the events are appended after the current ones and all
     * rows are redrawn.
     */
    public void add(List<Event> list) {
        if (null == list)
            return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears without notifying, so stale rows stay on screen until a later add calls
     * notifyDataSetChanged.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public Event getObject(int position) {
        return list.get(position);
    }

    /**
     * Finds the six text views and the status strip once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate, txtStatusName, txtShiftName, txtInTimeName, txtOutTimeName, txtWorkHours;
        LinearLayout llStatus;

        public ViewHolder(View view) {
            super(view);
            this.txtDate = view.findViewById(R.id.txt_date);
            this.llStatus = view.findViewById(R.id.ll_status);
            this.txtStatusName = view.findViewById(R.id.txt_status_name);
            this.txtShiftName = view.findViewById(R.id.txt_shift_name);
            this.txtInTimeName = view.findViewById(R.id.txt_in_time_name);
            this.txtOutTimeName = view.findViewById(R.id.txt_out_time_name);
            this.txtWorkHours = view.findViewById(R.id.txt_work_hours);
        }
    }
}
