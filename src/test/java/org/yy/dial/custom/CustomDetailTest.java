package org.yy.dial.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.dial.custom.CustomFragmentTest.custom;
import static org.yy.dial.dial.auto.TaskActivityTest.db;
import static org.yy.dial.dial.auto.TaskActivityTest.pick;
import static org.yy.dial.dial.auto.TaskActivityTest.row;
import static org.yy.dial.dial.auto.TaskActivityTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Notification;
import org.yy.dial.bean.Record;
import org.yy.dial.notification.NotificationManageActivity;

import unnamed.CallResult;
import unnamed.CustomDetailBinding;
import unnamed.CustomEditDialog;
import unnamed.DialRequest;
import unnamed.InputDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomDetailTest {

    private static ActivityController<CustomDetailActivity> open(long id) throws InterruptedException {
        ActivityController<CustomDetailActivity> controller = Robolectric.buildActivity(CustomDetailActivity.class,
                new Intent().putExtra("key", id)).setup();
        waitFor(() -> CustomDetailActivity.getBinding(controller.get()).name.length() > 0);
        return controller;
    }

    private static void input(String text) {
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.etContent.setText(text);
        dialog.binding.btnOk.performClick();
    }

    @Test
    public void showsTheCustomerAndEditsIt() throws InterruptedException {
        long id = custom("张三", "131", 2, false, System.currentTimeMillis());
        Custom custom = db().getCustomDao().load(id);
        custom.setOthers("132;133");
        custom.setExtral("备注");
        custom.setHope(4);
        custom.setInfos("[{\"title\":\"公司\",\"value\":\"某某\"}]");
        db().getCustomDao().update(custom);
        Notification notification = new Notification();
        notification.setCustomId(id);
        notification.setTime(System.currentTimeMillis() + 60000);
        notification.setContent("回电");
        db().getNotificationDao().insert(notification);
        CustomDetailActivity activity = open(id).get();
        CustomDetailBinding view = CustomDetailActivity.getBinding(activity);
        assertEquals("客户：张三 电话：131 跟进中 4.0 备注 公司：某某 回电", view.name.getText() + " " + view.number.getText() + " "
                + view.status.getText() + " " + view.hopeRating.getRating() + " " + view.extral.getText() + " "
                + ((TextView) view.infoContainer.getChildAt(0)).getText() + " " + view.notificationContent.getText());
        assertEquals(View.VISIBLE, view.notificationPending.getVisibility());
        assertEquals(View.VISIBLE, view.emptyRecords.getVisibility());

        view.star.performClick();
        view.wechat.performClick();
        view.extral.performClick();
        input("新备注");
        custom = db().getCustomDao().load(id);
        assertEquals("true 1 新备注", custom.getStar() + " " + custom.getWechatAdded() + " " + custom.getExtral());
        assertEquals("新备注", view.extral.getText().toString());

        view.addRecord.performClick();
        input("回访");
        assertEquals("回访", db().getRecordDao().queryBuilder().unique().getContent());
        row(view.recordList, 0).performClick();
        pick(0);
        assertEquals(0, db().getRecordDao().count());

        view.number.performClick();
        pick(1);
        custom = db().getCustomDao().load(id);
        assertEquals("133 132;131", custom.getNumber() + " " + custom.getOthers());
        view.number.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("133", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view.more.performClick();
        pick(0);
        CustomEditDialog edit = (CustomEditDialog) ShadowDialog.getLatestDialog();
        edit.binding.nameItem.setContent("李四");
        edit.binding.confirmTV.performClick();
        assertEquals("李四", db().getCustomDao().load(id).getName());
        assertEquals("客户：李四", view.name.getText().toString());

        view.more.performClick();
        pick(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertNull(db().getCustomDao().load(id));
    }

    @Test
    public void dialsTextsAndKeepsNotesRemindersAndANewCustomer() throws InterruptedException {
        long id = custom("张三", "131", 1, false, System.currentTimeMillis());
        long other = custom("王五", "135", 1, false, System.currentTimeMillis());
        ActivityController<CustomDetailActivity> controller = open(id);
        CustomDetailActivity activity = controller.get();
        CustomDetailBinding view = CustomDetailActivity.getBinding(activity);

        view.dial.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:131", call.getAction() + " " + call.getData());
        view.sms.performClick();
        assertEquals("smsto:131", shadowOf(activity).getNextStartedActivity().getData().toString());

        // the call's record comes first, then the note written after it
        CallResult result = new CallResult();
        result.request = new DialRequest("131", id, DialRequest.Source.CUSTOM);
        result.time = System.currentTimeMillis();
        result.duration = 30;
        result.callState = 22;
        activity.onCallFinished(result);
        Record record = db().getRecordDao().queryBuilder().unique();
        assertEquals("22 30", record.getStatus() + " " + record.getDuration());
        input("约了下周");
        assertEquals("约了下周", db().getRecordDao().load(record.getId()).getContent());
        assertEquals("约了下周", ((TextView) row(view.recordList, 0).findViewById(android.R.id.text1)).getText().toString());

        view.notificationButton.performClick();
        Intent manage = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NotificationManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(id, manage.getLongExtra("key", -1));
        Notification notification = new Notification();
        notification.setCustomId(id);
        notification.setTime(System.currentTimeMillis() - 60000);
        notification.setContent("已过的提醒");
        db().getNotificationDao().insert(notification);
        shadowOf(activity).receiveResult(manage, Activity.RESULT_OK, null);
        waitFor(() -> view.notificationContent.getText().toString().equals("已过的提醒"));
        assertEquals(View.VISIBLE, view.notificationExpired.getVisibility());

        controller.newIntent(new Intent().putExtra("key", other));
        waitFor(() -> view.name.getText().toString().equals("客户：王五"));
    }
}
