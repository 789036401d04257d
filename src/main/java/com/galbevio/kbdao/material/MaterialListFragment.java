/*
 * Shows the materials of one category as a flat RecyclerView of MaterialGroup headers, their
 * Material rows and footers. The list is fetched either across all subjects (type 1) or within the
 * current one (type 2). Data reloads on every resume, when the fragment becomes visible again, and
 * on retry from the error view, and each successful load refills the one items list the
 * MultiTypeAdapter renders. Expanded group IDs live in a single list shared by the group and
 * material binders. Opening a material's detail page records that material, so the read, share and
 * download state sent back on return can be copied onto it.
 */
package com.galbevio.kbdao.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.kennyc.view.MultiStateView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MaterialListFragment extends Fragment {
    private static final String ARG_PARAM1 = "materialCategoryID";//资料列表选哪个资料分类下的
    private static final String ARG_PARAM2 = "type";//int：1或者2，资料列表根据哪个分类、1：全部科目，2：本科目

    private String mMaterialCategoryID;
    private final List<String> expandMaterialGroupIDs = new ArrayList<>();//记录展开的MaterialGroup的id
    private int type;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * This is the same list instance handed to the adapter in configRecyclerView, and it is
     * changed in place so the adapter keeps seeing it; it is null until onViewCreated runs.
     */
    private List<Object> items;
    private Material goToDetail;//进入详情页的资料，返回时更新它

    private MultiStateView mMsvMaterial;
    private RecyclerView mRvContent;
    private TextView mTvErrorInfo;

    public MaterialListFragment() {
    }

    public static MaterialListFragment newInstance(String materialCategoryID, int type) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, materialCategoryID);
        args.putInt(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mMaterialCategoryID stays null and type stays 0, which makes
        // requestMaterialListData return null.
        if (getArguments() != null) {
            mMaterialCategoryID = getArguments().getString(ARG_PARAM1);
            type = getArguments().getInt(ARG_PARAM2);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onViewCreated, so the first fetch
        // starts here; coming back from the detail page triggers it as well.
        fillData_materialList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown or hidden within its activity gets no new onResume, so this reloads
        // when it becomes visible again.
        if (!hidden) {
            fillData_materialList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_material_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first because both config methods use the views it finds;
        // configRecyclerView also creates items, which every load writes into.
        initView(view);
        configMultiStateView();
        configRecyclerView();
    }

    private void configRecyclerView() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());

        mMultiTypeAdapter = new MultiTypeAdapter();

        //注册数据类对应的ItemView
        //传入expandMaterialGroupIDs，用来记录哪些MaterialGroup是展开的
        ItemMaterialGroup itemMaterialGroup = new ItemMaterialGroup(expandMaterialGroupIDs) {
            @Override
            public void itemExpandStateChange(String groupId) {
                // Groups and their materials appear in order, so the scan notifies the matching
                // group, notifies each material whose packageId equals groupId, and stops at the
                // first group header after the match. Example: with items [G1, M(G1), M(G1), G2]
                // and groupId G1, it notifies positions 0, 1 and 2, then returns at 3.
                boolean isFirst = true;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof MaterialGroup) {
                        if (!isFirst) return;//已到下一个MaterialGroup，刷新结束
                        if (((MaterialGroup) items.get(i)).id.equals(groupId)) {
                            mMultiTypeAdapter.notifyItemChanged(i);
                            isFirst = false;
                        }
                    } else if (items.get(i) instanceof Material) {
                        //这里判断Material包含于groupId的MaterialGroup，然后刷新它
                        if (items.get(i) instanceof Material && ((Material) items.get(i)).packageId.equals(groupId)) {
                            mMultiTypeAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        };
        mMultiTypeAdapter.register(MaterialGroup.class, itemMaterialGroup);
        ItemMaterial itemMaterial = new ItemMaterial(expandMaterialGroupIDs) {
            @Override
            protected void jumpToPDFDetail(Material material) {
                // Remembered so onActivityResult can update the same object the list holds; 888 is
                // the request code checked there.
                goToDetail = material;
                startActivityForResult(new Intent(getContext(), MaterialDetailActivity.class).putExtra("material", material), 888);
            }
        };
        mMultiTypeAdapter.register(Material.class, itemMaterial);
        ItemMaterialFooter itemMaterialFooter = new ItemMaterialFooter();
        mMultiTypeAdapter.register(MaterialFooter.class, itemMaterialFooter);

        items = new ArrayList<>();
        mMultiTypeAdapter.setItems(items);
        mRvContent.setAdapter(mMultiTypeAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == MaterialDetailActivity.RESULT_CODE_FINISH && data != null) {//到详情页看过/分享/下载
            Material material = (Material) data.getSerializableExtra("material");
            if (material != null && goToDetail != null) {
                // Only these three fields are copied onto the instance held in items, so the row
                // keeps its place and its other data.
                goToDetail.isShare = material.isShare;
                goToDetail.isDownLoad = material.isDownLoad;
                goToDetail.readerNum = material.readerNum;
            } else {
                XLog.e("pdf详情页关闭没有返回Material数据");
            }
        }
        // Refreshes the whole list for any request or result code, then clears goToDetail so a
        // later result cannot update an older item.
        mMultiTypeAdapter.notifyDataSetChanged();
        goToDetail = null;
    }

    private void configMultiStateView() {
        TextView tvEmptyInfo = mMsvMaterial.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("课程下没有资料");
        // Kept in a field because the error callback sets this text when a load fails.
        mTvErrorInfo = mMsvMaterial.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        View retryView = mMsvMaterial.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the same load used on resume.
                fillData_materialList();
            }
        });
    }

    public void refreshData() {

    }

    /**
     * Each call starts a new subscription on the Single from requestMaterialListData and applies
     * whichever result it gets.
     */
    private void fillData_materialList() {
        requestMaterialListData()
                .subscribe(new MyObserver<List<Object>>() {

                               @Override
                               public void success(List<Object> materialGroupList) throws Exception {
                                   super.success(materialGroupList);
                                   // An empty result switches to the empty view but leaves items
                                   // as they were, so earlier rows stay in the adapter behind it.
                                   if (!materialGroupList.isEmpty()) {
                                       mMsvMaterial.setViewState(MultiStateView.ViewState.CONTENT);

                                       // Cleared and refilled in place so the adapter's reference
                                       // to items stays valid.
                                       items.clear();
                                       items.addAll(materialGroupList);
                                       mMultiTypeAdapter.notifyDataSetChanged();
                                   } else {
                                       mMsvMaterial.setViewState(MultiStateView.ViewState.EMPTY);
                                   }
                               }

                               @Override
                               public void error(UnDealException e) throws Exception {
                                   super.error(e);
                                   XLog.e(e.getException());
                                   //已有数据时直接显示之前的数据
                                   if (items.isEmpty()) {
                                       mTvErrorInfo.setText("获取资料列表失败");
                                       mMsvMaterial.setViewState(MultiStateView.ViewState.ERROR);
                                   }
                               }
                           }
                );
    }

    private Single<List<Object>> requestMaterialListData() {
        // Picks the endpoint by type; both take the category ID and emit one mixed list of groups
        // and materials. Any other type yields null.
        if (type == 1) {//全部科目下
            return Module.getIns().getDataAPI().getKbdPayMethod().getMaterialListWithGroup_AllCategory(mMaterialCategoryID);
        } else if (type == 2) {//本科目下
            return Module.getIns().getDataAPI().getKbdPayMethod().getMaterialListWithGroup_ByCategory(mMaterialCategoryID);
        }
        return null;
    }


    private void initView(View view) {
        mMsvMaterial = view.findViewById(R.id.msv_material);
        mRvContent = view.findViewById(R.id.rv_content);
    }
}
