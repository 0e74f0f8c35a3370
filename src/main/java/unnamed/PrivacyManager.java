/*
 * Holds the app-wide privacy consent state and shows the consent dialog. agreed starts from the
 * persisted "agree_privacy" preference and becomes true only when OK is pressed, which also
 * persists it and calls AnalyticsTracker.init. Each result goes first to the listener passed to
 * show, then to every listener added with addListener. At most one dialog is kept at a time;
 * dismissing it clears the field, so the next show builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.web.WebActivity;
import org.yy.dial.R;

/**
 * 隐私协议
 */
public class PrivacyManager {

    /**
     * Created eagerly when the class loads, so agreed reads the preference at that moment.
     */
    public static PrivacyManager instance = new PrivacyManager();

    /**
     * Iterated by the notify methods. Adding or removing a listener from inside onAgree or
     * onRefuse during that loop throws ConcurrentModificationException.
     */
    public List<PrivacyListener> listeners = new ArrayList<>();
    public boolean agreed = PrefUtil.getBoolean("agree_privacy");
    public CustomDialog dialog;

    public static PrivacyManager getInstance() {
        return instance;
    }

    public interface PrivacyListener {
        void onAgree();
        void onRefuse();
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void addListener(PrivacyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PrivacyListener listener) {
        listeners.remove(listener);
    }

    public void show(final Context context, final PrivacyListener listener) {
        // When a dialog already exists, it is only reshown. The context and listener of this call
        // are ignored, and results still go to those captured when the dialog was built.
        if (this.dialog != null) {
            if (!this.dialog.isShowing()) {
                dialog.show();
            }
            return;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setLayout(R.layout.privacy_dialog);
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setWidth(340);
        builder.setOnClickListener(R.id.btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRefuse();
                }
                notifyRefuseListeners();
            }
        });
        builder.setOnClickListener(R.id.btnOk, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before dismissing and notifying, so consent is recorded even
                // if a later callback throws.
                PrefUtil.putBoolean("agree_privacy", true);
                agreed = true;
                dialog.dismiss();
                AnalyticsTracker.init(context.getApplicationContext());
                if (listener != null) {
                    listener.onAgree();
                }
                notifyAgreeListeners();
            }
        });
        builder.setOnClickListener(R.id.tvPrivacy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy page in WebActivity and leaves the dialog open underneath.
                WebActivity.start(context, "https://app.example/privacy?channel=huawei");
            }
        });
        this.dialog = builder.build();
        // The back key and outside touches cannot close it, so the user must pick one of the two
        // buttons.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field on every dismissal makes the next show build a new dialog
                // with its new context and listener.
                PrivacyManager.this.dialog = null;
            }
        });
        this.dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * A listener that was both passed to show and registered here receives each callback twice.
     */
    public final void notifyAgreeListeners() {
        for (PrivacyListener listener : listeners) {
            listener.onAgree();
        }
    }

    public final void notifyRefuseListeners() {
        for (PrivacyListener listener : listeners) {
            listener.onRefuse();
        }
    }
}
