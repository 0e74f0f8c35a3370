/*
 * Lets the user choose between two import options in a FilterPopup and stores the chosen index in
 * LeadinPreferences. On creation the stored index sets the chooser's label; each later selection
 * updates the label and saves the position.
 */
package org.yy.dial.leadin;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.ChooseDialogBinding2;
import unnamed.FilterPopup;
import unnamed.LeadinPreferences;

/**
 * 导入设置页面。
 * 用户可在此选择导入选项，选择结果会被保存。
 */
public class LeadinSettingActivity extends BaseActivity  {

    public ChooseDialogBinding2 binding;
    public LeadinPreferences preferences;
    /**
     * Position 0 maps to the contact option and 1 to the custom option, following the order the
     * click handler builds the list in. The position is saved whatever its value; only 0 and 1
     * change the label.
     */
    public FilterPopup.FilterListener selectionListener = new FilterPopup.FilterListener() {
        @Override
        public void onSelected(int position, Object data) {
            switch(position) {
                case 0:
                    binding.itemChooser.setContent(R.string.import_task_option_contact, null);
                    break;
                case 1:
                    binding.itemChooser.setContent(R.string.import_task_option_custom, null);
                    break;
            }
            preferences.setSelectedIndex(position);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseDialogBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.itemChooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list order defines the index: contact is 0 and custom is 1, the same values
                // both switch statements read.
                List<String> options = new ArrayList<>();
                options.add(getString(R.string.import_task_option_contact));
                options.add(getString(R.string.import_task_option_custom));
                FilterPopup popup = new FilterPopup<String>(LeadinSettingActivity.this, options);
                popup.show(selectionListener, null);
            }
        });

        // The stored index picks the initial label; any value other than 0 or 1 leaves the chooser
        // with its layout default.
        preferences = new LeadinPreferences();
        switch(preferences.getSelectedIndex()) {
            case 0:
                binding.itemChooser.setContent(R.string.import_task_option_contact, null);
                break;
            case 1:
                binding.itemChooser.setContent(R.string.import_task_option_custom, null);
                break;
        }
    }
}
