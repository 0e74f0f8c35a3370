/*
 * Receives edited text for a detail screen and stores it on the activity's custom record. It then
 * persists that record through the app's DAO session, shows a success toast, and finally puts the
 * text into the screen's extral view.
 */
package unnamed;

import org.yy.dial.custom.CustomDetailActivity;
import org.yy.dial.R;

public class DetailSaveCallback implements ItemCallback<String> {
    public final CustomDetailActivity activity;

    public DetailSaveCallback(CustomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String content) {
        CustomDetailActivity.getCustom(activity).setExtral(content);
        App.getInstance().getDaoSession().getCustomDao().update(CustomDetailActivity.getCustom(activity));

        ToastUtils.show(R.string.save_success);

        CustomDetailActivity.getBinding(activity).extral.setText(content);
    }
}
