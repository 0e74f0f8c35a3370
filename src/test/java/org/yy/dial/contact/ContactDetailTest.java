/*
 * Tests ContactDetailActivity against a database seeded through the AutoDialTest helpers and a
 * fake call log provider that is registered before each test. The open helper builds the activity
 * with a contact id under "key" and index 1, then waits with AutoDialTest.settle for the
 * background load. The first test covers the dial button. It hands over to AutoActivity while the
 * contact is still undialed; otherwise it starts a tel: call, and the logged end of that call
 * updates the contact, its task's counters and the daily report. The second test covers SMS,
 * copying the number, swapping in another number, marking, remarks, and replacing the shown
 * contact through a new intent.
 */
package org.yy.dial.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.dial.DialingTest;
import org.yy.dial.dial.auto.AutoActivity;
import org.yy.dial.dial.auto.AutoDialTest;

import unnamed.App;
import unnamed.CustomEditDialog;
import unnamed.InputDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailTest {

    @Before
    public void setUp() {
        // Registering the provider under CallLog.AUTHORITY lets the activity and
        // AutoDialTest.call/endCall read and write call log rows inside Robolectric; @Before makes
        // the registration again for every test.
        Robolectric.setupContentProvider(DialingTest.CallLogProvider.class, CallLog.AUTHORITY);
    }

    /**
     * Other test classes use this helper too. It always passes index 1, so a check of the index
     * handed on to AutoActivity expects 1 unless a later intent changes it.
     */
    public static ActivityController<ContactDetailActivity> open(long contactId) throws InterruptedException {
        ActivityController<ContactDetailActivity> controller = Robolectric.buildActivity(ContactDetailActivity.class,
                new Intent().putExtra("key", contactId).putExtra("index", 1)).setup();
        AutoDialTest.settle();
        return controller;
    }

    @Test
    public void dialOpensAutoDialForAnUndialedNumberElseDialsAndSavesTheCall() throws InterruptedException {
        // The returned id is the task whose Collection counters are read back further down.
        long id = AutoDialTest.task(2);
        ActivityController<ContactDetailActivity> controller = open(2);
        ContactDetailActivity activity = controller.get();
        activity.binding.dial.performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent started by the click just before it.
        Intent auto = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoActivity.class.getName(), auto.getComponent().getClassName());
        assertEquals(id, auto.getLongExtra("key", -1));
        assertEquals(1, auto.getIntExtra("index", 0));
        // a new intent's index is the one passed on
        controller.newIntent(new Intent().putExtra("key", 1L).putExtra("index", 0));
        AutoDialTest.settle();
        activity.binding.dial.performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("index", -1));

        // Giving contact 1 state 2 and callState 21, and the task one unconnected call, moves the
        // contact out of the undialed case, so the next click dials directly.
        Contact contact = AutoDialTest.contact(1);
        contact.setState(2);
        contact.setCallState(21);
        App.getInstance().getDaoSession().getContactDao().update(contact);
        Collection collection = AutoDialTest.collection(id);
        collection.setCallUnconnectedCount(1);
        App.getInstance().getDaoSession().getCollectionDao().update(collection);
        // A new activity is opened so that it loads the contact as just updated.
        activity = open(1).get();
        activity.binding.dial.performClick();
        assertEquals("tel:13800000001", shadowOf(activity).getNextStartedActivity().getData().toString());
        // A 12-second call is logged and ended for contact 1. Its callState becomes 22 and its
        // duration 12. The task's connected count goes from 0 to 1 and its unconnected count from
        // 1 to 0, so the call moves between the counters instead of being added to both.
        AutoDialTest.endCall("13800000001", 12);

        contact = AutoDialTest.contact(1);
        assertEquals(22, contact.getCallState());
        assertEquals(12, contact.getDuration());
        collection = AutoDialTest.collection(id);
        assertEquals(1, collection.getCallConnectedCount());
        assertEquals(0, collection.getCallUnconnectedCount());
        // The last-call row becomes visible, and the day's single report row now shows 1
        // connected.
        assertEquals(View.VISIBLE, activity.binding.lastCallLayout.getVisibility());
        assertEquals(1, App.getInstance().getDaoSession().getDailyReportDao().queryBuilder().unique().getConnected());

        // a number marked before its first call is dialed now and joins one count only
        contact = AutoDialTest.contact(2);
        // Contact 2 gets state 3 with no call before it. Ending a 0-second call leaves connected
        // at 1 and brings unconnected and dial counts to 1 each.
        contact.setState(3);
        App.getInstance().getDaoSession().getContactDao().update(contact);
        activity = open(2).get();
        activity.binding.dial.performClick();
        AutoDialTest.endCall("13800000002", 0);
        collection = AutoDialTest.collection(id);
        assertEquals(1, collection.getCallConnectedCount());
        assertEquals(1, collection.getCallUnconnectedCount());
        assertEquals(1, collection.getDialCount());
    }

    @Test
    public void actionsSaveOnTheContactAndANewIntentShowsTheNewContact() throws InterruptedException {
        // Contacts 1 and 3 of this task are used below; contact 3 is later shown through a new
        // intent.
        long id = AutoDialTest.task(3);
        Contact contact = AutoDialTest.contact(1);
        contact.setState(2);
        contact.setOthers("13900000000");
        App.getInstance().getDaoSession().getContactDao().update(contact);
        // The call logged here for contact 1's number is what makes callCount visible on the
        // detail screen.
        AutoDialTest.call("13800000001", 3);
        ActivityController<ContactDetailActivity> controller = open(1);
        ContactDetailActivity activity = controller.get();

        activity.binding.sms.performClick();
        assertEquals("smsto:13800000001", shadowOf(activity).getNextStartedActivity().getData().toString());
        activity.binding.number.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.binding.others.performClick();
        // The others picker is a dialog whose content view has a ListView as its first child.
        // Clicking item 0 makes 13900000000 the main number and moves the old number into others.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        assertEquals("13900000000", AutoDialTest.contact(1).getNumber());
        assertEquals("13800000001", AutoDialTest.contact(1).getOthers());

        // markConnected saves state 3, raises the task's connected count to 1 and opens a
        // CustomEditDialog. markFailed then saves state 4 and brings the count back to 0.
        activity.binding.markConnected.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomEditDialog);
        assertEquals(3, AutoDialTest.contact(1).getState());
        assertEquals(1, AutoDialTest.collection(id).getConnectedCount());
        activity.binding.markFailed.performClick();
        assertEquals(4, AutoDialTest.contact(1).getState());
        assertEquals(0, AutoDialTest.collection(id).getConnectedCount());

        // The remark is saved in the contact's extral field and also becomes the remark button's
        // text.
        activity.binding.remark.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.binding.etContent.setText("下周再打");
        input.binding.btnOk.performClick();
        assertEquals("下周再打", AutoDialTest.contact(1).getExtral());
        assertEquals("下周再打", activity.binding.remark.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.callCount.getVisibility());

        // an undialed contact with no remark and no calls replaces the shown one, and back
        controller.newIntent(new Intent().putExtra("key", 3L));
        AutoDialTest.settle();
        assertEquals("", activity.binding.remark.getText().toString());
        assertEquals(View.GONE, activity.binding.callCount.getVisibility());
        assertEquals(View.GONE, activity.binding.markConnected.getVisibility());
        controller.newIntent(new Intent().putExtra("key", 1L));
        AutoDialTest.settle();
        assertEquals(View.VISIBLE, activity.binding.markConnected.getVisibility());
    }
}
