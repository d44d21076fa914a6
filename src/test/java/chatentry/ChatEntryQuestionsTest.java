/*
 * Drives the question screens through Robolectric by building an activity, clicking a view, and
 * taking the intent its shadow recorded as started. The next activity is then built from that same
 * intent, so extras reach it as the app passes them. Three helpers share this pattern: text reads
 * a TextView by id, clickCategoryRow taps a RecyclerView row, and clickQuestion taps a child of
 * the question LinearLayout. The tests check the "type" and "category" extras and that the answer
 * screen repeats the clicked label.
 */
package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Quick question → answer; category → question → answer; the store rows; every listed question's answer. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryQuestionsTest {

    /**
     * Casts without checking, so an id that is not a TextView throws ClassCastException and an id
     * missing from the layout throws NullPointerException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks row {@code position} of the categories list and returns the intent it started. */
    static Intent clickCategoryRow(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.mainListRecycler);
        // Rows off screen have no view holder, so the list is scrolled and the main looper idled
        // to let layout run; otherwise findViewHolderForAdapterPosition can return null and the
        // click throws.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns and gives null if the click started
        // nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The index is a zero-based child position, while the "type" extra numbers questions from one,
     * so index 2 leads to "category3_question3".
     */
    static Intent clickQuestion(ActCategoryQuestion screen, int index) {
        ((LinearLayout) screen.findViewById(R.id.questionList)).getChildAt(index).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void quickQuestionOpensItsAnswer() {
        ChatQuickQuestAct quick = Robolectric.buildActivity(ChatQuickQuestAct.class).setup().get();
        ViewGroup row = quick.findViewById(R.id.btnQuestion4);
        // The label is read from the row's first child before the click so the answer screen can
        // be compared with what the user tapped.
        String label = ((TextView) row.getChildAt(0)).getText().toString();
        row.performClick();
        Intent next = shadowOf(quick).getNextStartedActivity();
        assertEquals(ActAnswer.class.getName(), next.getComponent().getClassName());
        assertEquals("main_question4", next.getStringExtra("type"));
        ActAnswer answer = Robolectric.buildActivity(ActAnswer.class, next).setup().get();
        assertEquals(label, text(answer, R.id.txtQuestion));
        assertTrue(text(answer, R.id.txtAnswer).contains("Test yourself"));
    }

    @Test
    public void categoryThenQuestionThenAnswer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 2 is the third row, and its "category" extra is the one-based number as a
        // String, "3".
        Intent category = clickCategoryRow(main, 2);
        assertEquals(ActCategoryQuestion.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("category"));
        ActCategoryQuestion questions = Robolectric.buildActivity(ActCategoryQuestion.class, category).setup().get();
        assertEquals("Fitness", text(questions, R.id.txtTitle));
        Intent answerIntent = clickQuestion(questions, 2);
        assertEquals("category3_question3", answerIntent.getStringExtra("type"));
        ActAnswer answer = Robolectric.buildActivity(ActAnswer.class, answerIntent).setup().get();
        assertEquals("How do I start running as a beginner?", text(answer, R.id.txtQuestion));
        assertTrue(text(answer, R.id.txtAnswer).startsWith("Start with run-walk intervals"));
    }

    @Test
    public void adRowsOpenTheirStorePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows 6 and 7 are not categories; they start ACTION_VIEW intents carrying a store page
        // instead of opening the question screen.
        Intent talkify = clickCategoryRow(main, 6);
        assertEquals(Intent.ACTION_VIEW, talkify.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.ai.face.animator.sing.talk", talkify.getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.aitool.ai.chatapp",
                clickCategoryRow(main, 7).getDataString());
    }

    /** Each category lists its questions in order, and each opens the answer it is labelled with. */
    @Test
    public void everyListedQuestionOpensTheAnswerItShows() {
        // Expected question count per category, read at c - 1; for example, category 1 must list 7
        // questions.
        int[] counts = {7, 4, 5, 4, 4, 4};
        for (int c = 1; c <= 6; c++) {
            // An intent holding only the category extra is enough to build the screen without
            // going through the main list.
            Intent intent = new Intent().putExtra("category", String.valueOf(c));
            ActCategoryQuestion screen = Robolectric.buildActivity(ActCategoryQuestion.class, intent).setup().get();
            LinearLayout list = screen.findViewById(R.id.questionList);
            assertEquals(counts[c - 1], list.getChildCount());
            for (int q = 0; q < counts[c - 1]; q++) {
                String label = ((TextView) list.getChildAt(q)).getText().toString();
                // The same screen can be clicked again and again because each
                // getNextStartedActivity call takes only the newest intent.
                Intent next = clickQuestion(screen, q);
                assertEquals("category" + c + "_question" + (q + 1), next.getStringExtra("type"));
                ActAnswer answer = Robolectric.buildActivity(ActAnswer.class, next).setup().get();
                assertEquals(label, text(answer, R.id.txtQuestion));
                // The label is the assertion message, so a failure names the question whose answer
                // came out empty.
                assertFalse(label, text(answer, R.id.txtAnswer).isEmpty());
            }
        }
    }
}
