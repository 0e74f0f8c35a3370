/*
 * Hosts three tab pages in one container and switches between them by hiding the open page and
 * showing or adding the chosen one. onCreate finds the tab views and creates the pages. Any page
 * that the fragment manager restored under its "tab"+index tag replaces the new one. Each tab is
 * wired to showTab, and the saved tab (or tab 0) is opened. The field current links showTab to
 * onSaveInstanceState, so the selected tab survives recreation.
 */
package org.yy.dial;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.yy.dial.base.BaseActivity;
import org.yy.dial.contact.ContactFragment;
import org.yy.dial.custom.CustomFragment;
import org.yy.dial.settings.SettingFragment;
import org.yy.dial.view.TabIconText;

/**
 * 主界面：任务、客户、我的三个标签
 */
public class MainActivity extends BaseActivity {
    public TabIconText[] tabs;
    public Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide and always proceeds,
     * even for index 0.
     */
    public int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TabIconText[]{findViewById(R.id.tabTask), findViewById(R.id.tabCustom), findViewById(R.id.tabMine)};
        fragments = new Fragment[]{new ContactFragment(), new CustomFragment(), new SettingFragment()};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // recreated: the pages restored under their tags
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                // Reusing the restored instance keeps isAdded() true, so showTab shows it instead
                // of adding a second copy under the same tag.
                fragments[i] = restored;
            }
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // A missing "current" key reads as 0, the first tab.
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("current"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current", current);
    }

    /**
     * Each tab's page is added the first time it is shown, then hidden and shown again.
     */
    public void showTab(int index) {
        // Tapping the tab that is already open does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.container, fragments[index], "tab" + index);
        }
        // commitNow applies the change at once, so isAdded() is already true when the same tab is
        // chosen again.
        transaction.commitNow();
        tabs[index].setSelected(true);
        current = index;
    }
}
