/*
 * Runs the auto-dial screen for one task. Button taps are passed to the presenter, which decides
 * the current and next contact. The presenter calls back through the AutoPresenter.View methods
 * here to show contact details, mark state, progress, countdown and warnings. Two CallCounter
 * instances watch the current and next numbers, and each shows a dialed count only while the
 * reported number still matches what the presenter returns. The presenter and both counters are
 * released in onDestroy.
 */
package org.yy.dial.dial.auto;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.bean.Contact;
import org.yy.dial.dial.BaseDialActivity;

import unnamed.AutoBinding;
import unnamed.AutoPresenter;
import unnamed.CallCounter;
import unnamed.DialAction;
import unnamed.FilterPopup;
import unnamed.NotifyHelper;
import unnamed.PrefUtil;
import unnamed.TagAdapter;
import unnamed.ToastUtils;

/**
 * Screen that steps through one task's contacts. The presenter owns the dialing state, and this
 * activity only renders what it is told through AutoPresenter.View. A "key" extra is required.
 */
public class AutoActivity extends BaseDialActivity implements AutoPresenter.View {

    /**
     * View binding inflated in onCreate; every render method below writes through it.
     */
    public AutoBinding binding;
    public AutoPresenter presenter;
    public CallCounter topCounter;
    public CallCounter bottomCounter;
    public TagAdapter adapter;
    /**
     * Time of the last accepted dial tap, in milliseconds, used to drop rapid repeat taps.
     */
    public long lastClickTime = 0;
    /**
     * Task id from the "key" extra; -1 means the extra was absent and the screen closes.
     */
    public long collectionId;

