/*
 * Binds a ChatMessage to a row inflated from item_layout_chat_right: the avatar, the name, a
 * conditional timestamp, and either a loading indicator or the message text. The timestamp is
 * hidden when there is no time, shown when there is no previous time, and otherwise shown only
 * after a gap of at least five minutes from getPrevTime(). Role 1 messages show the indicator
 * until isLoaded() is true; other roles show their text at once, with a fixed prompt when the text
 * is empty.
 */
package com.galbevio.kbdao.chat.gpt;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.lib.ui.SelectableRoundedImageView;

import app.core.base.entity.chat.ChatMessage;

import me.drakeet.multitype.ItemViewBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemChatRight extends ItemViewBinder<ChatMessage, ItemChatRight.ViewHoler> {
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @NonNull ChatMessage data) {
        // No placeholder is set, so the avatar view keeps no image until the load finishes.
        Glide.with(holder.itemView.getContext()).load(data.getAvatar()).centerCrop().into(holder.getAvatar(holder));
        holder.getNameText(holder).setText(data.getName());
        // Each branch sets visibility explicitly, so recycled rows don't keep a stale timestamp.
        if (TextUtils.isEmpty(data.getTime())) {
            holder.getTimeText(holder).setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(data.getPrevTime())) {
                holder.getTimeText(holder).setVisibility(View.VISIBLE);
                holder.getTimeText(holder).setText(data.getTime());
            } else {
                // Both strings are parsed with the same pattern; a time that does not match
                // throws, and the exception is rethrown unchecked, which ends the bind.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
                Date prevDate = null;
                try {
                    prevDate = sdf.parse(data.getPrevTime());
                    Date date = sdf.parse(data.getTime());
                    // The threshold is 300000 ms. For example, 12:00 followed by 12:03 gives
                    // 180000, so the label is hidden; 12:06 gives 360000, so it is shown.
                    if (date.getTime() - prevDate.getTime() >= 5 * 60 * 1000) {
                        holder.getTimeText(holder).setVisibility(View.VISIBLE);
                        holder.getTimeText(holder).setText(data.getTime());
                    } else {
                        holder.getTimeText(holder).setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Role 1 rows show text only once isLoaded() is true.
        if (data.getRole() == 1) {
            if (data.isLoaded()) {
                holder.getLoadingView(holder).hide();
                holder.getContentText(holder).setVisibility(View.VISIBLE);
                holder.getContentText(holder).setText(data.getContent());
            } else {
                // The text is hidden and cleared so the indicator replaces any content from a
                // previous bind.
                holder.getLoadingView(holder).show();
                holder.getContentText(holder).setVisibility(View.GONE);
                holder.getContentText(holder).setText("");
            }
        } else {
            holder.getLoadingView(holder).hide();
            holder.getContentText(holder).setVisibility(View.VISIBLE);
            // Empty or null content shows a fixed prompt saying the message was not received and
            // asking the user to ask again.
            if (TextUtils.isEmpty(data.getContent())) {
                holder.getContentText(holder).setText("岛叔未收到消息，请辛苦重新提问~");
            } else {
                holder.getContentText(holder).setText(data.getContent());
            }
        }

    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_layout_chat_right, parent, false);
        return new ViewHoler(view);
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {
        public TextView timeText;
        public SelectableRoundedImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public ChatItemLoading loadingView;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * The ids must exist in item_layout_chat_right, or the matching field stays null and the
         * first bind that uses it fails.
         */
        public final void initViews(View view) {
            timeText = view.findViewById(R.id.timeText);
            avatar = view.findViewById(R.id.avatar);
            nameText = view.findViewById(R.id.nameText);
            contentText = view.findViewById(R.id.contentText);
            loadingView = view.findViewById(R.id.loadingView);
        }

        /**
         * The static accessors take the holder explicitly and return the fields cached by
         * initViews.
         */
        public static TextView getTimeText(ViewHoler holer) {
            return holer.timeText;
        }

        public static SelectableRoundedImageView getAvatar(ViewHoler holer) {
            return holer.avatar;
        }

        public static TextView getNameText(ViewHoler holer) {
            return holer.nameText;
        }

        public static ChatItemLoading getLoadingView(ViewHoler holer) {
            return holer.loadingView;
        }

        public static TextView getContentText(ViewHoler holer) {
            return holer.contentText;
        }
    }
}
