/*
 * Shows a list of Chat records using item_chat, with each row displaying both the member's side
 * and the target's side of the message. Avatars are loaded by Glide from the URL strings stored on
 * each record, and names and text are set directly.
 */
package com.galbevio.kbdao.work.knowledeg.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chat;
import com.lib.ui.SelectableRoundedImageView;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyHolder> {

    private Context context;
    private List<Chat> list;

    public ChatAdapter(Context context, List<Chat> list) {
        this.context = context;
        this.list = list;
    }


    // 创建ViewHolder
    @Override
    public ChatAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat
                , parent, false);
        ChatAdapter.MyHolder holder = new ChatAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The record at this position supplies both avatars, both nicknames and the message text.
        final Chat chat = list.get(position);
        //自己的消息
        holder.rl_me.setVisibility(View.VISIBLE);
        // getMemberHeadImg must not be null here, because Uri.parse rejects null. The image Glide
        // loads into this view on the next line replaces whatever this URI sets.
        holder.me_icon.setImageURI(Uri.parse(chat.getMemberHeadImg()));
        // Glide.with(context) ties the load to the context's lifecycle, so the request stops when
        // that context is destroyed.
        Glide.with(context).load(chat.getMemberHeadImg()).into(holder.me_icon);
        holder.me_name.setText(chat.getMemberNickname());
        holder.me_chat.setText(chat.getMsgContent());
        //对方的消息
        holder.rl_user.setVisibility(View.VISIBLE);
        Glide.with(context).load(chat.getTargetHeadImg()).into(holder.user_icon);
        holder.user_name.setText(chat.getTargetNickname());
        holder.user_chat.setText(chat.getMsgContent());

    }



    @Override
    public int getItemCount() {
        // One row is shown for each Chat in the list passed to the constructor.
        return list.size();
    }


    /**
     * Holds both the target's and the member's avatar, name and text views for one row, looked up
     * once when the holder is created.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_user,rl_me;
        SelectableRoundedImageView user_icon,me_icon;
        TextView user_name,me_name,user_chat,me_chat;

        public MyHolder(View view) {
            super(view);
            rl_user = view.findViewById(R.id.rl_user);
            rl_me = view.findViewById(R.id.rl_me);
            user_icon = view.findViewById(R.id.user_icon);
            me_icon = view.findViewById(R.id.me_icon);
            user_name = view.findViewById(R.id.user_name);
            me_name = view.findViewById(R.id.me_name);
            user_chat = view.findViewById(R.id.user_chat);
            me_chat = view.findViewById(R.id.me_chat);

        }
    }
}