    /**
     * Does nothing unless the "call_state_notify" preference is true. The popup offers a single
     * option, and choosing it calls NotifyHelper.apply(2).
     */
    public final void showNotifyDialog() {
        if (!PrefUtil.getBoolean("call_state_notify")) {
            return;
        }
        List<Object> options = new ArrayList<>();
        options.add(getString(R.string.set_sound_0));
        FilterPopup<Object> popup = new FilterPopup<>(this, options);
        popup.show(new FilterPopup.FilterListener() {
            @Override
            public void onSelected(int position, Object entity) {
                new NotifyHelper().apply(2);
            }
        }, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusBar.setColor(getResources().getColor(R.color.white), false);

        binding = AutoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One dimension value is used for both size arguments of the tag adapter.
        int tagSize = getResources().getDimensionPixelOffset(R.dimen.normal_text_size);
        adapter = new TagAdapter(this, tagSize, tagSize);

        binding.exitButton.setOnClickListener(v -> presenter.exit());
        binding.dialButton.setOnClickListener(v -> {
            // Ignore repeated taps within one second
            long time = System.currentTimeMillis();
            // Example: a tap at 5000 ms sets lastClickTime to 5000. A tap at 5600 gives a gap of
            // 600, so it is ignored. A tap at 6100 gives 1100 and dials.
            if (time - lastClickTime < 1000) {
                return;
            }
            lastClickTime = time;
            presenter.dial();
        });
        binding.skipNextButton.setOnClickListener(v -> presenter.skipNext());
        binding.previousButton.setOnClickListener(v -> presenter.previous());
        binding.nextButton.setOnClickListener(v -> presenter.next());
        binding.connectedButton.setOnClickListener(v -> presenter.markConnected());
        binding.unconnectedButton.setOnClickListener(v -> presenter.markUnconnected());
        binding.warningCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the selected flag here; the presenter reads it later through
                // isWarningChecked.
                binding.warningCheck.setSelected(!binding.warningCheck.isSelected());
            }
        });
        binding.markCallIcon.setOnClickListener(v -> showNotifyDialog());
        binding.markCallText.setOnClickListener(v -> showNotifyDialog());
        binding.wechatButton.setOnClickListener(v -> {
            presenter.markWechatAdded();
            // Sets the same icon that showContact chooses when getWechatAdded() is 1, so the
            // button changes without waiting for a reload.
            binding.wechatButton.setImageResource(R.drawable.add_wechat_1);
        });
        // Wraps the current contact in a one-item list for the shared handler; this activity's
        // handleContacts override then asks the presenter to remove it.
        binding.actionButton.setOnClickListener(v -> {
            List<Contact> contacts = new ArrayList<>();
            contacts.add(presenter.getCurrentContact());
            handleContacts(contacts);

        });
        binding.numberText.setOnLongClickListener(v -> {
            presenter.onNumberLongClick();
            return true;
        });
        // A short tap on the number and the others button both open the extra numbers; a long tap
        // goes to a separate presenter call.
        binding.numberText.setOnClickListener(v -> presenter.showOthers());
        binding.othersButton.setOnClickListener(v -> presenter.showOthers());
        binding.nameText.setOnLongClickListener(v -> {
            presenter.onNameLongClick();
            return true;
        });

        // -1 is the default returned when the extra is missing, and the check below relies on it.
        collectionId = getIntent().getLongExtra("key", -1);

        if (collectionId == -1) {
            ToastUtils.show(getString(R.string.call_mark));
            finish();
            return;
        }

        // Both counts stay hidden until a counter reports a count above zero for the number on
        // screen.
        binding.dialedCountText.setVisibility(View.GONE);
        binding.nextDialedCountText.setVisibility(View.GONE);

        topCounter = new CallCounter(this, new CallCounter.Listener() {
            @Override
            public void onCount(String number, int count) {
                // The counter can report after the screen has moved on, so a result is applied
                // only when its number equals the presenter's current contact.
                if (presenter.getCurrentContact() != null && presenter.getCurrentContact().getNumber().equals(number)) {
                    if (count > 0) {
                        binding.dialedCountText.setText(getString(R.string.dialed_count, count));
                        binding.dialedCountText.setVisibility(View.VISIBLE);
                    } else {
                        binding.dialedCountText.setVisibility(View.GONE);
                    }
                }
            }
        });

        bottomCounter = new CallCounter(this, new CallCounter.Listener() {
            @Override
            public void onCount(String number, int count) {
                // Same guard as the top counter, but checked against the next contact.
                if (presenter.getNextContact() != null && presenter.getNextContact().getNumber().equals(number)) {
                    if (count > 0) {
                        binding.nextDialedCountText.setText(getString(R.string.dialed_count, count));
                        binding.nextDialedCountText.setVisibility(View.VISIBLE);
                    } else {
                        binding.nextDialedCountText.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The start index comes from the "index" extra and defaults to 0.
        presenter = new AutoPresenter(this, collectionId, getIntent().getIntExtra("index", 0));
        // A task with no undialed number left is treated as a missing one.
        if (presenter.getFirstContact() == null) {
            ToastUtils.show(getString(R.string.call_mark));
            finish();
            return;
        }

        // The first contact is rendered before start() so the screen is filled when the presenter
        // begins.
        showContact(presenter.getFirstContact());
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release errors are caught so the counters below are still released.
        try {
            if (presenter != null) {
                presenter.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These can be null when onCreate finished early because the "key" extra was missing.
        if (topCounter != null) {
            topCounter.release();
        }
        if (bottomCounter != null) {
            bottomCounter.release();
        }
    }

    /**
     * The exit button, which calls presenter.exit(), is the only way out of this screen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public boolean isWarningChecked() {
        return binding.warningCheck.isSelected();
    }

    @Override
    public String getRemark() {
        return binding.remarkEdit.getText().toString();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideCountdown() {
        binding.countdownLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideWarning() {
        binding.warningLayout.setVisibility(View.GONE);
    }

    @Override
    public void setResultOk() {
        setResult(RESULT_OK);
    }

    @Override
    public void onDialAction(DialAction callAction) {
        presenter.handleDialAction(callAction);
    }

    @Override
    public void showContact(Contact contact) {
        // Clears the previous contact's count before watching the new number, so an old count is
        // never shown under a new contact.
        binding.dialedCountText.setVisibility(View.GONE);
        topCounter.watch(contact.getNumber());

        binding.nameText.setText(TextUtils.isEmpty(contact.getName()) ? getString(R.string.no_name) : contact.getName());
        binding.numberText.setText(contact.getNumber());
        binding.othersButton.setVisibility(TextUtils.isEmpty(contact.getOthers()) ? View.GONE : View.VISIBLE);

        // A null or empty note clears the field, so text from the previous contact does not carry
        // over.
        if (TextUtils.isEmpty(contact.getExtral())) {
            binding.remarkEdit.setText("");
        } else {
            binding.remarkEdit.setText(contact.getExtral());
        }

        binding.wechatButton.setImageResource(contact.getWechatAdded() == 1 ? R.drawable.add_wechat_1 : R.drawable.add_wechat_0);

        // true binds the current contact's tags; showNextContact passes false for the next-contact
        // layout.
        adapter.bind(contact.getInfos(), binding.infoLayout, true);
        showState(contact.getState());
    }

    @Override
    public void handleContacts(List<Contact> contacts) {
        super.handleContacts(contacts);
        presenter.removeCurrent();
    }

    @Override
    public void showWarning(String warning) {
        // The warning checkbox starts selected each time a warning appears, so isWarningChecked
        // returns true unless the user taps it off.
        binding.warningCheck.setSelected(true);
        binding.warningText.setText(getString(R.string.auto_warning, warning));
        binding.warningLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNextContact(Contact contact) {
        binding.nextDialedCountText.setVisibility(View.GONE);
        // With no next contact, the whole next-contact panel is hidden, including the skip button,
        // and only the no-next text is shown.
        if (contact == null) {
            binding.noNextText.setVisibility(View.VISIBLE);
            binding.nextNumberText.setVisibility(View.GONE);
            binding.nextNameText.setVisibility(View.GONE);
            binding.nextRemarkText.setVisibility(View.GONE);
            binding.skipNextButton.setVisibility(View.GONE);
        } else {
            bottomCounter.watch(contact.getNumber());

            binding.skipNextButton.setVisibility(View.VISIBLE);
            binding.noNextText.setVisibility(View.GONE);
            binding.nextNumberText.setVisibility(View.VISIBLE);
            binding.nextNameText.setVisibility(View.VISIBLE);
            binding.nextRemarkText.setVisibility(View.VISIBLE);

            binding.nextNameText.setText(getString(R.string.name_, TextUtils.isEmpty(contact.getName()) ? getString(R.string.no_name): contact.getName()));
            binding.nextNumberText.setText(getString(R.string.number, contact.getNumber()));
            binding.nextRemarkText.setText(getString(R.string.note, TextUtils.isEmpty(contact.getExtral()) ? getString(R.string.none) : contact.getExtral()));

            adapter.bind(contact.getInfos(), binding.nextInfoLayout, false);
        }
    }

    @Override
    public void showState(int state) {
        // State 3 selects the connected button, 4 selects the unconnected one, and any other value
        // clears both.
        switch (state) {
            case 3:
                binding.connectedButton.setSelected(true);
                binding.unconnectedButton.setSelected(false);

                break;
            case 4:
                binding.connectedButton.setSelected(false);
                binding.unconnectedButton.setSelected(true);

                break;
            default:
                binding.connectedButton.setSelected(false);
                binding.unconnectedButton.setSelected(false);

                break;
        }
    }

    @Override
    public void showProgress(int total, int dial, boolean recycle) {
        // Example: total 50, dial 12. The text is the dial_progress format filled with 50, and
        // with recycle set, "/12" is appended.
        String count = getString(R.string.dial_progress, total);
        if (recycle) {
            count += "/" + dial;
        }
        binding.progressText.setText(count);
    }

    @Override
    public void showCountdown(int countdown) {
        binding.countdownText.setText(String.valueOf(countdown));
        binding.countdownLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCallState(int state) {
        // 21 shows the call_ing text and icon, 22 shows call_ended, and any other value returns to
        // the plain mark-call button.
        switch (state) {
            case 21:
                binding.markCallText.setText(R.string.call_ing);
                binding.markCallIcon.setImageResource(R.drawable.mark_call_ing);

                break;
            case 22:
                binding.markCallText.setText(R.string.call_ended);
                binding.markCallIcon.setImageResource(R.drawable.mark_call_ended);

                break;
            default:
                binding.markCallText.setText(R.string.mark_call_btn);
                binding.markCallIcon.setImageResource(R.drawable.mark_call);

                break;
        }
    }
}
