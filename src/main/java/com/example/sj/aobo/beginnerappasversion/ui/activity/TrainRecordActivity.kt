/*
 * Shows a training-hours record form and lets the current user add a signature and submit the
 * filled form as an image. onCreate binds the views, attaches observers to the view model's
 * LiveData streams and then calls loadRecord. Either record observer fills the personal fields,
 * ticks the licence-type box and, depending on the user type, fills column "1" or column "4" with
 * today's date and Glide-loaded signature and seal images. The same observer sets callback, which
 * later writes the signature bitmap into that column's student view. On submit the code checks
 * that column's images and the signed flag, renders tableLayout to a bitmap and passes it to the
 * view model.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord2
import com.example.sj.aobo.beginnerappasversion.viewmodel.TrainRecordViewModel
import com.bumptech.glide.Glide as ImageLoader
import timber.log.Timber
import app.util.AppUtils
import java.util.Date
import java.util.Locale

class TrainRecordActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code for SignatureActivity; onActivityResult acts only on results carrying this
         * code.
         */
        const val SignatureActivityRequestCode = 0xae
    }

    /**
     * The view model is created lazily on the first getViewModel() call and is scoped to this
     * activity, so every observer and click handler shares one instance.
     */
    private val viewModelDelegate = viewModels<TrainRecordViewModel>()
    private fun getViewModel() = viewModelDelegate.value

    private var nameView: TextView? = null
    private var sexView: TextView? = null
    private var idView: TextView? = null
    private var dateView: TextView? = null
    private var avatarView: ImageView? = null
    private var locationView: TextView? = null
    private var phoneView: TextView? = null
    //对勾列表值
    private var sate1View: TextView? = null
    //学员日期
    private var student1DateView: TextView? = null
    //教练员日期
    private var teacher1DateView: TextView? = null
    //考核员日期
    private var checker1DateView: TextView? = null
    //培训机构日期
    private var organ1DateView: TextView? = null
    //签名区域
    private var studentSigView: ImageView? = null

    private var sate4View: TextView? = null
    //学员日期
    private var student4DateView: TextView? = null
    //教练员日期
    private var teacher4DateView: TextView? = null
    //考核员日期
    private var checker4DateView: TextView? = null
    //培训机构日期
    private var organ4DateView: TextView? = null
    //签名区域
    private var studentSig4View: ImageView? = null
    /**
     * Root of the form; onSubmitClick draws exactly this view into the submitted bitmap.
     */
    private var tableLayout: LinearLayout? = null

    /**
     * Coach, auditor, organisation-signature and seal images for column 1, loaded from the
     * record's URLs; onSubmitClick treats a null drawable as not yet loaded.
     */
    private var teacherSig1View: ImageView? = null
    private var checkerSig1View: ImageView? = null
    private var organSig1View: ImageView? = null
    private var organ1View: ImageView? = null
    private var teacherSig4View: ImageView? = null
    private var checkerSig4View: ImageView? = null
    private var organSig4View: ImageView? = null
    private var organ4View: ImageView? = null

    /**
     * Becomes true only when SignatureActivity returns RESULT_OK, and nothing in this class sets
     * it back to false.
     */
    private var signed: Boolean = false
    /**
     * Null until a record observer chooses column 1 or 4, so a signature returned before the
     * record arrives sets signed but is not shown in any view.
     */
    private var callback: ((Bitmap) -> Unit)? = null
    /**
     * Holds the user type taken from the TrainRecord response.
     */
    private var userType: String? = null

    private fun onSignatureClick(view: View) {
        val intent = Intent(this, SignatureActivity::class.java)
        startActivityForResult(intent, SignatureActivityRequestCode)
    }

    /**
     * Validates the column that matches the current user's type, then the signed flag, and submits
     * only if both checks pass; each failed check shows a toast and returns.
     */
    private fun onSubmitClick(view: View) {

        //检查属性中选中的类型就是哪一栏
        when (getViewModel().currentUser()!!.getUserType()) {
            "A1" -> {
                // A null drawable means Glide has not yet set this image, either because the load
                // is still running or because it failed.
                if (teacherSig1View!!.drawable == null) {
                    AppUtils.showToast("教练员签名不能为空，请等待加载完成或者重新签名")
                    return
                }

                if (checkerSig1View!!.drawable == null) {
                    AppUtils.showToast("考核员签名不能为空，请等待加载完成或者重新签名")
                    return
                }

                if (organSig1View!!.drawable == null) {
                    AppUtils.showToast("培训机构签名不能为空，请等待加载完成或者重新签名")
                    return
                }

                if (organ1View!!.drawable == null) {
                    AppUtils.showToast("培训机构盖章不能为空，请等待加载完成或者重新签名")
                    return
                }
            }
            "A4" -> {
                if (teacherSig4View!!.drawable == null) {
                    AppUtils.showToast("教练员签名不能为空，请等待加载完成或者重新签名")
                    return
                }

                if (checkerSig4View!!.drawable == null) {
                    AppUtils.showToast("考核员签名不能为空，请等待加载完成或者重新签名")
                    return
                }

                if (organSig4View!!.drawable == null) {
                    AppUtils.showToast("培训机构签名不能为空，请等待加载完成或者重新签名")
                    return
                }

                if (organ4View!!.drawable == null) {
                    AppUtils.showToast("培训机构盖章不能为空，请等待加载完成或者重新签名")
                    return
                }
            }

            else -> {
                // Any user type other than exactly "A1" or "A4" is treated as a failed record
                // load, and the screen is closed.
                Toast.makeText(applicationContext, "获取学时记录失败", Toast.LENGTH_SHORT).show()
                onBackPressed()
                return
            }
        }

        // Checked after the column images, so a missing remote image is reported before a missing
        // student signature.
        if (!signed) {
            AppUtils.showToast("签名不能为空")
            return
        }

        // The layout must already be measured, because createViewBitmap sizes the bitmap from
        // measuredWidth and measuredHeight.
        val bitmap = createViewBitmap(tableLayout!!)
        getViewModel().submit(bitmap)
    }

    /**
     * Draws v onto a new bitmap of v's measured size. A view that has not been measured has width
     * or height 0, and Bitmap.createBitmap then throws IllegalArgumentException.
     */
    private fun createViewBitmap(v: View) : Bitmap {
        val w = v.measuredWidth
        val h = v.measuredHeight
        Timber.d("copyByCanvas: width=%d,height=%d", w, h)
        // RGB_565 uses 2 bytes per pixel and has no alpha channel. A 1080×2000 view therefore
        // needs about 4.3 MB, and transparent areas come out opaque.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val start = System.currentTimeMillis()
        v.draw(canvas)
        val cost = System.currentTimeMillis() - start
        Timber.d("cost->%d ms", cost)
        canvas.save()
        return bitmap
    }

    /**
     * Only ever checks a box and never unchecks one. An unknown type leaves every box as it was,
     * and calling again with a different type leaves both boxes checked.
     */
    private fun checkTypeBox(type: String) {
        when (type) {
            "M"->{
                findViewById<CheckedTextView>(R.id.cb_m).isChecked = true
            }
            "N"->{
                findViewById<CheckedTextView>(R.id.cb_n).isChecked = true
            }
            "P"->{
                findViewById<CheckedTextView>(R.id.cb_p).isChecked = true
            }
            "B1"->{
                findViewById<CheckedTextView>(R.id.cb_b1).isChecked = true
            }
            "B2"->{
                findViewById<CheckedTextView>(R.id.cb_b2).isChecked = true
            }
            "D"->{
                findViewById<CheckedTextView>(R.id.cb_d).isChecked = true
            }
            "E"->{
                findViewById<CheckedTextView>(R.id.cb_e).isChecked = true
            }
            "F"->{
                findViewById<CheckedTextView>(R.id.cb_f).isChecked = true
            }
            "A1"->{
                findViewById<CheckedTextView>(R.id.cb_a1).isChecked = true
            }
            "A2"->{
                findViewById<CheckedTextView>(R.id.cb_a2).isChecked = true
            }
            "A3"->{
                findViewById<CheckedTextView>(R.id.cb_a3).isChecked = true
            }
            "C1"->{
                findViewById<CheckedTextView>(R.id.cb_c1).isChecked = true
            }
            "C2"->{
                findViewById<CheckedTextView>(R.id.cb_c2).isChecked = true
            }
            "C3"->{
                findViewById<CheckedTextView>(R.id.cb_c3).isChecked = true
            }
            "C4"->{
                findViewById<CheckedTextView>(R.id.cb_c4).isChecked = true
            }
            "C5"->{
                findViewById<CheckedTextView>(R.id.cb_c5).isChecked = true
            }
        }
    }

    /**
     * Date.getYear counts years from 1900 and getMonth is zero-based, hence the +1900 and +1.
     * January is month 0 and prints as "1月".
     */
    private fun formatCurrentDate() : String {
        val now = Date()
        return String.format(Locale.CHINA,"%d年%d月%d日",now.year + 1900, now.month + 1, now.date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById call, because the views come from this layout.
        setContentView(R.layout.activity_train_record)

        val signatureBut = findViewById<View>(R.id.btn_signature)
        val submitBut = findViewById<View>(R.id.btn_submit)
        teacherSig1View = findViewById(R.id.iv_teacher_sig1)
        checkerSig1View = findViewById(R.id.iv_checker_sig1)
        organSig1View = findViewById(R.id.iv_organ_sig1)
        organ1View = findViewById(R.id.iv_organ1)

        teacherSig4View = findViewById(R.id.iv_teacher_sig4)
        checkerSig4View = findViewById(R.id.iv_checker_sig4)
        organSig4View = findViewById(R.id.iv_organ_sig4)
        organ4View = findViewById(R.id.iv_organ4)

        teacherSig1View = this.findViewById(R.id.iv_teacher_sig1)
        teacherSig1View = this.findViewById(R.id.iv_teacher_sig1)
        teacherSig1View = this.findViewById(R.id.iv_teacher_sig1)

        tableLayout = findViewById(R.id.ll_table)
        nameView = findViewById(R.id.tv_name)
        sexView = findViewById(R.id.tv_sex)
        idView = findViewById(R.id.tv_id)
        dateView = findViewById(R.id.tv_date)
        avatarView = findViewById(R.id.iv_avatar)
        locationView = findViewById(R.id.tv_location)
        phoneView = findViewById(R.id.tv_phone)
        sate1View = findViewById(R.id.tv_sate1)
        student1DateView = findViewById(R.id.tv_student_date1)
        teacher1DateView = findViewById(R.id.tv_teacher_date1)
        checker1DateView = findViewById(R.id.tv_checker_date1)
        organ1DateView = findViewById(R.id.tv_organ_date1)
        studentSigView = findViewById(R.id.iv_student_sig1)

        sate4View = findViewById(R.id.tv_sate4)
        student4DateView = findViewById(R.id.tv_student_date4)
        teacher4DateView = findViewById(R.id.tv_teacher_date4)
        checker4DateView = findViewById(R.id.tv_checker_date4)
        organ4DateView = findViewById(R.id.tv_organ_date4)
        studentSig4View = findViewById(R.id.iv_student_sig4)

        // Both handlers take the clicked View only to match the OnClickListener signature; neither
        // uses it.
        signatureBut.setOnClickListener(this::onSignatureClick)
        submitBut.setOnClickListener(this::onSubmitClick)

        // Handles the Resp2 form of the record. A failure, or a success with null data, toasts the
        // server message and closes the screen. The message is force-unwrapped, so a null message
        // throws.
        getViewModel().getRecordLiveData().observe(this, Observer<Resp2<TrainRecord2>> {resp ->
            if (resp.isSuccess()) {
                if (resp.data == null) {
                    Toast.makeText(applicationContext, resp.message!!, Toast.LENGTH_SHORT).show()
                    onBackPressed()
                }
                else {
                    val timeNow = formatCurrentDate()
                    nameView!!.text = resp.data!!.getRealName()
                    sexView!!.text = resp.data!!.sex
                    idView!!.text = resp.data!!.idNumber
                    dateView!!.text = resp.data!!.applyDate
                    // Skips the avatar when the Base64 photo is null or empty.
                    // BitmapFactory.decodeByteArray returns null for bytes that are not a
                    // decodable image, and Glide is then given null.
                    if (resp.data!!.headPhotoBase64 != null && resp.data!!.headPhotoBase64!!.isNotEmpty()) {
                        val decodedString = Base64.decode(resp.data!!.headPhotoBase64, Base64.DEFAULT)
                        Glide.with(this).load(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)).into(avatarView!!)
                    }
                    locationView!!.text = resp.data!!.linkAddress
                    phoneView!!.text = resp.data!!.linkPhone

                    //设置类型
                    checkTypeBox(resp.data!!.driverType!!)
                    // Removes every ASCII letter from the user type, so "A1" becomes "1" and "A4"
                    // becomes "4". Any other result leaves both columns unfilled and callback
                    // null.
                    val userType = getViewModel().currentUser()!!.getUserType().replace("[A-Za-z]".toRegex(), "")
                    if (userType == "1") {
                        this.sate1View!!.text = "学时完成"
                        this.student1DateView!!.text = timeNow
                        this.teacher1DateView!!.text = timeNow
                        this.checker1DateView!!.text = timeNow
                        this.organ1DateView!!.text = timeNow
                        Glide.with(this).load(resp.data!!.coachSignUrl).into(teacherSig1View!!)
                        Glide.with(this).load(resp.data!!.auditorSignUrl).into(checkerSig1View!!)
                        Glide.with(this).load(resp.data!!.schoolAdminSignUrl).into(organSig1View!!)
                        Glide.with(this).load(resp.data!!.schoolSignUrl).into(organ1View!!)
                        // Binds the signature target to column 1; onActivityResult invokes this
                        // with the view model's signature bitmap.
                        callback = {
                            this.studentSigView!!.setImageBitmap(it)
                        }
                    } else if (userType == "4") {
                        this.sate4View!!.text = "学时完成"
                        this.student4DateView!!.text = timeNow
                        this.teacher4DateView!!.text = timeNow
                        this.checker4DateView!!.text = timeNow
                        this.organ4DateView!!.text = timeNow
                        Glide.with(this).load(resp.data!!.coachSignUrl).into(teacherSig4View!!)
                        Glide.with(this).load(resp.data!!.auditorSignUrl).into(checkerSig4View!!)
                        Glide.with(this).load(resp.data!!.schoolAdminSignUrl).into(organSig4View!!)
                        Glide.with(this).load(resp.data!!.schoolSignUrl).into(organ4View!!)
                        callback = {
                            this.studentSig4View!!.setImageBitmap(it)
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, resp.message!!, Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
        })
        // Always shows resMsg, but closes the screen only when the submission succeeded.
        getViewModel().getSubmitLiveData().observe(this, Observer<Resp<Any>> {
            Toast.makeText(applicationContext, it.resMsg, Toast.LENGTH_SHORT).show()
            if (it.isSuccess()) {
                onBackPressed()
            }
        })

        // A successful upload hands the returned URL back to the view model through setSignUrl. A
        // failure only shows the message, and the screen stays open.
        getViewModel().getUploadUrlLiveData().observe(this, Observer<Resp2<String>> {
            if (it.isSuccess()) {
                getViewModel().setSignUrl(it.data!!)
            }
            else {
                AppUtils.showToast(it.message!!)
            }
        })

        // A successful audit asks the view model to reload the record, which runs through the
        // record observers again and refills the form.
        getViewModel().getAuditLiveData().observe(this, Observer<Resp2<String>> {
            if (it.isSuccess()) {
                getViewModel().reloadRecord()
            }
            else {
                AppUtils.showToast(it.message!!)
            }
        })

        // Closes the screen on success; on failure only shows the message.
        getViewModel().getCloseLiveData().observe(this, Observer<Resp2<String>> {
            if (it.isSuccess()) {
                onBackPressed()
            }
            else {
                AppUtils.showToast(it.message!!)
            }
        })

        // Handles the TrainRecord form of the record. It fills the same views as the Resp2
        // observer, using this entity's field names, and any failure shows a fixed toast and
        // closes the screen.
        getViewModel().getTrainRecordLiveData().observe(this, Observer<Resp<TrainRecord>> {
            if (it.isSuccess()) {
                if (it.result == null) {
                    Toast.makeText(applicationContext, "获取学时记录失败", Toast.LENGTH_SHORT).show()
                    onBackPressed()
                }
                else {
                    val timeNow = formatCurrentDate()
                    nameView!!.text = it.result!!.username
                    sexView!!.text = it.result!!.sex
                    idView!!.text = it.result!!.sfzmhm
                    // Formats createDate the same way formatCurrentDate formats today, with the
                    // year offset by 1900 and the month shifted from zero-based.
                    dateView!!.text = String.format(Locale.CHINA,"%d年%d月%d日", it.result!!.createDate.year + 1900, it.result!!.createDate.month + 1, it.result!!.createDate.date)
                    ImageLoader.with(this).load(it.result!!.personalPhotoPath).into(avatarView!!)
                    locationView!!.text = it.result!!.zsdz
                    phoneView!!.text = it.result!!.lxdh

                    //设置类型
                    checkTypeBox(it.result!!.zjcx)
                    userType = it.result!!.userType
                    // Unlike the Resp2 observer, this one matches the full type exactly, so only
                    // "A1" or "A4" fills a column and sets callback.
                    when (it.result!!.userType) {
                        "A1"->{
                            this.sate1View!!.text = "学时完成"
                            this.student1DateView!!.text = timeNow
                            this.teacher1DateView!!.text = timeNow
                            this.checker1DateView!!.text = timeNow
                            this.organ1DateView!!.text = timeNow
                            ImageLoader.with(this).load(it.result!!.coachPath).into(teacherSig1View!!)
                            ImageLoader.with(this).load(it.result!!.shyPath).into(checkerSig1View!!)
                            ImageLoader.with(this).load(it.result!!.legalPath).into(organSig1View!!)
                            ImageLoader.with(this).load(it.result!!.shoolPath).into(organ1View!!)
                            callback = {
                                this.studentSigView!!.setImageBitmap(it)
                            }
                        }
                        "A4"->{
                            this.sate4View!!.text = "学时完成"
                            this.student4DateView!!.text = timeNow
                            this.teacher4DateView!!.text = timeNow
                            this.checker4DateView!!.text = timeNow
                            this.organ4DateView!!.text = timeNow
                            ImageLoader.with(this).load(it.result!!.coachPath).into(teacherSig4View!!)
                            ImageLoader.with(this).load(it.result!!.shyPath).into(checkerSig4View!!)
                            ImageLoader.with(this).load(it.result!!.legalPath).into(organSig4View!!)
                            ImageLoader.with(this).load(it.result!!.shoolPath).into(organ4View!!)
                            callback = {
                                this.studentSig4View!!.setImageBitmap(it)
                            }
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, "获取学时记录失败", Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
        })

        // Called last, after every observer is attached, so the record result reaches the
        // observers above.
        getViewModel().loadRecord()
    }

    /**
     * Acts only on the signature request code with RESULT_OK. The bitmap comes from the view model
     * rather than from the result Intent. signed is set even if callback is still null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SignatureActivityRequestCode && resultCode == Activity.RESULT_OK) {
            this.signed = true
            callback?.invoke(getViewModel().getSignatureBitmap())
        }
    }
}
