package com.jalvinex.minecraftmosd;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/**
 * The app's start, outside the test run (mvn test -Dtest=Start#start): with the API server stand-in
 * up, the app and its launcher under Robolectric; prints each row's name, likes, downloads, views.
 */
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        RecyclerView list = showList();
        for (int i = 0; i < list.getChildCount(); i++)
            System.out.println(shown(list.getChildAt(i)));
    }
}
