package com.jalvinex.minecraftmosd.keys;

/**
 * The field names of an item's detail.
 */
public class DetailKeys {
    public static final String IMAGE = "image";
    public static final String CATEGORY = "category";
}
