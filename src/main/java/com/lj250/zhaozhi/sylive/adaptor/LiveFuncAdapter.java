/*
 * Shows the live room's function buttons in a RecyclerView and routes taps on them to a single
 * ItemClickListener. onCreateViewHolder inflates the item binding, and onBindViewHolder fills the
 * holder's icon and label from a FunctionFilter before attaching the click handlers. Plain taps
 * are reported as ITEM_TYPE_CLICK_LIVE_FUNC. Only the item whose code is "643906" also reports
 * long presses, as ITEM_TYPE_SEND_LOG.
 */
package com.lj250.zhaozhi.sylive.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.base.ClickableAdapter;
import com.lj250.bt.base.ClickableViewHolder;
import com.lj250.bt.syutil.AppConstants;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.databinding.LiveFunctionItemBinding;
import com.lj250.zhaozhi.glideutils.GlideUtils;

import java.util.ArrayList;
import java.util.Objects;

import listener.ItemClickListener;
import app.live.room.FunctionFilter;

public class LiveFuncAdapter extends ClickableAdapter<FunctionFilter> {

    public LiveFuncAdapter(Context context, ArrayList<FunctionFilter> items, ItemClickListener itemClickListener) {
        super(context, items, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        LiveFunctionItemBinding binding = LiveFunctionItemBinding.inflate(inflater, parent, false);
        LinearLayout root = binding.getRoot();
        return new LiveFuncViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FunctionFilter vo = (FunctionFilter) items.get(position);
        LiveFuncViewHolder viewHolder = (LiveFuncViewHolder) holder;
        viewHolder.bindData(vo);
        // The listener is set again on every bind because views are recycled, and each lambda
        // captures this bind's vo.
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, vo, v));
        // Long press on this item sends the log
        if (Objects.equals(vo.getCode(), "643906")) {
            // Returning true consumes the long press, so it does not also fire the tap listener.
            holder.itemView.setOnLongClickListener(v -> {
                return handleItemLongClick(holder, vo, v);
            });
        } else {
            // A recycled view may still carry the log listener from an earlier item, so it is
            // cleared here.
            holder.itemView.setOnLongClickListener(null);
        }
        // The free mic item shows what a tap will do
        if (Objects.equals(vo.getCode(), com.lj250.bt.syutil.Constants.FUNC_FREE_MIC)) {
            // This runs after bindData, so the label chosen here replaces the one set there.
            if (vo.isSelected()) {
                viewHolder.setNameText("关闭自由麦");
            } else {
                viewHolder.setNameText("开启自由麦");
            }
        }
    }

    private boolean handleItemLongClick(RecyclerView.ViewHolder holder, FunctionFilter vo, View v) {
        // The position is read when the event happens, so it is current after moves. It can be
        // RecyclerView.NO_POSITION (-1) while the item is being removed.
        itemClickListener.btItemClick(v, holder.getBindingAdapterPosition(), vo, AdatpterItemType.ITEM_TYPE_SEND_LOG);
        return true;
    }

    private void handleItemClick(RecyclerView.ViewHolder holder, FunctionFilter vo, View v) {
        itemClickListener.btItemClick(v, holder.getBindingAdapterPosition(), vo, AdatpterItemType.ITEM_TYPE_CLICK_LIVE_FUNC);
    }

    class LiveFuncViewHolder extends ClickableViewHolder<FunctionFilter> {
        ImageView iconView;
        TextView nameView;

        public LiveFuncViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
        }

        @Override
        public void bindData(FunctionFilter vo) {
            // The view's tag holds the function code, so click handlers can identify the item from
            // the view alone.
            itemView.setTag(vo.getCode());
            try {
                // A negative selected-icon resource means there is no local icon, and the icon is
                // loaded from the URL with Glide.
                if (vo.getSelectedIconRes() < 0) {
                    // No local icon, load it from the URL
                    GlideUtils.loadImage(context, vo.getIconUrl(), iconView);
                } else {
                    // Load res depending the selected state.
                    int iconRes = vo.isSelected() ? vo.getSelectedIconRes() : vo.getIconRes();
                    iconView.setImageResource(iconRes);
                }

            } catch (Exception ignored) {

            }
            try {
                // A positive unselected-name resource means the label depends on the selected
                // state. Otherwise the selected name is used whatever the state.
                if (vo.getUnselectedNameRes() > 0) {
                    int nameText = vo.isSelected() ? vo.getSelectedName() : vo.getUnselectedNameRes();
                    nameView.setText(nameText);
                } else {
                    nameView.setText(vo.getSelectedName());
                }
            } catch (Exception e) {
                // setText(int) throws when the resource id cannot be resolved, and the fallback
                // text is shown in that case.
                nameView.setText(vo.getFallbackNameText());
            }
        }

        /**
         * Lets the adapter replace the label after bindData has run, and ignores any exception
         * setText throws.
         */
        public void setNameText(String nameText) {
            try {
                nameView.setText(nameText);
            } catch (Exception ignored) {

            }
        }
    }

}
