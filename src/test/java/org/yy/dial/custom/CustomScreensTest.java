package org.yy.dial.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.dial.custom.CustomFragmentTest.custom;
import static org.yy.dial.custom.CustomFragmentTest.host;
import static org.yy.dial.dial.auto.TaskActivityTest.db;
import static org.yy.dial.dial.auto.TaskActivityTest.pick;
import static org.yy.dial.dial.auto.TaskActivityTest.row;
import static org.yy.dial.dial.auto.TaskActivityTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.bean.Notification;
import org.yy.dial.custom.all.AllFragment;
import org.yy.dial.custom.star.StarFragment;
import org.yy.dial.login.LoginActivity;
import org.yy.dial.login.api.bean.User;
import org.yy.dial.notification.AllNotificationActivity;
import org.yy.dial.notification.NotificationManageActivity;
import org.yy.dial.search.SearchActivity;

import unnamed.App;
import unnamed.TimePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomScreensTest {

    @After
    public void tearDown() {
        App.user = null;
    }

    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getLongExtra("key", -1);
    }

    @Test
    public void searchFindsByNameOrNumberAndOpensTheCustomerBehindSignIn() throws InterruptedException {
        long id = custom("张三", "13800000001", 1, false, 2);
        custom("李四", "13900000002", 1, false, 1);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.searchEditText.setText("李");
        activity.binding.searchOrCancelText.performClick();
        waitFor(() -> activity.customs.size() == 1 && activity.customs.get(0).getName().equals("李四"));
        activity.binding.searchEditText.setText("0001");
        activity.binding.searchOrCancelText.performClick();
        waitFor(() -> activity.customs.size() == 1 && activity.customs.get(0).getName().equals("张三"));

        row(activity.binding.recyclerView, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        App.user = new User();
        row(activity.binding.recyclerView, 0).performClick();
        assertEquals(".custom.CustomDetailActivity " + id, opened(activity));

        activity.binding.deleteButton.performClick();
        activity.binding.searchOrCancelText.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remindersAreAddedListedOpenedAndDeleted() throws InterruptedException {
        long id = custom("张三", "131", 1, false, 1);
        NotificationManageActivity manage = Robolectric.buildActivity(NotificationManageActivity.class,
                new Intent().putExtra("key", id)).setup().get();
        manage.binding.addBtn.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.binding.etTitle.setText("回电");
        dialog.binding.btnOk.performClick();
        assertEquals(0, db().getNotificationDao().count());
        dialog.binding.itemTime.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog.selectedTime > 0);
        dialog.binding.btnOk.performClick();
        Notification saved = db().getNotificationDao().queryBuilder().unique();
        assertEquals(id + " 回电", saved.getCustomId() + " " + saved.getContent());
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        waitFor(() -> manage.adapter.getItemCount() == 1);

        AllNotificationActivity all = Robolectric.buildActivity(AllNotificationActivity.class).setup().get();
        waitFor(() -> all.adapter.getItemCount() == 1);
        TextView time = row(all.binding.recyclerView, 0).findViewById(android.R.id.text2);
        assertTrue(time.getText().toString().endsWith("张三"));
        App.user = new User();
        row(all.binding.recyclerView, 0).performClick();
        assertEquals(".custom.CustomDetailActivity " + id, opened(all));

        row(manage.binding.recyclerView, 0).performClick();
        pick(0);
        assertEquals(0, db().getNotificationDao().count());
        waitFor(() -> manage.adapter.getItemCount() == 0);
    }

    @Test
    public void allPageFiltersAndDeletesAndStarPageListsStarred() throws InterruptedException {
        custom("甲", "131", 1, true, 2);
        custom("乙", "132", 2, false, 1);
        AllFragment all = host(new AllFragment());
        waitFor(() -> all.adapter != null && all.adapter.getItemCount() == 2);
        all.binding.tvIntention.performClick();
        pick(2);
        waitFor(() -> all.customs.size() == 1 && all.customs.get(0).getName().equals("乙"));
        assertEquals("中", all.binding.tvIntention.getText().toString());
        row(all.binding.recyclerView, 0).performLongClick();
        pick(0);
        assertEquals(1, db().getCustomDao().count());

        StarFragment star = host(new StarFragment());
        waitFor(() -> star.adapter != null && star.adapter.getItemCount() == 1);
        assertEquals("甲", star.customs.get(0).getName());
    }
}
