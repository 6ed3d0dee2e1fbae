/* Ads SDK stand-in: the ad request. */
package com.google.android.gms.ads;

public class e {
    public static class a_2 {
        public a_2 b(String testDevice) {
            return this;
        }

        public e a() {
            return new e();
        }
    }
}
