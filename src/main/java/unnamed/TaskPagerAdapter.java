/*
 * Count and page lookups read the ListFragment list held by reference on each call, so it must not
 * change size while the pager uses it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.yy.dial.dial.auto.ListFragment;

/**
 * TaskActivity's pages, in the order of the list it is given.
 */
public class TaskPagerAdapter extends FragmentPagerAdapter {
    public List<ListFragment> fragments;

    public TaskPagerAdapter(FragmentManager manager, List<ListFragment> fragments) {
        // With this behaviour only the visible page reaches RESUMED and the others stop at
        // STARTED, so work tied to onResume runs only for the page shown.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
