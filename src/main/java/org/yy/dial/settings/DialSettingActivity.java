/*
 * A dialing settings screen with six items: the dial space in seconds, a dial limit, a dial-mode
 * flag, the dial method, and a link to prefix settings. Dial space and dial limit each have a
 * switch, stored in its own preference, that shows or hides the value row. Tapping a value row
 * opens a number picker seeded with the stored value. The picker's callback stores the new value,
 * rewrites the row and reports the value to AnalyticsTracker. The dial method is kept in
 * DialConfig instead of preferences. A popup lists four names whose positions 0 to 3 are the
 * method codes, and setDialMethodText maps the stored code back to its label on start.
 */
package org.yy.dial.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.base.BaseActivity;
import org.yy.dial.view.ToggleItem;
import org.yy.dial.R;

import unnamed.AnalyticsTracker;
import unnamed.DialConfig;
import unnamed.DialSettingBinding;
import unnamed.FilterPopup;
import unnamed.ItemCallback;
import unnamed.NumberPickerDialog;
import unnamed.PrefUtil;
import unnamed.ToastUtils;

public class DialSettingActivity extends BaseActivity {

    public DialSettingBinding binding;

    /**
     * Stores the value under "dial_space" and reports it as a string, so 8 becomes "8".
     */
    public ItemCallback<Integer> dialSpaceListener = new ItemCallback<Integer>() {
        @Override
        public void onResult(Integer value) {
            PrefUtil.putInt("dial_space", value);
            binding.itemDialSpace.setContent(String.format(getString(R.string.seconds_format), value));
            AnalyticsTracker.getInstance().reportDialSpace(value + "");
        }
    };
    public ItemCallback<Integer> dialLimitListener = new ItemCallback<Integer>() {
        @Override
        public void onResult(Integer value) {
            // Values above 100000 are refused with a toast and nothing is stored or reported.
            // 100000 itself is accepted, and no lower bound is checked here.
            if (value > 100000) {
                ToastUtils.show(R.string.dial_limit_too_large);
                return;
            }
            PrefUtil.putInt("dial_limit", value);
            binding.itemDialLimit.setContent(String.format(getString(R.string.dial_limit_format), value));
            AnalyticsTracker.getInstance().reportDialLimit(value + "");
        }
    };
    public FilterPopup.FilterListener dialMethodListener = new FilterPopup.FilterListener() {
        @Override
        public void onSelected(int position, Object item) {
            // The position indexes the list built in the click handler. That list's order (system,
            // SIM1, SIM2, alternate) must stay aligned with these codes. Any other position
            // changes neither the method nor the text.
            switch (position) {
                case 0:
                    DialConfig.getInstance().setDialMethod(0);
                    binding.itemDialMethod.setContent(R.string.dial_method_system, null);
                    break;
                case 1:
                    DialConfig.getInstance().setDialMethod(1);
                    binding.itemDialMethod.setContent(R.string.dial_method_sim1, null);
                    break;
                case 2:
                    DialConfig.getInstance().setDialMethod(2);
                    binding.itemDialMethod.setContent(R.string.dial_method_sim2, null);
                    break;
                case 3:
                    DialConfig.getInstance().setDialMethod(3);
                    binding.itemDialMethod.setContent(R.string.dial_method_alternate, null);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both switches default to on, so the value rows are visible the first time the screen
        // opens.
        boolean dialSpaceSwitch = PrefUtil.getBoolean("dial_space_switch", true);
        binding.toggleDialSpace.setOpened(dialSpaceSwitch);
        binding.itemDialSpace.setVisibility(dialSpaceSwitch ? View.VISIBLE : View.GONE);
        binding.toggleDialSpace.setListener(new ToggleItem.ToggleListener() {
            @Override
            public void onToggle(boolean opened) {
                PrefUtil.putBoolean("dial_space_switch", opened);
                binding.itemDialSpace.setVisibility(opened ? View.VISIBLE : View.GONE);
            }
        });
        binding.itemDialSpace.setContent(String.format(getString(R.string.seconds_format), loadDialSpace()));
        binding.itemDialSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberPickerDialog dialog = new NumberPickerDialog(DialSettingActivity.this,
                        R.string.dial_space_title, dialSpaceListener, loadDialSpace());
                dialog.show();
            }
        });
        boolean dialLimitSwitch = PrefUtil.getBoolean("dial_limit_switch", true);
        binding.toggleDialLimit.setOpened(dialLimitSwitch);
        binding.itemDialLimit.setVisibility(dialLimitSwitch ? View.VISIBLE : View.GONE);
        binding.toggleDialLimit.setListener(new ToggleItem.ToggleListener() {
            @Override
            public void onToggle(boolean opened) {
                PrefUtil.putBoolean("dial_limit_switch", opened);
                binding.itemDialLimit.setVisibility(opened ? View.VISIBLE : View.GONE);
            }
        });
        // The limit is shown through dial_limit_format rather than seconds_format. With nothing
        // stored it shows 29.
        binding.itemDialLimit.setContent(String.format(getString(R.string.dial_limit_format), loadDialLimit()));
        binding.itemDialLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberPickerDialog dialog = new NumberPickerDialog(DialSettingActivity.this,
                        R.string.dial_limit_title, dialLimitListener, loadDialLimit());
                dialog.show();
            }
        });
        binding.itemPrefix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DialSettingActivity.this, PrefixSettingActivity.class);
                startActivity(intent);
            }
        });
        // The flag is stored as an int: on is exactly 1, and any other stored value shows the
        // toggle off.
        binding.toggleDialMode.setOpened(PrefUtil.getInt("dial_mode_method") == 1);
        binding.toggleDialMode.setListener(new ToggleItem.ToggleListener() {
            @Override
            public void onToggle(boolean opened) {
                PrefUtil.putInt("dial_mode_method", opened ? 1 : 0);
            }
        });
        binding.itemDialMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on every click, so the names follow the current string
                // resources.
                List<String> nameList = new ArrayList<>();
                nameList.add(getString(R.string.dial_method_system));
                nameList.add(getString(R.string.dial_method_sim1));
                nameList.add(getString(R.string.dial_method_sim2));
                nameList.add(getString(R.string.dial_method_alternate));
                FilterPopup<String> popup = new FilterPopup<>(DialSettingActivity.this, nameList);
                popup.show(dialMethodListener, null);
            }
        });
        setDialMethodText(DialConfig.getInstance().getDialMethod());
    }

    /**
     * Uses the same code-to-label mapping as dialMethodListener. An unknown code leaves the row
     * text unchanged.
     */
    public final void setDialMethodText(int method) {
        switch (method) {
            case 0:
                binding.itemDialMethod.setContent(R.string.dial_method_system, null);
                break;
            case 1:
                binding.itemDialMethod.setContent(R.string.dial_method_sim1, null);
                break;
            case 2:
                binding.itemDialMethod.setContent(R.string.dial_method_sim2, null);
                break;
            case 3:
                binding.itemDialMethod.setContent(R.string.dial_method_alternate, null);
                break;
        }
    }

    /**
     * 29 when never set.
     */
    public final int loadDialLimit() {
        return PrefUtil.getInt("dial_limit", 29);
    }

    /**
     * 5 seconds when never set.
     */
    public final int loadDialSpace() {
        return PrefUtil.getInt("dial_space", 5);
    }

}
