/* Ads SDK stand-in: the publisher ad request. */
package com.google.android.gms.ads.v;

public class d_2 {
    public static class a_2 {
        public a_2 a(String testDevice) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
