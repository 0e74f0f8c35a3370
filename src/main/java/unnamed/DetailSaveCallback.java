package unnamed;

import org.yy.dial.custom.CustomDetailActivity;

public class DetailSaveCallback implements ItemCallback<String> {
    public final CustomDetailActivity activity;

    public DetailSaveCallback(CustomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String content) {
        CustomDetailActivity.getCustom(activity).setExtral(content);
        // The same object from getCustom is changed and then saved. The toast and text update run
        // only after update returns, so if it throws, the screen keeps the old text.
        App.getInstance().getDaoSession().getCustomDao().update(CustomDetailActivity.getCustom(activity));

        ToastUtils.show(2131493111);

        CustomDetailActivity.getBinding(activity).extral.setText(content);
    }
}
