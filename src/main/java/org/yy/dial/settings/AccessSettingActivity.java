/*
 * A settings screen for five call options: speaker, recorder, call-state notifications, auto
 * hangup, and auto hangup after answer. Each option is a preference shown as a toggle, and its
 * detail rows are visible only while it is on. onCreate reads every preference to set the toggles
 * and row visibility, then wires handlers that write the preference. When a toggle turns on, the
 * handler also calls showServiceDisabledDialog. If MAService is not enabled as an accessibility
 * service, cancelling that dialog switches all five options off again, in both the preferences and
 * the views. The static helpers read the same keys without needing an activity instance.
 */
package org.yy.dial.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.yy.dial.accessibility.AutoFixActivity;
import org.yy.dial.accessibility.MAService;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.settings.notify.NotifySettingActivity;
import org.yy.dial.R;

import unnamed.AccessibilityUtil;
import unnamed.CallSettingsBinding;
import unnamed.ConfirmDialog;
import unnamed.ItemCallback;
import unnamed.NumberPickerDialog;
import unnamed.PrefUtil;
import unnamed.ToastUtils;

public class AccessSettingActivity extends BaseActivity {

    public CallSettingsBinding binding;

    /**
     * Stores the picked seconds under "hangup_time" and rewrites the row text. The picker that
     * calls it starts at getHangupTime(), so a first-time user sees 20.
     */
    public ItemCallback<Integer> hangupTimeListener = new ItemCallback<Integer>() {
        @Override
        public void onResult(Integer value) {
            PrefUtil.putInt("hangup_time", value);
            binding.itemHangupDuration.setContent(String.format(getString(R.string.seconds_format), value));
        }
    };
    
    /**
     * Same as hangupTimeListener but for the answered-call key. Picking 45, for example, stores 45
     * and shows it through seconds_format.
     */
    public final ItemCallback<Integer> answeredHangupTimeListener = value -> {
        PrefUtil.putInt("key_answered_hangup_time", value);
        binding.itemAnsweredHangupDuration.setContent(String.format(getString(R.string.seconds_format), value));
    };

