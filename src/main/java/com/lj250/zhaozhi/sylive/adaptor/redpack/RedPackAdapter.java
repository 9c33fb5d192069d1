/*
 * Lists red packets with a per-packet countdown that ticks once a second through a Handler owned
 * by the adapter. Each handler message's what field is an item index. tickCountDown decrements
 * that item's robTime, redraws the row with a partial payload, and schedules the next tick until
 * the time reaches zero. A CountDownListener can follow the one packet whose id it reports.
 * release() must be called when the list is no longer shown: it cancels pending ticks and posted
 * tasks, and it clears the item list.
 */
package com.lj250.zhaozhi.sylive.adaptor.redpack;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.utils.DateUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean;
import com.lj250.zhaozhi.sylive.view.redpack.RedpackImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import countdown.CountDownListener;
import listener.ItemClickListener;

public class RedPackAdapter extends RecyclerView.Adapter<RedPackAdapter.RedPackViewHolder> {
    private LayoutInflater inflater;
    private CountDownHandler countDownHandler;
    private List<RedPackBean> items;
    private ItemClickListener clickListener;
    private View.OnClickListener itemClickHandler;
    private CountDownListener countDownListener;
    /**
     * One builder is shared by the bind of every holder and reused as a scratch buffer when
     * formatting the remaining time.
     */
    private final StringBuilder timeBuilder;
    private Context context;
    private String defaultTypeLabel;
    private String specialTypeLabel;

    public RedPackAdapter(Context context, List<RedPackBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.defaultTypeLabel = this.context.getString(R.string.red_pack_11);
        this.specialTypeLabel = this.context.getString(R.string.red_pack_12);
        // One shared handler serves every rob button. It finds the item through the position
        // stored in the button's tag.
        this.itemClickHandler = v -> {
            Object tagData = v.getTag();
            if (tagData == null) {
                return;
            }
            // The tag is only set on a full bind, so it holds the position from the last full bind
            // of that holder.
            int position = (int) tagData;
            if (this.clickListener != null) {
                RedPackBean bean = this.items.get(position);
                this.clickListener.btItemClick(v, position, bean, AdatpterItemType.ITEM_TYPE_CLICK);
            }
        };
        // The no-argument Handler constructor uses the constructing thread's Looper, so the
        // adapter has to be built on a thread that has one, such as the main thread.
        this.countDownHandler = new CountDownHandler(this);
        this.timeBuilder = new StringBuilder();
        // Only items with a nonzero robTime start counting. Their first tick comes one second
        // after construction.
        for (int idx = 0; idx < this.items.size(); ++idx) {
            RedPackBean bean = this.items.get(idx);
            if (bean != null && bean.getRobTime() != 0) {
                this.countDownHandler.sendEmptyMessageDelayed(idx, 1000);
            }
        }
    }

    /**
     * Function for {@link CountDownHandler} use
     */
    private void tickCountDown(int idx) {
        // Ticks can arrive after the list has shrunk (release clears it), so a stale index is
        // ignored.
        if (idx < 0 || idx >= this.items.size()) {
            return;
        }
        RedPackBean currentBean = this.items.get(idx);
        if (currentBean == null) {
            return;
        }
        // Example: a robTime of 3 becomes 2, then 1, then 0 over three seconds. At 0 no further
        // tick is scheduled.
        int newRobTime = currentBean.getRobTime() - 1;
        currentBean.setRobTime(String.valueOf(newRobTime));
        // The payload makes onBindViewHolder do a partial bind, which refreshes only the time and
        // the animation.
        this.notifyItemChanged(idx, "payload");
        if (newRobTime > 0 && this.countDownHandler != null) {
            this.countDownHandler.sendEmptyMessageDelayed(idx, 1000);
        }
        // The listener hears only about the packet whose id it reports, and it gets the new time
        // on each tick.
        if (this.countDownListener != null && Objects.equals(currentBean.getId(),
                this.countDownListener.getRedPackId())) {
            this.countDownListener.onCountDown(newRobTime);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which handles both full
     * and partial binds.
     */
    @Override
    public void onBindViewHolder(@NonNull RedPackViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RedPackViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // An empty payload list means RecyclerView wants a full bind, so null is passed on.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        RedPackBean bean = this.items.get(position);
        holder.bindData(bean, position, payload);
    }

    @Override
    @NonNull
    public RedPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_red_pack, parent, false);
        return new RedPackViewHolder(itemView);
    }

