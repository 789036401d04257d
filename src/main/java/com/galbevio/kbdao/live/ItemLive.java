/*
 * Binds one live-session row in a multitype RecyclerView list and decides what its action button
 * shows and does. Each bind compares the current clock with the item's parsed start and end times
 * to pick one of three phases: ended, live now, or not started. Within a phase, the user's
 * permission, the item's state and its reservation flag choose the action. The concrete navigation
 * and prompts come from the abstract methods a subclass supplies. A shared preferences flag makes
 * the free-trial hint show only on the first qualifying tap.
 */
package com.galbevio.kbdao.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.live.bean.Live;
import com.galbevio.kbdao.live.view.LiveRootItemAction;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.lib.ui.ToastManage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Abstract so the host screen supplies navigation and prompts; this class only chooses which one a
 * tap triggers.
 */
public abstract class ItemLive extends ItemViewBinder<Live, ItemLive.ViewHoler> {

    @NonNull
    @Override
    protected ItemLive.ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_live_root, parent, false);
        return new ItemLive.ViewHoler(view);
    }

    /**
     * Runs on every bind, including recycled holders, so every branch sets both the visuals and a
     * new click listener, replacing any left from a previous item.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Live item) {
        final Live live = item;

        // The phase is fixed at bind time; a row stays in its phase until it is bound again, even
        // if the start or end time passes while it is on screen.
        long currentCountMi=System.currentTimeMillis();
        SimpleDateFormat format2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long liveStartTimeMillis;
        long liveEndTimeMillis;
        // Both times use the pattern above in the device's default time zone; a string in any
        // other format throws ParseException, which is rethrown and stops the bind.
        try {
            liveStartTimeMillis=format2.parse(item.liveStartTime).getTime();
            liveEndTimeMillis=format2.parse(item.liveEndTime).getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // The trial mark appears only for state "2" items the user lacks permission for; every
        // other case hides it, so recycled rows never keep a stale mark.
        if (live.state.equals("2") && !live.permission.isHaveOperationPermissions()){
            holder.mIvTrialMark.setVisibility(View.VISIBLE);
        }else {
            holder.mIvTrialMark.setVisibility(View.GONE);
        }
        // Checks run from end to start. With start 10:00, end 11:00 and now 10:30, the first test
        // fails and the second passes, giving the live branch with status 3. At exactly 11:00 the
        // row already counts as ended.
        if (currentCountMi >= liveEndTimeMillis){
            //结束
            holder.mIvStatus.setImageResource(R.drawable.bg_circle_vip);
            holder.mIvStatus2.setBackgroundResource(R.drawable.bg_0_limit_noside_vip);
            holder.mTvPeopleCount.setText(item.virtualNum+"人已学习");
            holder.mTvAction.setStatus(4);

            holder.mTvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (live.permission.isHaveOperationPermissions()){
                        gotoHF(live);
                    }else if (live.state.equals("2")){
                        //试听直播
                        SharedPreferences preferences = holder.mIvStatus.getContext().getSharedPreferences("ddd", Context.MODE_PRIVATE);
                        // The flag under key ddd-ddd in preferences file ddd defaults to true and
                        // is set false after the first hint. The ended, live and reserved branches
                        // all read this one flag, so after the hint shows once in any of them, it
                        // never shows again for any row.
                        boolean first = preferences.getBoolean("ddd-ddd", true);
                        if (first) {
                            gotoHFWithFreeHint(live);
                            // Written after the hint call; apply saves it asynchronously, so the
                            // in-memory value changes at once.
                            preferences.edit().putBoolean("ddd-ddd", false).apply();
                        } else {
                            gotoHF(live);
                        }
                    }else if (live.state.equals("0")){
                        //提示需要开通VIP
                        hintKTVip(live);
                    }else {
                        //提示需要开通VIP
                        hintKTVip(live);
                    }
                }
            });
        }else if (currentCountMi >= liveStartTimeMillis){
            //直播中
            holder.mIvStatus.setImageResource(R.mipmap.live_status_living);
            holder.mIvStatus2.setBackgroundResource(R.drawable.bg_0_limit_noside_dark);
            holder.mTvPeopleCount.setText(item.virtualNum+"人已预约");
            holder.mTvAction.setStatus(3);

            holder.mTvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (live.permission.isHaveOperationPermissions()){
                        gotoLiving(live);
                    }else if (live.state.equals("2")){
                        //试听直播
                        SharedPreferences preferences = holder.mIvStatus.getContext().getSharedPreferences("ddd", Context.MODE_PRIVATE);
                        boolean first = preferences.getBoolean("ddd-ddd", true);
                        if (first) {
                            gotoLivingWithFreeHint(live);
                            preferences.edit().putBoolean("ddd-ddd", false).apply();
                        } else {
                            gotoLiving(live);
                        }
                    }else if (live.state.equals("0")){
                        //提示需要开通VIP
                        hintKTVip(live);
                    }else {
                        //提示需要开通VIP
                        hintKTVip(live);
                    }
                }
            });
        }else{
            //直播前
            holder.mIvStatus.setImageResource(R.drawable.bg_circle_dark4);
            holder.mIvStatus2.setBackgroundResource(R.drawable.bg_0_limit_noside_dark);
            holder.mTvPeopleCount.setText(item.virtualNum+"人已预约");
            // Before the start, permitted users get status 2, reserved users status 1, and
            // everyone else status 0.
            if (live.permission.isHaveOperationPermissions()){ //权限check
                holder.mTvAction.setStatus(2);
                //开播前半小时开放直播
                holder.mTvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long currentTime = System.currentTimeMillis();
                        // The gap is recomputed at tap time, not bind time. With start 10:00, a
                        // tap at 09:45 gives 900,000 ms, under the 1,800,000 ms limit, so the live
                        // screen opens; a tap at 09:00 gives 3,600,000 ms and shows the "not
                        // started yet" toast. After the start time has passed the gap is negative,
                        // so the live screen opens.
                        if ((liveStartTimeMillis - currentTime) < 30 * 60 * 1000){
                            gotoLiving(live);
                        }else {
                            ToastManage.getInstance().showCenterToast(holder.mTvAction.getContext(), "直播暂未开始，敬请期待…");
                        }
                    }
                });
            }else if(live.isReservation==1){
                // A reserved user without permission is always sent to the VIP info screen; state
                // "2" only decides whether the first visit goes through the free-trial hint.
                holder.mTvAction.setStatus(1);
                holder.mTvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //已预约
                        if (live.state.equals("2")){
                            //试听直播
                            SharedPreferences preferences = holder.mIvStatus.getContext().getSharedPreferences("ddd", Context.MODE_PRIVATE);
                            boolean first = preferences.getBoolean("ddd-ddd", true);
                            if (first) {
                                jumpToVipWithFreeHint();
                                preferences.edit().putBoolean("ddd-ddd", false).apply();
                            } else {
                                JumpActivityHelp.jumpToVIPInfo(view.getContext());
                            }
                        }else if (live.state.equals("0")){
                            JumpActivityHelp.jumpToVIPInfo(view.getContext());
                        }else {
                            JumpActivityHelp.jumpToVIPInfo(view.getContext());
                        }
                    }
                });

            }else{
                //未预约
                holder.mTvAction.setStatus(0);
                holder.mTvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unreserved users without permission have one action; the subclass
                        // handles both the reservation and the VIP prompt.
                        gotoReservationAndHintKTVip(live);
                    }
                });
            }
        }

        // The day label comes from the list position, not from the item, so position 0 shows day
        // 1; reordering or filtering the list renumbers the days.
        holder.mTvDay.setText("第" + (ItemLive.this.getPosition(holder) + 1) + "天");
        holder.mTvTitle.setText(item.name);

        SimpleDateFormat format3=new SimpleDateFormat("MM月dd日");
        SimpleDateFormat format4=new SimpleDateFormat("HH:mm");
        // The date comes only from the start time, so a session crossing midnight shows the start
        // date with both clock times.
        holder.mTvTitle2.setText("直播时间：" + format3.format(new Date(liveStartTimeMillis)) + " " + format4.format(new Date(liveStartTimeMillis)) + "-" + format4.format(new Date(liveEndTimeMillis)));

    }

    /**
     * Called only for a reserved state "2" item on the first tap, before the start time and
     * without permission.
     */
    protected abstract void jumpToVipWithFreeHint();

    protected abstract void hintKTVip(Live live);

    protected abstract void gotoLiving(Live live);

    protected abstract void gotoHFWithFreeHint(Live live);

    protected abstract void gotoHF(Live live);

    protected abstract void gotoLivingWithFreeHint(Live live);

    /**
     * The only callback here that is public; it is reached only from the unreserved pre-start
     * branch.
     */
    public abstract void gotoReservationAndHintKTVip(Live live);


    /**
     * Caches the row's views once per inflated layout so each bind avoids repeated findViewById
     * calls.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        private ImageView mIvStatus;
        private ImageView mIvStatus2;
        private TextView mTvDay;
        private TextView mTvTitle;
        private TextView mTvTitle2;
        private LiveRootItemAction mTvAction;
        private TextView mTvPeopleCount;
        private ImageView mIvTrialMark;


        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            mIvStatus = view.findViewById(R.id.iv_status);
            mIvStatus2 = view.findViewById(R.id.iv_status2);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTitle2 = view.findViewById(R.id.tv_title2);
            // Bound as the app's LiveRootItemAction, whose setStatus receives 0 to 4 from the bind
            // branches above.
            mTvAction = view.findViewById(R.id.tv_action);
            mTvPeopleCount = view.findViewById(R.id.tv_people_count);
            mIvTrialMark = view.findViewById(R.id.iv_trial_mark);
        }


    }
}
