/*
 * Binds an AIChatMessage into the left-side chat row of a multitype RecyclerView list.
 * onCreateViewHolder inflates item_left, the ViewHolder looks up its child views once, and
 * onBindViewHolder fills the avatar, name, timestamp, extra line and body on every bind. The body
 * follows one of three paths. A finished type-1 message is shown as static text, with a clickable
 * VIP link added when the quota tip appears. An unfinished type-1 message streams through
 * AITextView and saves its progress back into the message with setVisibleCount. Any other type is
 * shown as static text, with fallback wording when the content is empty.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.chat.gpt.view.AITextView;
import com.galbevio.kbdao.chat.gpt.view.ChatItemLoading;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.lib.ui.SelectableRoundedImageView;
import com.lib.ui.ToastManage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class ItemChatLeft  extends ItemViewBinder<AIChatMessage, ItemChatLeft.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater lay, @NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false, because the RecyclerView attaches it
        // itself.
        View root = lay.inflate(R.layout.item_left, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AIChatMessage aiChatMessage) {
        // The ai_tou image is shown in the avatar slot while the avatar URL is loading.
        Glide.with(holder.itemView.getContext())
                .load(aiChatMessage.getAvatar())
                .placeholder(R.mipmap.ai_tou)
                .centerCrop()
                .into(holder.mIvUserProfile);
        holder.mTvName.setText(aiChatMessage.getUserName());
        holder.mTvTime.setVisibility(View.GONE);


        // The timestamp shows when there is no previous message time, or when at least one minute
        // has passed since it. For example, 12:00:00 then 12:00:45 on the same day is 45,000 ms,
        // which is under 60,000, so it is hidden. 12:01:10 is 70,000 ms, so it is shown.
        if(TextUtils.isEmpty(aiChatMessage.getCreateTime())){
            holder.mTvTime.setVisibility(View.GONE);
        }else{

            if(TextUtils.isEmpty(aiChatMessage.getLastCreateTime())){
                holder.mTvTime.setVisibility(View.VISIBLE);
                holder.mTvTime.setText(aiChatMessage.getCreateTime());
            }else{

                // Both timestamps must follow this exact pattern to be compared.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date last = format.parse(aiChatMessage.getLastCreateTime());
                    Date now = format.parse(aiChatMessage.getCreateTime());
                    long tt =  Objects.requireNonNull(now).getTime() -  Objects.requireNonNull(last).getTime();
                    // The threshold is 60,000 ms. A zero or negative difference, where the current
                    // time is not later, also hides the time.
                    if(tt >= 1 * 60 * 1000){
                        holder.mTvTime.setVisibility(View.VISIBLE);
                        holder.mTvTime.setText(aiChatMessage.getCreateTime());
                    }else {
                        holder.mTvTime.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

            }

        }



        // The extra line appears only when there is text for it. Otherwise it is collapsed with
        // GONE so it takes no space.
        if(TextUtils.isEmpty(aiChatMessage.getContentExtra())){
            holder.mTvContentExtra.setVisibility(View.GONE);
        }else{
            holder.mTvContentExtra.setVisibility(View.VISIBLE);
            holder.mTvContentExtra.setText(aiChatMessage.getContentExtra());
        }


        // This runs on every bind, before any branch, so AITextView is configured for this message
        // whichever path follows. A null content list is replaced by an empty one.
        holder.mTvContent.initConfig(aiChatMessage.isOver(), aiChatMessage.getVisibleCount(),
                aiChatMessage.getContentList() == null ? new ArrayList<>() : aiChatMessage.getContentList());


        // Content type 1 is the only type that can stream. Every branch below sets both the
        // loading indicator and the content view's visibility, because holders are recycled.
        if(aiChatMessage.getContentType() == 1){
            if(aiChatMessage.isOver()){
                holder.mShowLoading.hideView();
                holder.mTvContent.setVisibility(View.VISIBLE);
                // Finished text is disabled and loses focus, so it cannot be edited or keep a
                // cursor.
                holder.mTvContent.getTvContent().setEnabled(false);
                holder.mTvContent.getTvContent().setText(aiChatMessage.getContent());
                // The overlay returned by getFlMeng is made visible. It carries the long-press
                // copy listener set at the end of this method.
                holder.mTvContent.getFlMeng().setVisibility(View.VISIBLE);
                holder.mTvContent.getTvContent().clearFocus();

                String userTip = "同学，您的AI实时答疑次数已用完，开通超级或终身VIP后，可享无限次提问";
                // When the content contains this fixed quota-exhausted sentence, a full-width
                // comma and a tappable link string are appended after it. The span covers the
                // whole link string, from 0 to its length.
                if(aiChatMessage.getContent() != null && aiChatMessage.getContent().contains(userTip)){

                    String des = "点击此处开通会员>>";
                    SpannableString spannableStringExtra = new SpannableString(des);

                    ClickableSpan clickableSpanVip  = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link is drawn in blue with an underline, on top of the default
                            // link paint.
                            ds.setColor(0xFF2982D8);
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick(View widget) {
                            JumpActivityHelp.jumpToVIPInfo(holder.itemView.getContext());
                        }
                    };
                    spannableStringExtra.setSpan(clickableSpanVip, 0, des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // A transparent highlight means a tap leaves no coloured background.
                    // LinkMovementMethod is what routes taps to the ClickableSpan.
                    holder.mTvContent.getTvContent().setHighlightColor(Color.TRANSPARENT);
                    holder.mTvContent.getTvContent().append("，");
                    holder.mTvContent.getTvContent().append(spannableStringExtra);
                    holder.mTvContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());

                    // The overlay is hidden so that touches reach the link. The text view is
                    // enabled so it handles taps but is kept unfocusable. With the overlay gone,
                    // long-press copy is not available for this message.
                    holder.mTvContent.getFlMeng().setVisibility(View.GONE);
                    holder.mTvContent.getTvContent().setEnabled(true);
                    holder.mTvContent.getTvContent().setFocusable(false);
                    holder.mTvContent.getTvContent().setFocusableInTouchMode(false);
                }
            }else{
                // A message still in progress with no text yet shows only the loading indicator.
                if(TextUtils.isEmpty(aiChatMessage.getContent())){
                    holder.mShowLoading.showView();
                    holder.mTvContent.setVisibility(View.GONE);
                }else{
                    holder.mShowLoading.hideView();
                    holder.mTvContent.setVisibility(View.VISIBLE);
                    holder.mTvContent.getTvContent().setEnabled(true);
                    holder.mTvContent.getFlMeng().setVisibility(View.VISIBLE);
                    // The streaming text takes focus while it is being revealed.
                    holder.mTvContent.getTvContent().requestFocus();
                    // onTick stores the revealed position in the message. A later rebind then
                    // passes it back to initConfig as the visible count, so the reveal resumes
                    // instead of restarting. onEnd does nothing.
                    holder.mTvContent.setOnEndListener(new AITextView.OnTextChange() {
                        @Override
                        public void onTick(int position) {
                            aiChatMessage.setVisibleCount(position);
                        }

                        @Override
                        public void onEnd() {

                        }
                    });
                    // The whole content list is handed to AITextView, which reveals it and reports
                    // progress through onTick.
                    holder.mTvContent.updateContent(aiChatMessage.getContentList());

                }
            }
        }else{
            holder.mShowLoading.hideView();
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mTvContent.getFlMeng().setVisibility(View.VISIBLE);
            holder.mTvContent.getTvContent().setEnabled(false);
            holder.mTvContent.getTvContent().clearFocus();

            // When a non-type-1 message has empty content, a fixed fallback sentence asks the user
            // to ask again.
            if(TextUtils.isEmpty(aiChatMessage.getContent())){
                holder.mTvContent.getTvContent().setText("岛叔未准确理解信息，请辛苦重新提问~");
            }else{
                holder.mTvContent.getTvContent().setText(aiChatMessage.getContent());
            }
        }




        // A long press on the overlay copies the full message content as plain text and shows a
        // centred toast. It returns true to consume the event.
        holder.mTvContent.getFlMeng().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", aiChatMessage.getContent());
                clipboard.setPrimaryClip(clip);
                ToastManage.getInstance().showCenterToast(view.getContext(), "已复制到剪切板");
                return true;
            }
        });

    }

    /**
     * The ViewHolder keeps references to the row's child views, found once when the holder is
     * created and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SelectableRoundedImageView mIvUserProfile;
        private TextView mTvName;
        private AITextView mTvContent;
        private TextView mTvTime;
        private ChatItemLoading mShowLoading;
        private TextView mTvContentExtra;
        public ViewHolder(View view) {
            super(view);

            initView(view);
        }

        private void initView(View root) {
            mTvTime = (TextView)root.findViewById(R.id.tv_time);
            mIvUserProfile = (SelectableRoundedImageView)root.findViewById(R.id.iv_user_profile);
            mTvName = (TextView)root.findViewById(R.id.tv_name);
            mTvContent = (AITextView)root.findViewById(R.id.tv_content);
            mShowLoading = (ChatItemLoading)root.findViewById(R.id.showLoading);
            mTvContentExtra = (TextView)root.findViewById(R.id.tv_content_extra);
        }
    }
}
