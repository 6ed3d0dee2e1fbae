/* Image loader stand-in: the loading listener, as Universal Image Loader's. */
package c.c.a.b.o;

import android.graphics.Bitmap;
import android.view.View;

import c.c.a.b.j.b_2;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class a_2 implements ImageLoadingListener {
    public abstract void a(String uri, View view);

    public abstract void a(String uri, View view, b_2 failReason);

    public abstract void b(String uri, View view);

    public abstract void a(String uri, View view, Bitmap bitmap);

    public void onLoadingStarted(String uri, View view) {
        a(uri, view);
    }

    public void onLoadingFailed(String uri, View view, FailReason reason) {
        a(uri, view, new b_2(reason));
    }

    public void onLoadingCancelled(String uri, View view) {
        b(uri, view);
    }

    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        a(uri, view, bitmap);
    }
}
