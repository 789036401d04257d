/*
 * Binds PDF rows in a multitype list, showing each file's name and size and picking a click action
 * per row from the constructor flag and the PDF's download fields. A row with an empty url, name
 * or size stays in the list but is shrunk to zero size and hidden. With the flag off, tapping
 * anywhere on the row opens the file viewer by name. With it on, downloadId and state choose one
 * of four looks: a download icon, a "continue" label, a "view" label or a percentage, and every
 * look except "view" sends its click to downLoadCs.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.app.DownloadManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.PDF;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.mine.UIUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ItemViewDownFile extends ItemViewBinder<PDF, ItemViewDownFile.ViewHoler> {
    /**
     * Fixed for the life of this binder. When false, both download-state views are hidden and the
     * whole row becomes the tap target.
     */
    private boolean isVisiableSeeIcon;// 是否显示下载状态按钮
    /**
     * Captured from the parent in onCreateViewHolder. onBindViewHolder uses it for getColor, which
     * works because every holder it binds was created there first.
     */
    private Context context;

    public ItemViewDownFile(boolean visible) {
        isVisiableSeeIcon = visible;
    }

    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with the RecyclerView as parent but not attached gives the row
        // RecyclerView.LayoutParams, which setVisibility casts to.
        View inflate = inflater.inflate(R.layout.item_downfile, parent, false);
        inflate.setBackgroundResource(R.drawable.shape_background_1);
        context = parent.getContext();
        return new ViewHoler(inflate);
    }

    /**
     * Hiding a row sets it GONE and also zeroes its height, width and bottom margin, so the
     * collapsed row leaves no gap. Showing it restores WRAP_CONTENT height, full width and a 10dp
     * bottom margin. Holders are recycled, so each bind must run one branch or the other.
     */
    public void setVisibility(boolean visibile, View searchItem) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) searchItem.getLayoutParams();
        if (visibile) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.bottomMargin = UIUtils.dip2px(searchItem.getContext(), 10);
            searchItem.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            layoutParams.bottomMargin = UIUtils.dip2px(searchItem.getContext(), 0);
            searchItem.setVisibility(View.GONE);
        }
        // Setting the params back again is what makes the new size take effect.
        searchItem.setLayoutParams(layoutParams);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull PDF pdf) {
        // The position is read only for the debug log.
        int position = getPosition(holder);
        XLog.d("视图数据：" + position + "----" + pdf);
        // 控制视图显隐
        if (TextUtils.isEmpty(pdf.lectureUrl) || TextUtils.isEmpty(pdf.lectureName) || TextUtils
                .isEmpty(pdf.lectureSize)) {
            // A hidden row is still bound below, so its views and listeners stay current if it is
            // reused.
            setVisibility(false, holder.itemView);
        } else {
            setVisibility(true, holder.itemView);
        }

        // 设置视图UI 静态数据
        holder.mIvFile.setImageResource(R.mipmap.pdf);
        holder.mTvTitle.setText(pdf.lectureName);
        holder.mTvState.setText(pdf.lectureSize);

        // 设置动态UI 点击事件
        if (!isVisiableSeeIcon) {// 隐藏下载图标
            holder.mIvDownState.setVisibility(View.GONE);
            holder.mTvDownState.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击事件  全视图事件
                    JumpActivityHelp.jumpToSeeFile(holder.itemView.getContext(), pdf.lectureName);
                }
            });
            return;
        }
        // A downloadId of -1 marks a file that has never been queued. Only the icon is clickable
        // in this state.
        if (pdf.downloadId == -1) {// 代表未下载过 显示下载图标
            holder.mIvDownState.setVisibility(View.VISIBLE);
            holder.mTvDownState.setVisibility(View.GONE);

            holder.mIvDownState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击事件 下载按钮点击事件
                    downLoadCs(pdf);
                }
            });
        } else if (pdf.state == DownloadManager.STATUS_PAUSED) {// 下载暂停
            // 状态为暂停时 显示继续按钮
            holder.mIvDownState.setVisibility(View.GONE);
            // The paused, successful and in-progress branches all reuse one TextView. Each bind
            // replaces its text, colours and listener.
            holder.mTvDownState.setVisibility(View.VISIBLE);
            holder.mTvDownState.setText("继续");
            holder.mTvDownState.setTextColor(context.getColor(R.color.main_color));
            holder.mTvDownState.setBackgroundResource(R.drawable.bg_circle_high_2);

            holder.mTvDownState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击事件 继续下载按钮点击事件
                    downLoadCs(pdf);
                }
            });
        } else if (pdf.state == DownloadManager.STATUS_SUCCESSFUL) {// 下载成功
            // Once the download has succeeded, the label opens the viewer with the lecture name,
            // the same as the whole-row click in the flag-off mode.
            holder.mIvDownState.setVisibility(View.GONE);
            holder.mTvDownState.setVisibility(View.VISIBLE);
            holder.mTvDownState.setText("查看");
            holder.mTvDownState.setTextColor(context.getColor(R.color.white));
            holder.mTvDownState.setBackgroundResource(R.drawable.bg_circle_high);

            holder.mTvDownState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击查看 进入查看界面
                    JumpActivityHelp.jumpToSeeFile(holder.itemView.getContext(), pdf.lectureName);
                }
            });
        } else {// 正在下载
            // Any state other than paused or successful lands here, for example pending or
            // running. progress is used as a fraction and the cast truncates, so 0.375 becomes
            // (int) 37.5, which is 37, shown as "37%".
            holder.mIvDownState.setVisibility(View.GONE);
            holder.mTvDownState.setVisibility(View.VISIBLE);
            holder.mTvDownState.setText((int) (pdf.progress * 100) + "%");
            holder.mTvDownState.setTextColor(context.getColor(R.color.main_color));
            holder.mTvDownState.setBackgroundResource(R.drawable.bg_circle_high_2);

            holder.mTvDownState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downLoadCs(pdf);
                }
            });
        }
    }

    /**
     * Receives the PDF from the download icon, the continue label and the in-progress label. It is
     * public, so a subclass can supply the behaviour.
     */
    public void downLoadCs(PDF pdf) {

    }

    /**
     * Looks up the five child views once per inflated row so that binding does not search the tree
     * again.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {

        private ImageView mIvFile;
        private ImageView mIvDownState;
        private TextView mTvDownState;
        private TextView mTvTitle;
        private TextView mTvState;

        public ViewHoler(View inflate) {
            super(inflate);
            initView(inflate);
        }

        private void initView(View inflate) {
            mIvFile = (ImageView) inflate.findViewById(R.id.iv_file);
            mIvDownState = (ImageView) inflate.findViewById(R.id.iv_down_state);
            mTvDownState = (TextView) inflate.findViewById(R.id.tv_down_state);
            mTvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            mTvState = (TextView) inflate.findViewById(R.id.tv_state);
        }
    }
}
