/*
 * Shows a team's monthly income, a task list and a paged, searchable member list. A refresh resets
 * searchModel to page one and sends two independent requests. fetchTeamBrief fills the income text
 * and missionList, and searchTeamMembers fills the member list through setData or appendData.
 * Load-more moves to the next page and rolls the page back if that request fails. The search
 * dialog writes time and range into searchModel and then refreshes. Tapping a member opens a
 * choice between two full-screen detail dialogs, and the eye icon toggles masking of the income
 * text.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.FragmentTeamIncomeBinding
import com.lj250.zhaozhi.sybase.fragment.SearchTimeDialog
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.ToggleListener
import com.lj250.zhaozhi.sywallet.adaptor.TeamMemberRefreshAdaptor
import com.lj250.zhaozhi.sywallet.adaptor.TeamMissionAdaptor
import com.lj250.zhaozhi.sywallet.model.ReSearchTeamMember
import com.lj250.zhaozhi.sywallet.model.TeamBriefBean
import com.lj250.zhaozhi.sywallet.model.TeamMemberBean
import com.lj250.zhaozhi.sywallet.model.TeamMissionBean
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class TeamIncomeFragment : SyBaseFragment() {

    /**
     * Assigned in bindViews; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTeamIncomeBinding

    /**
     * Built in bindViews over the base fragment's dataList and handed out through getAdapter, so
     * it is null until bindViews has run.
     */
    var memberAdapter: TeamMemberRefreshAdaptor? = null

    var missionAdapter: TeamMissionAdaptor? = null

    /**
     * Backing list of missionAdapter. loadTeamIncome replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    private val missionList = ArrayList<TeamMissionBean>()

    /**
     * Request state shared by refresh, load-more and search. Its page, searchTime and searchInfo
     * persist between calls, so a search's filters also apply to the later pages fetched by
     * load-more.
     */
    val searchModel = ReSearchTeamMember()

    /**
     * Starts true while incomeValue has no transformation set, so the first tap on the eye icon
     * flips it to false and masks the income.
     */
    var passwordIsHidden = true

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_team_income
    }

    override fun getTitleResId(): Int {
        return R.string.team_member
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = FragmentTeamIncomeBinding.bind(tRootView)

        // 团队成员列表
        memberAdapter = TeamMemberRefreshAdaptor(requireContext(), true, dataList as ArrayList<TeamMemberBean>, this)

        // 添加任务清单列表
        missionAdapter = TeamMissionAdaptor(requireContext(), missionList, this)

        binding.recyclerView.apply {
            // runCatching swallows any exception raised while setting the layout manager or
            // decoration, and the rest of the block is then skipped silently.
            runCatching {
                layoutManager = LinearLayoutManager(hostActivity)
                val innerlineDecoration = DefaultItemDecoration(
                    0, LinearLayoutManager.VERTICAL, 15
                )
                addItemDecoration(innerlineDecoration)
            }
        }

        binding.missionList.apply {
            runCatching {
                // 本地列表，直接指定线性
                layoutManager = LinearLayoutManager(hostActivity)
                // 设置间隔划线
                val innerlineDecoration = DefaultItemDecoration(
                    0, LinearLayoutManager.VERTICAL, 10
                )
                addItemDecoration(innerlineDecoration)
                // The mission list is filled locally from the brief response, so its adapter is
                // attached here directly.
                adapter = missionAdapter
            }
        }

        // Mission group visibility is decided once at bind time and is not re-evaluated on
        // refresh.
        updateViewPresentor()
    }

    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun loadMoreData() {
        // The page is incremented before the request. loadTeamMember's onFailure undoes it, so if
        // page 3 fails the page drops back to 2 and the next load-more asks for 3 again.
        searchModel.page++
        loadTeamMember(searchModel)
    }

    override fun refreshListData() {
        super.refreshListData()
        // The page must be 1 before loadTeamMember so that the response replaces the member list
        // instead of appending to it.
        searchModel.page = 1
        loadTeamIncome()
        loadTeamMember(searchModel)
    }

    private fun loadTeamMember(model: ReSearchTeamMember) {
        presenter?.searchTeamMembers(model, object : HttpCallback<List<TeamMemberBean>>(){
            override fun onSuccess(
                data: List<TeamMemberBean>?,
                message: String?,
                code: Int
            ) {
                // Decided by model.page as read when the response arrives. Page 1 replaces the
                // list, while page 2 and above append to it.
                if (model.page < 2) {
                    setData(data)
                } else {
                    appendData(data)
                }
            }
            override fun onFailure(data: List<TeamMemberBean>?, msg: String?, code: Int) {
                // A failure on page 1 leaves the page at 1.
                if (model.page > 1) model.page--
            }
        })
    }

    private fun loadTeamIncome() {
        presenter?.fetchTeamBrief(object: HttpCallback<TeamBriefBean>(){
            override fun onSuccess(
                data: TeamBriefBean?,
                message: String?,
                code: Int
            ) {
                // A null body leaves both the income text and the mission list unchanged.
                data?: return
                binding.incomeValue.text = data.monthAmount
                missionList.clear()
                // A null taskList clears the missions rather than keeping the previous ones.
                missionList.addAll(data.taskList?: ArrayList())
                missionAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun updateViewPresentor() {
        // Visibility of the mission group depends only on AppConf.androidId.
        if (AppConf.androidId == "") {
            binding.teamMissionGrp.visibility = View.VISIBLE
        } else {
            binding.teamMissionGrp.visibility = View.GONE
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return memberAdapter
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.let {
            it.iconVisible.setOnClickListener {
                doHideOrShowPassword()
            }
            it.searchBtn.setOnClickListener {
                // The dialog may report nulls, which orEmpty turns into empty strings before they
                // reach searchModel.
                SearchTimeDialog.newInstance(true).let { t ->
                    t.onSearch = { space, range ->
                        triggerSearch(space.orEmpty(), range.orEmpty())
                    }
                    t.show(childFragmentManager, "TeamIncomeFragment-showSearch")
                }
            }
        }
    }

    override fun btItemClick(v: View?, position: Int, data: Any?, type: AdatpterItemType?) {
        super.btItemClick(v, position, data, type)

        // Only plain item clicks on TeamMemberBean rows open the income-type choice; every other
        // click only goes through super.
        if (type == AdatpterItemType.ITEM_TYPE_CLICK) {
            if (data is TeamMemberBean) {
                showUserLiveHistory(data)
            }
        }
    }

    /**
     * 选择要查看的成员收益类型
     */
    private fun showUserLiveHistory(data: TeamMemberBean) {
        val userId = data.uid
        // A member without a uid gets no dialog at all.
        userId?: return
        LiveAlertDialog.show(
            childFragmentManager, "温馨提示", "请选择查看${data.name}的收益类型", "直播收益",
            "所有收益", true, object : ToggleListener {
                override fun onToggle(event: Boolean) {
                    // true opens the live income detail, and false opens the all-income detail.
                    // Both dialogs are shown with the same fragment tag.
                    if (event) {
                        showLiveDetail(userId?:"", data.name?:"")
                    } else {
                        showLiveReview(userId?:"", data.name?:"")
                    }
                }
            })
    }

    private fun showLiveDetail(uid: String, name: String) {
        val f = SyFullDialog.newInstance( // 全屏的Dialog
            TeamLiveDetailFragment.Factory.newInstance( // 具体的内容Fragment
                uid, name
            )
        )
        f.show(childFragmentManager, "showUserLiveDetail")
    }

    private fun showLiveReview(uid: String, name: String) {
        val f = SyFullDialog.newInstance( // 全屏的Dialog
            TeamIncomeDetailFragment.Factory.newInstance( // 具体的内容Fragment
                uid, name
            )
        )
        f.show(childFragmentManager, "showUserLiveDetail")
    }

    private fun doHideOrShowPassword() {
        // Flips the flag first and then applies the matching icon and transformation, so the icon
        // and the masking always change together.
        passwordIsHidden = !passwordIsHidden
        if (passwordIsHidden) {
            binding.iconVisible.setImageResource(R.drawable.ico_eye_view)
            // 设置为文本显示
            binding.incomeValue.transformationMethod = SingleLineTransformationMethod.getInstance() // 单行
        } else {
            binding.iconVisible.setImageResource(R.drawable.ico_eye_close)
            // 设置隐藏
            binding.incomeValue.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * 搜索时间，范围等
     */
    private fun triggerSearch(searchTime: String, searchRange: String) {
        // searchRange goes into searchInfo. The label joins the non-blank parts with the range
        // first: a range of "A" with a blank time shows "A", and two blank values show no text.
        searchModel.searchTime = searchTime
        searchModel.searchInfo = searchRange
        // 显示搜索内容
        binding.searchContent.text = arrayListOf(searchRange,searchTime).filter { it.isNotBlank() }.joinToString(",")
        // 重新加载
        refreshListData()
    }
}
