/*
 * Robolectric tests drive the quiz screens against the test backend after signing in as employee
 * E1001. They cover the open-quiz list, its study material, answering one question at a time, the
 * result screen, and the history dialog with its answer key. Screens are launched through AppTest
 * helpers, and each test waits on Host.idleUntil conditions because loading finishes
 * asynchronously. answerAll plays a whole quiz through the questions screen, and result launches
 * the result screen it reaches, so the scoring tests and the history test share one path. Going by
 * the assertions, quiz 1 has three questions worth six marks, and its right answers are B, C and
 * D.
 */
package com.lantetix.milap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.host.Host;
import com.lantetix.milap.ui.activity.quiz.QuizListActivity;
import com.lantetix.milap.ui.activity.quiz.QuizQuestionsActivity;
import com.lantetix.milap.ui.activity.quiz.QuizResultActivity;
import com.lantetix.milap.ui.activity.quiz.QuizStudyMaterialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends AppTest {

    /**
     * Every test here needs a signed-in user, so JUnit runs this before each one.
     */
    @Before
    public void signIn() {
        logIn("E1001");
    }

    /**
     * Builds an intent for the given quiz screen that carries quiz ID "1", which is the quiz the
     * list shows.
     */
    private static Intent quizIntent(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(QuizQuestionsActivity.FIELD_QUIZ_ID, "1");
        return intent;
    }

    @Test
    public void theListShowsOpenQuizzesAndStartsOneForAResult() {
        ActivityController<QuizListActivity> controller = Robolectric.buildActivity(QuizListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // The list loads asynchronously, and one row means the single open quiz has arrived.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View quiz = row(list, 0);
        // The row's visible text is the title, then three numbers, then the opening and closing
        // dates, then the study material button's label.
        assertEquals("Fire Safety\n3\n6\n2\n01 Jan 2025\n31 Dec 2030\nStudy material", Host.visibleText(quiz));
        quiz.findViewById(R.id.txt_btn_study_material).performClick();
        Intent material = next();
        assertEquals(".ui.activity.quiz.QuizStudyMaterialActivity", started(material));
        assertEquals("1", material.getStringExtra(QuizStudyMaterialActivity.FIELD_QUIZ_ID));
        // Tapping the row itself, unlike its button, starts the questions screen for a result,
        // with REQUEST_ACTIVITY as the request code.
        quiz.performClick();
        ShadowActivity.IntentForResult play = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals("1", play.intent.getStringExtra(QuizQuestionsActivity.FIELD_QUIZ_ID));
        assertEquals(QuizQuestionsActivity.REQUEST_ACTIVITY, play.requestCode);

        // Robolectric does not launch the started activity, so answerAll plays the quiz on its own
        // questions screen; B, C and D are all right.
        answerAll("B", "C", "D");
        // Feeding RESULT_OK back makes the list reload. The finished quiz is no longer open, so
        // the list drops to zero rows and the empty message shows.
        shadowOf(controller.get()).receiveResult(play.intent, Activity.RESULT_OK, null);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("No quiz is open now", text(controller.get().getWindow().getDecorView(), R.id.txt_error_message));
    }

    @Test
    public void studyMaterialOpensByFileType() {
        QuizStudyMaterialActivity screen = launch(QuizStudyMaterialActivity.class, quizIntent(QuizStudyMaterialActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Quiz 1 has three material files: a PDF, a video and one of an unsupported type, in that
        // order.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        tap(list, 0);
        assertEquals(".ui.activity.PdfViewActivity", started(next()));
        tap(list, 1);
        assertEquals(".ui.activity.VideoPlayActivity", started(next()));
        tap(list, 2);
        // The third file starts no screen and only raises a toast.
        assertEquals("Unknown file format", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Answers the questions in turn with the options given, through the questions screen; returns
     * the result screen's intent.
     */
    private Intent answerAll(String... options) {
        // Each pass of the loop picks one option by its view tag on the single shown question,
        // then submits it.
        QuizQuestionsActivity screen = launch(QuizQuestionsActivity.class, quizIntent(QuizQuestionsActivity.class));
        RecyclerView question = screen.findViewById(R.id.recycler_quiz_question);
        for (int i = 0; i < options.length; i++) {
            final String attempted = String.valueOf(i);
            // This waits until the attempt counter reads i, so the previous submit has been saved
            // and the next question is shown before any tap. For i = 0 it only waits for the first
            // question to load.
            Host.idleUntil(() -> question.getAdapter().getItemCount() == 1 && attempted.equals(text(screen.getWindow().getDecorView(), R.id.txt_attempt_count)));
            ViewGroup choices = row(question, 0).findViewById(R.id.icon_group);
            choices.findViewWithTag(options[i]).performClick();
            screen.findViewById(R.id.btn_submit_test).performClick();
        }
        // Started intents are skipped until one targets QuizResultActivity.
        Intent result = next();
        while (!QuizResultActivity.class.getName().equals(result.getComponent().getClassName())) {
            result = next();
        }
        // with no question left, the button sends nothing
        screen.findViewById(R.id.btn_submit_test).performClick();
        return result;
    }

    @Test
    public void questionsComeOneAtATimeWithTheirCountsAndPreviousAnswers() {
        QuizQuestionsActivity screen = launch(QuizQuestionsActivity.class, quizIntent(QuizQuestionsActivity.class));
        View root = screen.getWindow().getDecorView();
        RecyclerView question = screen.findViewById(R.id.recycler_quiz_question);
        Host.idleUntil(() -> question.getAdapter().getItemCount() == 1);
        // Before any answer the counters read three questions, none attempted and three left.
        assertEquals("3 0 3", text(root, R.id.txt_question_count) + " " + text(root, R.id.txt_attempt_count) + " " + text(root, R.id.txt_un_attempt_count));
        screen.findViewById(R.id.btn_submit_test).performClick();
        // Submitting with no option chosen only raises a toast and keeps the same question.
        assertEquals("Please select answer", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) row(question, 0).findViewById(R.id.icon_group)).findViewWithTag("A").performClick();
        screen.findViewById(R.id.btn_submit_test).performClick();
        waitForToast("Answer saved");
        // Once A is saved, the attempt counter reads 1 and the single row holds the second
        // question.
        Host.idleUntil(() -> "1".equals(text(root, R.id.txt_attempt_count)));
        assertEquals("The fire station number is", text(row(question, 0), R.id.txt_text));
        RecyclerView previous = screen.findViewById(R.id.recycler_previous_question);
        // The answered question moves into the previous list with both answers: the right one, B,
        // and the given one, A.
        Host.idleUntil(() -> previous.getAdapter().getItemCount() == 1);
        View answered = row(previous, 0);
        assertEquals("B. CO2", text(answered, R.id.txt_correct_answer));
        assertEquals("A. Water", text(answered, R.id.txt_given_answer));
    }

    /**
     * Plays the quiz with the given options and launches the result screen from the intent that
     * answerAll returns.
     */
    private QuizResultActivity result(String... options) {
        return (QuizResultActivity) Host.launch(answerAll(options));
    }

    @Test
    public void twoRightAnswersOfThreePass() {
        // Only the second answer is wrong, so 2 right at 2 marks each gives 4 of 6, which is a
        // pass.
        QuizResultActivity result = result("B", "A", "D");
        assertEquals("4 / 6", text(result.getWindow().getDecorView(), R.id.txt_total_marks));
        assertEquals("Pass", text(result.getWindow().getDecorView(), R.id.txt_result));
        // The bottom button finishes the result screen with RESULT_OK, the result the list screen
        // reloads on in the first test.
        result.findViewById(R.id.btn_bottom).performClick();
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
    }

    @Test
    public void oneRightAnswerOfThreeFails() {
        // Only the second answer, C, is right, so the score is 2 of 6 and a fail.
        QuizResultActivity result = result("A", "C", "A");
        assertEquals("2 / 6", text(result.getWindow().getDecorView(), R.id.txt_total_marks));
        assertEquals("Fail", text(result.getWindow().getDecorView(), R.id.txt_result));
    }

    @Test
    public void historyListsTheFinishedQuizAndOpensItsAnswerKey() {
        // Finishing a quiz first gives the history one entry, scored 4 / 6.
        result("B", "A", "D");
        QuizListActivity screen = launch(QuizListActivity.class);
        // The menu item with ID 1 opens the history, and the test waits until its dialog's list
        // exists.
        shadowOf(screen).clickMenuItem(1);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog history = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Fire Safety\n4 / 6  Pass", history.getListView().getAdapter().getItem(0).toString());
        // Tapping the entry replaces the history dialog with the answer-key dialog.
        history.getListView().performItemClick(null, 0, 0);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != history);
        View keyRow = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.txt_title);
        // The key dialog gives no handle on its list, so the loop climbs from a row's title view
        // until the parent is the RecyclerView.
        while (!(keyRow.getParent() instanceof RecyclerView)) {
            keyRow = (View) keyRow.getParent();
        }
        RecyclerView key = (RecyclerView) keyRow.getParent();
        assertEquals(3, key.getAdapter().getItemCount());
        // Answers B, A, D checked against key B, C, D give right, wrong, right.
        int[] icons = {R.drawable.ic_right_answer, R.drawable.ic_wrong_answer, R.drawable.ic_right_answer};
        for (int i = 0; i < icons.length; i++) {
            ImageView status = row(key, i).findViewById(R.id.img_status);
            assertEquals(icons[i], shadowOf(status.getDrawable()).getCreatedFromResId());
        }
    }
}
