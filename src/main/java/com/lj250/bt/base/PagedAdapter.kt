package com.lj250.bt.base

import android.content.Context
import listener.ItemClickListener

/**
 * With total 45, page 3 and page size 20, the secondary constructor passes 45 - 2 * 20 = 5 here.
 */
open class PagedAdapter<T> (context:Context, dataList:ArrayList<T>, private val totalConut:Int, private val pageIndex:Int, btItemClickInterface: ItemClickListener) : ClickableAdapter<T>(context, dataList, btItemClickInterface){

    // Count left from the given page on: total minus the items of the pages before it
    constructor(context:Context, dataList:ArrayList<T>, totalConut:Int, pageIndex:Int, pageSize:Int, btItemClickInterface: ItemClickListener) : this(context, dataList, totalConut - (pageIndex - 1) * pageSize, pageIndex, btItemClickInterface)
}
