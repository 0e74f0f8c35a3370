/*
 * A filter header with a label and an arrow icon whose look follows whether a filter value is held
 * in data. setContent stores the value and shows the label selected with svg_expand when it is
 * non-null, or unselected with svg_expand_down when null. setFiltering(true) switches to
 * svg_expand_up while a choice is open, and setFiltering(false) goes back to the look implied by
 * data.
 */
package org.yy.dial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.dial.R;

import unnamed.FilterItemBinding;

public class FilterItem extends FrameLayout {
    public FilterItemBinding binding;

    public Object data;

    public FilterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.filter_item, this);
        binding = FilterItemBinding.bind(root.findViewById(R.id.it_root));
    }

    public Object getData() {
        return data;
    }

    public void setContent(String text, Object data) {
        this.data = data;
        binding.text.setText(text);
        // Null data means no filter is applied, so the label is shown unselected.
        if (null != data) {
            binding.text.setSelected(true);
            binding.icon.setImageResource(R.drawable.svg_expand);
        } else {
            binding.text.setSelected(false);
            binding.icon.setImageResource(R.drawable.svg_expand_down);
        }
    }

    public void setFiltering(boolean filtering) {
        if (filtering) {
            binding.icon.setImageResource(R.drawable.svg_expand_up);
            binding.text.setSelected(true);
        } else {
            // Same branches as setContent, so closing the chooser restores the look that matches
            // the stored data.
            if (null != data) {
                binding.text.setSelected(true);
                binding.icon.setImageResource(R.drawable.svg_expand);
            } else {
                binding.text.setSelected(false);
                binding.icon.setImageResource(R.drawable.svg_expand_down);
            }
        }
    }
}
