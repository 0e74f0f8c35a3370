/*
 * Static helpers that put images into an ImageView. Glide loads URLs with a placeholder and error
 * image, and AndroidSVG renders SVG text to a picture drawable.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import org.yy.dial.R;

/**
 * 图片加载处理
 *
 */
public class ImageLoader {

    /**
     * 加载图片
     */
    public static void loadImage(ImageView view, String url) {
        // image_placeholder serves as both the loading placeholder and the error image.
        loadImage(view, url, R.drawable.image_placeholder);
    }

    public static void loadSvg(ImageView view, String url) {
        try {
            // The string is parsed as SVG markup, not fetched. A parse failure prints the stack
            // trace and shows image_error instead.
            Picture picture = SVG.getFromString(url).renderToPicture();
            view.setImageDrawable(new PictureDrawable(picture));
        } catch (SVGParseException e) {
            e.printStackTrace();
            view.setImageResource(R.drawable.image_error);
        }
    }

    public static void loadImage(ImageView view, String url, int defaultSrc) {
        // defaultSrc is shown both while loading and on failure. The options ask for a center crop
        // followed by a circle crop.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultSrc)
                .error(defaultSrc)
                .circleCrop();
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(url);
        request.apply(options);
        // The load starts when into(view) is called, after the options have been applied to the
        // request.
        request.into(view);
    }
}
