/*
 * Part of the backend stand-in (see Backend): the gate pass endpoints. A pass is requested for an
 * employee or a contractor, waits with its approver, and is approved or rejected there.
 */
package com.lantetix.milap.stub;

import static com.lantetix.milap.stub.Backend.fail;
import static com.lantetix.milap.stub.Backend.find;
import static com.lantetix.milap.stub.Backend.list;
import static com.lantetix.milap.stub.Backend.ok;
import static com.lantetix.milap.stub.Backend.one;
import static com.lantetix.milap.stub.Backend.pick;
import static com.lantetix.milap.stub.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

class Gate {

    private final Backend backend;
    private final JsonObject db;

    Gate(Backend backend) {
        this.backend = backend;
        this.db = backend.db;
        String gate = "/MyBalcoKiosk/";
        backend.route(gate + "Employee_Type/", r -> list(db.getAsJsonArray("gateEmployeeTypes"), "No employee type found"));
        backend.route(gate + "Employee_List/", r -> list(employees(null), "No employee found"));
        backend.route(gate + "Contractor_List/", this::contractor);
        backend.route(gate + "Approver_List/", r -> list(employees(str(r, "Employee_ID")), "No approver found"));
        backend.route(gate + "Request_Submit/", this::submit);
        backend.route(gate + "MyRequest/", r -> list(passes("Request_By_EmpID", str(r, "Employee_ID"), null), "No request found"));
        backend.route(gate + "Pending_Approval_List/", r -> list(passes("Approval_By", str(r, "Employee_ID"), "Pending"), "No pending request"));
        backend.route(gate + "Approved_Approval_List/", r -> list(passes("Approval_By", str(r, "Employee_ID"), "Approved"), "No approved request"));
        backend.route(gate + "Rejected_Request_List/", r -> list(passes("Approval_By", str(r, "Employee_ID"), "Rejected"), "No rejected request"));
        backend.route(gate + "Pending_Request_Approval/", this::decide);
    }

    /**
     * The employees who may be chosen (approvers: those of the seed, but the one asking).
     */
    private JsonArray employees(String approversFor) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("employees")) {
            JsonObject employee = e.getAsJsonObject();
            String id = str(employee, "EmployeeID");
            if (approversFor == null || db.getAsJsonArray("gateApprovers").contains(employee.get("EmployeeID")) && !id.equals(approversFor)) {
                JsonObject row = new JsonObject();
                row.addProperty("Employee_ID", id);
                row.add("Employee_Name", employee.get("EmployeeName"));
                row.add("Email_ID_Official", employee.get("EmailID"));
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject contractor(JsonObject request) {
        JsonObject contractor = find(db.getAsJsonArray("contractors"), "UniqueID", str(request, "Employee_ID"));
        return contractor == null ? fail("No contractor found") : ok("Success", one(contractor));
    }

    private JsonObject submit(JsonObject request) {
        JsonObject requester = backend.known(request, "Request_By_EmpID");
        if (requester == null) {
            return fail("Unknown employee");
        }
        String forId = str(request, "Request_For_EmpID");
        JsonObject person = "Employee".equalsIgnoreCase(str(request, "Employee_Type")) ? backend.employee(forId) : find(db.getAsJsonArray("contractors"), "UniqueID", forId);
        if (person == null) {
            return fail("Unknown employee or contractor");
        }
        if (backend.known(request, "Approval_By") == null) {
            return fail("Select an approver");
        }
        LocalDate date;
        LocalTime time;
        try {
            date = LocalDate.parse(str(request, "PassDate"));
            time = LocalTime.parse(str(request, "PassTime"));
        } catch (DateTimeParseException | NullPointerException e) {
            return fail("Invalid exit date or time");
        }
        JsonArray passes = db.getAsJsonArray("gatePasses");
        JsonObject pass = pick(request, "Employee_Type", "Request_For_EmpID", "Request_By_EmpID", "Request_Type", "Exit_for_Hours",
                "Reason", "Remark", "Approval_By", "Created_By", "GateName");
        pass.addProperty("ID", String.valueOf(passes.size() + 1));
        pass.add("Employee_Name", person.has("EmployeeName") ? person.get("EmployeeName") : person.get("Name"));
        pass.addProperty("PassDate", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        pass.addProperty("PassTime", date.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        pass.addProperty("Created_Date", System.currentTimeMillis());
        pass.addProperty("Status", "Pending");
        passes.add(pass);
        return ok("Request No " + str(pass, "ID") + " submitted for approval", null);
    }

    private JsonArray passes(String key, String value, String status) {
        JsonArray found = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("gatePasses")) {
            JsonObject pass = e.getAsJsonObject();
            if (String.valueOf(value).equalsIgnoreCase(str(pass, key)) && (status == null || status.equals(str(pass, "Status")))) {
                found.add(pass);
            }
        }
        return found;
    }

    private JsonObject decide(JsonObject request) {
        String status = str(request, "Status");
        if (!"Approved".equals(status) && !"Rejected".equals(status)) {
            return fail("Invalid status");
        }
        JsonObject pass = find(db.getAsJsonArray("gatePasses"), "ID", str(request, "ID"));
        if (pass == null) {
            return fail("No such request");
        }
        if (!"Pending".equals(str(pass, "Status"))) {
            return fail("Request No " + str(pass, "ID") + " is already " + str(pass, "Status").toLowerCase());
        }
        pass.addProperty("Status", status);
        pass.addProperty("Updated_Date", backend.today.toString());
        return ok("Request No " + str(pass, "ID") + " " + status.toLowerCase(), null);
    }
}
