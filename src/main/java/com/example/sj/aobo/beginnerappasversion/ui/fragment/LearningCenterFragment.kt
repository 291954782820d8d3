/*
 * Shows a pull-to-refresh list of videos and gates playback behind camera permission and a
 * view-model check. A video click stores the item in the permission callback and requests camera
 * access, with an explanatory dialog first if access is not yet granted. On grant, the item goes
 * into the shared play intent and the view model records progress. The respondObject observer then
 * starts the player for result, or fetches the download state when stored face data is missing.
 * Returning from the player refreshes the list, which the videoList observer passes to the
 * adapter.
 */
package com.example.sj.aobo.beginnerappasversion.ui.fragment

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.VideoAdapter
import app.util.AppUtils
import timber.log.Timber
import app.util.SpUtils
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2
import com.example.sj.aobo.beginnerappasversion.ui.activity.Play2Activity
import com.example.sj.aobo.beginnerappasversion.viewmodel.TrainingViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LearningCenterFragment : Fragment(), OnRefreshListener,
    VideoAdapter.OnVideoClickListener {
    /**
     * Created on first use in onViewCreated and starts empty; rows arrive later through
     * setVideoList.
     */
    private val adapter by lazy {
        VideoAdapter(
            requireActivity(),
            emptyList()
        )
    }
    /**
     * One intent is reused for every playback; each granted click overwrites its "info" extra, so
     * it carries the last granted video.
     */
    private val playIntent by lazy {
        Intent(requireActivity(), Play2Activity::class.java)
    }
    private val trainingViewModel: TrainingViewModel by activityViewModels()
    /**
     * Must be initialized before cameraPermissionLauncher, which receives it; registering in a
     * field initializer keeps registration before the fragment is created, as the Activity Result
     * API requires.
     */
    private val callback =  Callback()
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)
    private lateinit var refreshLayout: SmartRefreshLayout
    private var isOpenFaceCompare = false

    override fun onVideoClick(videoInfo: VideoInfo2) {
        // Items without a play URL stop here, so the permission flow and callback state are
        // untouched for them.
        if (TextUtils.isEmpty(videoInfo.videoPlayUrl)) {
            AppUtils.showToast("视频源不能为空")
            return
        }
        // Stored before the request because the permission result arrives later and carries only a
        // Boolean.
        callback.videoInfo = videoInfo
        //判断相机权限
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without camera access, the request starts only from the dialog's positive button;
            // with access already granted, the launcher is used anyway and reports the existing
            // grant to the callback.
            AlertDialog.Builder(requireActivity())
                .setTitle("")
                .setMessage("用于人脸比对")
                .setPositiveButton("") { _, _ ->
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
                .show()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        trainingViewModel.fetchVideoList()
        // Ends the spinner after 500 ms whether or not the fetch has finished; the list updates
        // later through the videoList observer.
        refreshLayout.finishRefresh(500)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A failed response shows its message as a toast, or an empty string when the message is
        // null.
        trainingViewModel.videoList.observe(viewLifecycleOwner) { respond ->
            respond?.run {
                if (success) {
                    setVideoList(respond.data?.run { toList() })
                } else {
                    AppUtils.showToast(message ?: "")
                }
            }
        }
        trainingViewModel.resourceString.observe(viewLifecycleOwner) { resp ->
            resp?.run {
                // Results that need login go to the view model's relogin message instead of a
                // toast.
                if (isNeedLogin()) trainingViewModel.showReloginMessage()
                else AppUtils.showToast(resp.resMsg)
            }
        }
        trainingViewModel.respondObject.observe(viewLifecycleOwner){
            Timber.d("", it)
            if (it.success){
                // Playback starts only when both stored values, faceBase64Url and faceBase64, are
                // non-empty; if either is empty, the download state is fetched and the user is
                // asked to retry.
                val isFaceBaseNotEmpty = SpUtils.getDefault().getString("faceBase64Url").isNotEmpty()
                if (isFaceBaseNotEmpty &&
                    SpUtils.getDefault().getString("faceBase64").isNotEmpty()){
                    // Request code 11 is what onActivityResult checks before refreshing the list
                    // after the player closes.
                    startActivityForResult(playIntent,11)
                }else{
                    trainingViewModel.fetchDownloadState()
                    AppUtils.showToast("正在保存数据，请稍后再试")
                }
            }else{
                showAlertDialog(it.message)
            }
        }
    }
        //拍照权限
        private inner class Callback(var videoInfo: VideoInfo2? = null) : ActivityResultCallback<Boolean> {
            override fun onActivityResult(result: Boolean) {
                onResult(result)
            }

            /**
             * Playback is not started here; it begins in the respondObject observer. On a grant
             * with no stored video, nothing happens.
             */
            fun onResult(result: Boolean) {
                if (result) {
                    videoInfo?.apply {
                        playIntent.putExtra("info",this)
                        trainingViewModel.recordVideoProgress(this)
                    }
                } else {
                    AppUtils.showToast("学习过程中需要进行人脸识别，请开放拍照权限")
                }
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code is accepted, including a cancelled player; only the request code is
        // checked.
        if (11 == requestCode){
            isOpenFaceCompare = true
            // Triggers the layout's refresh, which calls this fragment's onRefresh and refetches
            // the video list.
            refreshLayout.autoRefresh()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_learning_center, container, false)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        // Assigned only here, so onActivityResult relies on the view already having been created.
        refreshLayout = root.findViewById(R.id.refresh_learn)

        recyclerView.setHasFixedSize(true)
        adapter.setOnVideoClickListener(this)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setAdapter(adapter)
        refreshLayout.setNestedScrollingEnabled(false)
        refreshLayout.setOnRefreshListener(this)
    }

    private fun showAlertDialog(message: String?) {
        val alertDialog: Dialog =
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(message ?: "")
                .setTitle("")
                .setPositiveButton("", null)
                .create()
        alertDialog.show()
    }

    /**
     * 显示视频列表
     */
    private fun setVideoList(videoList: List<VideoInfo2>?) {
        videoList?.let {
            // Null or empty lists are ignored, so an empty successful response leaves the
            // previously shown videos in place.
            if (it.isNotEmpty()) {
                adapter.setVideos(videoList)
            }
        }
    }
}
