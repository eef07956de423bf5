/*
 * Part of the backend stand-in (see Backend): the leave and attendance endpoints of the kiosk.
 * A leave request goes to the employee's forwarding approver (LFA), then to the sanctioning
 * approver (LSA); a sanctioned leave lowers the balance and marks its days in the attendance.
 */
package com.lantetix.milap.stub;

import static com.lantetix.milap.stub.Backend.fail;
import static com.lantetix.milap.stub.Backend.find;
import static com.lantetix.milap.stub.Backend.list;
import static com.lantetix.milap.stub.Backend.ok;
import static com.lantetix.milap.stub.Backend.one;
import static com.lantetix.milap.stub.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

class Kiosk {

    static final String PENDING = "Pending";
    static final String FORWARDED = "Forwarded";
    static final String SANCTIONED = "Sanctioned";
    static final String REJECTED = "Rejected";
    /** The dates the app sends with a leave application. */
    private static final DateTimeFormatter APPLY_DATE = DateTimeFormatter.ofPattern("yyyy-MMM-dd", Locale.US);

    private final Backend backend;
    private final JsonObject db;

    Kiosk(Backend backend) {
        this.backend = backend;
        this.db = backend.db;
        String kiosk = "/V360_API2/API/Kiosk/";
        backend.route(kiosk + "Request_Leave_Type", r -> list(db.getAsJsonArray("leaveTypes"), "No leave type found"));
        backend.route(kiosk + "Request_Leave_Apply", this::apply);
        backend.route(kiosk + "Request_Leave_Balance", this::balance);
        backend.route(kiosk + "Request_MyLeave_Details", r -> list(requests("Employee_ID", str(r, "Employee_ID"), null), "No leave request found"));
        backend.route(kiosk + "Request_Leave_Forwarding_List", r -> list(requests("LFA", str(r, "Employee_ID"), PENDING), "No request pending for forwarding"));
        backend.route(kiosk + "Request_Leave_Sanctioning_List", r -> list(requests("LSA", str(r, "Employee_ID"), FORWARDED), "No request pending for sanction"));
        backend.route(kiosk + "Request_Approve_Forwarded_Leave", r -> decide(r, "LFA", PENDING, FORWARDED));
        backend.route(kiosk + "Request_Approve_Sanctioning_Leave", r -> decide(r, "LSA", FORWARDED, SANCTIONED));
        backend.route("/V360_API2/Api/Kiosk/Request_Attendance", this::attendance);
    }

