/*
 * Runs a four-step import wizard driven by the step field and the next button. Step 1 offers ways
 * to add numbers (typing, file, photo and PC screens) and shows the shared Importer's count. Step
 * 2 needs a count above zero and asks for a target, either a typed name or a Collection picked in
 * CollectionDialog. Step 3 needs valid input and shows three duplicate-filter toggles whose states
 * are stored in PrefUtil; next at step 3 starts the importer, whose onFinished callback calls
 * showResult to reach step 4 and posts a LeadinEvent. Each show method writes the visibility of
 * the button row, task, result and filter sections directly instead of toggling them.
 */
package org.yy.dial.leadin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.List;

import org.yy.dial.MainActivity;
import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.view.OptionSelector;

import unnamed.CollectionDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.LeadinEvent;
import unnamed.Importer;
import unnamed.PermissionHelper;
import unnamed.PrefUtil;
import unnamed.TaskSettingsBinding;
import unnamed.ToastUtils;

/**
 * 号码导入流程界面。
 * 引导用户通过手动输入、文件、图片或电脑导入号码，
 * 选择任务并按设置过滤重复号码，最后显示导入结果。
 */
public class LeadinStepActivity extends BaseActivity {

    /**
     * Its count gates step 2, its start call begins the import at step 3, and its listener
     * delivers the step 4 result.
     */
    public Importer importer = Importer.getInstance();
    public TaskSettingsBinding binding;
    public PermissionHelper permissionHelper;
    /**
     * Current wizard step, 1 to 4, dispatched on by the next button. Each show method changes it
     * only after its own check passes, so a failed check leaves the step where it was.
     */
    public int step = 1;
    /**
     * Set only by the CollectionDialog callback and null until the user picks one; isInputValid
     * checks it for every option other than 0.
     */
    public Collection selectedCollection;

    /**
     * Request code 6 must match the callback switch in onCreate. A grant needs no follow-up; a
     * denial turns the call-log toggle off and stores false.
     */
    public final void requestCallPermission() {
        permissionHelper.request(LeadinStepActivity.this, 6,
                new String[] {
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CALL_LOG
                },
                getString(R.string.import_permission_call_record)
        );
    }

    /**
     * Option 0 uses the typed name. Any other option reads selectedCollection, which isInputValid
     * requires to be non-null before step 3.
     */
    public final String getTargetName() {
        if (binding.itemOptionTask.getSelectedOptionIndex() == 0) {
            return binding.itemTaskInput.getContent();
        } else {
            return selectedCollection.getName();
        }
    }

    /**
     * 启动实际的导入流程。
     */
    public final void startImport() {
        // The loader shown here is closed by hideLoading in the onFinished Runnable. Option 0
        // passes the typed name and any other option the chosen Collection, followed by the self,
        // repeat and records toggle states in that order.
        showLoading();
        if (binding.itemOptionTask.getSelectedOptionIndex() == 0) {
            importer.start(
                    binding.itemTaskInput.getContent(),
                    binding.toggleFilterSelf.isOpened(),
                    binding.toggleFilterRepeat.isOpened(),
                    binding.toggleFilterRecords.isOpened()
            );
        } else {
            importer.start(
                    selectedCollection,
                    binding.toggleFilterSelf.isOpened(),
                    binding.toggleFilterRepeat.isOpened(),
                    binding.toggleFilterRecords.isOpened()
            );
        }
    }

    /**
     * 检查当前输入是否有效。
     */
    public final boolean isInputValid() {
        // Option 0 is valid for any non-empty typed name; other options need a picked Collection.
        // For example, an empty name with option 0 returns false, and showConfirmState then shows
        // the no_task toast.
        int method = binding.itemOptionTask.getSelectedOptionIndex();
        if (method == 0) {
            return !TextUtils.isEmpty(binding.itemTaskInput.getContent());
        } else {
            return selectedCollection != null;
        }
    }

