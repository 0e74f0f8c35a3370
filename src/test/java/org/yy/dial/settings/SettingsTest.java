/*
 * Exercises the settings screens under Robolectric: the mine tab's chain of gates (privacy, login,
 * purchase), the cloud card after an expired sync, sharing and clearing data, the hidden debug
 * mode, UI settings shaping task rows, dial limits and methods, prefixes, the overlay permission
 * and floating messages. The static helpers next, pick and text are shared with CallSettingsTest.
 * Tests set App.user, PrivacyManager and PrefUtil directly, and those that set App.user put it
 * back to null at the end so that later tests start logged out.
 */
package org.yy.dial.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.dial.dial.auto.TaskActivityTest.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.yy.dial.MainActivity;
import org.yy.dial.R;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Message;
import org.yy.dial.buy.BuyActivity;
import org.yy.dial.cloud.CloudActivity;
import org.yy.dial.cloud.CloudDesActivity;
import org.yy.dial.cloud.api.bean.Cloud;
import org.yy.dial.cloud.server.CloudServer;
import org.yy.dial.dial.auto.TaskActivity;
import org.yy.dial.dial.auto.TaskActivityTest;
import org.yy.dial.fl.FloatSettingActivity;
import org.yy.dial.login.LoginActivity;
import org.yy.dial.login.api.bean.User;
import org.yy.dial.message.MsgSettingActivity;
import org.yy.dial.web.WebActivity;

import java.io.FileWriter;

