/*
 * Search screen over all contacts, built on SearchBarActivity's bar. search(key) gets a LIKE
 * pattern, queries contacts whose number or name matches, sorts them by collection and then by id,
 * and swaps them into contacts on the UI thread. The anonymous adapter draws each contact as one
 * dial row. A tap on the row or its dial button opens ContactDetailActivity with the contact's id
 * and its computed index.
 */
package org.yy.dial.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.bean.Contact;
import org.yy.dial.contact.ContactDetailActivity;
import org.yy.dial.contact.ContactFragment;
import org.yy.dial.greendao.ContactDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.DialItemBinding;

/**
 * Finds the numbers of every task whose number or name holds the typed text; a row opens the
 * number's detail. With no text the button cancels, otherwise it searches.
 */
public class AllSearchActivity extends SearchBarActivity {
    public List<Contact> contacts = new ArrayList<>();
    /**
     * The holder is a bare ViewHolder. The item binding is rebuilt from itemView with
     * DialItemBinding.bind on every bind.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DialItemBinding item = DialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRootView()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Contact contact = contacts.get(position);
            DialItemBinding item = DialItemBinding.bind(holder.itemView);
            // Name "Ann" and number "555" give "Ann  555"; an empty name gives just "555".
            item.phoneText.setText(TextUtils.isEmpty(contact.getName()) ? contact.getNumber() : contact.getName() + "  " + contact.getNumber());
            // One listener is shared by the row and the dial button, so both lead to the same
            // screen behind the same check.
            View.OnClickListener open = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ContactFragment.checkLoginAndExpiry(AllSearchActivity.this)) {
                        // The number's place among its task's undialed numbers, in AutoPresenter's order
                        long index = App.getInstance().getDaoSession().getContactDao().queryBuilder()
                                .where(ContactDao.Properties.CollectionId.eq(contact.getCollectionId()), ContactDao.Properties.State.eq(1),
                                        ContactDao.Properties.Id.lt(contact.getId())).count();
                        // The index counts contacts of the same collection that have State 1 and a
                        // lower id, whatever this contact's own state is. For example, State-1 ids
                        // 3 and 5 below id 8 give 2. The count query runs on the UI thread during
                        // the click.
                        startActivity(new Intent(AllSearchActivity.this, ContactDetailActivity.class)
                                .putExtra("key", contact.getId()).putExtra("index", (int) index));
                    }
                }
            };
            item.getRootView().setOnClickListener(open);
            item.dialButton.setOnClickListener(open);
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is created in super.onCreate, so the adapter can be attached only after that
        // call.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void search(final String key) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // key already carries the % wildcards added by SearchBarActivity.search().
                final List<Contact> result = App.getInstance().getDaoSession().getContactDao().queryBuilder()
                        .whereOr(ContactDao.Properties.Number.like(key), ContactDao.Properties.Name.like(key))
                        .orderAsc(ContactDao.Properties.CollectionId, ContactDao.Properties.Id).list();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contacts.clear();
                        contacts.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
