/*
 * Builds the settings screen: it inflates the layout, wires each row's click handler to open
 * another screen, dialog or store page, and keeps the header showing the current user's login, VIP
 * and cloud state. Many handlers first check privacy consent through PrivacyManager and stop after
 * showing its prompt when consent is missing, and several also require a logged-in App.user. The
 * header is rebuilt by updateUserInfo on each resume and whenever an EventBus login, auth, cloud,
 * modify or purchase event arrives. The fragment registers with EventBus when its view is created
 * and unregisters in onDestroy.
 */
package org.yy.dial.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.yy.dial.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.yy.dial.base.BaseFragment;
import unnamed.App;
import org.yy.dial.buy.BuyActivity;
import org.yy.dial.buy.api.bean.BuyResult;
import org.yy.dial.cloud.CloudActivity;
import org.yy.dial.cloud.CloudDesActivity;
import org.yy.dial.cloud.api.bean.Cloud;
import org.yy.dial.fl.FloatSettingActivity;
import org.yy.dial.login.LoginActivity;
import org.yy.dial.login.UserInfoActivity;
import org.yy.dial.login.api.bean.User;
import org.yy.dial.message.MsgSettingActivity;
import org.yy.dial.web.WebActivity;

import unnamed.AuthEvent;
import unnamed.CloudEvent;
import unnamed.ImageLoader;
import unnamed.LoginEvent;
import unnamed.Logger;
import unnamed.ModifyEvent;
import unnamed.MineBinding;
import unnamed.PrefUtil;
import unnamed.PrivacyManager;
import unnamed.RateDialog;
import unnamed.ShareDialog;
import unnamed.ToastUtils;
import unnamed.AnalyticsTracker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment {
    /**
     * Set in onCreateView before EventBus registration, so event handlers that write to the header
     * find it already bound.
     */
    public MineBinding mBinding;
    /**
     * Created lazily on the first share and reused afterwards, so the title, text and link it was
     * built with stay fixed for the fragment's lifetime.
     */
    public ShareDialog mShareDlg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MineBinding.inflate(inflater, container, false);
        // Header tap has three outcomes: without consent it only shows the prompt, without a user
        // it opens login, and otherwise it opens the user info screen. The last two report
        // different analytics labels; the consent path reports nothing.
        mBinding.titleBg.setOnClickListener(v -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }
            if (App.user == null) {
                openLoginPage();
                AnalyticsTracker.getInstance().reportSettingClick("登录");
                return;
            }

            startActivity(new Intent(getContext(), UserInfoActivity.class));
            AnalyticsTracker.getInstance().reportSettingClick("用户信息");
        });

        mBinding.floatButton.setOnClickListener(v -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }

            startActivity(new Intent(getContext(), FloatSettingActivity.class));
            AnalyticsTracker.getInstance().reportSettingClick("悬浮窗");
        });

        // The inner and outer buy buttons both route to openBuyPage, so consent, login and
        // analytics handling live in one place.
        mBinding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBuyPage();
            }
        });

        // Opens the usage page in the in-app web view with no consent or login check.
        mBinding.helpButton.setOnClickListener(v -> {
            WebActivity.start(getContext(), "https://app.example/usage");
            AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.sleep_help));
        });

        mBinding.uiButton.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), UISettingActivity.class));
            AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.ui_setting));
        });


        mBinding.buyOuterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBuyPage();
            }
        });

        mBinding.dialSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DialSettingActivity.class));
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.dial_display));
            }
        });

        // Access settings need consent and then checkVipAccess; when that returns false it has
        // already redirected to login or purchase, so this handler just stops.
        mBinding.accessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrivacyManager.getInstance().isAgreed()) {
                    PrivacyManager.getInstance().show(getContext(), null);
                    return;
                }
                boolean access = checkVipAccess();
                if (!access) {
                    return;
                }

                startActivity(new Intent(getContext(), AccessSettingActivity.class));
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.dail_access));
            }
        });

        // Picks one of three screens: login when nobody is signed in, the cloud description when
        // the user has no cloud attached, and the cloud screen otherwise. Unlike most handlers, it
        // reports no analytics.
        mBinding.cloudButton.setOnClickListener(v -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }
            User user = App.user;
            if (user == null) {
                openLoginPage();
                return;
            }
            if (user.cloud == null) {
                startActivity(new Intent(getContext(), CloudDesActivity.class));
                return;
            }
            startActivity(new Intent(getContext(), CloudActivity.class));
        });

        mBinding.msgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MsgSettingActivity.class));
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.floating_msg));
            }
        });

        mBinding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks a store app to show this package's listing; if no activity handles the
                // market URI, startActivity throws and a toast is shown instead.
                try {
                    Uri uri = Uri.parse("market://details?id=" + ToastUtils.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(R.string.no_market);
                    e.printStackTrace();
                }
                // The preference is written and the click reported even when no store app was
                // found.
                PrefUtil.put("to_market", "complete");
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.rate_us));
            }
        });
        mBinding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrivacyManager.getInstance().isAgreed()) {
                    PrivacyManager.getInstance().show(getContext(), null);
                    return;
                }

                showShareDialog();
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.share_2_friend));
            }
        });

        mBinding.aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.about));
            }
        });

        mBinding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getContext(), "https://app.example/privacy?channel=huawei");
                AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.privacy_policy));
            }
        });

        // Opens more settings directly, with no consent check and no analytics.
        mBinding.moreSettingBg.setOnClickListener(v -> startActivity(new Intent(getContext(), MoreSettingActivity.class)));

        mBinding.contactButton.setOnClickListener(v -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }
            // A new RateDialog is built on each tap, unlike the cached share dialog.
            RateDialog rateDialog = new RateDialog(getContext());
            rateDialog.show();
            AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.contact_us));
        });

        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    /**
     * Without consent it only shows the prompt. Without a user it opens login and shows a
     * need-login toast; otherwise it opens the purchase screen. The click is reported in both of
     * those last two cases.
     */
    public final void openBuyPage() {
        if (!PrivacyManager.getInstance().isAgreed()) {
            PrivacyManager.getInstance().show(getContext(), null);
            return;
        }

        if (App.user == null) {
            openLoginPage();
            ToastUtils.show(R.string.need_login);
        } else {
            startActivity(new Intent(getContext(), BuyActivity.class));
        }

        AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.buy_vip));
    }

    /**
     * Returns true only for a logged-in user whose membership has not expired. On false it has
     * already started the login or purchase screen and shown the matching toast, so callers just
     * return. For example, a user with expire set to true gets the purchase screen and false.
     */
    public final boolean checkVipAccess() {
        User user = App.user;
        if (user == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            ToastUtils.show(R.string.need_login);
            return false;
        }

        if (user.expire) {
            startActivity(new Intent(getContext(), BuyActivity.class));
            ToastUtils.show(R.string.need_vip);
            return false;
        }
        return true;
    }

    /**
     * Opens login only; callers add any toast or analytics themselves.
     */
    public final void openLoginPage() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Shows the cached dialog at the bottom of the host window's decor view with zero offset.
     */
    public final void showShareDialog() {
        String contentTitle = getString(R.string.app_name);
        String contentText = getString(R.string.share_content);
        if (mShareDlg == null) {
            mShareDlg = new ShareDialog(getContext(), contentTitle, contentText, "https://app.example/");
        }
        mShareDlg.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Codes other than 0 and 1 leave the header unchanged.
     */
    @Subscribe
    public void handleLogin(LoginEvent e) {
        Logger.d("handleLogin " + e.code);
        // 0: logged in, 1: logged out
        switch (e.code) {
            case 0:
                updateUserInfo(e.user);
                break;
            case 1:
                updateUserInfo(null);
                break;
        }
    }

    /**
     * Only a successful auth, code 0, refreshes the header; other codes are ignored, so a failed
     * auth does not clear the displayed user.
     */
    @Subscribe
    public void handleAuth(AuthEvent e) {
        if (e.code == 0) {
            updateUserInfo(e.user);
        }
    }

    /**
     * Delivered on the main thread and touches only the cloud label, leaving the rest of the
     * header as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCloudEvent(CloudEvent event) {
        updateCloudText(event.cloud);
    }

    @Subscribe
    public void handleModifyEvent(ModifyEvent event) {
        // 4: nickname changed
        if (event.type != 4) {
            return;
        }
        // An empty or null nickname leaves the name already on screen.
        if (TextUtils.isEmpty(event.user.nickname)) {
            return;
        }
        mBinding.userNameText.setText(event.user.nickname);
    }

    @Subscribe
    public void handleBuyEvent(BuyResult result) {
        // The result itself is unused; the header is rebuilt from App.user, so that
        // must already hold the updated user when this event arrives.
        updateUserInfo(App.user);
    }

    /**
     * Rebuilds the header from App.user on every resume, so changes made in other screens show up
     * even when no event was posted.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        updateUserInfo(App.user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rewrites the header from the given user, and null resets every field to the logged-out
     * defaults. For a user, the VIP badge is shown and its selected state marks active membership.
     * The description becomes the not-VIP text, a lifetime label, or the expiry date.
     */
    public final void updateUserInfo(User user) {
        if (user == null) {
            mBinding.userNameText.setText(R.string.have_login);
            mBinding.avatarImage.setImageResource(R.mipmap.default_avatar);
            mBinding.userDescText.setText(R.string.not_vip_desc);
            mBinding.cloudDescText.setText(R.string.no_cloud_desc);
            mBinding.cloudOpenText.setText(R.string.add_cloud_server);
            mBinding.buyButton.setText(R.string.buy_vip);
            mBinding.vipImage.setVisibility(View.GONE);
        } else {
            mBinding.vipImage.setVisibility(View.VISIBLE);
            updateCloudText(user.cloud);
            ImageLoader.loadImage(mBinding.avatarImage, user.avatar);
            mBinding.userNameText.setText(user.nickname);
            if (user.expire) {
                mBinding.vipImage.setSelected(false);
                mBinding.userDescText.setText(R.string.not_vip_desc);
                mBinding.buyButton.setText(R.string.buy_vip);
            } else {
                mBinding.vipImage.setSelected(true);
                mBinding.buyButton.setText(R.string.continue_tip);
                // The forever flag is consulted only when expire is false, and it takes precedence
                // over expire_time.
                if (user.forever) {
                    mBinding.userDescText.setText(R.string.forever);
                } else {
                    // Output pattern with no explicit zone, so it formats in the device's default
                    // time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

                    // Parses expire_time as a UTC ISO-8601 timestamp with milliseconds; an instant
                    // late on one UTC day can display as the next day on a device east of UTC.
                    SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    dft.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String expireTime = user.expire_time;
                    try {
                        Date date = dft.parse(expireTime);
                        mBinding.userDescText.setText(String.format(getString(R.string.vip_expire_tip), sdf.format(date)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBinding.userDescText.setText(String.format(getString(R.string.vip_expire_tip), expireTime));
                    }
                }
            }
        }
    }

    /**
     * Only toggles the open-cloud label between the add-server text and the cloud description;
     * both updateUserInfo and the cloud event call it.
     */
    public final void updateCloudText(Cloud cloud) {
        if (cloud == null) {
            mBinding.cloudOpenText.setText(R.string.add_cloud_server);
        } else {
            mBinding.cloudOpenText.setText(R.string.cloud_des);
        }
    }

}
