/*
 * Displays a single fixed message in the shared text page layout. No credentials are asked for,
 * and App.user is never set here.
 */
package org.yy.dial.login;

import android.os.Bundle;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.TextPageBinding;

/**
 * Stand-in for the maker's sign-in service, which this build cannot reach: it says so and never
 * signs a user in.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, because setContentView attaches it afterwards.
        TextPageBinding binding = TextPageBinding.inflate(getLayoutInflater(), null, false);
        binding.textView.setText(R.string.login_unavailable);
        setContentView(binding.getRoot());
    }
}
