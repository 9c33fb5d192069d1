/*
 * Shows a Compose form for reporting a video or a user: it loads feedback types from the server
 * into a state list, lets the user pick one type, attach images and write content, then submits.
 * ComplaintFragment reads its arguments once in onCreateView and keeps the request being built in
 * one MutableState of ReAddFeedBack, which ComplaintContent edits as the user types and taps. The
 * onSubmit lambda runs validation, the optional image upload and the post. When there are images,
 * ImagePicker.upload runs first, and only the URIs it returns are copied into img before
 * postFeedback sends the request. ComplaintTypeListCallback fills the shared type list when the
 * fetch succeeds.
 */
package com.lj250.zhaozhi.syhome.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.manager.ImagePicker
import com.lj250.zhaozhi.syhome.models.request.ReAddFeedBack
import com.lj250.zhaozhi.syhome.views.PhotoWall
import com.tencent.qgame.playerproj.player.FileUtil
import widgets.TopBar

/**
 * Draws one feedback type as a rounded tile whose colors swap with the selected flag. A selected
 * type gets the sy_global background with white text, and an unselected one gets a white
 * background with sy_global text.
 */
@Composable
fun ComplaintItem(data: ComplaintType, modifier: Modifier) {
    Box(
        modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (data.selected) colorResource(id = R.color.sy_global) else colorResource(id = R.color.white)),
        contentAlignment = Alignment.Center){
        Text(
            text = data.title,
            style = TextStyle(
                color = if (data.selected) Color.White else colorResource(id = R.color.sy_global)
            )
        )
    }
}

class ComplaintFragment : SyBaseFragment() {

    companion object {
        const val ARG_REPORT_ID = "reportId"
        const val ARG_VIDEO_TITLE = "videoTitle"
        const val ARG_VIDEO_BIZ_ID = "videoBizId"

        /**
         * Packs the optional values into a Bundle. A null reportId or videoTitle is stored as a
         * null string, while a null videoBizId leaves its key out entirely so that onCreateView
         * can tell it is absent.
         */
        fun newInstance(
            reportId: String? = null,
            videoTitle: String? = null,
            videoBizId: Long? = null
        ): ComplaintFragment {
            return ComplaintFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REPORT_ID, reportId)
                    putString(ARG_VIDEO_TITLE, videoTitle)
                    videoBizId?.let { putLong(ARG_VIDEO_BIZ_ID, it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getString with a default returns the default both when the key is missing and when
        // newInstance stored null, and the elvis covers a null arguments Bundle, so reportId is
        // never null here.
        val reportId = arguments?.getString(ARG_REPORT_ID, "") ?: ""
        val videoTitle = arguments?.getString(ARG_VIDEO_TITLE)
        // -1 marks a missing key. For example, newInstance(reportId = "u1") never puts videoBizId,
        // so getLong returns -1 and takeIf turns it into null. A stored id of -1 also becomes
        // null.
        val bizId = arguments?.getLong(ARG_VIDEO_BIZ_ID, -1)?.takeIf { it != -1L }

        return ComposeView(requireContext()).apply {
            setContent {
                // remember keeps one request object across recompositions. It starts with the
                // reporter code and the video id, and it collects typeId, content and img as the
                // user fills the form.
                val feedbackState = remember {
                    mutableStateOf(
                        ReAddFeedBack(
                            userCode = reportId,
                            id = bizId
                        )
                    )
                }

                // Starts empty and is filled in place by ComplaintTypeListCallback, so the type
                // row recomposes when the server answers.
                val complaintTypeList = remember { mutableStateListOf<ComplaintType>() }

                ComplaintContent(
                    feedbackState = feedbackState,
                    types = complaintTypeList,
                    videoTitle = videoTitle,
                    bizId = bizId,
                    onSubmit = { images ->
                        dismissDialog2()
                        if (images.size > 3) {
                            // Checks run in this order: more than three images first, then empty
                            // content. Each failure shows a toast, calls finishRefresh and returns
                            // before any network call.
                            ToastUtils.showShortMessage(hostActivity, "最多只能上传3张图片")
                            finishRefresh()
                            return@ComplaintContent
                        }

                        if (feedbackState.value.content.isNullOrEmpty()) {
                            // Content is required even though the type and the images are
                            // optional, and both null and empty content fail here.
                            ToastUtils.showShortMessage(hostActivity, "内容不能为空")
                            finishRefresh()
                            return@ComplaintContent
                        }

                        Log.d("complaint", feedbackState.value.toString())

                        if (images.isEmpty()) {
                            // With no images the request is posted at once, and img keeps whatever
                            // value the request already had.
                            postFeedback(feedbackState.value)
                            return@ComplaintContent
                        }

                        val uploadFiles = images.map {
                            // Each URI becomes an absolute file path. A URI that FileUtil cannot
                            // turn into a file becomes an empty path, so the path list keeps the
                            // same length as images.
                            FileUtil.uriToFile(hostActivity, it)?.absolutePath.orEmpty()
                        }

                        ImagePicker.upload(activity, uploadFiles) { uploadedUris ->
                            feedbackState.value = feedbackState.value.copy(img = uploadedUris!!)
                            // Posting waits for the upload callback, so the request carries the
                            // URIs returned by the upload in img rather than the local paths.
                            postFeedback(feedbackState.value)
                        }
                    }
                )

                loadComplaintTypes(complaintTypeList)
            }
        }
    }

    /**
     * Requires presenter to be an ApiRequestRepository, because the cast throws otherwise. Only
     * the callback's onSuccess changes the list, by clearing and refilling it.
     */
    private fun loadComplaintTypes(list: SnapshotStateList<ComplaintType>) {
        (presenter as ApiRequestRepository).fetchComplaintTypes(
            ComplaintTypeListCallback(list)
        )
    }

    /**
     * Sends the finished request. On success it shows "反馈成功" (feedback succeeded) and closes the
     * enclosing dialog, and onFinish hands off to finishRefresh.
     */
    private fun postFeedback(back: ReAddFeedBack) {
        (presenter as ApiRequestRepository).addFeedback(back, object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, message: String?, code: Int) {
                ToastUtils.showShortMessage(hostActivity, "反馈成功")
                // requireParentFragment throws IllegalStateException when this fragment has no
                // parent fragment. runCatching swallows that, and the dismiss happens only when
                // the parent is a DialogFragment.
                runCatching { (requireParentFragment() as? DialogFragment)?.dismiss() }
            }

            override fun onFinish() {
                super.onFinish()
                finishRefresh()
            }
        })
    }

