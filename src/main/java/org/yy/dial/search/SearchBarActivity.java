/*
 * Base class for the search screens. onCreate inflates the shared bar layout into binding, so
 * subclasses can use binding only after super.onCreate. A text watcher shows the delete button and
 * switches the button label between cancel and search. Both the keyboard's editor action and the
 * button call search(). search() hides the keyboard and turns the trimmed text into a LIKE pattern
 * for the subclass's search(String).
 */
package org.yy.dial.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.KeyboardUtils;
import unnamed.SearchBarBinding;

/**
 * The search bar that both search screens share. With no text the button cancels, otherwise it
 * searches for the typed text.
 */
public abstract class SearchBarActivity extends BaseActivity {
    /**
     * Null until onCreate here has run.
     */
    public SearchBarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Measured before trimming, so text of only spaces counts as non-empty.
                boolean empty = s.length() == 0;
                binding.deleteButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                binding.searchOrCancelText.setText(empty ? R.string.layout_cancel : R.string.layout_search);
            }
        });
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a search, not only the search key. Returning true
                // consumes the action.
                search();
                return true;
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides this button and shows cancel
                // again.
                binding.searchEditText.setText("");
            }
        });
        binding.searchOrCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text searches rather than cancels. Trimmed, it becomes "%%",
                // which matches every non-null value.
                if (binding.searchEditText.length() == 0) {
                    finish();
                } else {
                    search();
                }
            }
        });
    }

    public final void search() {
        KeyboardUtils.hideSoftInput(binding.searchEditText);
        // For example, " ann " becomes "%ann%", which matches values that contain "ann" anywhere.
        search("%" + binding.searchEditText.getText().toString().trim() + "%");
    }

    /**
     * Looks up the rows that match the LIKE pattern and shows them.
     */
    public abstract void search(String key);
}
