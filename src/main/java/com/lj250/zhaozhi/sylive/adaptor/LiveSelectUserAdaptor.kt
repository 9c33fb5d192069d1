/*
 * Shows a list of users that can be picked, in either multi-select or single-select mode.
 * Selection is kept in each SyUserBean's isSelected flag, on the same list the base adapter
 * displays. Row clicks call toggleSelection, which updates the flags and redraws the whole list.
 * selectedUsers then reads the result back.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.SelectUserItemBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import listener.ItemClickListener

class LiveSelectUserAdaptor(
    context: Context,
    list: ArrayList<SyUserBean>,
    clickListener: ItemClickListener?,
    singleSelect: Boolean = false
) : ClickableAdapter<SyUserBean>(context, list, clickListener) {

    /**
     * The same list object given to the base adapter, so flag changes here show up in the bound
     * rows.
     */
    private val users: ArrayList<SyUserBean>

    /**
     * Switching the mode clears every selection, so no leftover multi-selection survives into
     * single mode; setting the current value does nothing.
     */
    var singleSelect: Boolean = singleSelect
        set(value) {
            if (field == value) {
                return
            }

            field = value
            deselectAll()
        }

    init {
        this.users = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Only LiveSelectUserViewHolder rows get the toggle listener; the position is read at
        // click time and skipped if the row is being removed.
        val userViewHolder = (holder as? LiveSelectUserViewHolder) ?: return
        userViewHolder.itemView.setOnClickListener {
            val clickedPosition = userViewHolder.bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                toggleSelection(clickedPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val item = SelectUserItemBinding.inflate(inflater, parent, false)
        return LiveSelectUserViewHolder(item.root)
    }

    /**
     * Recomputed on every read, in list order; it is empty if nothing is selected.
     */
    val selectedUsers: List<SyUserBean>
        get() {
            return this.users.filter { item -> item.isSelected }
        }

    /**
     * An index outside users throws, since the list lookup sits outside runCatching. In single
     * mode clicking the selected user keeps it selected, while in multi mode the same click
     * unselects it.
     */
    fun toggleSelection(position: Int) {
        if (this.singleSelect) {
            this.users.forEach { item -> item.isSelected = false }
            val bean = this.users[position]
            runCatching {
                bean.isSelected = true
            }
            notifyDataSetChanged()
            return
        }

        val bean = this.users[position]
        runCatching {
            bean.isSelected = !bean.isSelected
        }
        notifyDataSetChanged()
    }

    fun selectAll() {
        this.users.forEach { item -> item.isSelected = true }
        notifyDataSetChanged()
    }

    fun deselectAll() {
        this.users.forEach { item -> item.isSelected = false }
        notifyDataSetChanged()
    }
}