    /**
     * Talks to no network itself: it only edits feedbackState, types and its own imageList, and it
     * hands imageList to onSubmit when the button is pressed. With onSubmit null, the button does
     * nothing.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ComplaintContent(
        feedbackState: MutableState<ReAddFeedBack>,
        types: SnapshotStateList<ComplaintType>,
        videoTitle: String? = null,
        bizId: Long? = null,
        onSubmit: ((List<Uri>) -> Unit)? = null
    ) {
        val activity = LocalContext.current as? android.app.Activity
        // Read from the request, so the header shows the reporter code the fragment seeded.
        val userCode = feedbackState.value.userCode
        // Holds the images chosen on PhotoWall. remember keeps it across recompositions, and this
        // live list is what gets passed to onSubmit.
        val imageList = remember { mutableStateListOf<Uri>() }

        Column {
            TopBar(
                Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(Color.White)
            ) {
            }

            Spacer(modifier = Modifier.height(5.dp))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 5.dp)
            ) {
                // 顶部视频或举报人信息
                when {
                    // The video header wins: when bizId is set, the video title shows even if a
                    // reporter code is also present, and a null title prints as empty. With
                    // neither value, no header line is drawn.
                    bizId != null -> Text("要举报的视频：${videoTitle.orEmpty()}", fontSize = 18.sp)
                    !userCode.isNullOrEmpty() -> Text("要举报人ID:$userCode", fontSize = 18.sp)
                }

                Spacer(modifier = Modifier.height(5.dp))
                Text("请选择反馈类型")
                Spacer(modifier = Modifier.height(5.dp))

                // 反馈类型选择
                FlowRow(maxItemsInEachRow = 3) {
                    // maxItemsInEachRow = 3 together with weight(1f) splits each row among its
                    // items. With 5 types, the first row holds three tiles of a third width each
                    // and the second holds two tiles of half width.
                    types.forEachIndexed { index, type ->
                        ComplaintItem(
                            data = type,
                            modifier = Modifier
                                .height(50.dp)
                                .weight(1f)
                                .padding(5.dp)
                                .clickable {
                                    // Selection is single-choice, so every flag is cleared first.
                                    // The tapped tile's flag is therefore already false when it is
                                    // copied with !type.selected, and the copy is always selected.
                                    // Writing the copy back at index replaces the element, which
                                    // the state list reports to Compose.
                                    types.forEach { it.selected = false }
                                    // find only confirms the typeId is in the list, while the
                                    // write itself uses index. feedbackState.typeId follows the
                                    // last tapped tile.
                                    types.find { it.typeId == type.typeId }?.let {
                                        types[index] = type.copy(selected = !type.selected)
                                        feedbackState.value = feedbackState.value.copy(
                                            typeId = type.typeId
                                        )
                                    }
                                }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                ) {
                    Column(modifier = Modifier.padding(15.dp)) {
                        Text("图片证据（选填，3张)", modifier = Modifier, fontSize = 11.sp)
                        Spacer(modifier = Modifier.height(5.dp))
                        // Each selection from PhotoWall replaces the whole list instead of
                        // appending, so imageList mirrors the wall's current set. The three-image
                        // limit is checked at submit time.
                        PhotoWall(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(120.dp),
                            onSelected = {
                                imageList.clear()
                                imageList.addAll(it)
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                ) {
                    Column(modifier = Modifier.padding(15.dp)) {
                        Text("投诉内容", modifier = Modifier, fontSize = 11.sp)
                        Spacer(modifier = Modifier.height(5.dp))
                        // The field reads from and writes to feedbackState, so content is not held
                        // anywhere else, and each keystroke copies the request with the new text.
                        // All indicator colors are transparent, so the visible outline is the
                        // LightGray border modifier.
                        OutlinedTextField(
                            value = feedbackState.value.content.orEmpty(),
                            onValueChange = {
                                feedbackState.value = feedbackState.value.copy(content = it)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(130.dp)
                                .border(1.dp, Color.LightGray, RoundedCornerShape(6.dp)),
                            shape = RoundedCornerShape(6.dp),
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                disabledContainerColor = Color.White,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                errorIndicatorColor = Color.Transparent
                            )
                        )
                    }
                }

                // Takes the leftover height of the fillMaxSize column, which pushes the submit
                // button to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                Button(
                    onClick = { onSubmit?.invoke(imageList) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.sy_rec_btn)
                    )
                ) {
                    Text("提交")
                }
            }
        }
    }

    /**
     * Updates the list it was given instead of returning data. A null payload on success leaves
     * the list empty.
     */
    class ComplaintTypeListCallback(
        private val list: SnapshotStateList<ComplaintType>
    ) : HttpCallback<List<ComplaintType>>() {
        override fun onSuccess(data: List<ComplaintType>?, message: String?, code: Int) {
            list.clear()
            list.addAll(data ?: emptyList())
        }
    }
}
