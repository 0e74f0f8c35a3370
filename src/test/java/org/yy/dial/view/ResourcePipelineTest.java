/*
 * Inflates the contact_edit layout with no parent and checks that the InputItem custom view takes
 * its title and hint from XML attributes. It reads them back from the item's own text and edit
 * children, so the test fails if the attributes are not carried from the layout into those child
 * views.
 */
package org.yy.dial.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.dial.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void inputItemShowsTitleAndHintFromXml() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.contact_edit, null);
        InputItem item = root.findViewById(R.id.contact_item);

        TextView title = item.findViewById(R.id.text);
        EditText edit = item.findViewById(R.id.edit);
        assertEquals(context.getString(R.string.layout_number), title.getText().toString());
        assertEquals(context.getString(R.string.layout_number_hint), edit.getHint().toString());
    }
}
