/*
 * Loads the user's orders from the pay API and shows them in a RecyclerView, with its own
 * MultiStateView switching between content, empty and error. onViewCreated finds the views,
 * configures the list and adapter, and then runs the first refresh. refresh runs again on each
 * onResume and from the error view's retry button, and OrdersActivity calls it too. Tapping an
 * order opens its detail screen.
 */
package com.galbevio.kbdao.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class OrdersFragment extends Fragment {

    private static final String ARG_PARAM1 = "xx";


    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;

    MultiTypeAdapter multiTypeAdapter;


    public static OrdersFragment newInstance() {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.e("创建了");

        initView(view);
        initSetup();
        initUiState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, such as after leaving an
        // order's detail screen. On first display this comes right after the refresh made in
        // onViewCreated.
        refresh();
    }

    private void initUiState() {
        refresh();
    }


    private void initSetup() {
        initMultistateView();

        this.mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mRvContent.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        this.mRvContent.addItemDecoration(itemDecoration);

        multiTypeAdapter = new MultiTypeAdapter();
        // MultiTypeAdapter picks the binder by item class, so every Order in the list is bound by
        // this ItemOrder, and a click opens that order's detail.
        ItemOrder itemOrder = new ItemOrder() {
            @Override
            public void clickItem(Order item) {
                JumpActivityHelp.jumpToOrderDetail(getActivity(), item);
            }
        };
        multiTypeAdapter.register(Order.class, itemOrder);
        // An empty list is set so the adapter is valid before the first response arrives.
        multiTypeAdapter.setItems(new ArrayList<>());
        this.mRvContent.setAdapter(multiTypeAdapter);
    }

    private void initMultistateView() {
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info)).setText("您还未购买过服务~");
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_hint)).setVisibility(View.VISIBLE);
        //错误
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo)).setText("暂无网络");
        // Retry simply runs refresh again, which sets content, empty or error depending on the new
        // result.
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }


    private void initView(View v) {
        this.mMsvKnowledgePoints = (MultiStateView) v.findViewById(R.id.msv_knowledge_points);
        this.mRvContent = (RecyclerView) v.findViewById(R.id.rv_content);

    }

    /**
     * Needs the setup done in onViewCreated, because both callbacks use the state view and the
     * adapter.
     */
    public void refresh() {
        Module.getIns().getDataAPI().getKbdPayMethod().getOrders().subscribe(new MyObserver<List<Order>>() {
            @Override
            public void success(List<Order> orders) throws Exception {
                super.success(orders);
                // A non-empty list replaces the adapter's items and redraws every row. An empty
                // list only switches to the empty view, leaving any earlier items in the adapter
                // behind it.
                if (orders.size() > 0) {
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                    multiTypeAdapter.setItems(orders);
                    multiTypeAdapter.notifyDataSetChanged();
                } else {
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                // Every failure shows the same error view, with the text set in
                // initMultistateView, whatever the cause.
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            }
        });

    }

}
