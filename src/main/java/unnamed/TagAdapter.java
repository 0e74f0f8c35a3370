/*
 * Turns a JSON list of Info into tag views inside a container, using one context and one pair of
 * spacing values for every bind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.bean.Info;

/**
 * Renders a row's Info JSON as tags, one TextView each, spaced by the given half widths.
 */
public class TagAdapter {

    public Context context;
    public int horizontal;
    public int vertical;

    public TagAdapter(Context context, int horizontal, int vertical) {
        this.context = context;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * Replaces the container's tags. With showTitle off a tag holds only the value.
     */
    public void bind(String infos, ViewGroup container, boolean showTitle) {
        // Clearing first lets a reused container be bound again without stacking old tags; null or
        // empty JSON leaves the container empty.
        container.removeAllViews();
        if (TextUtils.isEmpty(infos)) {
            return;
        }
        for (Info info : JsonParser.fromJson(infos, Info.class)) {
            TextView tag = new TextView(context);
            tag.setText(showTitle ? info.toString() : info.value);
            tag.setBackgroundResource(R.drawable.bg_tag);
            // Example: horizontal 8 and vertical 6 give padding 8, 3, 8, 3 and margins 8, 6, 8, 6.
            tag.setPadding(horizontal, vertical / 2, horizontal, vertical / 2);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(horizontal, vertical, horizontal, vertical);
            container.addView(tag, params);
        }
    }
}
