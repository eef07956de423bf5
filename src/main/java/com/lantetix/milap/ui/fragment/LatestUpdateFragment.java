/*
 * Lists news stories with pull-to-refresh and opens a detail screen when an item is tapped.
 * callAPI runs from onActivityCreated and on each refresh. A reply tagged 115 replaces the adapter
 * contents, and updateErrorUI then shows the message text only if the list ended up empty. A
 * tapped story is serialized to JSON and handed to NewsUpdateDetailActivity under the Data extra.
 */
package com.lantetix.milap.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.NewsUpdateAdapter;
import com.lantetix.milap.model.StoryModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.StoryResponse;
import com.lantetix.milap.ui.activity.NewsUpdateDetailActivity;
import com.lantetix.milap.utils.RecyclerItemClickListener;

public class LatestUpdateFragment extends BaseFragment implements ServiceCallBacks {

    NewsUpdateAdapter adapter;
    SwipeRefreshLayout swipeView;
    /**
     * Carries the server or error message, and is visible only while the list is empty.
     */
    TextView txtErrorMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_common_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtErrorMessage = view.findViewById(R.id.txt_error_message);
        // Hidden until the first reply, error or cancel decides its visibility.
        txtErrorMessage.setVisibility(View.GONE);
        swipeView = view.findViewById(R.id.swipe_view);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new NewsUpdateAdapter(getContext());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), NewsUpdateDetailActivity.class);
                // The detail screen receives the story as a JSON string under the key Data, so
                // that key and the model's fields tie the two screens together.
                intent.putExtra("Data", new Gson().toJson(adapter.getObject(position)));
                startActivity(intent);
            }
        }));

        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPI();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        callAPI();
    }

    private void callAPI() {
        // Turned off again by the reply, an error or a cancel.
        swipeView.setRefreshing(true);
        StoryModel model = new StoryModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");

        ServiceManager serviceManager = new ServiceManager(getContext(), this);
        serviceManager.storyDataAPI(model);
    }

    @Override
    public void onRequestComplete(Object data, int identifier) {
        if (identifier == 115) {
            swipeView.setRefreshing(false);
            // The cast requires the callback to deliver the body as a String; any other type
            // throws ClassCastException.
            StoryResponse response = new Gson().fromJson((String) data, StoryResponse.class);
            if (response.getResponse().isSuccess()) {
                // Replaces the list on each refresh instead of appending to it.
                adapter.clear();
                adapter.add(response.getData());
            } else {
                adapter.clear();
                // A failed reply empties the list, so updateErrorUI then shows that reply's
                // message.
                adapter.notifyDataSetChanged();
            }
            updateErrorUI(response.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String message, int identifier) {
        swipeView.setRefreshing(false);
        // An error keeps the current items, so its message appears only if the list was already
        // empty.
        updateErrorUI(message);
    }

    @Override
    public void onRequestCancel(String message, int identifier) {
        swipeView.setRefreshing(false);
        updateErrorUI(message);
    }

    /**
     * For example, a failed reply with a message empties the list and shows the text, while an
     * error arriving with 10 items still listed keeps the text hidden.
     */
    private void updateErrorUI(String msg) {
        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(msg);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
