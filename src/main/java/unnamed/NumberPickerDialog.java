/*
 * Reuses InputDialog's text entry for whole numbers. The field is switched to a numeric keyboard,
 * and the text result is converted to an int before it reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;

import org.yy.dial.R;

/**
 * Asks for a whole number, starting from the current value, and hands it to the callback.
 */
public class NumberPickerDialog extends InputDialog {

    public NumberPickerDialog(Context context, int title, final ItemCallback<Integer> numberCallback, int value) {
        super(context, title, null, String.valueOf(value));
        binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces the callback that super received as null. Input is trimmed, so " 42 "
        // gives 42. Text that is not a number, or a value beyond the int range such as
        // "99999999999", shows the invalid-number toast, and numberCallback is not called.
        callback = new ItemCallback<String>() {
            @Override
            public void onResult(String input) {
                try {
                    numberCallback.onResult(Integer.parseInt(input.trim()));
                } catch (NumberFormatException e) {
                    ToastUtils.show(R.string.number_invalid);
                }
            }
        };
    }
}
