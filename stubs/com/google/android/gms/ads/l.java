/* Ads SDK stand-in: a load error. */
package com.google.android.gms.ads;

public class l {
}
