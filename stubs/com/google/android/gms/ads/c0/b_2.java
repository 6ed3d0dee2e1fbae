/* Ads SDK stand-in: a reward item. */
package com.google.android.gms.ads.c0;

public class b_2 {
}
