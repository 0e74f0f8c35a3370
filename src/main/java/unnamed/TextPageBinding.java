/*
 * Wraps the text_page layout: a FrameLayout root with one TextView. inflate passes the root to
 * bind, which throws a NullPointerException if the text child is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.yy.dial.R;

public final class TextPageBinding {
  public final FrameLayout rootView;

  public final TextView textView;

  public TextPageBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TextPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does so only when asked. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.text_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextPageBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "text";
      TextView textView = rootView.findViewById(R.id.text);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new TextPageBinding((FrameLayout) rootView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
