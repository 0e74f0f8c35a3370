/*
 * Reads the chosen file on a worker, picks a parser by the file's leading bytes, and turns the
 * file into contacts. A non-empty result goes to the importer chosen by custom. The view then
 * hears on the main thread whether anything was read.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.poifs.filesystem.FileMagic;
import org.yy.dial.bean.Contact;

/**
 * Reads the picked file off the main thread (a workbook by its content, else text) and hands its
 * numbers to the customer importer or to the task importer.
 */
public class DefaultFilePresenter implements FilePresenter {
    public Context context;
    public FileView view;
    /**
     * True sends results to CustomImporter, false to Importer.
     */
    public boolean custom;
    public Handler handler = new Handler(Looper.getMainLooper());

    public DefaultFilePresenter(Context context, FileView view, boolean custom) {
        this.context = context;
        this.view = view;
        this.custom = custom;
    }

    @Override
    public void onFileSelected(final FileSelection file) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                final List<Contact> contacts = parse(file);
                // An empty list covers both an unreadable file and one with no numbers. Neither
                // reaches an importer, and both report failure.
                if (!contacts.isEmpty()) {
                    if (custom) {
                        CustomImporter.getInstance().add(contacts);
                    } else {
                        Importer.getInstance().add(contacts);
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onImportResult(!contacts.isEmpty());
                    }
                });
            }
        });
    }

    public final List<Contact> parse(FileSelection file) {
        // prepareToCheckMagic gives a stream that can be reset after its header is peeked, so the
        // chosen parser still reads from the first byte. try-with-resources closes it on every
        // path.
        try (InputStream in = FileMagic.prepareToCheckMagic(context.getContentResolver().openInputStream(file.uri))) {
            FileMagic magic = FileMagic.valueOf(in);
            // OLE2 is the older .xls container and OOXML the .xlsx one. Anything else, including
            // an unrecognised header, is read as text.
            return (magic == FileMagic.OLE2 || magic == FileMagic.OOXML ? new ExcelParser() : new TextFileParser()).parse(in);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
