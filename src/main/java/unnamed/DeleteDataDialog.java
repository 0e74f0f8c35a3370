/*
 * Reuses ConfirmDialog's title, message and OK button, replacing the OK click with a wipe of every
 * table's rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.greenrobot.greendao.AbstractDao;
import org.yy.dial.R;

/**
 * Asks, then empties every table of the app's database.
 */
public class DeleteDataDialog extends ConfirmDialog {

    public DeleteDataDialog(Context context) {
        super(context, context.getString(R.string.clear_title), context.getString(R.string.delete_data_tip));
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAllDaos covers every DAO in the session, so the tables remain but all their
                // rows are removed. This runs on the clicking thread, before the dialog closes.
                for (AbstractDao<?, ?> dao : App.getInstance().getDaoSession().getAllDaos()) {
                    dao.deleteAll();
                }
                dismiss();
                ToastUtils.show(R.string.delete_data_done);
            }
        });
    }
}
