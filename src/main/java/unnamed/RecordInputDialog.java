/*
 * Wraps InputDialog so that the entered text is returned together with a value fixed when the
 * dialog is built.
 */
package unnamed;

import android.content.Context;

/**
 * InputDialog that hands the text on together with the item it was asked for, such as the
 * record of a call that just ended.
 */
public class RecordInputDialog<T> extends InputDialog {

    public interface Callback<T> {
        void onInput(String content, T data);
    }

    public RecordInputDialog(Context context, int title, final Callback<T> callback, final T data) {
        // data is captured when the dialog is constructed. Every result pairs the typed text with
        // that same object, so the caller does not need to remember which item the dialog was
        // opened for.
        super(context, title, new ItemCallback<String>() {
            @Override
            public void onResult(String content) {
                callback.onInput(content, data);
            }
        });
    }
}
