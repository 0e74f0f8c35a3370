/*
 * Gives each activity one loading dialog, created on first use and shared by showLoading and
 * hideLoading. Both methods can be called repeatedly: show skips a dialog that is already showing,
 * and hide skips one that is absent or hidden.
 */
package org.yy.dial.base;

import androidx.fragment.app.FragmentActivity;

import unnamed.LoadingDialog;

public class BaseActivity extends FragmentActivity {

    public LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
