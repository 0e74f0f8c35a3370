/*
 * Reads App.user only once, in onCreate, so later changes to the user do not show until the screen
 * is created again.
 */
package org.yy.dial.login;

import android.os.Bundle;

import org.yy.dial.base.BaseActivity;

import unnamed.App;
import unnamed.TextPageBinding;

/**
 * Stand-in for the maker's profile page: shows the signed-in user's name; the account service
 * that edits it is out of reach.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextPageBinding binding = TextPageBinding.inflate(getLayoutInflater(), null, false);
        // With no user, the text view is left as the layout has it instead of failing on a null
        // user.
        if (App.user != null) {
            binding.textView.setText(App.user.nickname);
        }
        setContentView(binding.getRoot());
    }
}
