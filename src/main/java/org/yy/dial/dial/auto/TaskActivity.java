/*
 * Shows one collection's contacts in two pager tabs, both built from the "id" extra, and offers a
 * selection mode for batch work on the current tab's selected contacts. That work covers sending
 * SMS, deleting, resetting, and exporting to a file or to system contacts. The cancel button's
 * click handler is the one path back to normal mode, and the code clicks it itself after most
 * actions. Deletes and resets run on AsyncRunner, then return to the UI thread to hide loading,
 * reload lists and leave selection mode. Exports check the collection's canExport flag and, on API
 * 23 and above, a runtime permission.
 */
package org.yy.dial.dial.auto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.yy.dial.R;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.contact.report.ReportActivity;
import org.yy.dial.dial.BaseDialActivity;
import org.yy.dial.dial.auto.undo.UndoFragment;
import org.yy.dial.dial.auto.unknown.UnknownFragment;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.view.BgPagerTitleView;

import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.ConfirmDeleteListener;
import unnamed.ConfirmResetListener;
import unnamed.AnalyticsTracker;
import unnamed.ContactsExporter;
import unnamed.ConfirmDialog;
import unnamed.ExportManager;
import unnamed.FilterPopup;
import unnamed.ItemCallback;
import unnamed.PermissionHelper;
import unnamed.SyncManager;
import unnamed.TaskBinding;
import unnamed.TaskPagerAdapter;
import unnamed.ToastUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TaskActivity extends BaseDialActivity {

    public TaskBinding binding;
    /**
     * Holds exactly two fragments, whose positions match the pager pages; getCurrentFragment
     * indexes it by the pager's current item.
     */
    public List<ListFragment> fragments;
    public TaskPagerAdapter pagerAdapter;
    public CommonNavigator navigator;
    public String title;
    /**
     * Read by onBackPressed, so Back leaves selection mode instead of closing the screen.
     */
    public boolean selectionMode = false;
    public PermissionHelper permissionHelper;
    public long collectionId;
    /**
     * Positions match the options added in the export button handler: 0 writes a file, 1 adds
     * entries to system contacts.
     */
    public FilterPopup.FilterListener exportCallback = new FilterPopup.FilterListener<List<Contact>>() {
        @Override
        public void onSelected(int position, List<Contact> contacts) {
            switch (position) {
                case 0:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // When request returns false, the export stops here; request code 13 is
                        // shared with the export-all button.
                        if (!permissionHelper.request(TaskActivity.this, 13, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.save_2_file_denied))) {
                            return;
                        }
                    }
                    new ExportManager(TaskActivity.this).exportContactList(contacts, collectionId, title);
                    break;
                case 1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!permissionHelper.request(TaskActivity.this, 11, new String[] {Manifest.permission.WRITE_CONTACTS}, getString(R.string.save_2_contacts_denied))) {
                            return;
                        }
                    }
                    new ContactsExporter().addContacts(TaskActivity.this, contacts);
                    break;
            }
        }
    };
    /**
     * Positions match showBatchOptions: 0 sends a message to all selected numbers, 1 deletes them.
     */
    public FilterPopup.FilterListener<List<Contact>> batchCallback = new FilterPopup.FilterListener<List<Contact>>() {
        @Override
        public void onSelected(int position, List<Contact> contacts) {
            switch (position) {
                case 0:
                    // Example: numbers 123 and 456 give the URI "smsto:123;456;", with each number
                    // followed by a separator.
                    StringBuilder builder = new StringBuilder("smsto:");
                    for (Contact contact : contacts) {
                        builder.append(contact.getNumber());
                        builder.append(";");
                    }

                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(builder.toString()));
                    startActivity(intent);
                    break;
                case 1:
                    // Goes to this class's handleContacts override, which deletes the contacts.
                    handleContacts(contacts);
                    break;
            }
        }
    };

    public final ListFragment getCurrentFragment() {
        int index = binding.viewPager.getCurrentItem();
        return fragments.get(index);
    }

    public final void showBatchOptions() {
        // Loading is shown only around the synchronous selection read.
        showLoading();
        List<Contact> contacts = getCurrentFragment().getSelectedContacts();
        hideLoading();
        if (contacts == null || contacts.isEmpty()) {
            ToastUtils.show(R.string.no_selected);
            return;
        }

        // Selection mode is left before the popup opens; the contacts have already been captured,
        // so the popup still acts on them.
        binding.cancelButton.callOnClick();

        AnalyticsTracker.getInstance().reportItemClick(getString(R.string.batch_task));

        List<Object> options = new ArrayList<>();
        options.add(getString(R.string.send_mms));
        options.add(getString(R.string.delete_));
        FilterPopup<Object> popup = new FilterPopup<>(this, options);
        popup.show(batchCallback, contacts);
    }

    /**
     * The displayed count is the fragment's total when select-all is on, otherwise 0.
     */
    public final void toggleSelectAll() {
        binding.selectAllCheck.setSelected(!binding.selectAllCheck.isSelected());
        ListFragment fragment = getCurrentFragment();
        fragment.setSelectMode(binding.selectAllCheck.isSelected());
        if (binding.selectAllCheck.isSelected()) {
            long totalCount = fragment.getTotalCount();
            binding.selectedCountText.setText(getString(R.string.selected_selected, totalCount));
        } else {
            binding.selectedCountText.setText(getString(R.string.selected_selected, 0));
        }
    }

    @Override
    public void onBackPressed() {
        if (selectionMode) {
            binding.cancelButton.callOnClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportActivity.start(TaskActivity.this, collectionId);

                AnalyticsTracker.getInstance().reportItemClick(getString(R.string.report));
            }
        });
        binding.selectAllCheck.setOnClickListener(v -> toggleSelectAll());
        binding.selectAllText.setOnClickListener(v -> toggleSelectAll());
        // This does the same view changes as setSelectable, but takes the reset button's
        // visibility from the fragment. Keep the two in step.
        binding.editButton.setOnClickListener(v -> {
            selectionMode = true;
            ListFragment fragment = getCurrentFragment();
            fragment.setEditMode(selectionMode);

            binding.indicator.setVisibility(View.GONE);
            binding.viewPager.setScrollable(false);
            binding.editButton.setVisibility(View.GONE);
            binding.selectionBar.setVisibility(View.VISIBLE);

            if (binding.selectAllCheck.isSelected()) {
                long totalCount = fragment.getTotalCount();
                binding.selectedCountText.setText(getString(R.string.selected_selected, totalCount));
            } else {
                binding.selectedCountText.setText(getString(R.string.selected_selected, 0));
            }

            binding.resetButton.setVisibility(fragment.isSelectable() ? View.VISIBLE : View.GONE);
            binding.batchButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.exportButton.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.VISIBLE);
        });
        // Undoes every change made by the edit button and also clears select-all. Many actions
        // click this button in code to leave selection mode.
        binding.cancelButton.setOnClickListener(v -> {
            selectionMode = false;
            binding.selectAllCheck.setSelected(false);
            ListFragment fragment = getCurrentFragment();
            fragment.setEditMode(selectionMode);

            binding.viewPager.setScrollable(true);
            binding.indicator.setVisibility(View.VISIBLE);
            binding.editButton.setVisibility(View.VISIBLE);
            binding.selectionBar.setVisibility(View.GONE);
            binding.resetButton.setVisibility(View.GONE);
            binding.batchButton.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.exportButton.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.GONE);
        });
        binding.batchButton.setOnClickListener(v -> showBatchOptions());
        binding.exportButton.setOnClickListener(v -> {
            // The same selection check is repeated in the delete and reset handlers; an empty or
            // null list only shows a toast.
            List<Contact> contacts = getCurrentFragment().getSelectedContacts();
            if (contacts == null || contacts.isEmpty()) {
                ToastUtils.show(R.string.no_selected);
                return;
            }

            // The collection is looked up by id on the UI thread; a canExport value of -1 blocks
            // the export.
            QueryBuilder<Collection> builder = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
            builder.where(CollectionDao.Properties.Id.eq(collectionId));
            Collection collection = builder.unique();
            if (collection.getCanExport() == -1) {
                ToastUtils.show(R.string.export_denied);
                return;
            }

            List<Object> options = new ArrayList<>();
            options.add(getString(R.string.to_xls));
            options.add(getString(R.string.to_contacts));
            FilterPopup<Object> popup = new FilterPopup<>(this, options);
            popup.show(exportCallback, contacts);

            // Leaves selection mode after the popup is shown; the popup keeps its own reference to
            // the contacts.
            binding.cancelButton.callOnClick();
        });
        binding.deleteButton.setOnClickListener(v -> {
            List<Contact> contacts = getCurrentFragment().getSelectedContacts();
            if (contacts == null || contacts.isEmpty()) {
                ToastUtils.show(R.string.no_selected);
                return;
            }

            ConfirmDialog.Builder<Contact> builder = new ConfirmDialog.Builder<>(this);
            builder.setTitle(getString(R.string.delete));
            builder.setMessage(getString(R.string.delete_contacts_tip, contacts.size()));
            // The dialog message includes the selected count, and the listener receives the same
            // list.
            builder.setOnConfirm(new ConfirmDeleteListener(this, contacts));

            builder.create().show();
        });
        binding.resetButton.setOnClickListener(v -> {
            List<Contact> contacts = getCurrentFragment().getSelectedContacts();
            if (contacts == null || contacts.isEmpty()) {
                ToastUtils.show(R.string.no_selected);
                return;
            }

            ConfirmDialog.Builder<Contact> builder = new ConfirmDialog.Builder<>(this);
            builder.setTitle(getString(R.string.delete));
            builder.setMessage(getString(R.string.reset_tip, contacts.size()));
            builder.setOnConfirm(new ConfirmResetListener(this, contacts));

            builder.create().show();
        });
        binding.addButton.setOnClickListener(v -> {
        });
        binding.exportAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export-all asks for permission before the canExport check, and exports the whole
                // collection only after the user confirms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!permissionHelper.request(TaskActivity.this, 13, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.save_2_file_denied))) {
                        return;
                    }
                }

                QueryBuilder<Collection> builder = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
                builder.where(CollectionDao.Properties.Id.eq(collectionId));
                Collection collection = builder.unique();
                if (collection.getCanExport() == -1) {
                    ToastUtils.show(R.string.export_denied);
                    return;
                }

                ConfirmDialog.Builder<?> confirmBuilder = new ConfirmDialog.Builder<>(TaskActivity.this);
                confirmBuilder.setTitle(getString(R.string.delete));
                confirmBuilder.setMessage(String.format(getString(R.string.move_to_secret), title));
                confirmBuilder.setOnConfirm(new ItemCallback() {
                    @Override
                    public void onResult(Object object) {
                        new ExportManager(TaskActivity.this).exportCollectionContacts(collectionId, title);
                    }
                });

                confirmBuilder.create().show();
            }
        });

        // Both extras are read after the listeners are set, but those listeners use title and
        // collectionId only when clicked.
        title = getIntent().getStringExtra("name");
        collectionId = getIntent().getLongExtra("id", -1);
        binding.titleText.setText(title);

        fragments = new ArrayList<>();
        List<Fragment> exists = getSupportFragmentManager().getFragments();
        // After recreation, the fragment manager may already hold the pager's fragments. Exactly
        // two are reused in the manager's order and cast to ListFragment; any other count makes
        // two new fragments.
        if (exists != null && exists.size() == 2) {
            for (Fragment fragment : exists) {
                fragments.add((ListFragment) fragment);
            }
        }
        if (fragments.size() != 2) {
            fragments.clear();
            fragments.add(UndoFragment.newInstance(collectionId));
            fragments.add(UnknownFragment.newInstance(collectionId));
        }
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the bar's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BgPagerTitleView titleView = new BgPagerTitleView(context);
                titleView.setTextSize(13);
                titleView.setPadding(0, 0, 0, 0);
                titleView.setNormalColor(getResources().getColor(R.color.indicator_normal));
                titleView.setSelectedColor(Color.WHITE);
                titleView.setSelectedBgColor(getResources().getColor(R.color.indicator_normal));
                titleView.setNormalBgColor(Color.WHITE);
                titleView.setText(fragments.get(index).getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page; swipes update the title bar through
                        // ViewPagerHelper.bind below.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator; the selected tab shows only through its title
                // view's colors.
                return null;
            }
        });

        binding.indicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);

        // Created last in onCreate; its only uses are in click callbacks that run after setup.
        permissionHelper = new PermissionHelper(new PermissionHelper.Callback() {
            @Override
            public void onDenied(int requestCode) {
                ToastUtils.show(R.string.permission_denied);
            }

            @Override
            public void onGranted(int requestCode) {

            }
        });
    }

    /**
     * A count coming from individual picks clears the select-all check, so the two never disagree.
     */
    public void updateSelectedCount(long selected) {
        binding.selectAllCheck.setSelected(false);
        binding.selectedCountText.setText(getString(R.string.selected_selected, selected));
    }

    /**
     * Does not call the base implementation; here, handling contacts means deleting them.
     */
    @Override
    public void handleContacts(List<Contact> contacts) {
        deleteContacts(contacts);
    }

    /**
     * Deletes all contacts in one transaction off the UI thread. Afterwards only the current tab
     * is reloaded and selection mode is left.
     */
    public final void deleteContacts(final List<Contact> contacts) {
        showLoading();
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                App.getInstance().getDaoSession().getContactDao().deleteInTx(contacts);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        getCurrentFragment().reload();
                        binding.cancelButton.callOnClick();
                    }
                });
            }
        });
    }

    /**
     * Enters the same layout as the edit button, but takes the reset button's visibility from the
     * argument. It does not switch the fragment's edit mode or update the count text.
     */
    public void setSelectable(boolean selectable) {
        selectionMode = true;
        binding.indicator.setVisibility(View.GONE);
        binding.viewPager.setScrollable(false);
        binding.editButton.setVisibility(View.GONE);
        binding.selectionBar.setVisibility(View.VISIBLE);
        binding.resetButton.setVisibility(selectable ? View.VISIBLE : View.GONE);
        binding.batchButton.setVisibility(View.VISIBLE);
        binding.deleteButton.setVisibility(View.VISIBLE);
        binding.exportButton.setVisibility(View.VISIBLE);
        binding.addButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the selected contacts to state 1 and rolls the collection's counters back in one
     * background pass. It then marks the collection unsynced and asks SyncManager to sync.
     */
    public final void resetContacts(final List<Contact> contacts) {
        showLoading();
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                AbstractDao contactDao = App.getInstance().getDaoSession().getContactDao();
                AbstractDao collectionDao = App.getInstance().getDaoSession().getCollectionDao();

                QueryBuilder<Collection> builder = collectionDao.queryBuilder();
                builder.where(CollectionDao.Properties.Id.eq(collectionId));
                // The collection is loaded once and changed in memory for every contact, then
                // written with a single update.
                Collection collection = builder.unique();

                for (Contact contact : contacts) {
                    // Only contacts in state 3 were counted as connected, so only they reduce
                    // connectedCount.
                    if (contact.getState() == 3) {
                        collection.setConnectedCount(collection.getConnectedCount() - 1);
                    }
                    contact.setState(1);
                    contact.setLastTime(-1);
                    contact.setDuration(0);

                    // Call state 22 is moved back to 21 and lowers the call-connected count; any
                    // other call state lowers the call-unconnected count. Example: three contacts,
                    // one in state 3 with call state 22 and two with call state 21. This gives
                    // connected -1, call-connected -1, call-unconnected -2 and, below, dial count
                    // -3.
                    if (contact.getCallState() == 22) {
                        contact.setCallState(21);
                        collection.setCallConnectedCount(collection.getCallConnectedCount() - 1);
                    } else {
                        collection.setCallUnconnectedCount(collection.getCallUnconnectedCount() - 1);
                    }
                }

                contactDao.updateInTx(contacts);
                // Each reset contact lowers the dial count by one, whatever its previous state.
                collection.setDialCount(collection.getDialCount() - contacts.size());
                collection.setSync(0);
                collectionDao.update(collection);

                SyncManager.getInstance().requestSync();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        getCurrentFragment().reload();
                        // Fragment 0 is reloaded as well, so the first tab shows the reset
                        // contacts even when the second tab is current.
                        fragments.get(0).reload();
                        binding.cancelButton.callOnClick();
                    }
                });
            }
        });
    }

}
