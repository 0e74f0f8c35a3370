/*
 * Full-screen dialog that creates or edits a Custom record together with extra title/value Info
 * entries. The constructor prepares the Custom (a fresh one with status 1 and hope 1 when none is
 * given) and decodes its JSON infos. onCreate fills the views and wires the status and hope
 * pickers, the info list and the other-numbers editor. Confirm copies the views back into the same
 * Custom, serialises infos, dismisses the dialog and hands it to SaveListener.onSave. Back only
 * dismisses and calls onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Info;
import org.yy.dial.view.InfoItem;
import org.yy.dial.R;

public class CustomEditDialog extends Dialog {
    public Custom custom;
    public Contact contact;
    public List<Info> infos;
    public ContactEditBinding binding;
    public List<String> statusOptions;
    public List<String> hopeOptions;
    public SaveListener listener;
    /**
     * The popup reports a 0-based index, while status runs from 1 to 5. Choosing the third option
     * (index 2) sets status 3, and updateStatus then shows the invited label. The option order
     * built in onCreate must stay aligned with the cases in updateStatus.
     */
    public FilterPopup.FilterListener statusListener = new FilterPopup.FilterListener() {
        @Override
        public void onSelected(int index, Object value) {
            custom.setStatus(index + 1);
            updateStatus();
        }
    };
    public FilterPopup.FilterListener hopeListener = new FilterPopup.FilterListener() {
        @Override
        public void onSelected(int index, Object value) {
            custom.setHope(index + 1);
            updateHope();
        }
    };
    /**
     * Edits change the Info object already held in infos, so they reach the JSON written at
     * confirm. A delete must remove the entry from both the list and the layout to keep the two in
     * step.
     */
    public InfoItem.Listener infoItemListener = new InfoItem.Listener() {
        @Override
        public void onPrimaryClick(Info info, InfoItem infoItem) {
            new InfoEditDialog(getContext(), info, new ItemCallback<Info>() {
                @Override
                public void onResult(Info data) {
                    info.title = data.title;
                    info.value = data.value;
                    infoItem.setInfo(info);
                }
            }).show();
        }

        @Override
        public void onSecondaryClick(Info info, InfoItem infoItem) {
            infos.remove(info);
            binding.layoutContent.removeView(infoItem);
        }
    };


    /**
     * 新增
     */
    public CustomEditDialog(@NonNull Context context, SaveListener listener) {
        this(context, null, null, listener);
    }

    /**
     * When a custom is given, its status and hope are kept as stored. Only its infos string is
     * decoded, and a blank string gives an empty list. The contact is passed through unchanged to
     * onSave.
     */
    public CustomEditDialog(@NonNull Context context, Custom custom, Contact contact, SaveListener listener) {
        super(context);
        this.custom = custom;
        this.contact = contact;
        if (null == custom) {
            this.custom = new Custom();
            this.custom.setStatus(1);
            this.custom.setHope(1);
            this.infos = new ArrayList<>();
        } else {
            if (TextUtils.isEmpty(custom.getInfos())) {
                this.infos = new ArrayList<>();
            } else {
                this.infos = JsonParser.fromJson(custom.getInfos(), Info.class);
            }
        }
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView adds content.
        // Moving this line below it would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contact_edit);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding = ContactEditBinding.bind(findViewById(R.id.rootView));
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomEditDialog.this.dismiss();
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });
        binding.statusItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels are built on the first tap and then reused. Their order (new,
                // following, invited, deal, lost) gives status values 1 to 5 through index + 1.
                if (null == statusOptions) {
                    statusOptions = new ArrayList<>();
                    statusOptions.add(CustomEditDialog.this.getContext().getString(R.string.status_new));
                    statusOptions.add(CustomEditDialog.this.getContext().getString(R.string.status_following));
                    statusOptions.add(CustomEditDialog.this.getContext().getString(R.string.status_invited));
                    statusOptions.add(CustomEditDialog.this.getContext().getString(R.string.status_deal));
                    statusOptions.add(CustomEditDialog.this.getContext().getString(R.string.status_lost));
                }
                new FilterPopup<>(getContext(), statusOptions).show(statusListener, null);
            }
        });
        binding.hopeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == hopeOptions) {
                    hopeOptions = new ArrayList<>();
                    hopeOptions.add(CustomEditDialog.this.getContext().getString(R.string.hope_very_low));
                    hopeOptions.add(CustomEditDialog.this.getContext().getString(R.string.hope_low));
                    hopeOptions.add(CustomEditDialog.this.getContext().getString(R.string.hope_medium));
                    hopeOptions.add(CustomEditDialog.this.getContext().getString(R.string.hope_high));
                    hopeOptions.add(CustomEditDialog.this.getContext().getString(R.string.hope_very_high));
                }
                new FilterPopup<>(getContext(), hopeOptions).show(hopeListener, null);
            }
        });
        binding.confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = binding.contactItem.getContent();
                // With no number, saving stops and the dialog stays open. Every other field may be
                // empty.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show(R.string.number_empty);
                    return;
                }
                custom.setName(binding.nameItem.getContent());
                custom.setNumber(number);
                custom.setExtral(binding.extralEdit.getText().toString());
                // Status and hope are read back from the values that updateStatus and updateHope
                // stored on the items, not from the popups directly.
                custom.setStatus((Integer) binding.statusItem.getValue());
                custom.setHope((Integer) binding.hopeItem.getValue());
                // Only a record without a positive lastTime gets the current time. An existing
                // record keeps its original time.
                if (custom.getLastTime() <= 0) {
                    custom.setLastTime(System.currentTimeMillis());
                }
                // Info entries that were added, edited or removed in this dialog reach the Custom
                // only through this serialisation.
                custom.setInfos(JsonParser.toJson(infos));
                CustomEditDialog.this.dismiss();
                if (null != listener) {
                    listener.onSave(custom, contact);
                }
            }
        });
        // Other numbers are kept as one string separated by ';'. An empty string gives an empty
        // list rather than a single blank entry. Inside the lambda, this refers to the dialog.
        binding.othersItem.setOnClickListener(v -> {
            String others = CustomEditDialog.this.custom.getOthers();
            List<String> numbers = new ArrayList<>();
            if (!TextUtils.isEmpty(others)) {
                numbers.addAll(Arrays.asList(others.split(";")));
            }
            new StringListDialog(CustomEditDialog.this.getContext(), numbers, new OthersCallback(this))
                    .show();
        });
        // The constructor without an Info opens InfoEditDialog in add mode.
        binding.btnAdd.setOnClickListener(v -> new InfoEditDialog(CustomEditDialog.this.getContext(),
                new AddInfoCallback(this)).show());
        binding.contactItem.setContent(custom.getNumber());
        binding.nameItem.setContent(custom.getName());
        binding.extralEdit.setText(custom.getExtral());
        updateStatus();
        updateHope();
        // One InfoItem row is added per decoded Info, in list order, and each shares
        // infoItemListener.
        for (Info info : infos) {
            addInfoItem(info);
        }
    }

    /**
     * Each status from 1 to 5 shows its label and stores the same number as the item's value,
     * which confirm reads back. Any other status leaves the item untouched. binding must already
     * be set, so this only works after onCreate.
     */
    public final void updateStatus() {
        switch (custom.getStatus()) {
            case 1:
                binding.statusItem.setContent(R.string.status_new, 1);
                break;
            case 2:
                binding.statusItem.setContent(R.string.status_following, 2);
                break;
            case 3:
                binding.statusItem.setContent(R.string.status_invited, 3);
                break;
            case 4:
                binding.statusItem.setContent(R.string.status_deal, 4);
                break;
            case 5:
                binding.statusItem.setContent(R.string.status_lost, 5);
                break;
            default:
                break;
        }
    }

    /**
     * Hope works like status: values 1 to 5 map to labels from very low to very high, and any
     * other value changes nothing.
     */
    public final void updateHope() {
        switch (custom.getHope()) {
            case 1:
                binding.hopeItem.setContent(R.string.hope_very_low, 1);
                break;
            case 2:
                binding.hopeItem.setContent(R.string.hope_low, 2);
                break;
            case 3:
                binding.hopeItem.setContent(R.string.hope_medium, 3);
                break;
            case 4:
                binding.hopeItem.setContent(R.string.hope_high, 4);
                break;
            case 5:
                binding.hopeItem.setContent(R.string.hope_very_high, 5);
                break;
            default:
                break;
        }
    }

    public final void addInfoItem(Info info) {
        InfoItem infoItem = new InfoItem(getContext(), info, infoItemListener);
        binding.layoutContent.addView(infoItem);
    }

    /**
     * onSave receives the same Custom instance the dialog edited, plus the constructor's contact,
     * which is null when the dialog was opened for a new record.
     */
    public interface SaveListener {
        void onSave(Custom data, Contact contact);

        void onCancel();
    }
}