    /**
     * 恢复到初始状态。
     */
    public final void showInitialState() {
        // Resets progress to 0 and shows the count with task_tip_1; the toggles keep their opened
        // state, and only their visibility changes.
        step = 1;
        binding.progressBar.setProgress(0);
        binding.itemParse.setText(String.format(getString(R.string.task_tip_1), importer.getCount()));
        binding.itemParse.setNoTrail();

        binding.btnClearNumbers.setVisibility(View.VISIBLE);

        // 显示按钮
        binding.btnWrite.setVisibility(View.VISIBLE);
        binding.imgWrite.setVisibility(View.VISIBLE);
        binding.textWrite.setVisibility(View.VISIBLE);
        binding.btnFile.setVisibility(View.VISIBLE);
        binding.imgFile.setVisibility(View.VISIBLE);
        binding.textFile.setVisibility(View.VISIBLE);
        binding.btnPhoto.setVisibility(View.VISIBLE);
        binding.imgPhoto.setVisibility(View.VISIBLE);
        binding.textPhoto.setVisibility(View.VISIBLE);
        binding.btnPc.setVisibility(View.VISIBLE);
        binding.imgPc.setVisibility(View.VISIBLE);
        binding.textPc.setVisibility(View.VISIBLE);

        // 隐藏其他区域
        binding.itemTaskMethod.setVisibility(View.GONE);
        binding.itemOptionTask.setVisibility(View.GONE);
        binding.itemTaskChoose.setVisibility(View.GONE);
        binding.itemTaskInput.setVisibility(View.GONE);
        binding.itemResult.setVisibility(View.GONE);
        binding.itemFilterSelf.setVisibility(View.GONE);
        binding.itemFilterRepeat.setVisibility(View.GONE);
        binding.itemFilterRecords.setVisibility(View.GONE);

        // 隐藏开关
        binding.toggleFilterSelf.setVisibility(View.GONE);
        binding.toggleFilterRepeat.setVisibility(View.GONE);
        binding.toggleFilterRecords.setVisibility(View.GONE);

        binding.btnNext.setText(R.string.filter_next);
    }

    /**
     * 进入“输入步骤”状态。
     */
    public final void showInputState() {
        // Gate for step 2: with zero numbers the step stays at 1 and only a toast appears.
        // Otherwise the task input is cleared and focused with the keyboard each time this step is
        // entered.
        if (Importer.getInstance().getCount() > 0) {
            step = 2;
            binding.progressBar.setProgress(33);
            binding.btnClearNumbers.setVisibility(View.GONE);
            binding.itemParse.setComplete();

            // 隐藏按钮
            binding.btnWrite.setVisibility(View.GONE);
            binding.imgWrite.setVisibility(View.GONE);
            binding.textWrite.setVisibility(View.GONE);
            binding.btnFile.setVisibility(View.GONE);
            binding.imgFile.setVisibility(View.GONE);
            binding.textFile.setVisibility(View.GONE);
            binding.btnPhoto.setVisibility(View.GONE);
            binding.imgPhoto.setVisibility(View.GONE);
            binding.textPhoto.setVisibility(View.GONE);
            binding.btnPc.setVisibility(View.GONE);
            binding.imgPc.setVisibility(View.GONE);
            binding.textPc.setVisibility(View.GONE);


            binding.itemTaskMethod.setVisibility(View.VISIBLE);
            binding.itemTaskMethod.setText(R.string.filter_task_method);
            binding.itemTaskMethod.setNoTrail();

            binding.itemOptionTask.setVisibility(View.VISIBLE);

            // Only the typed-name input is shown on entry; onOptionSelected swaps it for the
            // collection chooser when another option is picked.
            binding.itemTaskChoose.setVisibility(View.GONE);

            binding.itemTaskInput.setVisibility(View.VISIBLE);
            binding.itemTaskInput.setContent("");
            binding.itemTaskInput.showSoftInput();

            binding.itemResult.setVisibility(View.GONE);

            binding.itemFilterSelf.setVisibility(View.GONE);
            binding.itemFilterRepeat.setVisibility(View.GONE);
            binding.itemFilterRecords.setVisibility(View.GONE);

            // 隐藏开关
            binding.toggleFilterSelf.setVisibility(View.GONE);
            binding.toggleFilterRepeat.setVisibility(View.GONE);
            binding.toggleFilterRecords.setVisibility(View.GONE);

            binding.btnNext.setText(R.string.filter_next);
        } else {
            ToastUtils.show(R.string.filter_next_warning);
        }
    }

