/*
 * Builds the more-settings screen from a view binding and wires each row to an action: rating in
 * the app market, a promotion popup, the about page, web pages for feedback and privacy, and a
 * delete-data dialog. Every row except back also reports the click to the analytics tracker. The
 * activity registers on the default EventBus so that an ad event can tear down the optional
 * express ad. onDestroy undoes the registration and dismisses the popup and the ad.
 */
package org.yy.dial.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.web.WebActivity;

import unnamed.ActivityMoreSettingBinding;
import unnamed.AdEvent;
import unnamed.AdManager;
import unnamed.ConfigManager;
import unnamed.DeleteDataDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExpressAd;
import unnamed.ExpressAdSize;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PrefUtil;
import unnamed.ShareDialog;
import unnamed.ToastUtils;
import unnamed.AnalyticsTracker;

/**
 * 更多设置
 */
public class MoreSettingActivity extends BaseActivity {
    public ActivityMoreSettingBinding binding;
    /**
     * Stays null unless the config carries a non-empty ad id, and is set back to null once
     * destroyed so later cleanup skips it.
     */
    public ExpressAd expressAd;
    /**
     * 推广弹框
     */
    public ShareDialog promotionPopup;

    /**
     * 推广弹框
     */
    public final void showPopupWindow() {
        // Created on the first tap and then reused, so repeated taps show the same dialog.
        if (promotionPopup == null) {
            promotionPopup = new ShareDialog(this, "自动拨号App",
                    "免费电销外呼软件",
                    "https://dial.example/");
        }
        promotionPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme with this app's package asks a store app to open its
                    // details page. If no app handles it, startActivity throws and the catch shows
                    // a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(R.string.no_market_app);
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the flag is written whether or not a store opened.
                PrefUtil.putString("to_market", "complete");
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.unused_score));
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the static helper, which only calls showPopupWindow on this
                // activity.
                showPopup(MoreSettingActivity.this);
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.unused_more));
            }
        });

        binding.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoreSettingActivity.this, AboutActivity.class));
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.unused_about));
            }
        });

        binding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(MoreSettingActivity.this, "https://support.qq.com/product/YOUR_PRODUCT_ID");
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.unused_call_help));
            }
        });

        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(MoreSettingActivity.this, "https://dial.example/public/privacy.html");
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.unused_privacy_policy));
            }
        });

        binding.clearData.setOnClickListener(v -> {
            new DeleteDataDialog(this).show();
            AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.unused_delete_data));
        });

        // Must stay paired with the unregister in onDestroy. While registered, every AdEvent
        // posted on the default bus reaches handleADEvent.
        EventBus.getDefault().register(MoreSettingActivity.this);
        // The config is checked for null before its id is read. An empty id skips the ad and
        // leaves expressAd null.
        if (ConfigManager.getInstance().getConfig() != null
                && !TextUtils.isEmpty(ConfigManager.getInstance().getConfig().moreSettingExpressAdId)) {
            expressAd = AdManager.getInstance().loadExpressAd(this,
                    ConfigManager.getInstance().getConfig().moreSettingExpressAdId,
                    new ExpressAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            expressAd.showIn(binding.adContainer);
        }
    }

    /**
     * Any AdEvent, whatever it carries, destroys the current ad and clears the field. With no ad
     * loaded, it does nothing.
     */
    @Subscribe
    public void handleADEvent(AdEvent e) {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery so the finished activity no longer receives ad events.
        EventBus.getDefault().unregister(MoreSettingActivity.this);
        // The popup exists only if share was tapped at least once.
        if (promotionPopup != null) {
            promotionPopup.dismiss();
        }
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * Static entry used by the share click listener. It needs a live activity instance.
     */
    public static void showPopup(MoreSettingActivity activity) {
        activity.showPopupWindow();
    }
}
