/*
 * View holder that fills one conversation row from a ConversationItem: avatar, title, content,
 * date, and an unread badge shown only for a positive count. Any exception while binding is logged
 * and swallowed, which can leave the row partly filled with the previous item's values.
 */
package com.lj250.zhaozhi.syhome.views;

import android.view.View;
import android.widget.TextView;

import com.lj250.bt.base.ClickableViewHolder;
import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.utils.NumberTool;

import conversation.ConversationItem;

public class ChatMsgViewHolder extends ClickableViewHolder<ConversationItem> {

    /**
     * Static layout id for inflating rows that this holder binds.
     */
    public static int layoutId = R.layout.cell_home_chat;

    private AvatarView avatarView;
    private TextView titleView;
    private TextView contentView;
    private TextView dateView;
    private TextView unreadView;

    public ChatMsgViewHolder(View itemView) {
        super(itemView);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatar_iv);
        titleView = (TextView) itemView.findViewById(R.id.msg_title_tv);
        contentView = (TextView) itemView.findViewById(R.id.msg_content_tv);
        dateView = (TextView) itemView.findViewById(R.id.msg_date_tv);
        unreadView = (TextView) itemView.findViewById(R.id.unreadTv);
    }

    @Override
    public void bindData(ConversationItem data) {
        try {
            avatarView.setData(data.getAvatar());
            titleView.setText(data.getTitle());
            contentView.setText(data.getContent());
            dateView.setText(data.getDate());
            // A count of zero or below hides the badge with GONE, so it takes no layout space.
            if(data.getUnreadCount()>0){
                unreadView.setVisibility(View.VISIBLE);
                // The count is turned into a string and passed to NumberTool with 99 as the cap;
                // for example, a count of 5 goes in as "5".
                unreadView.setText(NumberTool.formatCapped(String.valueOf(data.getUnreadCount()),99));
            }else{
                unreadView.setVisibility(View.GONE);
            }
        }catch(Exception e){
            com.orhanobut.logger.Logger.d(e);
        }
    }
}
