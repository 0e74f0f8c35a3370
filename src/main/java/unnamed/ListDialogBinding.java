/*
 * Finds and holds the views of a list dialog (add, cancel and OK buttons and a RecyclerView). bind
 * takes an already inflated root and checks six ids in order: btnAdd, btnCancel, btnOk, rootView,
 * rvNum, title. The first one missing throws a NullPointerException naming it. The root itself
 * must be a LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

public final class ListDialogBinding {

    @NonNull
    public final LinearLayout addButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    @NonNull
    public final RecyclerView recyclerView;

    public ListDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout addButton, @NonNull Button cancelButton,
            @NonNull Button okButton,
            @NonNull LinearLayout rootView1,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText
    ) {
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListDialogBinding bind(@NonNull View rootView) {
        LinearLayout addButton = rootView.findViewById(R.id.btnAdd);
        if (addButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("btnAdd"));
        }

        Button cancelButton = rootView.findViewById(R.id.btnCancel);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("btnCancel"));
        }

        Button okButton = rootView.findViewById(R.id.btnOk);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("btnOk"));
        }

        // findViewById also matches the view it is called on, so this lookup succeeds when the
        // root itself carries the rootView id.
        LinearLayout rootView1 = rootView.findViewById(R.id.rootView);
        if (rootView1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rootView"));
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.rvNum);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvNum"));
        }

        TextView titleText = rootView.findViewById(R.id.title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("title"));
        }

        // A root that is not a LinearLayout fails here with ClassCastException, after every id
        // check has passed.
        return new ListDialogBinding(
                (LinearLayout) rootView,
                addButton, cancelButton, okButton,
                rootView1, recyclerView, titleText
        );
    }
}
