/*
 * Hosts a Compose screen inside a fragment that lists device checks under a score header.
 * onCreateView builds a ComposeView whose content is CheckErrorScreen, then makeList fills the
 * view model's state list with version, camera and microphone entries. The LazyColumn reads that
 * same list, so entries added after setContent still cause recomposition. The header and each row
 * come from CheckHeaderContent and CheckItemContent objects passed as item content. TitleBar
 * places its two children by layout id through a remembered ConstraintSet built by the
 * apply*Constraints helpers.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.fragment.BaseFragment
import com.lj250.bt.utils.AppUtils
import com.lj250.zhaozhi.brivodor.model.SyCheckSysModel
import java.util.UUID

class CheckErrorFragment : BaseFragment() {
    /**
     * viewModels() scopes the view model to the fragment, so its list outlives a recreated view
     * and makeList can run against entries already present.
     */
    val viewModel :CheckErrorViewModel by viewModels()

    /**
     * Removing entries with these ids before adding keeps each id present once, which matters
     * because ids become LazyColumn keys and duplicate keys are rejected; the three entries are
     * appended in this order after any other entries.
     */
    private fun makeList(){
      viewModel.stableFlag.value="设备名称:${Build.BRAND} ${Build.MODEL}"
      viewModel.viewModelList().removeAll { it.id in listOf("checkVersion", "checkCamera", "checkMicrophone") }
      // The version entry is always enabled, so it always counts towards the header score.
      viewModel.viewModelList().add( SyCheckSysModel().run (){
        title = "版本对比"
        id = "checkVersion"
        iconId= R.drawable.sy_version_compare_ic
        content = "当前版本:${AppUtils.getVersionName()}"
        changeEnable(true)
        this
      })


      viewModel.viewModelList().add( SyCheckSysModel().run (){
        title = "摄像头"
        id = "checkCamera"
        // Permission is read only when makeList runs, so a grant made later shows only after
        // makeList runs again.
        val isPassChecked = ContextCompat.checkSelfPermission(requireContext(),
          Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        btnContent=if (isPassChecked) "已授权" else "未授权"
        iconId= R.drawable.sy_camera_ic
        changeEnable(isPassChecked)
        this
      })



      viewModel.viewModelList().add( SyCheckSysModel().run (){
        title = "麦克风"
        id = "checkMicrophone"
        // Same as the camera entry, for RECORD_AUDIO.
        val isPassChecked = ContextCompat.checkSelfPermission(requireContext(),
          Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        btnContent = if (isPassChecked) "已授权" else "未授权"
        changeEnable(isPassChecked)
        iconId= R.drawable.sy_microphone_ic

        this
      })



    }


  @Composable
  private fun showCheckList(viewModel:CheckErrorViewModel) {
    val checkList = viewModel.viewModelList()
    LazyColumn(
      modifier=Modifier.fillMaxWidth().padding(horizontal=15.dp).wrapContentHeight(),
      verticalArrangement=Arrangement.spacedBy(12.dp),
      content=buildCheckList(checkList,viewModel)
    )
  }

  /**
   * Emits one unkeyed header item, then one item per entry keyed by its id; indexes restart at 0
   * in the second items call, so CheckItemContent gets positions in checkList, not overall
   * positions.
   */
  private fun buildCheckList(
    checkList: SnapshotStateList<SyCheckSysModel>,
    state: CheckErrorViewModel,
  ): LazyListScope.() -> Unit = {
    items(
      1,
      itemContent=CheckHeaderContent(state)
    )
    items(
      checkList.size,
      key={ index -> checkItemKey(checkList, index) },
      itemContent=CheckItemContent(checkList)
    )
  }

  // Items without an id fall back to a random key.
  private fun checkItemKey(checkList: SnapshotStateList<SyCheckSysModel>, index: Int): Any {
    return checkList[index].id ?: UUID.randomUUID().toString()
  }

  @Composable
  private fun CheckErrorScreen(){
    Scaffold(
      topBar = { TitleBar() },
    ) { contentPadding ->
      Box(
        modifier=Modifier.padding(contentPadding)
      ){
        showCheckList(viewModel)
      }
    }
  }

  /**
   * These reference names must equal the layoutId strings used in TitleBar, or the children get
   * none of these constraints.
   */
  private fun applyTitleConstraints(cs: ConstraintSetScope) {
    val backBtn = cs.createRefFor("backBtn")
    val titleTv = cs.createRefFor("titleTv")

    cs.constrain(backBtn) { applyBackButtonConstraints(this) }
    cs.constrain(titleTv) { applyTitleTextConstraints(this) }
  }

  /**
   * Linking only the start keeps the button at the start edge.
   */
  private fun applyBackButtonConstraints(c: ConstrainScope) {
    c.apply {
      start.linkTo(parent.start)
      bottom.linkTo(parent.bottom)
    }
  }

  /**
   * Linking all four sides to the parent centres the title both ways in the bar.
   */
  private fun applyTitleTextConstraints(c: ConstrainScope) {
    c.apply {
      bottom.linkTo(parent.bottom)
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
    }
  }


  /**
   * 顶部标题头部区域
   */
  @Composable
  fun TitleBar() {
    // remember keeps one ConstraintSet across recompositions instead of rebuilding it each time.
    val constraints = remember { ConstraintSet { applyTitleConstraints(this) } }

    ConstraintLayout(
      constraintSet = constraints,
      modifier = Modifier.fillMaxWidth().height(87.dp)
    ) {
      Image(
        painter=painterResource(R.drawable.sy_back_arrow_0),
        contentDescription = "",
        modifier=Modifier.layoutId("backBtn").fillMaxHeight().padding(start=10.dp)
      )


      Text(
        text = "检查异常",
        modifier = Modifier.layoutId("titleTv")
      )
    }
  }
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // setContent comes before the data calls; because the list is a state list, the entries added
    // by makeList appear whichever happens first.
    return ComposeView(requireContext()).apply {
      // Dispose the Composition when viewLifecycleOwner is destroyed
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        CheckErrorScreen()
      }
      initData()
      initView()
      addOnClick()
      makeList()
    }
  }

  @Preview(
    backgroundColor = 0xFF100909,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL
  )
  @Composable
  fun Preview(){
    // Uses a newly constructed view model rather than the fragment's, so the preview shows only
    // what that instance holds.
    showCheckList(CheckErrorViewModel())
  }
}
