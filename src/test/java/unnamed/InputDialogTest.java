/*
 * StringListDialog adds entries to the list it was given by way of an InputDialog. An empty entry
 * leaves the input open and the list untouched, while a real number closes the input and is
 * appended to that same list, which the test reads directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    @Test
    public void addingANumberRefusesAnEmptyEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> numbers = new ArrayList<>();
        // The list is passed in and never read back from the dialog, so any change seen in it
        // proves the dialog writes into the caller's list.
        StringListDialog listDialog = new StringListDialog(activity, numbers, null);
        listDialog.show();
        listDialog.binding.addButton.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();

        input.binding.btnOk.performClick();
        assertTrue(input.isShowing());
        assertTrue(numbers.isEmpty());

        input.binding.etContent.setText("10086");
        input.binding.btnOk.performClick();
        assertFalse(input.isShowing());
        assertEquals(Collections.singletonList("10086"), numbers);
    }
}
