/*
 * Shows CountdownDialog on a Robolectric activity and checks both ways it reports the button's
 * choice. The choice is reported automatically once the 5 s countdown ends, and immediately on a
 * click. The label read right after show() is the choice. Later button text and listener results
 * are compared against it while the main looper is advanced to drive the countdown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.soltarex.wepvuqbrvm.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownDialogTest {

    // A message, a 5 s countdown on the button, the choice reported at 0 or on click
    @Test
    public void countsDownAndReportsChoiceAtZeroOrOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        CountdownDialog dialog = new CountdownDialog(activity);
        dialog.setListener(results::add);
        dialog.show();
        Button button = dialog.findViewById(R.id.btn_confirm);
        String choice = button.getText().toString();
        assertNotEquals("", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s the button text still starts with the choice but has gained a countdown
        // suffix, and nothing has been reported yet.
        assertTrue(button.getText().toString().startsWith(choice));
        assertNotEquals(choice, button.getText().toString());
        assertTrue(results.isEmpty());
        // Another 4 s passes the 5 s mark, so the choice is reported exactly once and the dialog
        // is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of(choice), results);
        assertFalse(dialog.isShowing());

        CountdownDialog clicked = new CountdownDialog(activity);
        clicked.setListener(results::add);
        clicked.show();
        Button clickedButton = clicked.findViewById(R.id.btn_confirm);
        String clickedChoice = clickedButton.getText().toString();
        // A click before any time passes reports this dialog's choice at once and dismisses it,
        // and results keeps the earlier entry.
        clickedButton.performClick();
        assertEquals(List.of(choice, clickedChoice), results);
        assertFalse(clicked.isShowing());
    }
}
