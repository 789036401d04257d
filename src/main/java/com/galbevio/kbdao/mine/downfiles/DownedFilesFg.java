/*
 * Shows a fixed list of already downloaded PDFs passed in by the caller, and fetches nothing of
 * its own. newInstance stores the list in the arguments and onCreate reads it back. onViewCreated
 * then finds the views, registers the PDF and footer binders on a multitype adapter, and fills the
 * adapter through dataEvent. refresh swaps in a new list later and rebuilds the items the same
 * way.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.graphics.drawable.Drawable;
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

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.PDF;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 已下载文件界面
 */
public class DownedFilesFg extends Fragment {

    /**
     * Despite its value, this key stores the parcelable PDF list rather than a course id.
     */
    private static final String ARG_PARAM1 = "courseID";
    /**
     * List currently shown; refresh replaces it as a whole.
     */
    private List<PDF> pdfs;

    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;

    MultiTypeAdapter multiTypeAdapter;

    public DownedFilesFg() {
        // Required empty public constructor
    }

    public static DownedFilesFg newInstance(ArrayList<PDF> data) {
        DownedFilesFg fragment = new DownedFilesFg();
        Bundle args = new Bundle();
        // The list travels as a parcelable ArrayList, so it is restored from the arguments when
        // the fragment is recreated.
        args.putParcelableArrayList(ARG_PARAM1, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pdfs = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fastmemory_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initSetup must run before dataEvent, because dataEvent hands its items to the adapter
        // that initSetup creates.
        initSetup();
        dataEvent();
    }

    /**
     * Builds a new Items list on each call. An empty input shows the EMPTY state with no footer;
     * otherwise the PDFs are followed by a LOADALL footer, so two PDFs become three rows.
     */
    private void dataEvent() {
        Items items = new Items();
        items.addAll(pdfs);
        if (items.size() == 0) {
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
        } else {
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
            items.add(ItemViewMultiStateFoot.FootState.LOADALL);
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    private void initSetup() {
        initMultistateView();
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable divider_h = getResources().getDrawable(R.drawable.shape_heng_line_two);
        divider.setDrawable(divider_h);
        mRvContent.addItemDecoration(divider);
        multiTypeAdapter = new MultiTypeAdapter();
        // Passed false, unlike the chapter list screen, which passes true; no download callback is
        // overridden here.
        ItemViewDownFile itemViewKnowledgewareRvItemVp = new ItemViewDownFile(false);
        // All rows are present from the start, so the footer's load-more request does nothing.
        ItemViewMultiStateFoot itemViewMultiStateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View itemView) {
            }
        };
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemViewMultiStateFoot);
        multiTypeAdapter.register(PDF.class, itemViewKnowledgewareRvItemVp);
        mRvContent.setAdapter(multiTypeAdapter);

    }

    private void initMultistateView() {
        TextView emptyView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("此课程还没有下载完成的讲义");

        TextView errorinfo = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        errorinfo.setText("暂无网络");
        View retry = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        // Retry does nothing here; the list only changes through refresh.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initView(View view) {
        mMsvKnowledgePoints = (MultiStateView) view.findViewById(R.id.msv_knowledge_points);
        mRvContent = (RecyclerView) view.findViewById(R.id.rv_content);
    }

    /**
     * Must be called after onViewCreated, because dataEvent uses the adapter and MultiStateView
     * that are set up there.
     */
    public void refresh(List<PDF> data) {
        this.pdfs = data;
        dataEvent();
    }
}
