/*
 * A row that shows an Info object's toString text with a primary and a secondary button, passing
 * each click to the Listener together with the current info and this row. setInfo replaces the
 * info and its text, and because the click handlers read the info field at click time, later
 * clicks report the new value.
 */
package org.yy.dial.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.dial.R;
import org.yy.dial.bean.Info;

import unnamed.InfoItemBinding;

public class InfoItem extends FrameLayout {
    public InfoItemBinding binding;
    public Info info;

    public Listener mListener;

    public interface Listener {
        /**
         * 主按钮点击
         */
        void onPrimaryClick(Info info, InfoItem item);

        /**
         * 次要按钮点击
         */
        void onSecondaryClick(Info info, InfoItem item);
    }

    public InfoItem(Context context, Info info, Listener listener) {
        super(context);

        this.info = info;
        // Must be non-null: both click handlers call it without a check.
        this.mListener = listener;

        View root = LayoutInflater.from(context).inflate(R.layout.info_item, this);
        binding = InfoItemBinding.bind(root.findViewById(R.id.it_root));
        // info must be non-null here and in setInfo, since its toString is called directly.
        binding.infoText.setText(info.toString());

        binding.primaryBtn.setOnClickListener(v -> {
            mListener.onPrimaryClick(this.info, this);
        });

        binding.secondaryBtn.setOnClickListener(v -> {
            mListener.onSecondaryClick(this.info, this);
        });
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
        binding.infoText.setText(info.toString());
    }
}
