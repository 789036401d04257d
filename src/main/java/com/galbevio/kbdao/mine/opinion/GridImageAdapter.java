/*
 * Backs a RecyclerView grid of picked images plus a trailing add tile. getItemCount adds the tile
 * only while the list is shorter than selectMax, and getItemViewType marks the position just past
 * the last image as that tile. Both kinds share one layout: onBindViewHolder shows the add icon
 * and hides the delete mark for the tile, or loads the image through GlideEngine and wires delete
 * and tap for an image. Deleting removes the image from the list itself and then tells the
 * OnItemClickListener.
 */
package com.galbevio.kbdao.mine.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screen's image grid: the picked images, each with a delete mark, followed by an
 * "add" tile while fewer than selectMax images are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine unless setSelectMax changes it; getItemCount reads it each time it is called.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加图片
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Shows list; the adapter works on the list itself, so a delete removes from the caller's
     * list too. null shows no images.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give four items, position 3 being the add tile; nine
        // images give nine items and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_add_image);
            // INVISIBLE rather than GONE keeps the mark's space in the layout.
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        viewHolder.mIvDel.setVisibility(View.VISIBLE);
        viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the current position at tap time, because the bound position goes stale
                // once earlier items are removed. The check skips taps on a holder that is being
                // removed or that lies past the end of the list.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the items after the removed one, so their positions and click
                    // handlers match their new places.
                    notifyItemRangeChanged(index, list.size());
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemDelete();
                    }
                }
            }
        });
        LocalMedia media = list.get(position);
        // Uses the compressed file when the picker produced one, otherwise the original path.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        GlideEngine.createGlideEngine().loadImage(mContext, path, viewHolder.mImg);
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
