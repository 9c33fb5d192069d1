/*
 * View holder for one profile function cell: an icon loaded through GlideUtils and a name label,
 * both filled from a SyProfileFuncModel.
 */
package com.lj250.zhaozhi.syhome.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lj250.bt.base.ClickableViewHolder;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.lj250.zhaozhi.syhome.models.SyProfileFuncModel;

public class ProfileFuncViewHolder extends ClickableViewHolder<SyProfileFuncModel> {

    public static int layoutId = R.layout.sy_cell_profile_func;

    private ImageView iconView;
    private TextView nameView;

    public ProfileFuncViewHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.func_icon_iv);
        nameView = (TextView) itemView.findViewById(R.id.func_name_tv);
    }

    @Override
    public void bindData(SyProfileFuncModel data) {
        // Uses the inherited context field. There is no try/catch here, so a null model throws
        // from data.getIcon() before any image loads.
        GlideUtils.loadImage(context,data.getIcon(),iconView);
        nameView.setText(data.getName());
    }
}
