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
import org.yy.dial.bean.Custom;
import org.yy.dial.custom.CustomDetailActivity;
import org.yy.dial.custom.CustomFragment;
import org.yy.dial.greendao.CustomDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.CustomAdapter;
import unnamed.KeyboardUtils;
import unnamed.SearchBarBinding;

/**
 * Finds customers whose name or number holds the typed text; a tap opens the customer. With no
 * text the button cancels, otherwise it searches.
 */
public class SearchActivity extends BaseActivity {
    public SearchBarBinding binding;
    public List<Custom> customs = new ArrayList<>();
    public CustomAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomAdapter(customs, new CustomAdapter.CustomItemListener() {
            @Override
            public void onItemClick(int position) {
                if (CustomFragment.checkUserAccess(SearchActivity.this)) {
                    CustomDetailActivity.start(SearchActivity.this, customs.get(position).getId());
                }
            }

            @Override
            public void onItemAction(int position) {
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                binding.deleteButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                binding.searchOrCancelText.setText(empty ? R.string.layout_cancel : R.string.layout_search);
            }
        });
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchEditText.setText("");
            }
        });
        binding.searchOrCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.searchEditText.length() == 0) {
                    finish();
                } else {
                    search();
                }
            }
        });
    }

    public final void search() {
        final String key = "%" + binding.searchEditText.getText().toString().trim() + "%";
        KeyboardUtils.hideSoftInput(binding.searchEditText);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                final List<Custom> result = App.getInstance().getDaoSession().getCustomDao().queryBuilder()
                        .whereOr(CustomDao.Properties.Name.like(key), CustomDao.Properties.Number.like(key))
                        .orderDesc(CustomDao.Properties.LastTime).list();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customs.clear();
                        customs.addAll(result);
                        adapter.refresh();
                    }
                });
            }
        });
    }
}