    // Turns off every option that needs the accessibility service
    public ConfirmDialog.ConfirmCallback resetSettingsCallback = new ConfirmDialog.ConfirmCallback() {
        @Override
        public void onCancel() {
            binding.toggleSpeaker.setOpened(false);
            PrefUtil.putBoolean("speaker_open", false);

            binding.toggleHangup.setOpened(false);
            PrefUtil.putBoolean("auto_hangup", false);
            binding.itemHangupDuration.setVisibility(View.GONE);

            binding.toggleRecorder.setOpened(false);
            PrefUtil.putBoolean("recorder_open", false);

            PrefUtil.putBoolean("call_state_notify", false);
            binding.toggleNotify.setOpened(false);
            binding.etConnected.setVisibility(View.GONE);
            binding.etEnd.setVisibility(View.GONE);

            binding.toggleAnsweredHangup.setOpened(false);
            PrefUtil.putBoolean("key_answered_auto_hangup", false);
            binding.itemAnsweredHangupDuration.setVisibility(View.GONE);
        }

        @Override
        public void onConfirm() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CallSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.itemFix.setOnClickListener(view -> {
            startActivity(new Intent(this, AutoFixActivity.class));
        });
        binding.toggleSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's state is read as the new state: opened means the user has just
                // switched it on.
                if (binding.toggleSpeaker.isOpened()) {
                    PrefUtil.putBoolean("speaker_open", true);
                    // Turning the speaker on also opens SpeakerPositionActivity with request code
                    // 1. The service dialog may then appear on top of it.
                    startActivityForResult(new Intent(AccessSettingActivity.this, SpeakerPositionActivity.class), 1);
                    showServiceDisabledDialog();
                } else {
                    PrefUtil.putBoolean("speaker_open", false);

                }
            }
        });
        // Speaker and recorder default to off when never set.
        boolean speakerOpen = PrefUtil.getBoolean("speaker_open", false);
        binding.toggleSpeaker.setOpened(speakerOpen);
        binding.toggleRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.toggleRecorder.isOpened()) {
                    PrefUtil.putBoolean("recorder_open", true);
                    showServiceDisabledDialog();
                } else {
                    PrefUtil.putBoolean("recorder_open", false);

                }
            }
        });
        boolean isOpen = PrefUtil.getBoolean("recorder_open", false);
        binding.toggleRecorder.setOpened(isOpen);
        // Only the connected and end rows depend on this toggle. The start row stays visible
        // either way.
        if (PrefUtil.getBoolean("call_state_notify")) {
            binding.toggleNotify.setOpened(true);
            binding.etConnected.setVisibility(View.VISIBLE);
            binding.etEnd.setVisibility(View.VISIBLE);
        } else {
            binding.toggleNotify.setOpened(false);
            binding.etConnected.setVisibility(View.GONE);
            binding.etEnd.setVisibility(View.GONE);
        }
        // The start, connected and end rows open the same screen and pass 0, 1 and 2 under "key".
        binding.etStart.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotifySettingActivity.class);
            intent.putExtra("key", 0);
            startActivity(intent);
        });
        binding.etConnected.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotifySettingActivity.class);
            intent.putExtra("key", 1);
            startActivity(intent);
        });
        binding.etEnd.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotifySettingActivity.class);
            intent.putExtra("key", 2);
            startActivity(intent);
        });
        binding.toggleNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.toggleNotify.isOpened()) {
                    PrefUtil.putBoolean("call_state_notify", true);
                    binding.etConnected.setVisibility(View.VISIBLE);
                    binding.etEnd.setVisibility(View.VISIBLE);
                    showServiceDisabledDialog();
                } else {
                    PrefUtil.putBoolean("call_state_notify", false);
                    binding.etConnected.setVisibility(View.GONE);
                    binding.etEnd.setVisibility(View.GONE);


                }
            }
        });
        if (PrefUtil.getBoolean("auto_hangup")) {
            binding.toggleHangup.setOpened(true);
            binding.itemHangupDuration.setVisibility(View.VISIBLE);
        } else {
            binding.toggleHangup.setOpened(false);
            binding.itemHangupDuration.setVisibility(View.GONE);
        }
        // The duration text is filled in even while the row is hidden, so it is already correct
        // when the toggle is switched on.
        binding.itemHangupDuration.setContent(String.format(getString(R.string.seconds_format), getHangupTime()));
        binding.toggleHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.toggleHangup.isOpened()) {
                    PrefUtil.putBoolean("auto_hangup", true);
                    binding.itemHangupDuration.setVisibility(View.VISIBLE);
                    showServiceDisabledDialog();

                } else {
                    PrefUtil.putBoolean("auto_hangup", false);
                    binding.itemHangupDuration.setVisibility(View.GONE);

                }
            }
        });
        binding.itemHangupDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with the stored value, and hangupTimeListener receives the
                // choice.
                NumberPickerDialog dialog = new NumberPickerDialog(AccessSettingActivity.this,
                        R.string.hangup_time_title, hangupTimeListener, getHangupTime());
                dialog.show();
            }
        });
        if (PrefUtil.getBoolean("key_answered_auto_hangup")) {
            binding.toggleAnsweredHangup.setOpened(true);
            binding.itemAnsweredHangupDuration.setVisibility(View.VISIBLE);
        } else {
            binding.toggleAnsweredHangup.setOpened(false);
            binding.itemAnsweredHangupDuration.setVisibility(View.GONE);
        }
        // The answered-call row is set up the same way as the plain hangup row but uses its own
        // keys and a default of 60.
        binding.itemAnsweredHangupDuration.setContent(String.format(getString(R.string.seconds_format), getAnsweredHangupTime()));
        binding.toggleAnsweredHangup.setOnClickListener(v -> {
            if (binding.toggleAnsweredHangup.isOpened()) {
                PrefUtil.putBoolean("key_answered_auto_hangup", true);
                binding.itemAnsweredHangupDuration.setVisibility(View.VISIBLE);
                showServiceDisabledDialog();

            } else {
                PrefUtil.putBoolean("key_answered_auto_hangup", false);
                binding.itemAnsweredHangupDuration.setVisibility(View.GONE);

            }
        });
        binding.itemAnsweredHangupDuration.setOnClickListener(v -> {
            NumberPickerDialog dialog = new NumberPickerDialog(AccessSettingActivity.this,
                    R.string.answered_hangup_time_title, answeredHangupTimeListener, getAnsweredHangupTime());
            dialog.show();
        });
    }

    /**
     * Shows the reset dialog only when MAService is not an enabled accessibility service;
     * otherwise it does nothing. The check uses ToastUtils' context rather than this activity.
     */
    public final void showServiceDisabledDialog() {
        if (!AccessibilityUtil.isServiceEnabled(MAService.class, ToastUtils.getContext())) {
            new ConfirmDialog(this, resetSettingsCallback).show();
        }
    }

    /**
     * Only defers to super, so the result of the speaker-position request (code 1) is not read
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True when at least one of the five option keys is on. These are exactly the keys the reset
     * callback clears, so after a cancel this returns false.
     */
    public static boolean hasAnyOptionEnabled() {
        return PrefUtil.getBoolean("speaker_open")
                || PrefUtil.getBoolean("auto_hangup")
                || PrefUtil.getBoolean("key_answered_auto_hangup")
                || PrefUtil.getBoolean("call_state_notify")
                || PrefUtil.getBoolean("recorder_open");
    }

    /**
     * Auto-hangup delay in seconds; 20 when never set.
     */
    public static int getHangupTime() {
        return PrefUtil.getInt("hangup_time", 20);
    }

    /**
     * Delay in seconds for hanging up after answer; 60 when never set.
     */
    public static int getAnsweredHangupTime() {
        return PrefUtil.getInt("key_answered_hangup_time", 60);
    }

}
