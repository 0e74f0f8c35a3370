/*
 * Robolectric tests of the import flows: step-by-step import into a new or an existing task,
 * customer import, a file with no numbers, file scanning and the import setting. Real xls, xlsx or
 * UTF-8 text files are written to the app cache dir and handed to FileActivity through a faked
 * picker result. Parsing runs off the main thread in the Importer and CustomImporter singletons.
 * await polls those singletons or the screens while running the main looper. The importers are
 * shared between tests, so setUp cancels both first.
 */
package org.yy.dial.leadin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.dial.dial.auto.TaskActivityTest.pull;
import static org.yy.dial.dial.auto.TaskActivityTest.row;
import static org.yy.dial.dial.auto.TaskActivityTest.task;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.MainActivity;
import org.yy.dial.R;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.dial.DialingTest;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.greendao.ContactDao;
import org.yy.dial.greendao.CustomDao;
import org.yy.dial.greendao.DaoSession;
import org.yy.dial.view.LoadingItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.App;
import unnamed.CustomImporter;
import unnamed.ImportFailDialog;
import unnamed.Importer;
import unnamed.LeadinPreferences;
import unnamed.PrefUtil;
import unnamed.SaveExcelDialog;

@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DaoSession session;

    @Before
    public void setUp() {
        // The later awaits on getCount() rely on these cancels clearing counts left over from an
        // earlier test.
        Importer.getInstance().cancel();
        CustomImporter.getInstance().cancel();
        session = App.getInstance().getDaoSession();
        // Grants the permissions the screens check for storage, call log and calls.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
    }

    /**
     * Tries up to 500 times, 10 ms apart, so about 5 seconds in all. Each round idles the main
     * looper so callbacks posted by worker threads can run. The final idle and assert fail the
     * test if the condition never becomes true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private File write(String name, Object[][] rows) throws Exception {
        return write(new File(app.getCacheDir(), name), rows);
    }

    private File write(File file, Object[][] rows) throws Exception {
        // Chooses HSSF for a name ending in ".xls" and XSSF for anything else.
        try (Workbook workbook = file.getName().endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
             FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // Numbers become numeric cells, so 13900000002L tests reading a phone number
                    // stored as a number; any other value is cast to String.
                    if (rows[r][c] instanceof Number) {
                        row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            workbook.write(out);
        }
        return file;
    }

    private File text(String name, String content) throws Exception {
        return text(new File(app.getCacheDir(), name), content);
    }

    private File text(File file, String content) throws Exception {
        // Written as UTF-8 so the Chinese names survive parsing.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Opens FileActivity from the screen's file button (btnFile) and picks the file in the system picker.
     */
    private FileActivity pick(Activity screen, File file) {
        screen.findViewById(R.id.btnFile).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        FileActivity activity = Robolectric.buildActivity(FileActivity.class, intent).setup().get();
        activity.binding.fileButton.performClick();
        // The file button starts the system picker for a result, using ACTION_GET_CONTENT.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Returns the chosen file's file URI as though the user had picked it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity;
    }

    private List<Contact> contactsOf(Collection collection) {
        // Sorted by number so tests can check contacts by index.
        return session.getContactDao().queryBuilder()
                .where(ContactDao.Properties.CollectionId.eq(collection.getId()))
                .orderAsc(ContactDao.Properties.Number).list();
    }

    private static int iconOf(LoadingItem item) {
        // Returns 0 when there is no drawable, otherwise the resource id the drawable was created
        // from, for comparison with R.drawable ids.
        return item.binding.icon.getDrawable() == null ? 0 : shadowOf(item.binding.icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void stepImportFromFilesAndTypedNumbersDropsChosenDuplicates() throws Exception {
        Robolectric.setupContentProvider(DialingTest.CallLogProvider.class, CallLog.AUTHORITY);
        ContentValues called = new ContentValues();
        // Written with spaces; the filter must still match it to 13900000003.
        called.put(CallLog.Calls.NUMBER, "139 0000 0003");
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, called);
        Contact old = new Contact();
        old.setNumber("13900000002");
        // An existing contact in the database with this number, which the task-repeat filter is
        // meant to drop.
        session.getContactDao().insert(old);
        // Turns on all three duplicate filters.
        PrefUtil.putBoolean("remove_self_repeat", true);
        PrefUtil.putBoolean("remove_db_repeat", true);
        PrefUtil.putBoolean("remove_contact_repeat", true);
        // Option 1 is the one the setting screen labels "导入为客户", which is why customers are
        // created below.
        new LeadinPreferences().setSelectedIndex(1);
        LeadinStepActivity step = Robolectric.setupActivity(LeadinStepActivity.class);

        FileActivity files = pick(step, write("a.xlsx", new Object[][]{
                {"姓名", "号码"}, {"张三", "13800000001"}, {"李四", 13900000002L}}));
        // FileActivity finishes once its file has parsed.
        await(files::isFinishing);
        assertEquals(2, Importer.getInstance().getCount());
        pick(step, write("b.xls", new Object[][]{
                {"王五", "138-0000-0001"}, {"赵六", "13900000003"}, {"坏号", "12ab"}}));
        await(() -> Importer.getInstance().getCount() == 5);
        pick(step, text("c.txt", "13800000004 孙七\n13800000005\n"));
        await(() -> Importer.getInstance().getCount() == 7);
        step.binding.btnWrite.performClick();
        WriteActivity write = Robolectric.buildActivity(WriteActivity.class,
                shadowOf(step).getNextStartedActivity()).setup().get();
        // A full-width comma separates the name from a dashed number; this makes 8 numbers in all.
        write.binding.editText.setText("周八，138-0000-0006\n");
        write.binding.okButton.performClick();
        assertTrue(write.isFinishing());
        // Lets the step screen refresh its count after WriteActivity finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已识别8个号码", step.binding.itemParse.binding.text.getText().toString());

        // The first next leads to naming the task, the second to step 3, and the third starts the
        // import, which finishes at step 4.
        step.binding.btnNext.performClick();
        step.binding.itemTaskInput.setContent("任务A");
        step.binding.btnNext.performClick();
        assertEquals(3, step.step);
        step.binding.btnNext.performClick();
        await(() -> step.step == 4);

        // Of 8 numbers: 1 self-duplicate, 1 already stored, 1 in the call log and 1 invalid (12ab)
        // are removed, leaving 4 imported and 1 failed.
        assertEquals("成功导入4个，失败1个", step.binding.itemResult.binding.text.getText().toString());
        // Any failure shows the error icon.
        assertEquals(R.drawable.svg_error, iconOf(step.binding.itemResult));
        assertEquals("过滤重复号码：已去除1个", step.binding.itemFilterSelf.binding.text.getText().toString());
        assertEquals("过滤任务中已有的号码：已去除1个", step.binding.itemFilterRepeat.binding.text.getText().toString());
        assertEquals("过滤通话记录中的号码：已去除1个", step.binding.itemFilterRecords.binding.text.getText().toString());
        Collection task = session.getCollectionDao().queryBuilder()
                .where(CollectionDao.Properties.Name.eq("任务A")).unique();
        assertEquals(4, task.getTotal());
        List<Contact> contacts = contactsOf(task);
        assertEquals(4, contacts.size());
        // 13800000005 came without a name, so its name stays null.
        String[][] expected = {{"13800000001", "张三"}, {"13800000004", "孙七"}, {"13800000005", null}, {"13800000006", "周八"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], contacts.get(i).getNumber());
            assertEquals(expected[i][1], contacts.get(i).getName());
            assertEquals(1, contacts.get(i).getState());
        }
        // the import option "customers" adds them as customers too
        assertEquals(4, session.getCustomDao().count());

        step.binding.btnNext.performClick();
        // After the result step, next opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stepImportIntoPickedTaskWithoutFailuresShowsOk() throws Exception {
        Collection old = new Collection();
        old.setName("老任务");
        // Total 1, so one more import should make it 2.
        old.setTotal(1);
        session.getCollectionDao().insert(old);
        // 24 newer tasks put it last, on the picker's second page
        for (int i = 0; i < 24; i++) {
            task("任务" + i, 0, 0);
        }
        LeadinStepActivity step = Robolectric.setupActivity(LeadinStepActivity.class);
        pick(step, text("d.txt", "13800000009 钱九\n"));
        await(() -> Importer.getInstance().getCount() == 1);

        step.binding.btnNext.performClick();
        // The second option picks an existing task instead of creating one, and the next click
        // opens the task picker dialog.
        step.binding.itemOptionTask.binding.second.performClick();
        step.binding.itemTaskChoose.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the first page of tasks load.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        SmartRefreshLayout layout = dialog.findViewById(R.id.refreshLayout);
        // the picker has refreshing turned off: a pull down leaves it as it is
        pull(layout, 10000);
        pull(layout, -10000);
        pull(layout, -10000);
        // After two pull-ups all 25 tasks are listed.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals(RefreshState.None, layout.getState());
        // Row 24 is the last one, the old task.
        row(list, 24).performClick();
        assertEquals("老任务", step.binding.itemTaskChoose.binding.text.getText().toString());
        // Picking a task skips naming, so two clicks reach the import and then step 4.
        step.binding.btnNext.performClick();
        step.binding.btnNext.performClick();
        await(() -> step.step == 4);

        assertEquals("成功导入1个，失败0个", step.binding.itemResult.binding.text.getText().toString());
        // With no failures the result shows the ok icon.
        assertEquals(R.drawable.button_selector_ok, iconOf(step.binding.itemResult));
        // The import updates the stored row, so it has to be refreshed to see total 1 + 1 = 2.
        session.getCollectionDao().refresh(old);
        assertEquals(2, old.getTotal());
        assertEquals("钱九", contactsOf(old).get(0).getName());
    }

    @Test
    public void customImportAddsNewCustomersAndClearingCancels() throws Exception {
        Custom existing = new Custom();
        existing.setNumber("13800000001");
        // Its number matches the first line of the file, so that line fails.
        session.getCustomDao().insert(existing);
        LeadinCustomActivity screen = Robolectric.setupActivity(LeadinCustomActivity.class);
        // The third line has no number, so only 2 numbers are recognized.
        File file = text("e.txt", "张三 13800000001\n李四 13800000002\n姓名 备注\n");
        pick(screen, file);
        // the count reaches the screen from the parsing thread
        await(() -> "已识别2个号码".equals(screen.binding.parseText.getText().toString()));
        // Clearing sets the recognized count back to 0.
        screen.binding.clearNumbersButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已识别0个号码", screen.binding.parseText.getText().toString());

        pick(screen, file);
        await(() -> CustomImporter.getInstance().getCount() == 2);
        screen.binding.nextButton.performClick();
        await(() -> screen.importDone);
        // Only 李四 is new; the duplicate number counts as a failure, leaving 2 customers in all.
        assertEquals("成功导入1个，失败1个", screen.binding.filterResultText.getText().toString());
        assertEquals(2, session.getCustomDao().count());
        assertEquals("李四", session.getCustomDao().queryBuilder()
                .where(CustomDao.Properties.Number.eq("13800000002")).unique().getName());
        screen.binding.nextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileWithoutNumbersShowsFailDialogAndTemplateDownloads() throws Exception {
        LeadinStepActivity step = Robolectric.setupActivity(LeadinStepActivity.class);
        // Only a header line with no number, so the fail dialog shows and FileActivity stays open.
        FileActivity files = pick(step, text("f.txt", "姓名 备注\n"));
        await(() -> ShadowDialog.getLatestDialog() instanceof ImportFailDialog);
        assertFalse(files.isFinishing());

        // The download button queues one DownloadManager request for the template file.
        files.binding.downloadButton.performClick();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("https://files.example/%E8%87%AA%E5%8A%A8%E6%8B%A8%E5%8F%B7%E6%A8%A1%E6%9D%BF.xlsx",
                shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }

    @Test
    public void fileScanSavesPickedFileAsTask() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        write(new File(dir, "客户名单.xlsx"), new Object[][]{{"13800000007", "吴十"}});
        // The ".doc" file does not match the pattern passed below, so the scan lists just one
        // file.
        text(new File(dir, "skip.doc"), "13800000008");
        // WriteActivity serves only as the context; the started intent is read from the
        // application shadow.
        FileScanActivity.start(Robolectric.setupActivity(WriteActivity.class), "扫描", ".*\\.(xls|xlsx|txt)");
        Intent intent = shadowOf(app).getNextStartedActivity();
        FileScanActivity scan = Robolectric.buildActivity(FileScanActivity.class, intent).setup().get();
        // The adapter is set only after the scan ends.
        await(() -> scan.binding.recyclerView.getAdapter() != null);
        assertEquals(1, scan.binding.recyclerView.getAdapter().getItemCount());
        // Layout is needed before findViewHolderForAdapterPosition can return a holder.
        scan.binding.recyclerView.measure(0, 0);
        scan.binding.recyclerView.layout(0, 0, 1000, 1000);
        scan.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SaveExcelDialog);
        SaveExcelDialog dialog = (SaveExcelDialog) ShadowDialog.getLatestDialog();
        // The proposed task name is the file name without its extension.
        assertEquals("客户名单", dialog.binding.etContent.getText().toString());
        dialog.binding.btnOk.performClick();
        // Pressing OK closes the scan screen and the save continues in the background until the
        // contact exists.
        assertTrue(scan.isFinishing());
        await(() -> session.getContactDao().count() == 1);
        Collection task = session.getCollectionDao().loadAll().get(0);
        assertEquals("客户名单", task.getName());
        assertEquals("吴十", contactsOf(task).get(0).getName());
    }

    @Test
    public void settingKeepsImportOption() {
        LeadinSettingActivity setting = Robolectric.setupActivity(LeadinSettingActivity.class);
        setting.binding.itemChooser.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView options = (ListView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        // Picks option 1 in the popup list, which is stored in LeadinPreferences at once.
        shadowOf(options).performItemClick(1);
        assertEquals(1, new LeadinPreferences().getSelectedIndex());
        // A new screen reads the stored option back and shows its label.
        LeadinSettingActivity again = Robolectric.setupActivity(LeadinSettingActivity.class);
        assertEquals("导入为客户", again.binding.itemChooser.binding.text.getText().toString());
    }
}
