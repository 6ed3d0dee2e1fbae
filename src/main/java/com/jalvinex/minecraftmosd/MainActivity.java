/*
 * Shows the catalogue in a vertical RecyclerView. The list is set up empty, then one background
 * ApiRequest for the items fills the adapter when its answer is posted to the main thread. A
 * failed fetch leaves the list empty, because onFail is not overridden.
 */
package com.jalvinex.minecraftmosd;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinex.minecraftmosd.adapter.ItemAdapter;
import com.jalvinex.minecraftmosd.util.ApiRequest;
import com.sparminecraft.minecraftmosd.R;
import c.kit.base.api.ApiCallback;
import c.kit.base.model.ContentItem;

import java.util.ArrayList;

/**
 * The launcher: the list of items fetched from the API server.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        final ItemAdapter adapter = new ItemAdapter(this);
        list.setAdapter(adapter);
        new ApiRequest(new ApiCallback() {
            @Override
            public void onSuccess(int taskId, Object data, String tag) {
                // The cast holds because ApiRequest answers TASK_ITEMS with an ArrayList of
                // ContentItem.
                adapter.setItems((ArrayList<ContentItem>) data);
            }
        }, ApiRequest.TASK_ITEMS, this).execute();
    }
}
