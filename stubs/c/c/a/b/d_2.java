/* Image loader stand-in: hands on to Universal Image Loader. */
package c.c.a.b;

import android.widget.ImageView;

import c.c.a.b.o.a_2;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 b() {
        return instance;
    }

    public void a(String uri, ImageView view, DisplayImageOptions options, a_2 listener) {
        ImageLoader.getInstance().displayImage(uri, view, options, listener);
    }

    public void a(String uri, a_2 listener) {
        ImageLoader.getInstance().loadImage(uri, listener);
    }
}
