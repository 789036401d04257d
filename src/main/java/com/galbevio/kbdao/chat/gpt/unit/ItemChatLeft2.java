/*
 * Binds an AIChatMessage into a compact left-side row where the speaker's name and the text share
 * one AITextView, with the layout chosen by getFrom(). For 0, the name is shown in grey and the
 * text in light grey, and the VIP flag may show. For 1 (the AI side), the row either streams
 * through AITextView or shows static green text with an optional VIP link, and the VIP flag is
 * hidden. For any other value, only initConfig and the long-press listener are applied, so the
 * other views keep whatever state the recycled holder last had. Binding also writes into the
 * message: an empty name becomes "", null content becomes "" on the 0 path, and streaming progress
 * is saved with setVisibleCount.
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
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.chat.gpt.view.AITextView;
import com.galbevio.kbdao.chat.gpt.view.ChatItemLoading;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.user.vip.VIPFlag;
import com.lib.ui.SelectableRoundedImageView;
import com.lib.ui.ToastManage;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class ItemChatLeft2 extends ItemViewBinder<AIChatMessage, ItemChatLeft2.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater lay, @NonNull ViewGroup parent) {
        View root = lay.inflate(R.layout.item_left2, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AIChatMessage aiChatMessage) {
        // A null name is turned into "", so the concatenations and length() calls below work on a
        // real string.
        if(TextUtils.isEmpty(aiChatMessage.getUserName())){
            aiChatMessage.setUserName("");
        }

        // This runs on every bind, before the branch on getFrom(). A null content list is replaced
        // by an empty one.
        holder.mTvContent.initConfig(aiChatMessage.isOver(), aiChatMessage.getVisibleCount(),
                aiChatMessage.getContentList() == null ? new ArrayList<>() : aiChatMessage.getContentList());

        if(aiChatMessage.getFrom() == 0){
            Glide.with(holder.itemView.getContext())
                    .load(aiChatMessage.getAvatar())
                    .centerCrop()
                    .into(holder.mIvUserProfile);

            holder.mShowLoading.hideView();
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mTvContent.getTvContent().setEnabled(false);
            holder.mTvContent.getFlMeng().setVisibility(View.VISIBLE);
            holder.mTvContent.getTvContent().clearFocus();

            // The text is cleared before appending. On a recycled holder, append would otherwise
            // add to the previous message's text.
            holder.mTvContent.getTvContent().setText("");
            if(aiChatMessage.getContent() == null){
                aiChatMessage.setContent("");
            }

            // For example, the name "AB" gives "AB：", which has length 3. The grey span runs from
            // 0 to 2+1, covering the name and the full-width colon.
            ForegroundColorSpan usernameSpan = new ForegroundColorSpan(0xFF999999);
            SpannableString spannableStringUsername = new SpannableString(aiChatMessage.getUserName() + "：");
            spannableStringUsername.setSpan(usernameSpan, 0, aiChatMessage.getUserName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvContent.getTvContent().append(spannableStringUsername);


            // The content is coloured separately and appended after the name. Null content was
            // replaced with "" just above, so length() is safe here.
            ForegroundColorSpan contentSpan = new ForegroundColorSpan(0xFFCCCCCC);
            SpannableString spannableStringContent = new SpannableString(aiChatMessage.getContent());
            spannableStringContent.setSpan(contentSpan, 0, aiChatMessage.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvContent.getTvContent().append(spannableStringContent);

            // The VIP flag may show for getFrom() 0, and is hidden for 1.
            holder.mVipFlag.setAlwaysHideVip(false);
        }else if(aiChatMessage.getFrom() == 1){
            Glide.with(holder.itemView.getContext())
                    .load(aiChatMessage.getAvatar())
                    .centerCrop()
                    .placeholder(R.mipmap.ai_tou)
                    .into(holder.mIvUserProfile);

            // Only an unfinished type-1 message streams. Finished ones and all other types take
            // the static branch.
            if(aiChatMessage.getContentType() == 1 && !aiChatMessage.isOver()){
                holder.mShowLoading.hideView();
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.getTvContent().setEnabled(true);
                holder.mTvContent.getFlMeng().setVisibility(View.VISIBLE);

                // The name and colon are added only when the current text does not already start
                // with the name, so repeated binds do not stack prefixes. With an empty name,
                // startsWith("") is true, so no prefix is added.
                String xx = holder.mTvContent.getTvContent().getText().toString();
                if(!xx.startsWith(aiChatMessage.getUserName())){
                    xx = aiChatMessage.getUserName() + "：" + xx;
                }
                holder.mTvContent.getTvContent().setText(xx);

                // The cursor is placed at the end of the text, after the name prefix.
                holder.mTvContent.getTvContent().setSelection(holder.mTvContent.getTvContent().length());

                // onTick saves the revealed position into the message, so a rebind can resume from
                // it through initConfig.
                holder.mTvContent.setOnEndListener(new AITextView.OnTextChange() {
                    @Override
                    public void onTick(int position) {
                        aiChatMessage.setVisibleCount(position);
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                holder.mTvContent.updateContent(aiChatMessage.getContentList());
            }else{

                // The text is cleared before the append below, so a recycled holder's text is not
                // kept.
                holder.mTvContent.getTvContent().setText("");

                holder.mShowLoading.hideView();
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.getTvContent().setEnabled(false);
                holder.mTvContent.getFlMeng().setVisibility(View.VISIBLE);
                holder.mTvContent.getTvContent().clearFocus();

                // One green span covers the name, the colon and the content. For example, "AB" and
                // "Hi" give "AB：Hi", and the span runs from 0 to 2+2+1=5.
                ForegroundColorSpan usernameSpan = new ForegroundColorSpan(0xFF20B18B);
                String des = aiChatMessage.getContent();
                if(TextUtils.isEmpty(des)){
                    des = "岛叔未准确理解信息，请辛苦重新提问~";
                }

                SpannableString spannableStringUsername = new SpannableString(aiChatMessage.getUserName() + "：" + des);
                spannableStringUsername.setSpan(usernameSpan, 0, des.length() + aiChatMessage.getUserName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvContent.getTvContent().append(spannableStringUsername);

                // The quota check uses the real content, not the fallback sentence. So the VIP
                // link is added only when the message itself contains the quota-exhausted tip.
                String userTip = "同学，您的AI实时答疑次数已用完，开通超级或终身VIP后，可享无限次提问";
                if(aiChatMessage.getContent() != null && aiChatMessage.getContent().contains(userTip)){

                    String des1 = "点击此处开通会员>>";
                    SpannableString spannableStringExtra = new SpannableString(des1);

                    ClickableSpan clickableSpanVip  = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(0xFF2982D8);
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick(View widget) {
                            JumpActivityHelp.jumpToVIPInfo(holder.itemView.getContext());
                        }
                    };
                    spannableStringExtra.setSpan(clickableSpanVip, 0, des1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.mTvContent.getTvContent().setHighlightColor(Color.TRANSPARENT);
                    holder.mTvContent.getTvContent().append("，");
                    holder.mTvContent.getTvContent().append(spannableStringExtra);
                    holder.mTvContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());

                    // The overlay is hidden so taps reach the link, which also removes long-press
                    // copy for this message. The text is enabled but not focusable.
                    holder.mTvContent.getFlMeng().setVisibility(View.GONE);
                    holder.mTvContent.getTvContent().setEnabled(true);
                    holder.mTvContent.getTvContent().setFocusable(false);
                    holder.mTvContent.getTvContent().setFocusableInTouchMode(false);
                }
            }

            holder.mVipFlag.setAlwaysHideVip(true);
        }

        // A long press on the overlay copies the message content as plain text and shows a centred
        // toast. Returning true consumes the press.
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
     * The ViewHolder keeps references to the avatar, VIP flag, content view and loading indicator,
     * found once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SelectableRoundedImageView mIvUserProfile;
        private VIPFlag mVipFlag;
        private AITextView mTvContent;
        private ChatItemLoading mShowLoading;

        public ViewHolder(View view) {
            super(view);

            initView(view);
        }

        private void initView(View root) {
            mIvUserProfile = (SelectableRoundedImageView)root.findViewById(R.id.iv_user_profile);
            mTvContent = (AITextView)root.findViewById(R.id.tv_content);
            mShowLoading = (ChatItemLoading)root.findViewById(R.id.showLoading);
            mVipFlag  = (VIPFlag)root.findViewById(R.id.vip_flag);
        }
    }
}
