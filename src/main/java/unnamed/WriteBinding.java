/*
 * Binds the back, text, paste and ok views of write_numbers under a LinearLayout root; inflate
 * creates the layout, and bind checks every id and throws, naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.yy.dial.R;

/**
 * Views of the screen where numbers are typed or pasted.
 */
public final class WriteBinding {
  public final LinearLayout rootView;

  public final ImageButton backButton;

  public final EditText editText;

  public final Button pasteButton;

  public final Button okButton;

  public WriteBinding(LinearLayout rootView, ImageButton backButton, EditText editText,
      Button pasteButton, Button okButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editText = editText;
    this.pasteButton = pasteButton;
    this.okButton = okButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static WriteBinding inflate(LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes wait until the root is added to a
    // parent.
    return bind(inflater.inflate(R.layout.write_numbers, null, false));
  }

  public static WriteBinding bind(View rootView) {
    String missingId;
    // Leaving the labelled block by break jumps to the throw; the return inside runs only when all
    // four views exist.
    missingId: {
      // missingId is set before each lookup so that a break reports that id.
      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "etContent";
      EditText editText = rootView.findViewById(R.id.etContent);
      if (editText == null) {
        break missingId;
      }

      missingId = "btnPaste";
      Button pasteButton = rootView.findViewById(R.id.btnPaste);
      if (pasteButton == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button okButton = rootView.findViewById(R.id.btnOk);
      if (okButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WriteBinding((LinearLayout) rootView, backButton, editText, pasteButton, okButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
