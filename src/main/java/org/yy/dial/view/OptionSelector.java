/*
 * A two-choice toggle whose labels and starting choice come from the optionSelector styleable.
 * Tapping either side sets selected to 0 or 1, marks that side selected and the other not, and
 * then calls the optional SelectionListener with the new index. The choice lives both in the
 * selected field and in the two views' selected states, and getSelectedOptionIndex reads the
 * views.
 */
package org.yy.dial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.dial.R;

import unnamed.OptionSelectorBinding;

public class OptionSelector extends FrameLayout {
    public int selected;
    public OptionSelectorBinding binding;
    public SelectionListener listener;

    public OptionSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.option_selector, this);
        binding = OptionSelectorBinding.bind(root.findViewById(R.id.it_root));

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.optionSelector
        );
        String text1 = a.getString(R.styleable.optionSelector_leftText);
        String text2 = a.getString(R.styleable.optionSelector_rightText);
        // A value other than 0 or 1 leaves both options unselected.
        selected = a.getInt(R.styleable.optionSelector_selectedOption, 0);
        a.recycle();

        binding.first.setText(text1);
        binding.second.setText(text2);

        binding.first.setSelected(selected == 0);
        // With a starting value of, say, 2, the field keeps 2 while getSelectedOptionIndex reports
        // 0 until one side is tapped.
        binding.second.setSelected(selected == 1);

        binding.first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is updated before the listener runs, so a listener that calls
                // getSelectedOptionIndex sees the new choice.
                selected = 0;
                binding.first.setSelected(true);
                binding.second.setSelected(false);
                if (null != listener) {
                    // Called on every tap, including a tap on the side that is already selected.
                    listener.onOptionSelected(selected);
                }
            }
        });

        binding.second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 1;
                binding.first.setSelected(false);
                binding.second.setSelected(true);
                if (null != listener) {
                    listener.onOptionSelected(selected);
                }
            }
        });
    }

    /**
     * Returns 1 only when the second view is marked selected and 0 in every other case, including
     * when neither is.
     */
    public int getSelectedOptionIndex() {
        if (binding.second.isSelected()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Null is accepted and turns the callbacks off.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onOptionSelected(int optionIndex);
    }
}
