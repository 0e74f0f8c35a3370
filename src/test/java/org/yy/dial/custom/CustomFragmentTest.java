package org.yy.dial.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.dial.dial.auto.TaskActivityTest.confirm;
import static org.yy.dial.dial.auto.TaskActivityTest.db;
import static org.yy.dial.dial.auto.TaskActivityTest.pick;
import static org.yy.dial.dial.auto.TaskActivityTest.row;
import static org.yy.dial.dial.auto.TaskActivityTest.waitFor;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Custom;
import org.yy.dial.login.api.bean.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.App;
import unnamed.CustomEditDialog;
import unnamed.DateFormatter;
import unnamed.FilterSelector;
import unnamed.InfoEditDialog;
import unnamed.InputDialog;
import unnamed.PrivacyManager;
import unnamed.StringListDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomFragmentTest {
    public static final long DAY = 24 * 60 * 60 * 1000L;

    /** The phone's contacts: keeps what each insert of a batch writes. */
    public static class ContactsProvider extends ContentProvider {
        public List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void tearDown() {
        PrivacyManager.getInstance().agreed = false;
        App.user = null;
    }

    private static String started(CustomFragment fragment, View view) {
        view.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getLongExtra("key", -1);
    }

    public static long custom(String name, String number, int status, boolean star, long lastTime) {
        Custom custom = new Custom();
        custom.setName(name);
        custom.setNumber(number);
        custom.setStatus(status);
        custom.setHope(status);
        custom.setStar(star);
        custom.setLastTime(lastTime);
        return db().getCustomDao().insert(custom);
    }

    public static <T extends Fragment> T host(T fragment) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void choose(FilterSelector selector, int index) {
        selector.row.getChildAt(index).performClick();
    }

    private static File xls() {
        return new File(Environment.getExternalStorageDirectory(), "Download/自动拨号" + DateFormatter.format(new Date(), "yyyy-MM-dd") + ".xls");
    }

    @Test
    public void listPagesFiltersByStatusStarAndTimeAndResets() throws InterruptedException {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 22; i++) {
            custom("客户" + i, "1380000" + i, 1, false, now - 3 * DAY);
        }
        long star = custom("星标", "139", 2, true, now);
        custom("昨天", "137", 2, false, now - DAY);
        CustomFragment fragment = host(new CustomFragment());
        waitFor(() -> fragment.adapter.getItemCount() == 20);
        fragment.presenter.loadMore();
        waitFor(() -> fragment.adapter.getItemCount() == 24);
        assertEquals(".login.LoginActivity -1", started(fragment, row(fragment.binding.recyclerView, 0)));
        App.user = new User();
        assertEquals(".custom.CustomDetailActivity " + star, started(fragment, row(fragment.binding.recyclerView, 0)));
        App.user.expire = true;
        assertEquals(".buy.BuyActivity -1", started(fragment, row(fragment.binding.recyclerView, 0)));

        fragment.binding.filterBtn.performClick();
        assertEquals(View.VISIBLE, fragment.binding.filterPanel.getVisibility());
        choose(fragment.binding.typeFilter, 2);
        choose(fragment.binding.sourceFilter, 1);
        fragment.binding.filterConfirmBtn.performClick();
        waitFor(() -> fragment.customList.size() == 1 && fragment.customList.get(0).getName().equals("星标"));
        assertEquals("跟进中·已收藏", fragment.binding.filterHintTv.getText().toString());

        fragment.binding.filterBtn.performClick();
        choose(fragment.binding.sourceFilter, 0);
        choose(fragment.binding.timeFilter, 2);
        fragment.binding.filterConfirmBtn.performClick();
        waitFor(() -> fragment.customList.size() == 1 && fragment.customList.get(0).getName().equals("昨天"));

        // a range from the start picker to today
        fragment.binding.filterBtn.performClick();
        choose(fragment.binding.timeFilter, 5);
        assertEquals(View.VISIBLE, fragment.binding.customTimeLayout.getVisibility());
        fragment.binding.startDateTv.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now - DAY);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> fragment.startDate != null);
        fragment.binding.filterConfirmBtn.performClick();
        waitFor(() -> fragment.customList.size() == 2);

        fragment.binding.filterBtn.performClick();
        fragment.binding.filterResetBtn.performClick();
        fragment.binding.filterConfirmBtn.performClick();
        waitFor(() -> fragment.customList.size() == 20);
        assertEquals("全部客户", fragment.binding.filterHintTv.getText().toString());
    }

    @Test
    public void addsACustomerWithExtraNumbersAndInfo() throws InterruptedException {
        PrivacyManager.getInstance().agreed = true;
        CustomFragment fragment = host(new CustomFragment());
        assertEquals(".search.SearchActivity -1", started(fragment, fragment.binding.searchBtn));
        assertEquals(".notification.AllNotificationActivity -1", started(fragment, fragment.binding.notificationBtn));
        fragment.binding.addBtn.performClick();
        CustomEditDialog edit = (CustomEditDialog) ShadowDialog.getLatestDialog();
        edit.binding.contactItem.setContent("13800000000");
        edit.binding.nameItem.setContent("张三");
        edit.binding.extralEdit.setText("老客户");
        edit.binding.statusItem.performClick();
        pick(2);
        edit.binding.hopeItem.performClick();
        pick(4);
        edit.binding.othersItem.performClick();
        StringListDialog numbers = (StringListDialog) ShadowDialog.getLatestDialog();
        numbers.binding.addButton.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.binding.etContent.setText("13900000000");
        input.binding.btnOk.performClick();
        numbers.binding.okButton.performClick();
        edit.binding.btnAdd.performClick();
        InfoEditDialog info = (InfoEditDialog) ShadowDialog.getLatestDialog();
        info.binding.titleEdit.setText("公司");
        info.binding.valueEdit.setText("某某");
        info.binding.okButton.performClick();
        edit.binding.confirmTV.performClick();

        Custom saved = db().getCustomDao().queryBuilder().unique();
        assertEquals("13800000000 张三 老客户 3 5 13900000000", saved.getNumber() + " " + saved.getName() + " "
                + saved.getExtral() + " " + saved.getStatus() + " " + saved.getHope() + " " + saved.getOthers());
        assertEquals("[{\"title\":\"公司\",\"value\":\"某某\"}]", saved.getInfos());
        waitFor(() -> fragment.customList.size() == 1);
    }

    @Test
    public void pickedCustomersAreExportedAndDeleted() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS);
        PrivacyManager.getInstance().agreed = true;
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        long now = System.currentTimeMillis();
        custom("甲", "131", 1, false, now);
        custom("乙", "132", 1, false, now - 1);
        custom("丙", "133", 1, false, now - 2);
        CustomFragment fragment = host(new CustomFragment());
        waitFor(() -> fragment.adapter.getItemCount() == 3);

        row(fragment.binding.recyclerView, 0).performLongClick();
        row(fragment.binding.recyclerView, 1).performClick();
        assertEquals("已选择2项", fragment.binding.selectedCountTv.getText().toString());
        fragment.binding.exportBtn.performClick();
        pick(1);
        List<String> written = new ArrayList<>();
        for (ContentValues values : contacts.rows) {
            if (values.containsKey(ContactsContract.Data.MIMETYPE)) {
                written.add(values.getAsString(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))
                        ? ContactsContract.CommonDataKinds.Phone.NUMBER : ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
            }
        }
        assertEquals(List.of("甲", "131", "乙", "132"), written);
        assertEquals(6, contacts.rows.size());

        row(fragment.binding.recyclerView, 0).performLongClick();
        fragment.binding.selectAllIv.performClick();
        assertEquals("已选择3项", fragment.binding.selectedCountTv.getText().toString());
        fragment.binding.exportBtn.performClick();
        pick(0);
        waitFor(() -> xls().exists());

        row(fragment.binding.recyclerView, 2).performLongClick();
        fragment.binding.deleteBtn.performClick();
        confirm();
        waitFor(() -> fragment.customList.size() == 2 && db().getCustomDao().count() == 2);

        assertTrue(xls().delete());
        fragment.binding.exportAllBtn.performClick();
        confirm();
        waitFor(() -> xls().exists());
    }
}
