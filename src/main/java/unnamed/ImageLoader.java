package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

/**
 * 图片加载处理
 *
 */
public class ImageLoader {

    /**
     * 加载图片
     */
    public static void loadImage(ImageView view, String url) {
        // The same fixed drawable serves as the default for both options set below.
        loadImage(view, url, 2131099735);
    }

    public static void loadSvg(ImageView view, String url) {
        try {
            Picture picture = e70.f(url).e();
            view.setImageDrawable(new PictureDrawable(picture));
        } catch (h70 e) {
            e.printStackTrace();
            view.setImageResource(2131099804);
        }
    }

    public static void loadImage(ImageView view, String url, int defaultSrc) {
        r50 options = new r50()
                .b()
                .c(defaultSrc)
                .a(defaultSrc)
                .c();
        tx<Drawable> request = nx.e(view.getContext()).a(url);
        request.a(options);
        request.a(view);
    }
}
