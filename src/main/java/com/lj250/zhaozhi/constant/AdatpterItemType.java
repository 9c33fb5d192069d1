package com.lj250.zhaozhi.constant;

/**
 * One enum serves both as list cell types and as click or live-room event kinds. ordinal() and
 * values() follow declaration order, so inserting a constant in the middle shifts every later
 * ordinal. Add new constants at the end wherever ordinals are stored or compared.
 */
public enum AdatpterItemType {
    /* 首页广告 */
    ITEM_TYPE_ADV,
    ITEM_TYPE_FOCUSE,/* 首页关注 添加 */
    ITEM_TYPE_RECEIVE_TEXT,/* 接收信息 */
    ITEM_TYPE_BACK,/* 撤回信息 */
    ITEM_TYPE_SEND_TEXT,/*发送文本消息*/
    ITEM_TYPE_RECEIVE_IMGS,/*接收图片消息*/
    ITEM_TYPE_SEND_IMGS,
    ITEM_TYPE_RECEIVE_SHOP,/* 接收 商品 */
    ITEM_TYPE_SEND_SHOP,/* 发送 商品 */
    ITEM_TYPE_RECEIVE_GIF_IMGS,/*接收图片消息*/
    ITEM_TYPE_SEND_GIF_IMGS,/*发送图片消息*/
    ITEM_TYPE_RECEIVE_VOICE,/*接收语音*/
    ITEM_TYPE_SEND_VOICE,/*发送语音*/
    ITEM_TYPE_RECEIVE_VIDEOS,/*接收视频 */
    ITEM_TYPE_SEND_VIDEOS,/*发送视频 */
    ITEM_TYPE_CHANNEL,/* 聊天类型 */
    ITEM_TYPE_JOBS,/* 选择工种 */
    ITEM_TYPE_IDCARD_HEADR,/*认证头部 */
    ITEM_TYPE_IDCARD_STEP,/*步骤条 */
    ITEM_TYPE_IDCARD_PERSON,/*个人信息填写*/
    ITEM_TYPE_IDCARD_STEP_CARD,
    ITEM_TYPE_IDCARD_STEP_INPUT,/*公司地址 设置*/
    ITEM_TYPE_IDCARD_STEP_SOTRE_INPUT,/*门店信息 设置 */
    ITEM_TYPE_IDCARD_STEP_COMP_INPUT,/* 公司信息 */
    ITEM_TYPE_IDCARD_STEP_BTN,/* 按钮提交 */
    ITEM_TYPE_OTHER_CHANNEL,/* 其它分类预留 */
    ITEM_TYPE_ADD_CHANNEL, /* 添加聊天类型 */
    ITEM_TYPE_AROW_TITLE,/* 箭头标题 */
    ITEM_TYPE_TITLE,
    ITEM_TYPE_PRO_WATER,/* 产品瀑布流 */
    ITEM_TYPE_PRO_LIST, /* 产品列表**/
    ITEM_TYPE_PRO_HORIZ, /*横向轮播**/
    ITEM_TYPE_COURSE,/*教程视频*/
    ITEM_TYPE_BOOKS, /* 产品书本列表*/
    ITEM_TYPE_CONTACT,/* 工匠 */
    ITEM_TYPE_PRODUCT,/* 产品 */
    ITEM_TYPE_TRANSFER,/* 转让 */
    ITEM_TYPE_MESSAGE,/*聊天先看 */
    ITEM_TYPE_ORDER,/* 预定 */
    ITEM_TYPE_ORDER_IMGS,/* 预定图片 */
    ITEM_TYPE_HEADER, /* 首页头部 */
    ITEM_TYPE_FOOTER,/* 首页尾部 */
    ITEM_TYPE_TAB,/* 首页tab */
    ITEM_TYPE_NO_LOGIN, /* 暂无登陆 */
    ITEM_TYPE_USERS, /* 推荐达人     */
    ITEM_TYPE_TOPIC, /* 话题          */
    /**
     * ITEM_DETAIL_ constants drop the ITEM_TYPE_ prefix but belong to the same enum. Renaming any
     * constant changes its name(), and valueOf() then throws IllegalArgumentException for the old
     * string.
     */
    ITEM_DETAIL_FCOUS,/*产品详情 关注*/
    ITEM_DETAIL_VIDEOS,/* 产品详情 视频*/
    ITEM_DETAIL_NAME,/* 产品详情 名称*/
    ITEM_DETAIL_PRICE,/* 产品详情 价格*/
    ITEM_DETAIL_TITLE,/* 产品详情 》title*/
    ITEM_DETAIL_SUB_TITLE,/* 产品详情 》sub_title*/
    ITEM_TYPE_COMMENTS,/* 评论 */
    ITEM_TYPE_COMMENTS_TITLE,/* 评论 TITLE*/
    ITEM_TYPE_TOPIC_CATE,/* 首页话题分类 */
    ITEM_TYPE_CELL_CATALOG, /* 目录  */
    ITEM_TYPE_CELL_HEADER,/* 课程头部 */
    ITEM_TYPE_CELL_INFO,/* 个人信息 */
    ITEM_TYPE_CELL_CONTENT, /* 内容 课程*/
    ITEM_TYPE_CELL_DES,/* 描述 */
    ITEM_TYPE_CELL_FILES, /* 课程配置图片 */
    ITEM_TYPE_VIP_CELL, /* vip选择 */
    ITEM_TYPE_EMPTY, /* 空 */
    /**
     * Distinct from ITEM_TYPE_ADDRESS further down. The two are separate values and never equal
     * each other.
     */
    ITEM_TYPE_ADRRESS, /* 收货地址  */
    ITEM_TYPE_FOLLOW, /* 关注  */
    ITEM_TYPE_PAY, /* 搜索支付记录 */
    ITEM_DETAIL_MAIN,/*产品详情 title*/
    ITEM_TYPE_NO_COMMENT,/* 暂无评论 */
    ITEM_TYPE_REM_TUTORIAL, /* 首页精选教程 */
    ITEM_TYPE_REM_PRO,/*首页精选产品*/
    /**
     * Has the same description as ITEM_TYPE_REM_TUTORIAL but is a separate constant, so a switch
     * must handle each one on its own.
     */
    ITEM_TYPE_HOME_REM_COURSE, /*首页精选教程*/
    ITEM_TYPE_HOME_REM_ZAOSHI, /*首页精选造势*/
    /**
     * A separate value from ITEM_TYPE_HOME_REM_ZAOSHI despite the shared description.
     */
    ITEM_TYPE_HOME_REM_ZAOSHI_TWO, /*首页精选造势*/
    ITEM_DETAIL_SUB_MAIN,/* 产品详情 产品*/
    ITEM_DETAIL_IMAGES, /* 产品详情 图片*/
    ITEM_DETAIL_STEP,/* 产品详情 步骤*/
    ITEM_DETAIL_COMP,/* 产品详情 得匠心*/
    ITEM_DETAIL_TIPS,/* 产品详情 提示*/
    ITEM_DETAIL_STORE,/* 产品详情 店铺*/
    ITEM_DETAIL_DIF_TIME,/*产品详情 时间*/
    ITEM_DETAIL_CATAGORY,/*产品详情 分类*/
    ITEM_TYPE_PRO_CATE, /* 产品分类  */
    ITEM_TYPE_PUB_IMG,/* 产品添加 首图*/
    ITEM_TYPE_PUB_NAME,/*产品添加 名字*/
    ITEM_TYPE_PUB_DES, /*产品添加 描述*/
    ITEM_TYPE_PUB_SELECT,/*产品添加 选择*/
    ITEM_TYPE_PUB_MAIN_NAME,/*产品添加 主名称*/
    ITEM_TYPE_PUB_ADD_MAIN_NAME,/* 产品添加 注册*/
    ITEM_TYPE_PUB_STEP,/*产品添加 步骤*/
    ITEM_TYPE_PUB_COMP,/*产品添加 成品*/
    ITEM_TYPE_PUB_TIPS, /*产品添加 提示*/
    ITEM_TYPE_PUB_CATE,/*产品添加 分类*/
    /* 点击事件 更多 点击 */
    ITEM_CLICK_MORE_ARROW,
    /* notice 点击 */
    ITEM_CLICK_NOTICE,
    ITEM_CLICK_PAY,/*跳转付款*/
    ITEM_CLICK_GET, /*我的最新信息列表*/
    ITEM_CLICK_COMMENT,/*点击评论*/
    ITEM_CLICK_DETAIL,/* 查看卡片详情*/
    ITEM_CLICK_SEND_BACK,/* 重新发送*/
    ITEM_CLICK_SETTING,/* 进入更多设置*/
    ITEM_CLICK_USER, /*进入商城个人*/
    ITEM_CLICK_USER_HEADER,/*进入用户首页*/
    ITEM_CLICK_REFRESH_USER,/*刷新用户信息*/
    ITEM_CLICK_REM_USER,
    ITEM_CLICK_COL,
    ITEM_CLICK_NEXT_BTN,
    ITEM_CLICK_TAKPHOT_BTN,
    ITEM_CLICK_COMP_BTN,
    ITEM_CLICK_CARD_ZHEN,
    ITEM_CLICK_CARD_FAN,
    ITEM_CLICK_CARD_SC,
    ITEM_CLICK_CARD_COMP,
    ITEM_CLICK_FANS,
    ITEM_CLICK_ZAN,
    ITEM_CLICK_COL_FORM_USER,
    ITEM_CLICK_REM_USER_COL,
    ITEM_CLICK_SHARE,
    ITEM_CLICK_EDIT,
    ITEM_CLICK_PRO_CATE,
    ITEM_CLICK_COURSE_CATE,
    ITEM_CLICK_PRO_STEP_IMG,
    ITEM_CLICK_PRO_COMP_IMG,
    ITEM_CLICK_TOPIC_IMG,
    ITEM_CLICK_TOPIC_FOCUS_IMG,
    ITEM_CLICK_ART_DETAIL_IMG,
    ITEM_CLICK_NAME,
    ITEM_CLICK_TUTOIAL,
    /* 底栏按钮 */
    BOTTOM_BAR_BTN_CLICKED,
    ITEM_TYPE_GOOGLE_HF_ADV,
    ITEM_TYPE_GOOGLE_NAV_ADV,
    ITEM_TYPE_ARTICLE,
    ITEM_TYPE_WEB_VIEW,
    ITEM_TYPE_CATAGORY,
    /**
     * Not the same constant as ITEM_TYPE_ADRRESS above.
     */
    ITEM_TYPE_ADDRESS,
    ITEM_TYPE_VIDEOS,
    ITEM_TYPE_ADD,
    ITEM_TYPE_EDIT,
    ITEM_TYPE_MORE,
    ITEM_TYPE_CLICK,
    ITEM_TYPE_DEL_FRD,
    ITEM_TYPE_ADD_FRD,
    ITEM_TYPE_LONG_PRESS,
    // 云信直播间
    ITEM_TYPE_SWITCH_ANIME,      // 转换礼物
    ITEM_TYPE_SWITCH_ANIME_SOUND,// 转换礼物音效
    ITEM_TYPE_CLEAR_ANIME,       // 清理全屏动画
    ITEM_TYPE_CHAT,
    ITEM_TYPE_UNBLOCK,
    /*连线相关*/
    ITEM_TYPE_LV_INVITE,
    ITEM_TYPE_LV_ORDER_SONG,
    ITEM_TYPE_LV_GET_SONG,
    ITEM_TYPE_VIEW_AUD, // 查看观众列表
    ITEM_TYPE_VIEW_LUCKY,// 查看中奖信息
    ITEM_TYPE_SEND_LUCKY,//抽奖助力
    ITEM_TYPE_LIVE_ADD_CORONA,//添加皇冠
    ITEM_TYPE_LIVE_UP_MIC,//上麦
    ITEM_TYPE_LIVE_CLOSE_MIC,//下麦
    ITEM_TYPE_LIVE_HANDLE_APPLY, //处理上麦申请
    // 消息互动相关
    ITEM_TYPE_ITEM_SEND, /*新消息正在发送*/
    ITEM_TYPE_LIVE_DOUBLE_CLICK, /* 直播间双击语音点赞*/
    ITEM_TYPE_LIVE_CTR_MIC, /*直播间控制麦 */
    ITEM_TYPE_LIVE_CTR_MICRO_MIC, /*微连麦控制麦 */
    ITEM_TYPE_LIVE_SEND_GIFT, /* 直播间送礼关注 */
    ITEM_TYPE_LIVE_SEND_PROP, /* 直播间送道具 */
    ITEM_TYPE_LIVE_SEND_GIFT_TO, /*直播送礼对象 */
    ITEM_TYPE_LIVE_CTR_ANIME_SOUND, /*直播控制音效 */
    ITEM_TYPE_LIVE_CHOOSE_SONG, /* 直播点歌*/
    ITEM_TYPE_LIVE_START_SONG, /* 直播开始唱歌*/
    ITEM_TYPE_LIVE_END_SONG, /*直播点歌结束*/
    ITEM_TYPE_UPDATE_PHOTOS, /*更新头像 */
    ITEM_TYPE_UPLOAD_PHOTOS, /* 上传图片 */
    ITEM_TYPE_LIVE_FOLLOW, /*直播间关注*/
    ITEM_TYPE_LIVE_FOLLOW_USER, /*直播间关注用户*/
    ITEM_TYPE_CLICK_LIVE_USER, /*直播间点击用户*/
    ITEM_TYPE_CLICK_LIVE_RED_PACK, /*直播间红包*/
    ITEM_TYPE_CLICK_LIVE_AT, /*直播间@*/
    ITEM_TYPE_CLICK_SCREENSHOT, /*直播间截屏*/
    ITEM_TYPE_CLICK_LIVE_FUNC, /*直播间功能按钮*/
    ITEM_TYPE_CLICK_LIVE_PK, /*直播间PK按钮*/
    ITEM_TYPE_CLICK_LIVE_RULE, /*直播间规则按钮*/
    /*主播微连麦PK*/
    ITEM_TYPE_PK_INVITE, /* 直播 主播PK 邀请 */
    ITEM_TYPE_TO_ROOM, /* 进入到直播间 */
    ITEM_TYPE_START_LINK_MIC_PK,
    ITEM_TYPE_LINK_MIC_CHOOSE_SIDE,

    /*日志 */
    ITEM_TYPE_SEND_LOG,
    /*直播间 互自己和操作*/
    ITEM_TYPE_OPT_MICRO_MIC, /* 连麦麦位操作*/
    ITEM_TYPE_OPT_MICRO_FUNC, /* 连麦麦位功能*/
    ITEM_TYPE_WITHDRAW_WX,/* 微信提现*/
    /*设置别名*/
    ITEM_TYPE_SET_ALIAS,/*设置别名*/
}