    private JsonObject apply(JsonObject request) {
        JsonObject employee = backend.known(request, "Employee_ID");
        JsonObject type = find(db.getAsJsonArray("leaveTypes"), "ID", str(request, "Leave_Type"));
        if (employee == null || type == null) {
            return fail(employee == null ? "Unknown employee" : "Unknown leave type");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(str(request, "From_Date"), APPLY_DATE);
            to = LocalDate.parse(str(request, "To_Date"), APPLY_DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            return fail("Invalid leave dates");
        }
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        if (days < 1) {
            return fail("The to date is before the from date");
        }
        String code = str(type, "Leave_Code");
        if (days > currentBalance(employee, code)) {
            return fail("Not enough " + code + " balance");
        }
        JsonArray requests = db.getAsJsonArray("leaveRequests");
        JsonObject leave = new JsonObject();
        leave.addProperty("ID", String.valueOf(requests.size() + 1));
        leave.addProperty("Application_No", "LV" + (1000 + requests.size() + 1));
        leave.add("Employee_ID", employee.get("EmployeeID"));
        leave.add("Employee_Name", employee.get("EmployeeName"));
        leave.addProperty("Application_Date", backend.today.toString());
        leave.addProperty("Leave_From_Date", from.toString());
        leave.addProperty("Leave_To_Date", to.toString());
        leave.addProperty("No_of_Days", String.valueOf(days));
        leave.addProperty("Leave_CODE", code);
        leave.addProperty("Remarks", str(request, "Remarks"));
        leave.addProperty("Requested_Leave_Status", PENDING);
        leave.add("LFA", employee.get("LFA"));
        leave.add("LSA", employee.get("LSA"));
        requests.add(leave);
        JsonObject status = new JsonObject();
        status.addProperty("Execute_Status", "Leave " + str(leave, "Application_No") + " of " + days + " day(s) is pending with "
                + str(backend.employee(str(employee, "LFA")), "EmployeeName") + " for forwarding");
        return ok("Leave applied", one(status));
    }

    /**
     * The days of sanctioned leave of a type that the employee has taken.
     */
    private long taken(JsonObject employee, String code) {
        long days = 0;
        for (JsonElement e : requests("Employee_ID", str(employee, "EmployeeID"), SANCTIONED)) {
            if (code.equals(str(e.getAsJsonObject(), "Leave_CODE"))) {
                days += Long.parseLong(str(e.getAsJsonObject(), "No_of_Days"));
            }
        }
        return days;
    }

    private long currentBalance(JsonObject employee, String code) {
        return db.getAsJsonObject("leaveAllotment").get(code).getAsLong() - taken(employee, code);
    }

    private JsonObject balance(JsonObject request) {
        JsonObject employee = backend.known(request, "Employee_ID");
        if (employee == null) {
            return fail("Unknown employee");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("leaveTypes")) {
            String code = str(e.getAsJsonObject(), "Leave_Code");
            JsonObject row = new JsonObject();
            row.add("Employee_ID", employee.get("EmployeeID"));
            row.add("Leave_Type_ID", e.getAsJsonObject().get("ID"));
            row.addProperty("Leave_COde", code);
            row.addProperty("Balance", db.getAsJsonObject("leaveAllotment").get(code).getAsString());
            row.addProperty("Current_Balance", String.valueOf(currentBalance(employee, code)));
            rows.add(row);
        }
        return ok("Success", rows);
    }

    /**
     * The leave requests whose key holds the value, in the given status (any where null).
     */
    private JsonArray requests(String key, String value, String status) {
        JsonArray found = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("leaveRequests")) {
            JsonObject leave = e.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(str(leave, key))
                    && (status == null || status.equals(str(leave, "Requested_Leave_Status")))) {
                found.add(leave);
            }
        }
        return found;
    }

    /**
     * An approver's decision ("Approved" or "Rejected") on a request waiting at their stage.
     */
    private JsonObject decide(JsonObject request, String approverKey, String waiting, String approved) {
        for (JsonElement e : requests(approverKey, str(request, "Updated_By"), waiting)) {
            JsonObject leave = e.getAsJsonObject();
            if (leave.get("ID").getAsString().equals(str(request, "ID"))) {
                boolean approve = "Approved".equalsIgnoreCase(str(request, "Status"));
                leave.addProperty("Requested_Leave_Status", approve ? approved : REJECTED);
                leave.addProperty("Approver_Remarks", str(request, "Remarks"));
                return ok("Leave " + str(leave, "Application_No") + " " + (approve ? approved : REJECTED).toLowerCase(Locale.US), null);
            }
        }
        return fail("No such request is waiting for you");
    }

    /**
     * The days of a month up to today: W on weekends, L on sanctioned leave, A on the employee's
     * absences (days of the month in the seed), else P with the general shift's times.
     */
    private JsonObject attendance(JsonObject request) {
        JsonObject employee = backend.known(request, "Employee_ID");
        if (employee == null) {
            return fail("Unknown employee");
        }
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(str(request, "Year")), Integer.parseInt(str(request, "Month")));
        } catch (RuntimeException e) {
            return fail("Invalid month");
        }
        JsonArray leaves = requests("Employee_ID", str(employee, "EmployeeID"), SANCTIONED);
        JsonArray absences = employee.has("Absences") ? employee.getAsJsonArray("Absences") : new JsonArray();
        JsonArray days = new JsonArray();
        for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()) && !day.isAfter(backend.today); day = day.plusDays(1)) {
            JsonObject row = new JsonObject();
            row.addProperty("AttnDate", day.toString());
            row.addProperty("ShiftCode", "G");
            String status = "P";
            if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                status = "W";
            } else if (onLeave(leaves, day)) {
                status = "L";
            } else if (absences.contains(new com.google.gson.JsonPrimitive(day.getDayOfMonth()))) {
                status = "A";
            } else {
                row.addProperty("InTime", String.format(Locale.US, "09:%02d", day.getDayOfMonth() % 15));
                row.addProperty("OutTime", String.format(Locale.US, "17:%02d", 30 + day.getDayOfMonth() % 20));
                row.addProperty("WorkedHour", String.format(Locale.US, "8:%02d", 30 + day.getDayOfMonth() % 20 - day.getDayOfMonth() % 15));
            }
            row.addProperty("Status", status);
            days.add(row);
        }
        return list(days, "No attendance found.");
    }

    private static boolean onLeave(JsonArray leaves, LocalDate day) {
        for (JsonElement e : leaves) {
            JsonObject leave = e.getAsJsonObject();
            if (!day.isBefore(LocalDate.parse(str(leave, "Leave_From_Date"))) && !day.isAfter(LocalDate.parse(str(leave, "Leave_To_Date")))) {
                return true;
            }
        }
        return false;
    }
}
