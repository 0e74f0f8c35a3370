/*
 * Holds the views of the search_bar layout: a delete button, a search EditText, a result
 * RecyclerView and a search-or-cancel text, under a ConstraintLayout root. inflate creates the
 * layout and passes it to bind. bind checks six ids in order (deleteBtn, edittext, recyclerview,
 * searchBg, searchIV, searchOrCancelBtn) and throws a NullPointerException naming the first one
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

public final class SearchBarBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView searchOrCancelText;

    public SearchBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton deleteButton, @NonNull EditText searchEditText,
            @NonNull RecyclerView recyclerView,
            @NonNull View searchBg,
            @NonNull ImageView searchIcon,
            @NonNull TextView searchOrCancelText
    ) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.searchOrCancelText = searchOrCancelText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no parent layout params. The caller sets
        // its own when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing the parent lets the inflater build layout params suited to it, while attaching
        // is done separately below. With attachToParent true, a null parent throws.
        View root = inflater.inflate(R.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed id must be present in the inflated tree, including searchBg and searchIV.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        ImageButton deleteButton = rootView.findViewById(R.id.deleteBtn);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("deleteBtn"));
        }

        EditText searchEditText = rootView.findViewById(R.id.edittext);
        if (searchEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("edittext"));
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerview"));
        }

        View searchBg = rootView.findViewById(R.id.searchBg);
        if (searchBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("searchBg"));
        }

        ImageView searchIcon = rootView.findViewById(R.id.searchIV);
        if (searchIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("searchIV"));
        }

        TextView searchOrCancelText = rootView.findViewById(R.id.searchOrCancelBtn);
        if (searchOrCancelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("searchOrCancelBtn"));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SearchBarBinding(
                (ConstraintLayout) rootView, deleteButton, searchEditText,
                recyclerView, searchBg, searchIcon, searchOrCancelText
        );
    }
}
