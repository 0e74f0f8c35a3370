/*
 * Exports contacts, customer records and call records to .xls workbooks in a Download folder under
 * external storage, showing a loading dialog while it works. Each public export method shows the
 * loading dialog on the calling thread, then queries and builds the workbook inside a Runnable
 * handed to AsyncRunner.execute. The shared writers build a header row, one row per item and extra
 * columns for custom info, then pass the workbook to saveWorkbook. Outcome dialogs (saved, no
 * data, error) are posted to the main thread through mainHandler. The success, no-data, error and
 * refusal paths each dismiss the loading dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.CallRecord;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Info;
import org.yy.dial.greendao.ContactDao;
import org.yy.dial.R;

public class ExportManager {

    public Context context;
    /**
     * Created lazily by showLoading(true) and reused for every later export through this instance.
     * It is null until the first export.
     */
    public Dialog loadingDialog;
    /**
     * Bound to the main Looper in the constructor, so anything passed to postToMain runs on the UI
     * thread whichever thread posts it.
     */
    public Handler mainHandler;

    public ExportManager(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Showing reuses the same dialog instance. Hiding does nothing when the dialog was never
     * created or is no longer showing, so it may be called more than once per export.
     */
    public void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 导出拨号记录
     */
    public void exportCallRecords(List<CallRecord> records) {
        // Writes one row per record under a three-column header holding the number, the formatted
        // call time and the formatted duration. An empty list ends with the no-data dialog, and no
        // file is written.
        showLoading(true);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // records is read inside the Runnable, so the caller should not change the list
                // until the export has finished.
                if (records.isEmpty()) {
                    showNoDataDialog();
                    return;
                }

                Workbook book = new HSSFWorkbook();
                Sheet sheet = book.createSheet();
                // The sheet is named after today's date in yyyy-MM-dd form, and the same string
                // goes into the file name. A second call-record export on the same day therefore
                // writes over the first file.
                String dateStr = DateFormatter.format(new Date(), "yyyy-MM-dd");
                book.setSheetName(0, dateStr);

                Row row = sheet.createRow(0);
                row.createCell(0).setCellValue("电话");
                row.createCell(1).setCellValue("拨打时间");
                row.createCell(2).setCellValue("通话时长");

                for (int i = 0; i < records.size(); i++) {
                    Logger.d("write " + i);
                    CallRecord data = records.get(i);
                    // Row 0 holds the header, so record i lands in row i + 1.
                    row = sheet.createRow(i + 1);
                    Cell cell = row.createCell(0);
                    cell.setCellValue(data.getNumber());
                    cell = row.createCell(1);
                    String time = DurationFormatter.formatTime(data.getTime(), "yyyy-MM-dd HH:mm:ss");
                    cell.setCellValue(time);
                    cell = row.createCell(2);
                    String duration = DurationFormatter.formatDuration(data.getDuration());
                    cell.setCellValue(duration);
                }

                String fileName = "自动拨号-拨号记录-" + dateStr + ".xls";
                saveWorkbook(book, fileName);
            }
        });
    }

    /**
     * 导出给定的客户列表
     */
    public void exportCustoms(List<Custom> customs) {
        showLoading(true);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from building or saving the sheet is caught here and reported
                    // through the error dialog, which also dismisses the loading dialog.
                    writeCustomSheet(customs);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog();
                }
            }
        });
    }

    /**
     * 导出所有客户
     */
    public void exportAllCustoms() {
        showLoading(true);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Loads every row of the customer table in one query, so the whole table is
                    // held in memory while the sheet is built.
                    List<Custom> customs = App.getInstance().getDaoSession().getCustomDao().queryBuilder().list();
                    writeCustomSheet(customs);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog();
                }
            }
        });
    }

    /**
     * 导出收藏列表
     */
    public void exportCollectionContacts(final long collectionId, final String collectionName) {
        showLoading(true);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    QueryBuilder<Contact> qb = App.getInstance().getDaoSession().getContactDao().queryBuilder();
                    // Only contacts whose CollectionId equals the given id are exported;
                    // collectionName is used only to build the file name.
                    qb.where(ContactDao.Properties.CollectionId.eq(collectionId));
                    List<Contact> contacts = qb.list();
                    writeContactSheet(contacts, collectionName);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog();
                }
            }
        });
    }

    /**
     * 导出全部联系人
     */
    public void exportAllContacts() {
        showLoading(true);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 判断是否可以导出，有一个不可以就不可以
                    List<Collection> collections = App.getInstance().getDaoSession().getCollectionDao().queryBuilder().list();
                    for (Collection collection : collections) {
                        // Refusing here skips the contact query entirely. No result dialog is
                        // posted on this path, so the loading dialog is dismissed directly and the
                        // refusal is shown as a toast.
                        if (collection.getCanExport() == -1) {
                            showLoading(false);
                            ToastUtils.show(R.string.export_denied);
                            return;
                        }
                    }

                    List<Contact> contacts = App.getInstance().getDaoSession().getContactDao().queryBuilder().list();
                    // The literal all takes the collection-name slot, so the file name carries all
                    // where a collection name would go.
                    writeContactSheet(contacts, "all");
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog();
                }
            }
        });
    }

    /**
     * 导出给定的联系人列表
     */
    public void exportContactList(List<Contact> contactList, long collectionId, String collectionName) {
        showLoading(true);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The list is exported as given; collectionName only shapes the file name.
                    writeContactSheet(contactList, collectionName);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog();
                }
            }
        });
    }

    /**
     * Precondition: collectionName must be non-null, since replace is called on it. Columns 0 to 2
     * take the name, number and extral text, and columns 3 to 6 are filled from the state fields.
     * Custom info columns start at column 7, in the order their titles are first seen.
     */
    public final void writeContactSheet(List<Contact> contacts, String collectionName) {
        if (contacts.isEmpty()) {
            showNoDataDialog();
            return;
        }

        // 写入文件
        Workbook book = new HSSFWorkbook();
        Sheet sheet = book.createSheet();
        String dateStr = DateFormatter.format(new Date(), "yyyy-MM-dd");
        book.setSheetName(0, dateStr);

        Row titleRow = sheet.createRow(0);
        titleRow.createCell(0).setCellValue("姓名");
        titleRow.createCell(1).setCellValue("电话");
        titleRow.createCell(2).setCellValue("备注");
        titleRow.createCell(3).setCellValue("拨打状态");
        titleRow.createCell(4).setCellValue("资源标记");
        titleRow.createCell(5).setCellValue("通话时长");
        titleRow.createCell(6).setCellValue("拨打时间");

        // Maps each custom info title to its column. It is shared across all rows, so a given
        // title always lands in the same column of this sheet.
        Map<String, Integer> map = new HashMap<>();
        int i = 0;
        Cell cell;
        while (i < contacts.size()) {
            Logger.d("write " + i);
            Contact data = contacts.get(i);
            Row row = sheet.createRow(i + 1);
            cell = row.createCell(0);
            cell.setCellValue(data.getName());
            cell = row.createCell(1);
            cell.setCellValue(data.getNumber());
            cell = row.createCell(2);
            cell.setCellValue(data.getExtral());
            Cell cellStatus = row.createCell(3);
            Cell cellSource = row.createCell(4);
            Cell cellDuration = row.createCell(5);
            Cell cellTime = row.createCell(6);
            // A state of 1 writes only the undialed label and leaves the mark, duration and time
            // cells empty. Any other state gets a call time and either a connected or an
            // unconnected label.
            if (data.getState() == 1) {
                cellStatus.setCellValue(ToastUtils.getString(R.string.undialed));
            } else {
                String time = DurationFormatter.formatTime(data.getLastTime(), "yyyy-MM-dd HH:mm:ss");
                cellTime.setCellValue(time);
                // A callState of 22 is the only case that fills the duration cell.
                if (data.getCallState() == 22) {
                    cellStatus.setCellValue(ToastUtils.getString(R.string.connected));
                    String duration = DurationFormatter.formatDuration(data.getDuration());
                    cellDuration.setCellValue(duration);
                } else {
                    cellStatus.setCellValue(ToastUtils.getString(R.string.unconnected));
                }
                // States 3 and 4 pick the two mark labels; any other dialed state leaves the mark
                // cell empty.
                if (data.getState() == 4) {
                    cellSource.setCellValue(ToastUtils.getString(R.string.mark_not_intended));
                } else if (data.getState() == 3) {
                    cellSource.setCellValue(ToastUtils.getString(R.string.mark_intended));
                }
            }

            // Incrementing before fillInfoCells does not change which row it fills, since row was
            // already created from the old value.
            i += 1;
            fillInfoCells(data.getInfos(), map, row, titleRow);
        }

        // A separator in the task's name would point into a folder that does not exist
        String fileName = "自动拨号-" + collectionName.replace('/', '_') + "-" + dateStr + ".xls";
        saveWorkbook(book, fileName);
    }

    /**
     * 填充客户自定义信息
     */
    public final void fillInfoCells(final String infos, Map<String, Integer> map, Row row, Row titleRow) {
        // Null or empty infos add nothing. Otherwise infos is parsed as a JSON list of Info, and
        // entries without a title are skipped.
        if (TextUtils.isEmpty(infos)) return;
        for (Info info : JsonParser.fromJson(infos, Info.class)) {
            if (!info.hasTitle()) continue;
            if (map.containsKey(info.title)) {
                Cell customCell = row.createCell(map.get(info.title));
                customCell.setCellValue(info.value);
            } else {
                // getLastCellNum is one past the last used index, so with the seven fixed headers
                // the first new title goes to column 7. Example: row 1 has titles A then B, giving
                // A column 7 and B column 8. Row 2 has only B, so B reuses column 8 and column 7
                // stays empty in that row.
                short lastIndex = titleRow.getLastCellNum();
                Cell customTitle = titleRow.createCell(lastIndex);
                customTitle.setCellValue(info.title);

                // Recording the column lets later rows with the same title reuse it instead of
                // adding a second header.
                map.put(info.title, (int) lastIndex);

                Cell customCell = row.createCell(lastIndex);
                customCell.setCellValue(info.value);
            }
        }
    }

    /**
     * Follows the same layout as writeContactSheet: header in row 0, customer i in row i + 1,
     * custom info columns from 7 onward. Status and hope values 1 to 5 each pick a label; any
     * other value leaves that cell empty.
     */
    public final void writeCustomSheet(final List<Custom> customs) {
        Logger.d("start");
        if (customs.isEmpty()) {
            showNoDataDialog();
            return;
        }

        // 写入文件
        Workbook book = new HSSFWorkbook();
        Sheet sheet = book.createSheet();
        String dateStr = DateFormatter.format(new Date(), "yyyy-MM-dd");
        book.setSheetName(0, dateStr);

        Row titleRow = sheet.createRow(0);
        titleRow.createCell(0).setCellValue("姓名");
        titleRow.createCell(1).setCellValue("电话");
        titleRow.createCell(2).setCellValue("备注");
        titleRow.createCell(3).setCellValue("跟进状态");
        titleRow.createCell(4).setCellValue("客户意愿");
        titleRow.createCell(5).setCellValue("收藏与否");
        titleRow.createCell(6).setCellValue("客户创建时间");

        Map<String, Integer> map = new HashMap<>();
        int i = 0;
        while (i < customs.size()) {
            Logger.d("write " + i);
            Custom data = customs.get(i);
            Row row = sheet.createRow(i + 1);
            Cell cell = row.createCell(0);
            cell.setCellValue(data.getName());
            cell = row.createCell(1);
            cell.setCellValue(data.getNumber());
            cell = row.createCell(2);
            cell.setCellValue(data.getExtral());
            cell = row.createCell(3);
            switch (data.getStatus()) {
                case 1:
                    cell.setCellValue(ToastUtils.getString(R.string.status_new));
                    break;
                case 2:
                    cell.setCellValue(ToastUtils.getString(R.string.status_following));
                    break;
                case 3:
                    cell.setCellValue(ToastUtils.getString(R.string.status_invited));
                    break;
                case 4:
                    cell.setCellValue(ToastUtils.getString(R.string.status_deal));
                    break;
                case 5:
                    cell.setCellValue(ToastUtils.getString(R.string.status_lost));
                    break;
            }
            cell = row.createCell(4);
            switch (data.getHope()) {
                case 1:
                    cell.setCellValue(ToastUtils.getString(R.string.hope_very_low));
                    break;
                case 2:
                    cell.setCellValue(ToastUtils.getString(R.string.hope_low));
                    break;
                case 3:
                    cell.setCellValue(ToastUtils.getString(R.string.hope_medium));
                    break;
                case 4:
                    cell.setCellValue(ToastUtils.getString(R.string.hope_high));
                    break;
                case 5:
                    cell.setCellValue(ToastUtils.getString(R.string.hope_very_high));
                    break;
            }
            cell = row.createCell(5);
            // The star flag always maps to one of two labels, so column 5 is never blank.
            cell.setCellValue(ToastUtils.getString(data.getStar() ? R.string.starred : R.string.unstarred));
            cell = row.createCell(6);
            String time = DurationFormatter.formatTime(data.getLastTime(), "yyyy-MM-dd HH:mm:ss");
            cell.setCellValue(time);

            i += 1;
            fillInfoCells(data.getInfos(), map, row, titleRow);
        }

        // This name has no collection part, so any two customer exports on the same day write to
        // the same file.
        String fileName = "自动拨号" + dateStr + ".xls";
        saveWorkbook(book, fileName);
    }

    /**
     * 保存文件
     */
    public final void saveWorkbook(Workbook book, String fileName) {
        FileOutputStream output = null;
        try {
            // File(parent, "/Download") resolves to a Download folder directly under external
            // storage. mkdir creates only that one level; if it fails, the stream constructor
            // below throws and the export ends in the error dialog.
            File file = new File(Environment.getExternalStorageDirectory(), "/Download");
            if (!file.exists()) {
                file.mkdir();
            }

            String path = file.getAbsolutePath() + "/" + fileName;
            output = new FileOutputStream(path);
            book.write(output);

            // The loading dialog is dismissed once the bytes are written, before the confirmation
            // is posted.
            showLoading(false);
            // Stripping the storage root shortens the path the user sees: a path such as
            // /sdcard/Download/a.xls is shown as /Download/a.xls.
            final String displayPath = path.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
            postToMain(new Runnable() {
                @Override
                public void run() {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder<>(context);
                    builder.setTitle(ToastUtils.getString(R.string.tip));
                    builder.setMessage(String.format(ToastUtils.getString(R.string.export_file_saved), displayPath));
                    builder.setCancelable(false);
                    builder.create().show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure creating the stream or writing the workbook ends here
            showErrorDialog();
        } finally {
            // The stream is closed on every path, including after a failed write; a failure to
            // close is only logged.
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Can be called from any thread, because all dialog work, including dismissing the loading
     * dialog, is posted to the main thread.
     */
    public final void showNoDataDialog() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder<>(context);
                builder.setTitle(ToastUtils.getString(R.string.tip));
                builder.setMessage(ToastUtils.getString(R.string.no_data_to_export));
                builder.create().show();
            }
        });
    }

    /**
     * Dismisses the loading dialog and shows the export error on the main thread.
     */
    public final void showErrorDialog() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder<>(context);
                builder.setTitle(ToastUtils.getString(R.string.unknown_error));
                builder.setMessage(ToastUtils.getString(R.string.export_file_failed));
                builder.create().show();
            }
        });
    }

    /**
     * Queues the runnable rather than running it, so it runs after the current main-thread work
     * even when called from the main thread.
     */
    public final void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
