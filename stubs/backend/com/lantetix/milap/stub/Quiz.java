/*
 * Part of the backend stand-in (see Backend): the quiz endpoints. An employee is given a quiz's
 * questions one at a time, each answer is kept, and the final submit scores the answers by the
 * marks per question against the passing marks and keeps the result in the history.
 */
package com.lantetix.milap.stub;

import static com.lantetix.milap.stub.Backend.fail;
import static com.lantetix.milap.stub.Backend.find;
import static com.lantetix.milap.stub.Backend.list;
import static com.lantetix.milap.stub.Backend.ok;
import static com.lantetix.milap.stub.Backend.pick;
import static com.lantetix.milap.stub.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

class Quiz {

    /** The app's date-time format (its JsonHelper). */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Backend backend;
    private final JsonObject db;

    Quiz(Backend backend) {
        this.backend = backend;
        this.db = backend.db;
        backend.route("/API/Quiz_List/", this::quizList);
        backend.route("/API/List_Study_Material/", r -> quiz(str(r, "Quiz_ID")) == null ? fail("No such quiz")
                : list(backend.withFileUrls(quiz(str(r, "Quiz_ID")).getAsJsonArray("Material")), "No study material found"));
        backend.route("/API/Temp_Question_List/", this::nextQuestion);
        backend.route("/API/Temp_Next_Question_Submit/", this::answer);
        backend.route("/API/Preview_questions_with_answers/", this::preview);
        backend.route("/API/Temp_Final_Question_Submit/", this::finalSubmit);
        backend.route("/API/Quiz_History/", r -> list(where(db.getAsJsonArray("quizResults"), str(r, "Employee_ID"), null), "No quiz history found"));
        backend.route("/API/Answered_Questions_History/", this::answerKey);
    }

    private JsonObject quiz(String id) {
        return find(db.getAsJsonArray("quizzes"), "ID", id);
    }

    private static int marksPerQuestion(JsonObject quiz) {
        return quiz.get("Marks_Per_Question").getAsInt();
    }

    private static int totalMarks(JsonObject quiz) {
        return marksPerQuestion(quiz) * quiz.getAsJsonArray("Questions").size();
    }

    /**
     * The rows of an employee (and of a quiz, where given).
     */
    private static JsonArray where(JsonArray rows, String employee, String quizId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (String.valueOf(employee).equals(str(row, "Employee_ID")) && (quizId == null || quizId.equals(str(row, "Quiz_ID")))) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * The quizzes open today that the employee has not finished.
     */
    private JsonObject quizList(JsonObject request) {
        String employee = str(request, "Employee_ID");
        if (backend.employee(employee) == null) {
            return fail("Unknown employee");
        }
        LocalDateTime now = backend.today.atStartOfDay();
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("quizzes")) {
            JsonObject quiz = e.getAsJsonObject();
            if (where(db.getAsJsonArray("quizResults"), employee, str(quiz, "ID")).size() == 0
                    && !LocalDateTime.parse(str(quiz, "From_Date")).isAfter(now) && !LocalDateTime.parse(str(quiz, "To_Date")).isBefore(now)) {
                JsonObject row = pick(quiz, "ID", "Test_Title", "From_Date", "To_Date", "Marks_Per_Question", "Passing_Marks", "Test_Owner");
                row.addProperty("No_of_Questions", String.valueOf(quiz.getAsJsonArray("Questions").size()));
                row.addProperty("Total_Marks", String.valueOf(totalMarks(quiz)));
                row.addProperty("Quiz_Status", "Open");
                rows.add(row);
            }
        }
        return list(rows, "No quiz is open now");
    }

