/*
 * Lets the user choose a single or double column layout and a line count, saving each choice to
 * preferences under ui_column and ui_lines. Both rows show the saved values when the screen is
 * created. Tapping a row opens a popup or number picker, whose callback writes the new value and
 * updates that row's text.
 */
package org.yy.dial.settings;

import android.os.Bundle;
import android.view.View;

import org.yy.dial.R;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.base.BaseActivity;

import unnamed.ChooseDialogBinding;
import unnamed.FilterPopup;
import unnamed.ItemCallback;
import unnamed.NumberPickerDialog;
import unnamed.PrefUtil;

public class UISettingActivity extends BaseActivity {

    public ChooseDialogBinding binding;

    /**
     * Stores the picked count and rewrites the row label in the same format used at creation.
     */
    public ItemCallback linesCallback = new ItemCallback<Integer>() {
        @Override
        public void onResult(Integer lines) {
            PrefUtil.put("ui_lines", lines);
            binding.itemLines.setContent(String.format(getString(R.string.lines_tip), lines));
        }
    };

    /**
     * The column index is the position in the popup list built in onCreate: 0 is single and 1 is
     * double; any other index is ignored.
     */
    public FilterPopup.FilterListener columnCallback = new FilterPopup.FilterListener() {
        @Override
        public void onSelected(int column, Object o) {
            switch (column) {
                case 0:
                    PrefUtil.put("ui_column", 0);
                    binding.itemSingleOrHalf.setContent(R.string.single_column, null);
                    break;
                case 1:
                    PrefUtil.put("ui_column", 1);
                    binding.itemSingleOrHalf.setContent(R.string.double_columns, null);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChooseDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.itemSingleOrHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.single_column));
                list.add(getString(R.string.double_columns));
                FilterPopup filterPopup = new FilterPopup<String>(UISettingActivity.this, list);
                filterPopup.show(columnCallback, null);
            }
        });

        // Defaults to 0, single column, when nothing has been saved.
        updateColumnText(PrefUtil.get("ui_column", 0));

        binding.itemLines.setContent(getString(R.string.lines_tip, getSavedLines()));
        binding.itemLines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is seeded with the currently saved count.
                NumberPickerDialog dialog = new NumberPickerDialog(UISettingActivity.this, R.string.dial_item_lines, linesCallback, getSavedLines());
                dialog.show();
            }
        });

    }

    /**
     * Any value other than 1 displays as single column.
     */
    public final void updateColumnText(int column) {
        if (column != 1) {
            binding.itemSingleOrHalf.setContent(R.string.single_column, null);
        } else {
            binding.itemSingleOrHalf.setContent(R.string.double_columns, null);
        }
    }

    /**
     * Falls back to 4 lines when no value has been saved.
     */
    public final int getSavedLines() {
        return PrefUtil.get("ui_lines", 4);
    }

}
