/*
 * Lists the materials already downloaded for one course, loaded once when the view is created and
 * again from the error view's retry button. The load calls the download-list endpoint with the
 * course ID as a string. applyMaterialList then picks the content or empty state and hands the
 * received list straight to the MultiTypeAdapter. Each row opens LocalMaterialDetailActivity with
 * its Material, and the tag bar from the layout is hidden.
 */
package com.galbevio.kbdao.material;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ToastManage;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MaterialListFragment2 extends Fragment {
    private static final String ARG_PARAM1 = "courseID2";//已下载资料列表选哪个课程下的

    /**
     * Int key; without arguments it stays 0, and that value is still sent as "0".
     */
    private int courseID2;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * applyMaterialList rewrites this text when the course has no downloaded materials.
     */
    TextView mEmptyView;
    private TextView mTvErrorInfo;

    private LinearLayoutCompat mLlTags;
    private MultiStateView mMsvMaterialList;
    private RecyclerView mRvContent;

    public MaterialListFragment2() {
    }

    public static MaterialListFragment2 newInstance(int courseID) {
        MaterialListFragment2 fragment = new MaterialListFragment2();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, courseID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseID2 = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_local_material_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        configMultiStateView();
        configRecyclerView();
        // Unlike MaterialListFragment, this loads only here and not on resume, so coming back from
        // a detail page does not refresh the list.
        fillData_tags();
    }


    private void configMultiStateView() {
        mEmptyView = mMsvMaterialList.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        mEmptyView.setText("课程下没有下载资源");

        mTvErrorInfo = mMsvMaterialList.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        // Hides the no-network image in the error view; the error text set below is replaced by
        // the error callback when a load fails.
        View ivNoNet = mMsvMaterialList.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.iv_no_net);
        ivNoNet.setVisibility(View.GONE);
        mTvErrorInfo.setText("已下载资料加载失败");
        View retryView = mMsvMaterialList.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fillData_materials();
            }
        });

    }

    private void configRecyclerView() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置Item增加、移除动画
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Rows are separated by shape_heng_line_two instead of the platform's default divider.
        Drawable deviderDrawable = getResources().getDrawable(R.drawable.shape_heng_line_two);
        dividerDecoration.setDrawable(deviderDrawable);
        mRvContent.addItemDecoration(dividerDecoration);

        mMultiTypeAdapter = new MultiTypeAdapter();

        //注册数据类对应的ItemView
        ItemMaterial_MineDownloadList itemMaterialDownloadList = new ItemMaterial_MineDownloadList() {
            @Override
            protected void jumpToPDFDetail(Material material) {
                startActivity(new Intent(getContext(), LocalMaterialDetailActivity.class).putExtra("material", material));
            }
        };
        mMultiTypeAdapter.register(Material.class, itemMaterialDownloadList);

        // No items are set yet; the adapter gets its list in applyMaterialList.
        mRvContent.setAdapter(mMultiTypeAdapter);
    }

    /**
     * No tags are loaded; this only starts the material load.
     */
    private void fillData_tags() {
        fillData_materials();
    }

    private void fillData_materials() {
        // The course ID is sent as its decimal string, for example 12 becomes "12".
        Module.getIns().getDataAPI().getKbdPayMethod().getDownloadMaterialListByCourseID(String.valueOf(courseID2))
                .subscribe(new MyObserver<List<Material>>() {
                    @Override
                    public void success(List<Material> materialList) throws Exception {
                        super.success(materialList);
                        applyMaterialList(materialList);
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        // On failure the error view is shown even if rows were loaded before, and
                        // a debug toast repeats the message.
                        ToastManage.getInstance().showDebugToast(getContext(), "根据课程获取资料列表失败~");
                        mMsvMaterialList.setViewState(MultiStateView.ViewState.ERROR);
                        mTvErrorInfo.setText("根据课程获取资料列表失败~");
                    }
                });
    }

    private void applyMaterialList(List<Material> materialList) {
        // The content or empty state is chosen first, and the list is set on the adapter in both
        // cases, so an empty result clears any earlier rows.
        if (!materialList.isEmpty()) {
            mMsvMaterialList.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            mMsvMaterialList.setViewState(MultiStateView.ViewState.EMPTY);
            mEmptyView.setText("您还没有下载该科目下的资料~");
        }

        // setItems makes this list the adapter's data, so each load swaps in a new list rather
        // than editing one.
        mMultiTypeAdapter.setItems(materialList);//初始化
        mMultiTypeAdapter.notifyDataSetChanged();
    }


    private void initView(View view) {
        mLlTags = view.findViewById(R.id.ll_tags);
        mMsvMaterialList = view.findViewById(R.id.msv_material_list);
        mRvContent = view.findViewById(R.id.rv_content);

        // The tag row from the layout is hidden right after it is looked up.
        mLlTags.setVisibility(View.GONE);
    }
}
