/*
 * Lists every stored Message as a title and content row, and lets the user add, edit or delete
 * them through MessageEditDialog and a two-item popup. All changes go straight to MessageDao from
 * App's shared session and are followed by refresh, which rebuilds every row from a fresh loadAll.
 * The edit dialog is created once in onCreate and reused. Its callback chooses between insert and
 * update by whether the message already has an id.
 */
package org.yy.dial.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Message;
import org.yy.dial.greendao.MessageDao;

import unnamed.App;
import unnamed.FilterPopup;
import unnamed.ItemCallback;
import unnamed.MessageEditDialog;
import unnamed.TitleDesBinding;

/**
 * The floating messages, kept in the app's database: add, and tap one to edit or delete it.
 */
public class MsgSettingActivity extends BaseActivity {
    public LinearLayout container;
    public MessageEditDialog editDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_setting);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.msg_setting);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        container = findViewById(R.id.container);
        // One dialog serves both adding and editing, and its result callback is the single place
        // where changes are saved.
        editDialog = new MessageEditDialog(this, new ItemCallback<Message>() {
            @Override
            public void onResult(Message message) {
                MessageDao dao = App.getInstance().getDaoSession().getMessageDao();
                // A new message has no id until insert writes the generated id back into it. An
                // edited message keeps its id, so update finds its row.
                if (message.getId() == null) {
                    dao.insert(message);
                } else {
                    dao.update(message);
                }
                refresh();
            }
        });
        Button addButton = findViewById(R.id.btnOk);
        addButton.setText(R.string.add_message);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMessage(null);
            }
        });
        refresh();
    }

    public final void editMessage(Message message) {
        // The dialog is shown before the message is filled in. The add button passes null, which
        // opens it for a new message.
        editDialog.show();
        editDialog.showMessage(message);
    }

    public final void refresh() {
        // Every row is removed and rebuilt, so the list matches the table after any insert, update
        // or delete. The cost grows with the number of messages.
        container.removeAllViews();
        for (final Message message : App.getInstance().getDaoSession().getMessageDao().loadAll()) {
            // Passing true as the last argument attaches the row to container at once, which is
            // how it appears in the list.
            TitleDesBinding row = TitleDesBinding.inflate(getLayoutInflater(), container, true);
            row.titleTV.setText(message.getTitle());
            row.desTV.setText(message.getContent());
            row.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Option order matters, because onSelected treats position 0 as edit and any
                    // other position as delete.
                    List<String> options = new ArrayList<>();
                    options.add(getString(R.string.edit));
                    options.add(getString(R.string.delete));
                    new FilterPopup<Message>(MsgSettingActivity.this, options).show(new FilterPopup.FilterListener<Message>() {
                        @Override
                        public void onSelected(int position, Message data) {
                            if (position == 0) {
                                editMessage(data);
                            } else {
                                // Deletes the row by the message's id, then rebuilds the list so
                                // that the removed row disappears.
                                App.getInstance().getDaoSession().getMessageDao().delete(data);
                                refresh();
                            }
                        }
                    }, message);
                }
            });
        }
    }
}
