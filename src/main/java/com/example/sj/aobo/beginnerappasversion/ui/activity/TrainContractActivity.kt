/*
 * Shows a training contract fetched by the PhotoTrainViewModel, lets the user save a snapshot of
 * the contract table to the device gallery, and reacts to a chain of photo, upload and submit
 * results. onCreate binds the views, registers LiveData observers on the view model's states, then
 * asks it to load the contract; each observer fills views, shows a message or closes the screen. A
 * photo status success triggers an upload, an upload success triggers a certificate submit, and a
 * submit success closes the activity. The save button renders the table view into a bitmap, hands
 * it to saveBitmapToGallery and shows it as a preview that a tap hides. onActivityResult sets a
 * flag and may pass the view model's avatar bitmap to a registered callback.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainContract
import java.util.Date
import java.util.Locale
import app.util.AppUtils
import app.viewmodel.PhotoTrainViewModel

class TrainContractActivity : AppCompatActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes; it is created on first access through getViewModel.
     */
    private val viewModelLazy: Lazy<PhotoTrainViewModel> = viewModels<PhotoTrainViewModel>()
    /**
     * Optional receiver for the avatar bitmap; onActivityResult calls it only when it is non-null.
     */
    private var bitmapCallback: ((Bitmap) -> Unit)? = null
    private var pendingResult: Boolean = false

    /**
     * These view references stay null until onCreate binds them, and the observers and listeners
     * dereference them with !!, so they rely on onCreate having run its findViewById calls first.
     */
    private var agentNameText: TextView? = null
    private var agentLegalPersonText: TextView? = null
    private var agentPhoneText: TextView? = null
    private var complaintPhoneText: TextView? = null
    private var agentAddressText: TextView? = null
    private var studentNameText: TextView? = null
    private var sexText: TextView? = null
    private var studentPhoneText: TextView? = null
    private var idNumberText: TextView? = null
    private var contractDateText: TextView? = null
    private var signDateText: TextView? = null
    private var agentStampImage: ImageView? = null
    private var studentSignImage: ImageView? = null
    private var captureImage: ImageView? = null
    private var tableView: View? = null

    companion object

    private fun getViewModel(): PhotoTrainViewModel {
        return viewModelLazy.value
    }

    /**
     * Date's deprecated getters count years from 1900 and months from zero, so both are shifted: a
     * month field of 11 becomes 12. The spread operator passes the array as the format's varargs,
     * and Locale.CHINA fixes the digit formatting.
     */
    private fun formatTodayDate(): String {
        val now = Date()
        val year = now.year + 1900
        val month = now.month + 1
        val day = now.date
        return String.format(
            Locale.CHINA,
            "%d年%d月%d日",
            *arrayOf(year, month, day)
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setContentView must come before any findViewById, or each lookup returns null.
        setContentView(R.layout.activity_train_contract)
        val saveButton = this.findViewById<View>(R.id.btn_save)
        this.agentNameText = this.findViewById(R.id.tv_text1)
        this.agentLegalPersonText = this.findViewById(R.id.tv_text2)
        this.agentPhoneText = this.findViewById(R.id.tv_text3)
        this.complaintPhoneText = this.findViewById(R.id.tv_text4)
        this.agentAddressText = this.findViewById(R.id.tv_text5)
        this.studentNameText = this.findViewById(R.id.tv_text6)
        this.sexText = this.findViewById(R.id.tv_text7)
        this.studentPhoneText = this.findViewById(R.id.tv_text8)
        this.idNumberText = this.findViewById(R.id.tv_text9)
        this.contractDateText = this.findViewById(R.id.tv_text10)
        this.signDateText = this.findViewById(R.id.tv_text11)
        this.agentStampImage = this.findViewById(R.id.iv_image1)
        this.studentSignImage = this.findViewById(R.id.iv_image2)
        this.captureImage = this.findViewById(R.id.iv_image3)
        this.tableView = this.findViewById(R.id.ll_table)
        // LiveData delivers to these observers only while the activity is at least started, and it
        // drops them when the activity is destroyed.
        val trainState: LiveData<Resp2<TrainContract>> = getViewModel().getTrainContractState()

        trainState.observe(this) { resp ->
            if (resp.isSuccess()) {
                val trainContract = resp.data
                // A successful response without data is handled like a failure: its message is
                // shown and the screen closes. message!! throws if the response carries no
                // message.
                if (trainContract == null) {
                    val message = resp.message!!
                    Toast.makeText(this@TrainContractActivity.applicationContext, message, Toast.LENGTH_SHORT).show()
                    this@TrainContractActivity.onBackPressed()
                } else {
                    // The formatted date is computed but not displayed.
                    this@TrainContractActivity.formatTodayDate()
                    this@TrainContractActivity.agentNameText!!.setText(trainContract.agentName)
                    this@TrainContractActivity.agentLegalPersonText!!.setText(trainContract.agentLegalPersonName)
                    this@TrainContractActivity.agentPhoneText!!.setText(trainContract.agentLinkPhone)
                    this@TrainContractActivity.complaintPhoneText!!.setText(trainContract.complaintCall)
                    this@TrainContractActivity.agentAddressText!!.setText(trainContract.agentAddress)
                    this@TrainContractActivity.studentNameText!!.setText(trainContract.studentName)
                    this@TrainContractActivity.sexText!!.setText(trainContract.sexDesc)
                    this@TrainContractActivity.studentPhoneText!!.setText(trainContract.studentLinkPhone)
                    this@TrainContractActivity.idNumberText!!.setText(trainContract.idNumber)
                    this@TrainContractActivity.contractDateText!!.setText(trainContract.contractDate)
                    // The sign date field is also filled from contractDate, so both fields show
                    // the same value.
                    this@TrainContractActivity.signDateText!!.setText(trainContract.contractDate)
                    // Glide loads each URL asynchronously, bound to this activity's lifecycle.
                    Glide.with(this@TrainContractActivity).load(trainContract.agentStampUrl)
                        .into(this@TrainContractActivity.agentStampImage!!)
                    Glide.with(this@TrainContractActivity).load(trainContract.studentSignUrl)
                        .into(this@TrainContractActivity.studentSignImage!!)
                }
            } else {
                val message = resp.message!!
                Toast.makeText(this@TrainContractActivity.applicationContext, message, Toast.LENGTH_SHORT).show()
                this@TrainContractActivity.onBackPressed()
            }
        }

        this.findViewById<View>(R.id.btn_back).setOnClickListener {
            this@TrainContractActivity.onBackPressed()
        }

        this.captureImage!!.setOnClickListener {
            // Tapping the preview hides it again.
            this@TrainContractActivity.captureImage!!.setVisibility(View.GONE)
        }

        saveButton.setOnClickListener {
            // The bitmap takes the table's current laid-out size, and createBitmap rejects a zero
            // width or height, so this relies on the table having been laid out. At 4 bytes per
            // ARGB_8888 pixel, a 1080 by 2000 table needs 8,640,000 bytes.
            val bitmap = Bitmap.createBitmap(
                this@TrainContractActivity.tableView!!.width,
                this@TrainContractActivity.tableView!!.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // draw renders the table and its children into the bitmap as they appear on screen.
            this@TrainContractActivity.tableView!!.draw(canvas)
            // Saving is best effort; the preview below is shown either way.
            try {
                // Exceptions thrown inside saveBitmapToGallery, other than the
                // FileNotFoundException it handles itself, end up in this catch.
                this@TrainContractActivity.saveBitmapToGallery(bitmap)
            } catch (e: Exception) {
                Toast.makeText(this@TrainContractActivity, "保存失败!", Toast.LENGTH_SHORT).show()
            }
            this@TrainContractActivity.captureImage!!.setImageBitmap(bitmap)
            // The preview is shown whether or not the save succeeded.
            this@TrainContractActivity.captureImage!!.setVisibility(View.VISIBLE)
        }

        val recordState: LiveData<Resp<Any>> = getViewModel().getObjectState()

        // The response message is toasted for every result; only a success closes the screen.
        recordState.observe(this) { resp ->
            Toast.makeText(this@TrainContractActivity.applicationContext, resp.resMsg, Toast.LENGTH_SHORT).show()
            if (resp.isSuccess()) {
                this@TrainContractActivity.onBackPressed()
            }
        }

        val photoStatusState: LiveData<Resp2<String>> = getViewModel().getPhotoStatus()

        // The next three observers form a chain: a successful photo status uploads the returned
        // data, a successful upload submits the certificate, and a successful submit closes the
        // screen. A failing step shows its message and the chain stops there.
        photoStatusState.observe(this) { resp ->
            if (resp.isSuccess()) {
                val viewModel = this@TrainContractActivity.getViewModel()
                val value = resp.data!!
                viewModel.uploadPhoto(value)
            } else {
                val message = resp.message!!
                AppUtils.showMessage(message)
            }
        }

        val uploadState: LiveData<Resp2<String>> = getViewModel().getUploadState()

        uploadState.observe(this) { resp ->
            if (resp.isSuccess()) {
                this@TrainContractActivity.getViewModel().submitCertificate()
            } else {
                val message = resp.message!!
                AppUtils.showMessage(message)
            }
        }

        val submitState: LiveData<Resp2<String>> = getViewModel().getSubmitState()

        submitState.observe(this) { resp ->
            if (resp.isSuccess()) {
                this@TrainContractActivity.onBackPressed()
            } else {
                val message = resp.message!!
                AppUtils.showMessage(message)
            }
        }

        // The load is requested only after all observers are registered.
        getViewModel().loadTrainContract()
    }

    fun saveBitmapToGallery(bitmap: Bitmap) {
        // Below API level 29 the older MediaStore insertImage call is used, which returns the new
        // image's URL as a string; the success toast appears only when that string is non-empty.
        if (Build.VERSION.SDK_INT < 29) {
            val imageUrl: String = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "培训合同", "温州机动车驾驶培训报名合同")
            if (!TextUtils.isEmpty(imageUrl)) {
                Toast.makeText(this, "图片保存成功!" + imageUrl, Toast.LENGTH_SHORT).show()
            }
            return
        }

        // From API 29 on, an empty row is inserted into external images and the bitmap is written
        // to the returned Uri.
        val contentValues = android.content.ContentValues()
        val resolver = contentResolver
        val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            // imageUri!! throws if insert returned null; that exception is not a
            // FileNotFoundException, so it passes up to the caller.
            val openOutputStream: java.io.OutputStream? =
                contentResolver.openOutputStream(imageUri!!, "rw")
            // use closes the stream after compressing, even if compress throws. The bitmap is
            // encoded as JPEG at quality 90, and compress returns false when encoding fails.
            val compressed = openOutputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            if (compressed) {
                Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "保存失败!", Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.io.FileNotFoundException) {
            e.printStackTrace()
            Toast.makeText(this, "保存失败!", Toast.LENGTH_SHORT).show()
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Calling super lets the base activity forward the result to its fragments.
        super.onActivityResult(requestCode, resultCode, intent)
        // Only this request code with a successful result sets pendingResult. The
        // bitmap is handed on only if a callback is registered; otherwise just the flag is set.
        if (requestCode == 174 && resultCode == RESULT_OK) {
            this.pendingResult = true
            val callback = this.bitmapCallback
            if (callback != null) {
                // takeAvatarBitmap is only requested when there is a callback to receive the
                // bitmap.
                callback.invoke(getViewModel().takeAvatarBitmap())
            }
        }
    }
}
