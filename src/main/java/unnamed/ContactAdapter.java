/*
 * Binds Contact rows and keeps the selection on the Contact objects themselves through their
 * selected flag, so it survives scrolling and rebinding. showSelect switches the whole list
 * between tap-to-open and tap-to-toggle. A long press only marks the contact and notifies the
 * listener; the adapter never turns select mode on by itself, so the listener has to call
 * setShowSelect(true). getSelectedContacts scans the live list, so it always matches what the
 * adapter shows.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Info;

/**
 * A task's numbers as rows. A tap opens the number, or in select mode toggles it; a long press
 * selects the number and starts select mode.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {

    public interface ContactListener {
        void onClick(Contact contact);

        void onSelect(Contact contact);

        /**
         * Select mode starts, the pressed number selected.
         */
        void onEnterSelectMode();
    }

    public List<Contact> contacts;
    public ContactListener listener;
    public boolean showSelect;

    public ContactAdapter(List<Contact> contacts, ContactListener listener) {
        this.contacts = contacts;
        this.listener = listener;
    }

    /**
     * Returns a new list in display order; it is empty when nothing is selected and never null.
     */
    public List<Contact> getSelectedContacts() {
        List<Contact> selected = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.selected) {
                selected.add(contact);
            }
        }
        return selected;
    }

    /**
     * Leaving select mode clears the selection.
     */
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
        // Clearing on exit means that re-entering select mode starts with only the long-pressed
        // contact selected.
        if (!showSelect) {
            for (Contact contact : contacts) {
                contact.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        for (Contact contact : contacts) {
            contact.selected = selected;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(CollectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Contact contact = contacts.get(position);
        CollectItemBinding binding = holder.binding;
        binding.nameTV.setText(TextUtils.isEmpty(contact.getName()) ? ToastUtils.getString(R.string.no_name) : contact.getName());
        binding.numberTV.setText(contact.getNumber());
        int status;
        // States 1, 3 and 4 have their own labels; any other state falls back to the call outcome,
        // where a callState of 22 shows connected and anything else shows unconnected.
        if (contact.getState() == 1) {
            status = R.string.undialed;
        } else if (contact.getState() == 3) {
            status = R.string.mark_intended;
        } else if (contact.getState() == 4) {
            status = R.string.mark_not_intended;
        } else {
            status = contact.getCallState() == 22 ? R.string.connected : R.string.unconnected;
        }
        binding.statusTV.setText(status);
        // A last time of 0 or below leaves the field blank instead of showing a formatted date.
        binding.otherTV.setText(contact.getLastTime() > 0 ? DurationFormatter.formatTime(contact.getLastTime(), "MM-dd HH:mm") : "");
        // The UI settings: one info a line, two in double column, at most ui_lines lines.
        int column = PrefUtil.get("ui_column", 0);
        StringBuilder infos = new StringBuilder();
        if (!TextUtils.isEmpty(contact.getInfos())) {
            int i = 0;
            for (Info info : JsonParser.fromJson(contact.getInfos(), Info.class)) {
                // In double-column mode (column 1) the separator alternates between two spaces and
                // a newline. For example, infos A, B, C become "A  B\nC  ", and the trim below
                // drops the trailing separator.
                infos.append(info).append(column == 1 && i++ % 2 == 0 ? "  " : "\n");
            }
        }
        binding.tvInfo.setText(infos.toString().trim());
        binding.tvInfo.setMaxLines(PrefUtil.get("ui_lines", 4));
        binding.tvInfo.setVisibility(infos.length() == 0 ? View.GONE : View.VISIBLE);
        binding.tvExtral.setText(contact.getExtral());
        binding.tvExtral.setVisibility(TextUtils.isEmpty(contact.getExtral()) ? View.GONE : View.VISIBLE);
        binding.collectIV.setImageResource(contact.getWechatAdded() == 1 ? R.drawable.wechat_added : R.drawable.wechat_not_added);
        binding.ratingBar.setVisibility(View.GONE);
        binding.ivChoose.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        // Applied on every bind, since a recycled holder still carries the previous row's selected
        // state.
        binding.ivChoose.setSelected(contact.selected);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showSelect) {
                    listener.onClick(contact);
                    return;
                }
                // Flips the flag and then redraws only this row, found by its index in the list.
                contact.selected = !contact.selected;
                notifyItemChanged(contacts.indexOf(contact));
                listener.onSelect(contact);
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Not consuming the long press in select mode lets the release be handled as a
                // plain tap, which toggles the row.
                if (showSelect) {
                    return false;
                }
                // Only the flag is set and nothing is redrawn here; the check appears once the
                // listener switches modes and setShowSelect redraws every row.
                contact.selected = true;
                listener.onEnterSelectMode();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public CollectItemBinding binding;

        public Holder(CollectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