    /**
     * 进入“确认步骤”状态。
     */
    public final void showConfirmState() {
        // Validation runs before any state change, so an invalid target keeps the wizard at step 2
        // with its views unchanged.
        if (!isInputValid()) {
            ToastUtils.show(R.string.no_task);
            return;
        }
        // The keyboard is hidden only once validation has passed.
        binding.itemTaskInput.hideSoftInput();
        step = 3;
        binding.progressBar.setProgress(66);
        binding.btnClearNumbers.setVisibility(View.GONE);
        binding.itemParse.setComplete();

        // 隐藏按钮
        binding.btnWrite.setVisibility(View.GONE);
        binding.imgWrite.setVisibility(View.GONE);
        binding.textWrite.setVisibility(View.GONE);
        binding.btnFile.setVisibility(View.GONE);
        binding.imgFile.setVisibility(View.GONE);
        binding.textFile.setVisibility(View.GONE);
        binding.btnPhoto.setVisibility(View.GONE);
        binding.imgPhoto.setVisibility(View.GONE);
        binding.textPhoto.setVisibility(View.GONE);
        binding.btnPc.setVisibility(View.GONE);
        binding.imgPc.setVisibility(View.GONE);
        binding.textPc.setVisibility(View.GONE);

        // 显示任务信息
        binding.itemTaskMethod.setVisibility(View.VISIBLE);
        // Joins the method title and the target name with a full-width colon; getTargetName relies
        // on the isInputValid check above for a non-null Collection.
        binding.itemTaskMethod.setText(getString(R.string.filter_task_method) + "：" + getTargetName());
        binding.itemTaskMethod.setComplete();

        // 隐藏其他界面
        binding.itemOptionTask.setVisibility(View.GONE);
        binding.itemTaskChoose.setVisibility(View.GONE);
        binding.itemTaskInput.setVisibility(View.GONE);
        binding.itemResult.setVisibility(View.GONE);

        // The filter rows and toggles first appear at this step, so filters can be changed right
        // before starting; each toggle click stores its state in PrefUtil at once.
        binding.itemFilterSelf.setVisibility(View.VISIBLE);
        binding.itemFilterRepeat.setVisibility(View.VISIBLE);
        binding.itemFilterRecords.setVisibility(View.VISIBLE);

        // 显示开关
        binding.toggleFilterSelf.setVisibility(View.VISIBLE);
        binding.toggleFilterRepeat.setVisibility(View.VISIBLE);
        binding.toggleFilterRecords.setVisibility(View.VISIBLE);

        binding.btnNext.setText(R.string.filter_next);
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation: confirming cancels the importer before finishing, while
        // cancel keeps the wizard at its current step.
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(R.string.number_filter_exit_tip)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        importer.cancel();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadinStepActivity.this, WriteActivity.class);
                startActivity(intent);
            }
        });
        // Opens the import settings page; nothing is read back from it here.
        binding.btnSetting.setOnClickListener(v -> {
            Intent intent = new Intent(LeadinStepActivity.this, LeadinSettingActivity.class);
            startActivity(intent);
        });

        binding.btnFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadinStepActivity.this, FileActivity.class);
                startActivity(intent);
            }
        });
        binding.btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadinStepActivity.this, PhotoActivity.class);
                startActivity(intent);
            }
        });
        binding.btnPc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadinStepActivity.this, PCActivity.class);
                startActivity(intent);
            }
        });

        // Cancelling the importer is how numbers are cleared; the count text changes only when
        // onCountChanged fires.
        binding.btnClearNumbers.setOnClickListener(v -> {
            importer.cancel();
        });

        importer.setListener(new Importer.Listener() {

            @Override
            public void onCountChanged(int count) {
                // The count argument is not used; the text re-reads importer.getCount on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.itemParse.setText(String.format(getString(R.string.task_tip_1), importer.getCount()));
                    }
                });
            }

            @Override
            public void onFinished(int imported, int fail,
                                   List<Contact> selfRepeats,
                                   List<Contact> dbRepeats,
                                   List<Contact> callLogRepeats) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // The three repeat lists must not be null; only their sizes are shown. The
                        // same callback also posts LeadinEvent without waiting for this
                        // Runnable.
                        showResult(imported, fail, selfRepeats.size(), dbRepeats.size(), callLogRepeats.size());
                    }
                });

                LeadinEvent event = new LeadinEvent();
                event.success = true;
                EventBus.getDefault().post(event);
            }
        });

        // Any editor action, whatever its actionId, moves to showConfirmState and is consumed by
        // returning true.
        binding.itemTaskInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.itemTaskInput.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.itemTaskInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                showConfirmState();
                return true;
            }
        });

        binding.itemOptionTask.setListener(new OptionSelector.SelectionListener() {
            @Override
            public void onOptionSelected(int index) {
                // Index 0 means typing a new name; any other index means choosing an existing
                // Collection, and the keyboard follows whichever field is visible.
                if (index == 0) {
                    binding.itemTaskInput.setVisibility(View.VISIBLE);
                    binding.itemTaskChoose.setVisibility(View.GONE);

                    binding.itemTaskInput.showSoftInput();
                } else {
                    binding.itemTaskChoose.setVisibility(View.VISIBLE);
                    binding.itemTaskInput.setVisibility(View.GONE);

                    binding.itemTaskInput.hideSoftInput();
                }
            }
        });

        binding.itemTaskChoose.setOnClickListener(v -> {
            // The chosen item is cast to Collection; its name fills the chooser, and it becomes
            // the target used by isInputValid, getTargetName and startImport.
            new CollectionDialog(this, item -> {
                selectedCollection = (Collection) item;
                binding.itemTaskChoose.setContent(selectedCollection.getName());
            }).show();
        });

        // Each toggle saves its new state on click under the key onCreate restores from:
        // remove_self_repeat for self, remove_contact_repeat for the call-log toggle and
        // remove_db_repeat for the repeat toggle.
        binding.toggleFilterSelf.setOnClickListener(v -> {
            PrefUtil.putBoolean("remove_self_repeat", binding.toggleFilterSelf.isOpened());
        });
        // Opening the call-log filter asks for CALL_PHONE and READ_CALL_LOG. The pref is stored as
        // true at once, and a later denial sets both toggle and pref back to false.
        binding.toggleFilterRecords.setOnClickListener(v -> {
            if (binding.toggleFilterRecords.isOpened()) {
                requestCallPermission();
            }
            PrefUtil.putBoolean("remove_contact_repeat", binding.toggleFilterRecords.isOpened());
        });
        binding.toggleFilterRepeat.setOnClickListener(v -> {
            PrefUtil.putBoolean("remove_db_repeat", binding.toggleFilterRepeat.isOpened());
        });

        binding.itemFilterSelf.setText(R.string.filter_self);
        binding.itemFilterRepeat.setText(R.string.filter_repeat);
        binding.itemFilterRecords.setText(R.string.filter_repeat_call_logs);

        // Toggle states are restored from preferences, defaulting to off, before showInitialState
        // hides them.
        binding.toggleFilterRecords.setOpened(PrefUtil.getBoolean("remove_contact_repeat", false));
        binding.toggleFilterRepeat.setOpened(PrefUtil.getBoolean("remove_db_repeat", false));
        binding.toggleFilterSelf.setOpened(PrefUtil.getBoolean("remove_self_repeat", false));

        // Brings the layout to step 1 before the next button's handler is attached.
        showInitialState();

        binding.btnNext.setOnClickListener(v -> {
            // Step 3 calls startImport without changing step; only showResult, run from
            // onFinished, moves it to 4.
            switch (step) {
                case 1:
                    showInputState();
                    break;
                case 2:
                    showConfirmState();
                    break;
                case 3:
                    startImport();
                    break;
                case 4:
                    finish();
                    startActivity(new Intent(this, MainActivity.class));
                    break;
            }
        });

        // Created after the toggle listeners are set, but before any click can reach
        // requestCallPermission.
        permissionHelper = new PermissionHelper(new PermissionHelper.Callback() {
            @Override
            public void onGranted(int requestCode) {
                switch (requestCode) {
                    case 6:
                        break;
                }
            }

            @Override
            public void onDenied(int requestCode) {
                switch (requestCode) {
                    case 6:
                        // Denial of request 6 reverts the call-log filter so the stored pref
                        // matches the toggle.
                        binding.toggleFilterRecords.setOpened(false);
                        PrefUtil.putBoolean("remove_contact_repeat", false);
                        ToastUtils.show(R.string.import_permission_call_record_denied_toast);
                        break;
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the importer listener and releases the permission helper created in onCreate.
        importer.setListener(null);
        permissionHelper.release();
    }

    /**
     * 显示最终结果界面。
     */
    public final void showResult(int imported, int fail,
                            int selfRepeats, int dbRepeats, int callLogRepeats) {
        // Progress runs 0, 33, 66 and 100 across the four steps.
        step = 4;
        binding.progressBar.setProgress(100);
        binding.btnClearNumbers.setVisibility(View.GONE);
        binding.itemParse.setComplete();

        // 隐藏按钮
        binding.btnWrite.setVisibility(View.GONE);
        binding.imgWrite.setVisibility(View.GONE);
        binding.textWrite.setVisibility(View.GONE);
        binding.btnFile.setVisibility(View.GONE);
        binding.imgFile.setVisibility(View.GONE);
        binding.textFile.setVisibility(View.GONE);
        binding.btnPhoto.setVisibility(View.GONE);
        binding.imgPhoto.setVisibility(View.GONE);
        binding.textPhoto.setVisibility(View.GONE);
        binding.btnPc.setVisibility(View.GONE);
        binding.imgPc.setVisibility(View.GONE);
        binding.textPc.setVisibility(View.GONE);

        binding.itemTaskMethod.setVisibility(View.VISIBLE);
        binding.itemTaskMethod.setComplete();

        binding.itemOptionTask.setVisibility(View.GONE);

        binding.itemTaskChoose.setVisibility(View.GONE);

        binding.itemTaskInput.setVisibility(View.GONE);

        binding.itemResult.setVisibility(View.VISIBLE);
        binding.itemResult.setText(getString(R.string.filter_result, imported, fail));
        // A fail count of zero or below marks the result complete; any failure uses the error
        // style.
        if (fail <= 0) {
            binding.itemResult.setComplete();
        } else {
            binding.itemResult.setErrorComplete();
        }

        binding.toggleFilterSelf.setVisibility(View.GONE);
        binding.toggleFilterRepeat.setVisibility(View.GONE);
        binding.toggleFilterRecords.setVisibility(View.GONE);

        binding.itemFilterSelf.setVisibility(View.VISIBLE);
        binding.itemFilterRepeat.setVisibility(View.VISIBLE);
        binding.itemFilterRecords.setVisibility(View.VISIBLE);

        // 显示结果
        String removeWord = binding.toggleFilterSelf.isOpened()
                ? getString(R.string.removed_n_s, selfRepeats)
                : getString(R.string.not_filter);
        binding.itemFilterSelf.setText(getString(R.string.filter_self_s, removeWord));

        removeWord = binding.toggleFilterRepeat.isOpened()
                ? getString(R.string.removed_n_s, dbRepeats)
                : getString(R.string.not_filter);
        binding.itemFilterRepeat.setText(getString(R.string.filter_repeat_s, removeWord));

        removeWord = binding.toggleFilterRecords.isOpened()
                ? getString(R.string.removed_n_s, callLogRepeats)
                : getString(R.string.not_filter);
        binding.itemFilterRecords.setText(getString(R.string.filter_repeat_call_logs_s, removeWord));

        binding.itemFilterSelf.setComplete();
        binding.itemFilterRepeat.setComplete();
        binding.itemFilterRecords.setComplete();

        // At step 4 the next button finishes this screen and opens MainActivity.
        binding.btnNext.setText(R.string.over);
    }
}
