/*
 * Binds a ChatMessage to a chat row inflated from item_layout_chat_left: an avatar loaded by
 * Glide, the sender name, an optional timestamp, and a body that is either a loading indicator or
 * text. onCreateViewHolder inflates the row, and ViewHoler looks up its child views once.
 * onBindViewHolder then rewrites every child on each bind, because a holder may be reused for
 * another message. For role 1 messages whose text is one of two fixed quota-exhausted notices, a
 * tappable link that opens the VIP screen is appended after the text.
 */
package com.galbevio.kbdao.chat.gpt;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import app.core.base.util.VipRouter;

import me.drakeet.multitype.ItemViewBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps no state of its own, so each bind depends only on the holder passed in and the message.
 */
public class ItemChatLeft extends ItemViewBinder<ChatMessage, ItemChatLeft.ViewHoler> {
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @NonNull ChatMessage data) {
        // The placeholder icon is shown while the avatar request is loading.
        Glide.with(holder.itemView.getContext()).load(data.getAvatar())
                .placeholder(R.mipmap.icon_course)
                .centerCrop().into(holder.getAvatar(holder));
        holder.getNameText(holder).setText(data.getName());
        // Visibility is set in every branch, so a recycled row never keeps the label state of the
        // message it showed before.
        if (TextUtils.isEmpty(data.getTime())) {
            holder.getTimeText(holder).setVisibility(View.GONE);
        } else {
            // With no previous time there is nothing to compare against, so the time is always
            // shown.
            if (TextUtils.isEmpty(data.getPrevTime())) {
                holder.getTimeText(holder).setVisibility(View.VISIBLE);
                holder.getTimeText(holder).setText(data.getTime());
            } else {
                // Both times are parsed with the same pattern so their difference can be compared.
                // A string that does not match makes parse throw, and that is rethrown unchecked
                // below, which aborts the bind.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
                Date prevDate = null;
                try {
                    prevDate = sdf.parse(data.getPrevTime());
                    Date date = sdf.parse(data.getTime());
                    // 5 * 60 * 1000 = 300000 ms. For example, a previous message at 10:00 and this
                    // one at 10:04 give 240000, so the label is hidden; at 10:05 the difference is
                    // 300000 and the label is shown.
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
        // Role 1 rows wait for isLoaded() before showing text, while rows of any other role show
        // their text at once.
        if (data.getRole() == 1) {
            if (data.isLoaded()) {
                holder.getLoadingView(holder).hide();
                holder.getContentText(holder).setVisibility(View.VISIBLE);
                holder.getContentText(holder).setText(data.getContent());
                // This is an exact string match against the two notices that differ only in the
                // count, 10 or 20. Any other wording, even a change in punctuation, gets no link.
                if ("你好,同学,您的10次AI实时答疑次数已经用完,开通VIP后,可享无限次提问".equals(data.getContent())
                        || "你好,同学,您的20次AI实时答疑次数已经用完,开通VIP后,可享无限次提问".equals(data.getContent())) {
                    SpannableString ss = new SpannableString("点击此处开通会员>>");
                    // The span runs from 0 to 10, which is the full length of the link text (eight
                    // characters plus the two '>'), so the whole link text is clickable.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            VipRouter.openVip(holder.itemView.getContext());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // super applies the default link styling to the paint; the colour is
                            // then replaced with opaque blue and the underline is kept.
                            super.updateDrawState(ds);
                            ds.setColor(0xFF2982D8);
                            ds.setUnderlineText(true);
                        }
                    }, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A fully transparent highlight stops the TextView from painting a coloured
                    // background behind the link while it is pressed.
                    holder.getContentText(holder).setHighlightColor(0x00000000);//设置高亮
                    // setText above replaced the text, so these appends add the comma and the link
                    // after the notice exactly once per bind.
                    holder.getContentText(holder).append(",");
                    holder.getContentText(holder).append(ss);
                    // Without LinkMovementMethod, the TextView does not pass touches on to the
                    // ClickableSpan, so the link would not respond to taps.
                    holder.getContentText(holder).setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // While loading, the text is hidden and cleared so the indicator fully replaces
                // any content left over from a previous bind.
                holder.getLoadingView(holder).show();
                holder.getContentText(holder).setVisibility(View.GONE);
                holder.getContentText(holder).setText("");
            }
        } else {
            holder.getLoadingView(holder).hide();
            holder.getContentText(holder).setVisibility(View.VISIBLE);
            // Empty or null content falls back to a fixed "please ask again" prompt, so the bubble
            // is never blank.
            if (TextUtils.isEmpty(data.getContent())) {
                holder.getContentText(holder).setText("岛叔未准确理解信息，请辛苦重新提问~");
            } else {
                holder.getContentText(holder).setText(data.getContent());
            }
        }
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the layout params are resolved.
        View view = inflater.inflate(R.layout.item_layout_chat_left, parent, false);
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
         * Every id must exist in item_layout_chat_left; findViewById returns null for a missing
         * id, and the bind then fails on first use of that field.
         */
        public final void initViews(View view) {
            timeText = view.findViewById(R.id.timeText);
            avatar = view.findViewById(R.id.avatar);
            nameText = view.findViewById(R.id.nameText);
            contentText = view.findViewById(R.id.contentText);
            loadingView = view.findViewById(R.id.loadingView);
        }

        /**
         * The accessors are static and take the holder explicitly; the binder calls them through a
         * holder reference.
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
