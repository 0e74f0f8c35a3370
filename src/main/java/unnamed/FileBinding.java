/*
 * Finds the file import screen's back, pick-file and download views after inflating the layout
 * without a parent, and fails on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.yy.dial.R;

/**
 * Views of the file import screen.
 */
public final class FileBinding {
  public final LinearLayout rootView;

  public final ImageButton backButton;

  public final View fileButton;

  public final View downloadButton;

  public FileBinding(LinearLayout rootView, ImageButton backButton, View fileButton,
      View downloadButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fileButton = fileButton;
    this.downloadButton = downloadButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FileBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.file_import, null, false));
  }

  public static FileBinding bind(View rootView) {
    String missingId;
    missingId: {
      // Field names differ from the layout ids (backButton is backBtn, fileButton is btnFile,
      // downloadButton is btnDownload). missingId holds the layout id, so the error names what to
      // look for in the XML.
      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnFile";
      // Typed as plain View, so the layout may use any view class for these two buttons.
      View fileButton = rootView.findViewById(R.id.btnFile);
      if (fileButton == null) {
        break missingId;
      }

      missingId = "btnDownload";
      View downloadButton = rootView.findViewById(R.id.btnDownload);
      if (downloadButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FileBinding((LinearLayout) rootView, backButton, fileButton, downloadButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