    /**
     * Only the first item with a matching id is changed. If nothing matches, nothing happens.
     */
    public void markAsNotRobbed(String id) {
        int count = this.items.size();
        for (int idx = 0; idx < count; ++idx) {
            RedPackBean bean = this.items.get(idx);
            if (Objects.equals(bean.getId(), id)) {
                bean.setIsRob(0);  // Marks as not robbed
                this.notifyItemChanged(idx, "payload");
                return;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RedPackViewHolder holder) {
        // On reattach, rotation is restarted for a packet that is robbed and whose time is 0,
        // because detaching stopped it.
        holder.stopAnimationIfFinished();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RedPackViewHolder holder) {
        // Rotation is stopped while the row is off screen.
        holder.stopAnimation();
    }

    class RedPackViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView typeView;
        RedpackImageView redpackImageView;
        TextView timeView;
        View robButton;
        RedPackBean bean;

        public RedPackViewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.avatar);
            this.nameView = itemView.findViewById(R.id.name);
            this.typeView = itemView.findViewById(R.id.type);
            this.redpackImageView = itemView.findViewById(R.id.img);
            this.timeView = itemView.findViewById(R.id.time);
            this.robButton = itemView.findViewById(R.id.btn_rob);
            this.robButton.setOnClickListener(itemClickHandler);
        }

        void stopAnimationIfFinished() {
            if (this.bean != null && this.bean.getIsRob() == 1 && this.bean.getRobTime() == 0) {
                if (this.redpackImageView != null) {
                    this.redpackImageView.startRotating();
                }
            }
        }

        void bindData(RedPackBean bean, int position, Object payload) {
            this.bean = bean;
            // Avatar, name, type label and button tag are set only on a full bind. Countdown ticks
            // skip them.
            if (payload == null) {
                this.robButton.setTag(position);
                GlideUtils.loadImage(context, bean.getAvatar(), this.avatarView);
                this.nameView.setText(bean.getUserNiceName());
                if (bean.getSendType() == 1) {
                    this.typeView.setText(specialTypeLabel);
                } else {
                    this.typeView.setText(defaultTypeLabel);
                }
            }
            // Update UI according to current redpack is robbed or not
            if (bean.getRobTime() == 0) {
                this.timeView.setTextColor(0xffff0000);
                this.timeView.setText(R.string.red_pack_10);
                if (bean.getIsRob() == 1) {
                    this.redpackImageView.startRotating();
                } else {
                    this.redpackImageView.stopRotating();
                }
            } else {
                this.timeView.setTextColor(0xff323232);
                this.timeView.setText(DateUtils.formatDuration(bean.getRobTime(), timeBuilder));
                this.redpackImageView.stopRotating();
            }
        }

        void stopAnimation() {
            if (this.redpackImageView != null) {
                this.redpackImageView.stopRotating();
            }
        }
    }

    /**
     * Tasks share the countdown handler, so release() cancels them along with the ticks.
     */
    public void postDelayedTask(Runnable task, long delayMillis) {
        if (this.countDownHandler != null) {
            this.countDownHandler.postDelayed(task, delayMillis);
        }
    }

    /**
     * Clearing items also empties the list the caller passed in, because the adapter keeps that
     * same reference.
     */
    public void release() {
        if (this.items != null) {
            this.items.clear();
        }
        if (this.countDownHandler != null) {
            // Passing null removes every pending tick and posted task.
            this.countDownHandler.removeCallbacksAndMessages(null);
            this.countDownHandler.clearOwner();
        }
        this.countDownHandler = null;
        this.countDownListener = null;
    }

    private static class CountDownHandler extends Handler {

        /**
         * A weak reference lets the adapter be collected while messages are still queued. A tick
         * that arrives after that is dropped.
         */
        private WeakReference<RedPackAdapter> owner;

        public CountDownHandler(RedPackAdapter adapter) {
            this.owner = new WeakReference<RedPackAdapter>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            RedPackAdapter adapter = this.owner != null ? this.owner.get() : null;
            if (adapter != null) {
                adapter.tickCountDown(msg.what);
            }
        }

        void clearOwner() {
            this.owner = null;
        }

    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }
}
