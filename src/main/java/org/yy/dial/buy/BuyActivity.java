/*
 * Shows a single text page, inflated through TextPageBinding, stating that purchase is
 * unavailable; it offers no button, makes no purchase call and returns no result.
 */
package org.yy.dial.buy;

import android.os.Bundle;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.TextPageBinding;

/**
 * Stand-in for the maker's billing: no purchase can be made, so the user stays unpaid.
 */
public class BuyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextPageBinding binding = TextPageBinding.inflate(getLayoutInflater(), null, false);
        binding.textView.setText(R.string.buy_unavailable);
        setContentView(binding.getRoot());
    }
}
