/*
 * Binds an AIChatMessage into a right-side chat row of a MultiType RecyclerView list: the avatar
 * through Glide, the name, an optional timestamp, and a content area that shows either a loading
 * animation or text. The timestamp appears only when there is no previous time to compare against,
 * or when at least a minute has passed since the previous message's time. Long-pressing the
 * content copies it to the clipboard. The ViewHolder looks up its views once, so each bind only
 * sets their state.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.chat.gpt.view.ChatItemLoading;
import com.lib.ui.SelectableRoundedImageView;
import com.lib.ui.ToastManage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class ItemChatRight extends ItemViewBinder<AIChatMessage, ItemChatRight.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching, since RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_right, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AIChatMessage aiChatMessage) {
        Glide.with(holder.itemView.getContext())
                .load(aiChatMessage.getAvatar())
                .centerCrop()
                .into(holder.mIvUserProfile);

        holder.mTvName.setText(aiChatMessage.getUserName());

        // Rows are recycled, so every branch sets visibility explicitly instead of relying on
        // whatever message was last bound into this holder.
        if (TextUtils.isEmpty(aiChatMessage.getCreateTime())) {
            holder.mTvTime.setVisibility(View.GONE);
        } else {

            // With no previous time there is nothing to compare, so the time is always shown.
            if (TextUtils.isEmpty(aiChatMessage.getLastCreateTime())) {
                holder.mTvTime.setVisibility(View.VISIBLE);
                holder.mTvTime.setText(aiChatMessage.getCreateTime());
            } else {
                // Both times must match this pattern. A string that fails to parse raises a
                // ParseException, which is rethrown below as a RuntimeException out of
                // onBindViewHolder.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(aiChatMessage.getLastCreateTime());
                    // The gap is the current time minus the previous one, in milliseconds. For
                    // 10:00:00 then 10:00:45 it is 45000, below the 60000 threshold, so the time
                    // is hidden; a negative gap, where the current time is earlier, is hidden as
                    // well.
                    long time = Objects.requireNonNull(simpleDateFormat.parse(aiChatMessage.getCreateTime())).getTime() - Objects.requireNonNull(date).getTime();
                    if (time >= 60 * 1000) {
                        holder.mTvTime.setVisibility(View.VISIBLE);
                        holder.mTvTime.setText(aiChatMessage.getCreateTime());
                    } else {
                        holder.mTvTime.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

            }

        }

        // Type 1 is an answer that may still be pending: until isOver is true the loading dots
        // show and the text is blanked, so recycled text does not show through.
        if (aiChatMessage.getContentType() == 1) {
            if (aiChatMessage.isOver()) {
                holder.mShowLoading.hideView();
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(aiChatMessage.getContent());
            } else {
                holder.mShowLoading.showView();
                holder.mTvContent.setVisibility(View.GONE);
                holder.mTvContent.setText("");
            }
        } else {
            // Any other content type never shows loading, and empty or null content falls back to
            // a fixed message.
            holder.mShowLoading.hideView();
            holder.mTvContent.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(aiChatMessage.getContent())) {
                holder.mTvContent.setText("岛叔未收到消息，请辛苦重新提问~");
            } else {
                holder.mTvContent.setText(aiChatMessage.getContent());
            }
        }

        // A new listener is set on each bind so that it captures this row's message. It copies the
        // content as plain text and returns true to consume the long press.
        holder.mTvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager mClipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", aiChatMessage.getContent()));
                ToastManage.getInstance().showCenterToast(view.getContext(), "已复制到剪切板");
                return true;
            }
        });
    }

    /**
     * Holds the row's views, found by id once in the constructor; an id missing from item_right
     * leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView mIvUserProfile;
        private TextView mTvName, mTvContent;
        private ChatItemLoading mShowLoading;
        private TextView mTvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvUserProfile = itemView.findViewById(R.id.iv_user_profile);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mShowLoading = itemView.findViewById(R.id.showLoading);
        }
    }
}
