/*
 * Binds a ChatMessage to a compact row inflated from item_layout_chat_left2, where the sender name
 * and the message share one TextView as "name：content". The kind field picks the styling. Kind 0
 * draws the name and the content in two greys and passes false to the VIP flag. Kind 1 draws the
 * whole line in green, shows a loading indicator for unloaded role 1 messages, appends a VIP link
 * after the two fixed quota notices, and passes true to the VIP flag. Kinds other than 0 and 1 are
 * not bound.
 */
package com.galbevio.kbdao.chat.gpt;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.user.vip.VIPFlag;
import com.lib.ui.SelectableRoundedImageView;

import app.core.base.entity.chat.ChatMessage;
import app.core.base.util.VipRouter;

import me.drakeet.multitype.ItemViewBinder;

public class ItemChatLeft2 extends ItemViewBinder<ChatMessage, ItemChatLeft2.ViewHoler> {
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @NonNull ChatMessage data) {
        // A null name becomes empty so that the concatenations below don't produce "null" and the
        // length() calls used for the span ranges don't throw.
        if (data.getName() == null) {
            data.setName("");
        }
        if (data.getKind() == 0) {
            // Unlike kind 1, this request sets no placeholder.
            Glide.with(holder.itemView.getContext()).load(data.getAvatar()).centerCrop().into(holder.getAvatar(holder));
            holder.getLoadingView(holder).hide();
            // Cleared first because the appends that follow add to whatever text the recycled view
            // still holds.
            holder.getContentText(holder).setText("");
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xff999999);
            // For example, the name "Li" gives "Li：" of length 3, and the span end name.length() +
            // 1 = 3 covers both the name and the full-width colon.
            SpannableString spannableStringName = new SpannableString(data.getName() + "：");
            spannableStringName.setSpan(colorSpan1, 0, data.getName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getContentText(holder).append(spannableStringName);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xffcccccc);
            // The lighter grey span ends at content.length(), so it covers the whole message text.
            SpannableString spannableString2 = new SpannableString(data.getContent());
            spannableString2.setSpan(colorSpan2, 0, data.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getContentText(holder).append(spannableString2);
            // Kind 0 passes false and kind 1 passes true, so every bound row overwrites the
            // setting left by the message it showed before.
            holder.getVipFlag(holder).setAlwaysHideVip(false);
        } else if (data.getKind() == 1) {
            Glide.with(holder.itemView.getContext()).load(data.getAvatar())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_course)
                    .into(holder.getAvatar(holder));
            // Only a role 1 message that is not yet loaded shows the indicator; any other kind 1
            // message is rendered as text even when isLoaded() is false.
            if (data.getRole() == 1 && !data.isLoaded()) {
                holder.getLoadingView(holder).show();
                holder.getContentText(holder).setText("");
            } else {
                holder.getContentText(holder).setText("");
                holder.getLoadingView(holder).hide();
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xff20b18b);
                String content = data.getContent();
                // Empty content is replaced before the string is built, so the span length is
                // computed from the text actually shown.
                if (TextUtils.isEmpty(content)) {
                    content = "岛叔未准确理解信息，请辛苦重新提问~";
                }
                SpannableString spannableString2 = new SpannableString(data.getName() + "：" + content);
                // Worked example: the name "Li" (2 characters) and a 5-character content give
                // "Li：" plus 5 characters = 8 in total, and the end 5 + 2 + 1 = 8 makes the whole
                // line green.
                spannableString2.setSpan(colorSpan2, 0, content.length() + data.getName().length() + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getContentText(holder).append(spannableString2);
                // The check reads data.getContent() and not the local content, so the fallback
                // prompt never gets a link.
                if ("你好,同学,您的10次AI实时答疑次数已经用完,开通VIP后,可享无限次提问".equals(data.getContent())
                        || "你好,同学,您的20次AI实时答疑次数已经用完,开通VIP后,可享无限次提问".equals(data.getContent())) {
                    SpannableString ss = new SpannableString("点击此处开通会员>>");
                    // The span from 0 to 10 covers the entire 10-character link text.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            VipRouter.openVip(holder.itemView.getContext());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(0xFF2982D8);
                            ds.setUnderlineText(true);
                        }
                    }, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A transparent highlight hides the pressed-state background behind the link.
                    holder.getContentText(holder).setHighlightColor(0x00000000);//设置高亮
                    // The link is appended after the green line and keeps its own blue from
                    // updateDrawState.
                    holder.getContentText(holder).append(",");
                    holder.getContentText(holder).append(ss);
                    // This is required for the ClickableSpan to receive taps.
                    holder.getContentText(holder).setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            holder.getVipFlag(holder).setAlwaysHideVip(true);
        }
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_layout_chat_left2, parent, false);
        return new ViewHoler(view);
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView avatar;
        public TextView contentText;
        public ChatItemLoading loadingView;
        public VIPFlag vipFlag;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * The ids must exist in item_layout_chat_left2, or the matching field stays null.
         */
        public final void initViews(View view) {
            avatar = view.findViewById(R.id.avatar);
            contentText = view.findViewById(R.id.contentText);
            loadingView = view.findViewById(R.id.loadingView);
            vipFlag = view.findViewById(R.id.vipFlag);
        }

        public static SelectableRoundedImageView getAvatar(ViewHoler holer) {
            return holer.avatar;
        }

        public static ChatItemLoading getLoadingView(ViewHoler holer) {
            return holer.loadingView;
        }

        public static TextView getContentText(ViewHoler holer) {
            return holer.contentText;
        }

        public static VIPFlag getVipFlag(ViewHoler holer) {
            return holer.vipFlag;
        }
    }
}
