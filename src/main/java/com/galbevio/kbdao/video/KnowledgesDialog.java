/*
 * Shows a right-side sheet, 300 dp wide and full height, that lists one course's chapters and
 * knowledge items and passes the item the user picks to the abstract onChoosed. The constructor
 * sets up the window, inflates the layout and wires the multi-state view and the list before it
 * calls refresh, so the views exist before any result arrives. refresh loads the course's items
 * and switches the MultiStateView between loading, content, empty and error. The error view's
 * retry control calls refresh again.
 */
package com.galbevio.kbdao.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.mine.UIUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class KnowledgesDialog extends Dialog {


    private View mDialogView;
    private MultiStateView mMsvKnowledges;
    private RecyclerView mRvContent;
    /**
     * Picks a row binder by item class: Knowledge items go to ItemViewKnowledgeVideo and Chapter
     * items to ItemViewChapterVideo. Each successful non-empty load replaces its item list.
     */
    MultiTypeAdapter multiTypeAdapter;
    /**
     * The course whose items refresh requests; it is fixed at construction and reused on every
     * retry.
     */
    private int courseID;

    public KnowledgesDialog(Context context, int courseID) {
        super(context, R.style.MaterialDialogSheet_Right);
        this.courseID = courseID;
        setCancelable(true);
        // This is an assignment, not an OR, so FLAG_FULLSCREEN replaces any flags the attributes
        // already held.
        getWindow().getAttributes().flags= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setLayout(UIUtils.dip2px(getContext(),300), WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        // A fully transparent window background, so only the inflated layout shows, at 0.9 alpha.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        getWindow().setBackgroundDrawable(dw);
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_knowledges,null);
        mDialogView.setAlpha(0.9f);
        setContentView(mDialogView);
        // initView must run first, because initMultistateView and initRv dereference
        // mMsvKnowledges and mRvContent, which stay null until it runs.
        initView(mDialogView);
        initMultistateView();
        initRv();

        // Loading stays visible until refresh's callback sets content, empty or error.
        mMsvKnowledges.setViewState(MultiStateView.ViewState.LOADING);

        refresh();
    }

    /**
     * Uses the Dialog's own findViewById, which only finds views after setContentView has run in
     * the constructor.
     */
    private void initView(View dialogView) {
        mMsvKnowledges = (MultiStateView) findViewById(R.id.msv_knowledges);
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);
    }
    private void initRv() {
        multiTypeAdapter = new MultiTypeAdapter();
        ItemViewChapterVideo itemViewChapterVideo = new ItemViewChapterVideo();
        // keepPlaying only closes the dialog. changePlaying forwards the item to onChoosed without
        // dismissing, so whether the dialog closes is up to the subclass.
        ItemViewKnowledgeVideo itemViewKnowledgeVideo = new ItemViewKnowledgeVideo() {

            @Override
            public void keepPlaying(Knowledge k) {
                dismiss();
            }

            @Override
            public void changePlaying(Knowledge k) {
                onChoosed(k);
            }
        };
        multiTypeAdapter.register(Knowledge.class, itemViewKnowledgeVideo);
        multiTypeAdapter.register(Chapter.class, itemViewChapterVideo);
        // Starts with an empty list so the adapter has items to report before the first load
        // finishes.
        multiTypeAdapter.setItems(new ArrayList());
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        mRvContent.setItemAnimator(new DefaultItemAnimator());
        mRvContent.setAdapter(multiTypeAdapter);

    }

    /**
     * Sets fixed texts on the empty and error layouts and makes the error layout's retry control
     * reload the list.
     */
    private void initMultistateView() {
        ((TextView)mMsvKnowledges.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info)).setText("暂无视频");
        ((TextView)mMsvKnowledges.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo)).setText("暂无网络");
        mMsvKnowledges.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * A retry does not switch back to LOADING, so the error view stays until the new result
     * arrives. An empty result shows EMPTY but leaves the previous items in the adapter.
     */
    private void refresh() {
        com.galbevio.kbdao.Module.getIns().getDataAPI().getVideoVM()
            .getKnowledgesByCourseID(courseID)
                .subscribe(new MyObserver<List>() {
                    @Override
                    public void success(List list) throws Exception {
                        if (list.size()>0) {
                            mMsvKnowledges.setViewState(MultiStateView.ViewState.CONTENT);
                            // The list arrives untyped and may mix Chapter and Knowledge objects;
                            // only those two classes have binders registered in initRv.
                            multiTypeAdapter.setItems(list);
                            multiTypeAdapter.notifyDataSetChanged();
                        }else{
                            mMsvKnowledges.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        mMsvKnowledges.setViewState(MultiStateView.ViewState.ERROR);
                    }
                });
    }

    /**
     * Called from changePlaying with the tapped Knowledge.
     */
    public abstract void onChoosed(Knowledge k);
}