    /**
     * The employee's answer to a question, or null.
     */
    private JsonObject answerTo(String employee, JsonObject quiz, String questionId) {
        for (JsonElement e : where(db.getAsJsonArray("quizAnswers"), employee, str(quiz, "ID"))) {
            if (questionId.equals(str(e.getAsJsonObject(), "Que_ID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The first question not yet answered, with SR_No its place; once all are answered, only the
     * count of questions and SR_No the count answered.
     */
    private JsonObject nextQuestion(JsonObject request) {
        JsonObject quiz = quiz(str(request, "Quiz_ID"));
        String employee = str(request, "Employee_ID");
        if (quiz == null || backend.employee(employee) == null) {
            return fail("No such quiz");
        }
        JsonArray questions = quiz.getAsJsonArray("Questions");
        JsonObject data = new JsonObject();
        data.addProperty("Que_Count", questions.size());
        data.addProperty("SR_No", questions.size());
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            if (answerTo(employee, quiz, str(question, "ID")) == null) {
                data = pick(question, "ID", "Question", "Option_A", "Option_B", "Option_C", "Option_D");
                data.add("Test_ID", quiz.get("ID"));
                data.addProperty("Que_Count", questions.size());
                data.addProperty("SR_No", i + 1);
                break;
            }
        }
        return ok("Success", data);
    }

    private JsonObject answer(JsonObject request) {
        JsonObject quiz = quiz(str(request, "Quiz_ID"));
        String employee = str(request, "Employee_ID");
        String option = str(request, "Given_Ans");
        if (quiz == null || find(quiz.getAsJsonArray("Questions"), "ID", String.valueOf(str(request, "Que_ID"))) == null) {
            return fail("No such question");
        }
        if (option == null || !option.matches("[ABCD]")) {
            return fail("Please select answer");
        }
        if (answerTo(employee, quiz, str(request, "Que_ID")) != null) {
            return fail("This question is already answered");
        }
        db.getAsJsonArray("quizAnswers").add(pick(request, "Employee_ID", "Quiz_ID", "Que_ID", "Given_Ans"));
        return ok("Answer saved", null);
    }

    /**
     * The questions the employee has answered, with the correct and the given option.
     */
    private JsonArray answered(String employee, JsonObject quiz) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : where(db.getAsJsonArray("quizAnswers"), employee, str(quiz, "ID"))) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject question = find(quiz.getAsJsonArray("Questions"), "ID", str(answer, "Que_ID"));
            String correct = str(question, "Correct_Option");
            String given = str(answer, "Given_Ans");
            JsonObject row = pick(question, "ID", "Question", "Option_A", "Option_B", "Option_C", "Option_D");
            row.addProperty("Correct_Option", correct);
            row.addProperty("Given_Option", given);
            row.addProperty("Correct_Answer", str(question, "Option_" + correct));
            row.addProperty("Given_Answer", str(question, "Option_" + given));
            row.addProperty("Result", correct.equals(given) ? "Right" : "Wrong");
            rows.add(row);
        }
        return rows;
    }

    private JsonObject preview(JsonObject request) {
        JsonObject quiz = quiz(str(request, "Quiz_ID"));
        if (quiz == null) {
            return fail("No such quiz");
        }
        return list(answered(str(request, "Employee_ID"), quiz), "No data found");
    }

    private JsonObject finalSubmit(JsonObject request) {
        JsonObject quiz = quiz(str(request, "Quiz_ID"));
        String employee = str(request, "Employee_ID");
        if (quiz == null) {
            return fail("No such quiz");
        }
        if (where(db.getAsJsonArray("quizResults"), employee, str(quiz, "ID")).size() > 0) {
            return fail("This quiz is already submitted");
        }
        JsonArray answered = answered(employee, quiz);
        if (answered.size() < quiz.getAsJsonArray("Questions").size()) {
            return fail("Answer all the questions first");
        }
        int achieved = 0;
        for (JsonElement e : answered) {
            if ("Right".equals(str(e.getAsJsonObject(), "Result"))) {
                achieved += marksPerQuestion(quiz);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("ID", String.valueOf(db.getAsJsonArray("quizResults").size() + 1));
        result.addProperty("Employee_ID", employee);
        result.add("Quiz_ID", quiz.get("ID"));
        result.add("Test_Title", quiz.get("Test_Title"));
        result.addProperty("Achieved_Marks", String.valueOf(achieved));
        result.addProperty("Total_Marks", String.valueOf(totalMarks(quiz)));
        result.add("Passing_Marks", quiz.get("Passing_Marks"));
        result.addProperty("Result", achieved >= quiz.get("Passing_Marks").getAsInt() ? "Pass" : "Fail");
        result.addProperty("Date_Time", LocalDateTime.of(backend.today, LocalTime.now()).format(DATE_TIME));
        db.getAsJsonArray("quizResults").add(result);
        return ok("Quiz submitted", pick(result, "Total_Marks", "Achieved_Marks", "Result"));
    }

    private JsonObject answerKey(JsonObject request) {
        JsonObject quiz = quiz(str(request, "Quiz_ID"));
        if (quiz == null) {
            return fail("No such quiz");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : answered(str(request, "Employee_ID"), quiz)) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("Que_ID", answer.get("ID"));
            row.add("Question", answer.get("Question"));
            row.add("Given_Ans", answer.get("Given_Option"));
            row.add("Correct_Ans", answer.get("Correct_Option"));
            row.add("Given_Answer", answer.get("Given_Answer"));
            row.add("Correct_Answer", answer.get("Correct_Answer"));
            boolean right = "Right".equals(str(answer, "Result"));
            row.addProperty("IS_Correct", right ? "1" : "0");
            row.addProperty("Mark", String.valueOf(right ? marksPerQuestion(quiz) : 0));
            rows.add(row);
        }
        return list(rows, "No answer found");
    }
}