import unnamed.App;
import unnamed.CollectionApi;
import unnamed.ConfirmDialog;
import unnamed.DialConfig;
import unnamed.InputDialog;
import unnamed.LoginEvent;
import unnamed.MessageEditDialog;
import unnamed.PrefUtil;
import unnamed.PrefixAdapter;
import unnamed.PrivacyManager;
import unnamed.QrCodeDialog;
import unnamed.RateDialog;
import unnamed.ShareAdapter;
import unnamed.SyncManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the class name of the next started activity, or null when none was started. Each
     * call takes one intent off the shadow's queue, so consecutive calls see consecutive launches.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps an option of the latest FilterPopup. */
    static void pick(int position) {
        // Only the most recent dialog is read, so this must run right after the click that opened
        // the popup. Its list is the first child of android.R.id.content, and the click passes a
        // null view with the id equal to the position.
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, position, position);
    }

    /**
     * Setting rows show their current value in a child with the id text.
     */
    static String text(View item) {
        return ((TextView) item.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserAndKeepsItsGates() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The gates start closed: privacy is not agreed and nobody is logged in.
        PrivacyManager.getInstance().agreed = false;
        App.user = null;
        SettingFragment fragment = new SettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(activity.getString(R.string.have_login), fragment.mBinding.userNameText.getText().toString());

        fragment.mBinding.accessButton.performClick();
        // Before privacy is agreed, the access button starts nothing and shows PrivacyManager's
        // dialog instead.
        assertNull(next(activity));
        PrivacyManager.getInstance().dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(PrefUtil.getBoolean("agree_privacy"));
        fragment.mBinding.accessButton.performClick();
        // Once privacy is agreed, a missing user leads to login.
        assertEquals(LoginActivity.class.getName(), next(activity));

        User user = new User();
        user.nickname = "张三";
        user.expire = true;
        App.user = user;
        fragment.mBinding.accessButton.performClick();
        // An expired user is sent to the purchase screen.
        assertEquals(BuyActivity.class.getName(), next(activity));

        user.expire = false;
        user.expire_time = "2030-01-02T12:00:00.000Z";
        // The views are checked straight after the post, so the fragment is registered on the
        // default EventBus and updates on the posting thread. The ISO expiry time is shown as
        // year/month/day with a suffix.
        EventBus.getDefault().post(new LoginEvent(0, user));
        assertEquals("张三", fragment.mBinding.userNameText.getText().toString());
        assertEquals("2030/01/02到期", fragment.mBinding.userDescText.getText().toString());
        assertTrue(fragment.mBinding.vipImage.isSelected());
        // The badge's current drawable in the selected state is kept so that the change after
        // expiry can be seen.
        Drawable paidBadge = fragment.mBinding.vipImage.getDrawable().getCurrent();
        assertEquals(activity.getString(R.string.floating_msg), fragment.mBinding.msgButton.textView.getText().toString());
        fragment.mBinding.accessButton.performClick();
        assertEquals(AccessSettingActivity.class.getName(), next(activity));
        fragment.mBinding.cloudButton.performClick();
        // Without a cloud the button opens the description page, and with one it opens
        // CloudActivity, whose OK button is hidden.
        assertEquals(CloudDesActivity.class.getName(), next(activity));
        user.cloud = new Cloud();
        fragment.mBinding.cloudButton.performClick();
        Activity cloud = Robolectric.buildActivity(CloudActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, cloud.findViewById(R.id.btnOk).getVisibility());
        fragment.mBinding.moreSettingBg.performClick();
        assertEquals(MoreSettingActivity.class.getName(), next(activity));

        fragment.mBinding.rateButton.performClick();
        assertEquals("market://details?id=org.yy.dial", shadowOf(activity).getNextStartedActivity().getDataString());
        fragment.mBinding.helpButton.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The help page's URL is checked through the WebView shadow's last loaded URL.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("https://app.example/usage", shadowOf(page.webView).getLastLoadedUrl());

        fragment.mBinding.contactButton.performClick();
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        // No such app is installed under Robolectric, so the rate button closes the dialog and
        // shows the not-installed toast.
        rate.binding.btnRate.performClick();
        assertFalse(rate.isShowing());
        assertEquals(activity.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        user.expire = true;
        EventBus.getDefault().post(new LoginEvent(0, user));
        // Expiring the user again switches the badge away from the paid drawable.
        assertNotSame(paidBadge, fragment.mBinding.vipImage.getDrawable().getCurrent());
        App.user = null;
    }

    @Test
    public void anExpiredCloudAnswerClearsTheCloudCard() throws Exception {
        CloudServer server = new CloudServer();
        // The expired flag makes this test server answer as expired, as the test name says.
        server.expired = true;
        // The collection API takes its base URL from this preference, so sync traffic reaches the
        // test server.
        PrefUtil.putString(CollectionApi.KEY_CLOUD_URL, server.getUrl());
        App.user = new User();
        App.user.cloud = new Cloud();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tabMine).performClick();
        // The third fragment of MainActivity is the SettingFragment.
        TextView cloudText = ((SettingFragment) activity.fragments[2]).mBinding.cloudOpenText;
        assertEquals(activity.getString(R.string.cloud_des), cloudText.getText().toString());

        // One collection with a server id gives requestSync something to send.
        Collection collection = new Collection();
        collection.setSId("cloud-1");
        App.getInstance().getDaoSession().getCollectionDao().insert(collection);
        SyncManager.getInstance().requestSync();
        // The sync runs asynchronously, so waitFor polls until the card text switches; by then the
        // expired answer has cleared App.user.cloud.
        waitFor(() -> activity.getString(R.string.add_cloud_server).equals(cloudText.getText().toString()));
        assertNull(App.user.cloud);
        server.close();
        App.user = null;
    }

    @Test
    public void moreSettingsSharesAndClearsTheData() {
        // One message row is inserted so that clearing the data has something to remove.
        Message message = new Message();
        message.setTitle("开场白");
        message.setContent("您好");
        App.getInstance().getDaoSession().getMessageDao().insert(message);
        MoreSettingActivity activity = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();

        activity.binding.share.performClick();
        assertTrue(activity.promotionPopup.isShowing());
        RecyclerView shareList = activity.promotionPopup.getContentView().findViewById(R.id.rv);
        // The share list is not laid out, so holders are created and bound by hand for each
        // option.
        ShareAdapter adapter = (ShareAdapter) shareList.getAdapter();
        ShareAdapter.ShareViewHolder holder = adapter.onCreateViewHolder(shareList, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals(activity.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        // Option 2 shows a QR code dialog, and option 3 starts a wrapper intent whose EXTRA_INTENT
        // carries the share text, as Intent.createChooser builds it; it also dismisses the popup.
        adapter.onBindViewHolder(holder, 2);
        holder.itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QrCodeDialog);
        adapter.onBindViewHolder(holder, 3);
        holder.itemView.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("免费电销外呼软件https://dial.example/", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(activity.promotionPopup.isShowing());

        // Clearing asks for confirmation first, and only OK empties the message table.
        activity.binding.clearData.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.btnOk.performClick();
        assertEquals(0, App.getInstance().getDaoSession().getMessageDao().count());
    }

    @Test
    public void fiveTapsTurnOnDebugAndShareTheCrashLog() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The copy button stays hidden until debug mode is on.
        assertEquals(View.GONE, activity.binding.btnCopy.getVisibility());
        // Five taps on the image turn on debug_mode and show the button.
        for (int i = 0; i < 5; i++) {
            activity.binding.ivPic.performClick();
        }
        assertTrue(PrefUtil.getBoolean("debug_mode"));
        assertEquals(View.VISIBLE, activity.binding.btnCopy.getVisibility());
        // The crash log is written to the name the activity reads, inside filesDir.
        try (FileWriter writer = new FileWriter(activity.getFilesDir() + "/" + AboutActivity.errorFileName)) {
            writer.write("boom");
        }
        activity.binding.btnCopy.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with a newline the file lacks: "boom" comes back as "boom\n".
        assertEquals("boom\n", send.getStringExtra(Intent.EXTRA_TEXT));
        ((App) activity.getApplication()).disableDebug();
    }

    @Test
    public void uiSettingsKeepColumnsAndLinesAndShapeTheListRows() {
        UISettingActivity activity = Robolectric.buildActivity(UISettingActivity.class).setup().get();
        activity.binding.itemSingleOrHalf.performClick();
        // Option 1 stores ui_column as 1 and relabels the row.
        pick(1);
        assertEquals(1, (int) PrefUtil.get("ui_column", 0));
        assertEquals("双列", text(activity.binding.itemSingleOrHalf));

        activity.binding.itemLines.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.binding.etContent.setText("6");
        input.binding.btnOk.performClick();
        // The line count is read with 4 as its default, so 6 proves the entry was saved.
        assertEquals(6, (int) PrefUtil.get("ui_lines", 4));
        assertEquals("6行", text(activity.binding.itemLines));

        // A task's numbers, opened from the tasks tab: two infos a line, at most 6 lines; then one a line.
        TaskActivityTest.task("任务", 1, 0);
        Contact contact = TaskActivityTest.db().getContactDao().loadAll().get(0);
        // Three infos, the second without a title, so the rows show both titled and untitled
        // formatting.
        contact.setInfos("[{\"title\":\"公司\",\"value\":\"甲\"},{\"value\":\"乙\"},{\"title\":\"地址\",\"value\":\"丙\"}]");
        TaskActivityTest.db().getContactDao().update(contact);
        // A blank user is set for the tasks tab and reset at the end.
        App.user = new User();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaskActivityTest.row(main.findViewById(R.id.recyclerview), 0).performClick();
        Intent task = shadowOf(main).getNextStartedActivity();
        TextView info = TaskActivityTest.row(TaskActivityTest.list(Robolectric.buildActivity(TaskActivity.class, task).setup().get()), 0).findViewById(R.id.tvInfo);
        // With two columns, infos are joined two to a line with two spaces, and an untitled info
        // shows only its value. Max lines follows ui_lines = 6.
        assertEquals("公司：甲  乙\n地址：丙", info.getText().toString());
        assertEquals(6, info.getMaxLines());
        // The settings activity is still alive, so the column can be switched back to one; a fresh
        // TaskActivity from the same intent then shows one info per line.
        activity.binding.itemSingleOrHalf.performClick();
        pick(0);
        info = TaskActivityTest.row(TaskActivityTest.list(Robolectric.buildActivity(TaskActivity.class, task).setup().get()), 0).findViewById(R.id.tvInfo);
        assertEquals("公司：甲\n乙\n地址：丙", info.getText().toString());
        App.user = null;
    }

    @Test
    public void dialSettingsRefuseAHugeLimitAndKeepTheMethod() {
        DialSettingActivity activity = Robolectric.buildActivity(DialSettingActivity.class).setup().get();
        assertEquals(activity.getString(R.string.dial_space_switch), activity.binding.toggleDialSpace.title.getText().toString());
        assertEquals(activity.getString(R.string.dial_limit_switch), activity.binding.toggleDialLimit.title.getText().toString());
        assertEquals(activity.getString(R.string.dial_mode), activity.binding.toggleDialMode.title.getText().toString());
        activity.binding.itemDialLimit.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        // 100001 is refused: the limit stays 29, while 100000 on the next try is kept, so 100000
        // is the largest value accepted.
        input.binding.etContent.setText("100001");
        input.binding.btnOk.performClick();
        assertEquals(29, activity.loadDialLimit());
        activity.binding.itemDialLimit.performClick();
        input = (InputDialog) ShadowDialog.getLatestDialog();
        input.binding.etContent.setText("100000");
        input.binding.btnOk.performClick();
        assertEquals(100000, activity.loadDialLimit());
        assertEquals("100000个", text(activity.binding.itemDialLimit));

        activity.binding.itemDialMethod.performClick();
        // Option 3 of the method popup is stored in DialConfig as method 3.
        pick(3);
        assertEquals(3, DialConfig.getInstance().getDialMethod());
        activity.binding.itemPrefix.performClick();
        assertEquals(PrefixSettingActivity.class.getName(), next(activity));
    }

    @Test
    public void prefixesAreAddedAndDeleted() {
        PrefixSettingActivity activity = Robolectric.buildActivity(PrefixSettingActivity.class).setup().get();
        activity.binding.addPrefixButton.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.binding.etContent.setText("17951");
        input.binding.btnOk.performClick();
        // A prefix added here goes to getPrefixes, and getOtherPrefixes stays empty.
        assertEquals("17951", DialConfig.getInstance().getPrefixes().get(0).number);
        assertTrue(DialConfig.getInstance().getOtherPrefixes().isEmpty());

        PrefixAdapter.PrefixHolder holder = activity.prefixAdapter.onCreateViewHolder(activity.binding.prefixRecycler, 0);
        activity.prefixAdapter.onBindViewHolder(holder, 0);
        // The delete button in a bound row removes the prefix from DialConfig and from the
        // adapter.
        holder.itemView.findViewById(R.id.btnDelete).performClick();
        assertTrue(DialConfig.getInstance().getPrefixes().isEmpty());
        assertEquals(0, activity.prefixAdapter.getItemCount());
    }

    @Test
    public void floatingWindowAsksForTheOverlayPermission() {
        FloatSettingActivity activity = Robolectric.buildActivity(FloatSettingActivity.class).setup().get();
        // Without overlay permission the toggle opens the permission screen and leaves
        // float_window off; once permission is granted, the same toggle turns it on.
        ShadowSettings.setCanDrawOverlays(false);
        activity.toggleFloat.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(PrefUtil.getBoolean("float_window"));
        ShadowSettings.setCanDrawOverlays(true);
        activity.toggleFloat.performClick();
        assertTrue(PrefUtil.getBoolean("float_window"));
    }

    @Test
    public void floatingMessagesAreAddedAndEdited() {
        MsgSettingActivity activity = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        activity.findViewById(R.id.btnOk).performClick();
        MessageEditDialog dialog = (MessageEditDialog) ShadowDialog.getLatestDialog();
        dialog.binding.titleEdit.setText("开场白");
        // A title with no content is refused, and the dialog stays open.
        dialog.binding.saveButton.performClick();
        assertTrue(dialog.isShowing());
        dialog.binding.contentEdit.setText("您好");
        dialog.binding.saveButton.performClick();
        assertEquals(1, activity.container.getChildCount());

        // Tapping a row opens a popup whose option 0 reopens the same dialog instance, filled with
        // the saved content.
        activity.container.getChildAt(0).performClick();
        pick(0);
        assertEquals("您好", dialog.binding.contentEdit.getText().toString());
        dialog.binding.contentEdit.setText("您好，打扰了");
        dialog.binding.saveButton.performClick();
        // clear() drops the session's cached entities, so loadAll reads the edited row back from
        // the database.
        App.getInstance().getDaoSession().clear();
        Message saved = App.getInstance().getDaoSession().getMessageDao().loadAll().get(0);
        assertEquals("您好，打扰了", saved.getContent());
        // Editing replaces the row in place rather than adding a second one.
        assertEquals(1, activity.container.getChildCount());
    }
}
