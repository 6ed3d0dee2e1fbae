/* Ads SDK stand-in: the banner sizes. */
package com.google.android.gms.ads;

public class f {
    public static final f g = new f(), i = new f(), k = new f();
}
