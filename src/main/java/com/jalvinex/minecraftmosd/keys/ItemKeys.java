package com.jalvinex.minecraftmosd.keys;

/**
 * The field names of an item in the list.
 */
public class ItemKeys {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String LIKES = "likes";
    public static final String DOWNLOADS = "downloads";
    public static final String VIEWS = "views";
    public static final String IMAGE = "image";
}
