/*
 * Edits two prefix lists, main and other, that DialConfig holds, each shown in its own
 * RecyclerView. onCreate copies DialConfig's lists into local ArrayLists, and the adapters display
 * those copies. Adding through an input dialog, or deleting through an adapter's callback, changes
 * DialConfig first and then the local list. Each change ends with the matching notify call so only
 * that row updates. The local lists and DialConfig must be changed together, or the screen drifts
 * from the stored config.
 */
package org.yy.dial.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Prefix;
import org.yy.dial.R;

import unnamed.DialConfig;
import unnamed.InputDialog;
import unnamed.ItemCallback;
import unnamed.PrefixAdapter;
import unnamed.PrefixSettingBinding;

public class PrefixSettingActivity extends BaseActivity {
    
    public PrefixSettingBinding binding;
    public PrefixAdapter prefixAdapter;
    public PrefixAdapter otherPrefixAdapter;
    public List<Prefix> prefixList;
    public List<Prefix> otherPrefixList;
    
    /**
     * A null from addPrefix leaves the list untouched. Otherwise the prefix is appended and the
     * last index is notified; a third prefix, for example, inserts at index 2.
     */
    public ItemCallback<String> addPrefixListener = new ItemCallback<String>() {
        @Override
        public void onResult(String number) {
            Prefix prefix = DialConfig.getInstance().addPrefix(number);
            if (prefix == null) {
                return;
            }
            prefixList.add(prefix);
            prefixAdapter.notifyItemInserted(prefixList.size() - 1);
        }
    };
    public ItemCallback<String> addOtherPrefixListener = new ItemCallback<String>() {
        @Override
        public void onResult(String number) {
            // Same as addPrefixListener but for the other list, through addOtherPrefix.
            Prefix prefix = DialConfig.getInstance().addOtherPrefix(number);
            if (prefix == null) {
                return;
            }
            otherPrefixList.add(prefix);
            otherPrefixAdapter.notifyItemInserted(otherPrefixList.size() - 1);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrefixSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.prefixRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.otherPrefixRecycler.setLayoutManager(new LinearLayoutManager(this));
        // addAll copies the elements into a new list. Later changes to DialConfig's own list are
        // not seen here unless made through this screen.
        prefixList = new ArrayList<>();
        prefixList.addAll(DialConfig.getInstance().getPrefixes());
        otherPrefixList = new ArrayList<>();
        otherPrefixList.addAll(DialConfig.getInstance().getOtherPrefixes());
        prefixAdapter = new PrefixAdapter(prefixList, new ItemCallback<Prefix>() {
            @Override
            public void onResult(Prefix prefix) {
                DialConfig.getInstance().removePrefix(prefix);
                // The index is looked up before removal so notifyItemRemoved gets the row's
                // position. Deleting the second row, for example, removes and notifies index 1.
                int index = prefixList.indexOf(prefix);
                prefixList.remove(index);
                prefixAdapter.notifyItemRemoved(index);
            }
        });
        binding.prefixRecycler.setAdapter(prefixAdapter);

        otherPrefixAdapter = new PrefixAdapter(otherPrefixList, new ItemCallback<Prefix>() {
            @Override
            public void onResult(Prefix prefix) {
                DialConfig.getInstance().removeOtherPrefix(prefix);
                int index = otherPrefixList.indexOf(prefix);
                otherPrefixList.remove(index);
                otherPrefixAdapter.notifyItemRemoved(index);
            }
        });
        binding.otherPrefixRecycler.setAdapter(otherPrefixAdapter);
        binding.addPrefixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text entered in the dialog is passed to addPrefixListener.
                InputDialog inputDialog = new InputDialog(PrefixSettingActivity.this, R.string.add_prefix, addPrefixListener);
                inputDialog.show();
            }
        });
        binding.addOtherPrefixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text entered in this dialog goes to the other list through
                // addOtherPrefixListener.
                InputDialog inputDialog = new InputDialog(PrefixSettingActivity.this, R.string.add_other_prefix, addOtherPrefixListener);
                inputDialog.show();
            }
        });
    }
}
