/*
 * A status row with a label, a progress spinner and a result icon, switched between states by its
 * setters. setLoading shows the spinner on a transparent background; setComplete and
 * setErrorComplete hide it, show the icon and switch to the hollow button shape; setNoTrail hides
 * both spinner and icon on the transparent background.
 */
package org.yy.dial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.dial.R;

import unnamed.LoadingItemBinding;

public class LoadingItem extends FrameLayout {
    public LoadingItemBinding binding;

    public LoadingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.loading_item, this);
        binding = LoadingItemBinding.bind(root.findViewById(R.id.it_root));
    }

    public void setComplete() {
        binding.progress.setVisibility(GONE);
        // Shows whatever image the icon currently holds; after an earlier setErrorComplete that is
        // still svg_error, since this method does not reset it.
        binding.icon.setVisibility(VISIBLE);
        binding.container.setBackgroundResource(R.drawable.shape_hollow_button);
    }

    public void setErrorComplete() {
        binding.progress.setVisibility(GONE);
        binding.icon.setImageResource(R.drawable.svg_error);
        binding.icon.setVisibility(VISIBLE);
        binding.container.setBackgroundResource(R.drawable.shape_hollow_button);
    }

    public void setLoading() {
        binding.progress.setVisibility(VISIBLE);
        binding.container.setBackgroundResource(R.drawable.shape_bg_trans);
        // The icon is hidden, not cleared, so its image is kept for the next completion state.
        binding.icon.setVisibility(GONE);
    }

    public void setText(int textId) {
        binding.text.setText(textId);
    }

    public void setText(String text) {
        binding.text.setText(text);
    }

    public void setNoTrail() {
        binding.container.setBackgroundResource(R.drawable.shape_bg_trans);
        binding.progress.setVisibility(GONE);
        binding.icon.setVisibility(GONE);
    }
}
