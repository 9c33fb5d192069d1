/*
 * Shows the outcome of a red packet as a plain list of winners, one row each with avatar,
 * nickname, time and coins won. It has no click handling and no partial updates. Every bind resets
 * all four views from the RedPackResultBean at that position.
 */
package com.lj250.zhaozhi.sylive.adaptor.redpack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.lj250.zhaozhi.sylive.model.redpack.RedPackResultBean;

import java.util.List;

public class RedPackResultAdapter extends RecyclerView.Adapter<RedPackResultAdapter.RedPackResultViewHolder> {
    private LayoutInflater inflater;
    private List<RedPackResultBean> results;
    private Context context;

    /**
     * The list is kept by reference, so callers must call a notify method after changing it.
     */
    public RedPackResultAdapter(Context context, List<RedPackResultBean> results) {
        this.context = context;
        this.results = results;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RedPackResultViewHolder holder, int position) {
        RedPackResultBean result = this.results.get(position);
        holder.bindResult(result);
    }

    @Override
    @NonNull
    public RedPackResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_red_pack_result, parent, false);
        return new RedPackResultViewHolder(itemView);
    }

    class RedPackResultViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView winCoinView;

        public RedPackResultViewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.avatar);
            this.nameView = itemView.findViewById(R.id.name);
            this.timeView = itemView.findViewById(R.id.time);
            this.winCoinView = itemView.findViewById(R.id.win_coin);
        }

        void bindResult(RedPackResultBean result) {
            // The avatar is loaded through Glide with the adapter's context. The remaining fields
            // are set as text directly from the bean.
            GlideUtils.loadImage(context, result.getAvatar(), this.avatarView);
            this.nameView.setText(result.getUserNiceName());
            this.timeView.setText(result.getTime());
            this.winCoinView.setText(result.getWinCoin());
        }

    }

}
