/*
 * Collects a learner's enrollment details through text fields and dropdowns, checks them, and
 * hands them to EnrollViewModel.register. Dropdown adapters start empty, except pay type and sex,
 * and are filled when the view model's LiveData lists arrive. Each pick is kept as a position
 * index that submitRegistration turns back into an Item id. The face photo and the address come
 * back from CameraActivity and AddressActivity through result launchers. Once the enrollment
 * result arrives, the screen either opens a payment QR screen or returns an id to its caller, and
 * finishes.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Item
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.bumptech.glide.Glide
import app.util.ToastUtils
import java.io.File
import base.BaseActivity
import text.ActivityLinkSpan
import app.viewmodel.EnrollViewModel

/**
 * Views are bound in onCreate before setupViews runs, because every listener and observer there
 * reads the lateinit fields below.
 */
class RegisterActivity : BaseActivity() {
    /**
     * Each index holds the dropdown position last tapped, with -1 meaning nothing chosen yet.
     * submitRegistration blocks on -1 and otherwise uses the index with getItem on the matching
     * adapter.
     */
    private var idTypeIndex: Int = -1
    private var learnTypeIndex: Int = -1
    private var payTypeIndex: Int = -1
    private var schoolIndex: Int = -1
    private var carTypeIndex: Int = -1
    /**
     * The position in deptAdapter, filled from the schoolLocations list.
     */
    private var siteIndex: Int = -1
    private var sexIndex: Int = -1

    private lateinit var avatarView: ImageView
    private lateinit var nameView: TextView
    private lateinit var idNoView: TextView
    private lateinit var phoneView: TextView
    private lateinit var passwordView: TextView
    private lateinit var confirmView: TextView
    private lateinit var addressView: TextView
    private lateinit var addressLayout: TextInputLayout
    private lateinit var takePhotoButton: MaterialButton
    private lateinit var submitButton: MaterialButton
    private lateinit var agreementCheckBox: CheckBox

    /**
     * The lists from the view model are appended with addAll on each successful emission, so
     * entries are added rather than replaced.
     */
    private val idTypeAdapter: ArrayAdapter<Item> by lazy {
        ArrayAdapter<Item>(this, android.R.layout.simple_spinner_item, ArrayList()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }
    private val learnTypeAdapter: ArrayAdapter<Item> by lazy {
        ArrayAdapter<Item>(this, android.R.layout.simple_spinner_item, ArrayList()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }
    private val schoolAdapter: ArrayAdapter<Item> by lazy {
        ArrayAdapter<Item>(this, android.R.layout.simple_spinner_item, ArrayList()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    private val carTypeAdapter: ArrayAdapter<Item> by lazy {
        ArrayAdapter<Item>(this, android.R.layout.simple_spinner_item, ArrayList()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    /**
     * Fixed choices. Position 0 carries id "2" and position 1 carries id "1". submitRegistration
     * converts the chosen id with toInt, so picking the first entry sends 2.
     */
    private val payTypeAdapter: ArrayAdapter<Item> by lazy {
        ArrayAdapter(
            this, android.R.layout.simple_spinner_item,
            arrayListOf(Item("2", "资金监管冻结"), Item("1", "驾校自主缴费"))
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    private val deptAdapter: ArrayAdapter<Item> by lazy {
        ArrayAdapter<Item>(this, android.R.layout.simple_spinner_item, ArrayList()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    /**
     * Set only by cameraLauncher. It stays null until a photo comes back, and submitRegistration
     * passes it on as it is.
     */
    private var avatarFile: File? = null

    /**
     * Fixed choices: position 0 has id "1" and position 1 has id "2".
     */
    private val sexAdapter: ArrayAdapter<Item> by lazy {
        ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayListOf(Item("1", "男"), Item("2", "女")))
            .apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
    }


    /**
     * Shown and dismissed by the viewModel.flag observer. It cannot be cancelled by touch or back,
     * so the form stays covered while the flag is true. lifecycleOwner ties it to this activity.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog(this)
            .customView(R.layout.loading)
            .maxWidth(R.dimen.loadingDialog)
            .cornerRadius(res = R.dimen.dp16)
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .lifecycleOwner(this)
    }


    /**
     * Returns the first value of the pair under "id" with RESULT_OK to whoever started this
     * screen. The second value is not sent.
     */
    private fun finishWithPayment(pair: Pair<String, String?>) {
        val intent = Intent()
        intent.putExtra("id", pair.first)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Sends the current address text as "addr" so the picker can start from it. addressLauncher
     * writes the returned "addr" back into the field.
     */
    private fun openAddressPicker() {
        val intent = Intent(this, AddressActivity::class.java)
        intent.putExtra("addr", addressView.text.toString())
        addressLauncher.launch(intent)
    }

    /**
     * Offsets count UTF-16 chars in the appended text: 7..13 covers the first bracketed title
     * (chars 7 to 12) and 14..20 covers the second (chars 14 to 19). Changing the wording means
     * changing these offsets.
     */
    private fun setAgreementText(cb: TextView) {
        val ssb = SpannableStringBuilder()

        ssb.append("我已阅读并同意《用户协议》与《隐私政策》")

        val userProtocolClickable = ActivityLinkSpan(this, ContractActivity::class.java)

        ssb.setSpan(userProtocolClickable, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyClickable = ActivityLinkSpan(this, PrivacyActivity::class.java)

        ssb.setSpan(privacyClickable, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, and
        // tapping a title would only toggle the checkbox.
        cb.movementMethod = LinkMovementMethod.getInstance()
        cb.text = ssb
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns, so only one message
     * appears per tap. The agreement box is checked last, after every field has passed.
     */
    private fun submitRegistration() {
        val name = nameView.text.toString().trim()
        if (name.isBlank()) {
            ToastUtils.show("请输入姓名")
            return
        }
        if (idTypeIndex == -1) {
            ToastUtils.show("请选择证件类型")
            return
        }
        val idNo = idNoView.text.toString().trim()
        if (idNo.isBlank()) {
            ToastUtils.show("请输入正确的证件号码")
            return
        }

        val phone = phoneView.text.toString().trim()
        // The phone must be exactly 11 characters after trimming. For example, "138 0000 0000"
        // trims to 13 chars and is rejected.
        if (phone.isBlank() || phone.length != 11) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        val oldPwd = passwordView.text.toString().trim()
        if (oldPwd.isBlank()) {
            ToastUtils.show("请输入8-12位密码")
            return
        }

        // The range is inclusive: 7 chars is rejected, and both 8 and 12 pass.
        if (oldPwd.length !in 8..12) {
            ToastUtils.show("请输入8-12位密码")
            return
        }

        val newPwd = confirmView.text.toString().trim()
        // Both fields are trimmed before comparison, so values that differ only in leading or
        // trailing spaces count as equal.
        if (newPwd != oldPwd) {
            ToastUtils.show("确认密码与原密码不一致")
            return
        }

        val address = addressView.text.toString().trim()
        if (address.isBlank()) {
            ToastUtils.show("请输入地址")
            return
        }

        if (carTypeIndex == -1) {
            ToastUtils.show("请选择准驾车型")
            return
        }

        if (schoolIndex == -1) {
            ToastUtils.show("请选择驾校")
            return
        }

        if (siteIndex == -1) {
            ToastUtils.show("请选择教学点")
            return
        }

        if (learnTypeIndex == -1) {
            ToastUtils.show("请选择学习类型")
            return
        }


        if (payTypeIndex == -1) {
            ToastUtils.show("请选择缴费类型")
            return
        }

        if (sexIndex == -1) {
            ToastUtils.show("请选择性别")
            return
        }

        // No check is made here, so registration can go ahead with a null avatar.
        val avatar = avatarFile

        if (!agreementCheckBox.isChecked) {
            ToastUtils.show("您需要同意隐私协议才能注册")
            return
        }

        // Each index is already known to be non -1 here. Ids are read from the adapters at submit
        // time, so they match what the dropdowns currently hold.
        viewModel.register(
            idNo,
            idTypeAdapter.getItem(idTypeIndex)!!.id,
            name,
            sexAdapter.getItem(sexIndex)!!.id,
            phone,
            address,
            carTypeAdapter.getItem(carTypeIndex)!!.id,
            payTypeAdapter.getItem(payTypeIndex)!!.id.toInt(),
            schoolAdapter.getItem(schoolIndex)!!.id,
            deptAdapter.getItem(siteIndex)!!.id,
            oldPwd,
            learnTypeAdapter.getItem(learnTypeIndex)!!.id,
            avatar,
        )

    }

    private val viewModel: EnrollViewModel by viewModels()


    /**
     * Launchers are created as property initializers so they are registered during construction,
     * before the activity starts. The lambda reads cameraLauncher only when the result arrives, so
     * its later declaration is fine.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // On grant, the camera screen opens straight away, the same as when permission was
                // already held.
                cameraLauncher.launch(Intent(this, CameraActivity::class.java))
            } else {
                // 权限被拒绝，提示用户开启相机权限
                ToastUtils.show("需要上传人脸照，请开放拍照权限")
            }
        }
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The photo comes back as a Serializable "avatar" extra. A missing extra or one
                // that is not a File is ignored and leaves the previous avatar in place.
                result.data?.getSerializableExtra("avatar")?.let {
                    (it as? File)?.let { file ->
                        Glide.with(this).load(file).into(avatarView)
                        // The file is both shown in avatarView and kept for the next submit, so a
                        // retake replaces the earlier photo.
                        avatarFile = file
                    }
                }
            }
        }


    private val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    // If the picker returns no "addr" extra, getStringExtra yields null and the
                    // field ends up empty.
                    addressView.text = it.getStringExtra("addr")

                }
            }
        }

    private val avatarUrl: String =
        "http://storage.example/safetyEducation/image/20241230/19d06e0d5e24ceb7c6c4c91b9217a1ca_979.jpg?Expires=1735530712&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE"

    private fun setupViews() {
        val spType = findViewById<MaterialAutoCompleteTextView>(R.id.sp_id_type)
        val spCarType = findViewById<MaterialAutoCompleteTextView>(R.id.sp_car_type)
        val spSchool = findViewById<MaterialAutoCompleteTextView>(R.id.sp_school_)
        val spDept = findViewById<MaterialAutoCompleteTextView>(R.id.sp_dept_)
        val spClassType = findViewById<MaterialAutoCompleteTextView>(R.id.sp_type_)
        val spPayType = findViewById<MaterialAutoCompleteTextView>(R.id.sp_pay_type)
        val spSex = findViewById<MaterialAutoCompleteTextView>(R.id.sp_sex)

        spType.setAdapter(idTypeAdapter)
        spCarType.setAdapter(carTypeAdapter)
        spSchool.setAdapter(schoolAdapter)
        spDept.setAdapter(deptAdapter)
        spClassType.setAdapter(learnTypeAdapter)
        spPayType.setAdapter(payTypeAdapter)
        spSex.setAdapter(sexAdapter)

        // Each listener stores the tapped position. An index changes only when the user picks an
        // entry, not when the list later grows.
        spType.setOnItemClickListener { _, _, position, _ -> idTypeIndex = position }
        spCarType.setOnItemClickListener { _, _, position, _ -> carTypeIndex = position }
        spSchool.setOnItemClickListener { _, _, position, _ -> schoolIndex = position }
        spDept.setOnItemClickListener { _, _, position, _ -> siteIndex = position }
        spClassType.setOnItemClickListener { _, _, position, _ -> learnTypeIndex = position }
        spPayType.setOnItemClickListener { _, _, position, _ -> payTypeIndex = position }
        spSex.setOnItemClickListener { _, _, position, _ -> sexIndex = position }

        addressView.setOnClickListener { openAddressPicker() }
        // Both the field itself and its end icon open the same picker.
        addressLayout.setEndIconOnClickListener { openAddressPicker() }

        takePhotoButton.setOnClickListener {
            // Without camera permission, an explanation dialog appears first. Only its positive
            // button triggers the system request, and dismissing it does nothing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                AlertDialog.Builder(this)
                    .setTitle("请允许App使用相机权限")
                    .setMessage("用于获取并上传个人照片")
                    .setPositiveButton("确定") { _, _ ->
                        permissionLauncher.launch(android.Manifest.permission.CAMERA)
                    }
                    .show()
            } else {
                cameraLauncher.launch(Intent(this, CameraActivity::class.java))
            }
        }

        submitButton.setOnClickListener { submitRegistration() }


        // true shows the blocking loading dialog and false hides it.
        viewModel.flag.observe(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }

        // A successful reply with a null or empty list shows the same failure toast as an error
        // reply. An error reply uses the server message when it has one.
        viewModel.idNumberTypes.observe(this) {
            if (it.success) {
                it.data?.takeIf { l -> l.isNotEmpty() }?.let { list -> idTypeAdapter.addAll(list) }
                    ?: ToastUtils.show("获取证件类型失败")
            } else ToastUtils.show(it.message ?: "获取证件类型失败")
        }
        // Observers are attached before each load call, so the first result already has a listener
        // to receive it.
        viewModel.loadIdNumberTypes()

        viewModel.trainTypes.observe(this) {
            if (it.success) {
                it.data?.takeIf { l -> l.isNotEmpty() }?.let { list -> carTypeAdapter.addAll(list) }
                    ?: ToastUtils.show("获取准驾车型失败")
            } else ToastUtils.show(it.message ?: "获取准驾车型失败")
        }
        viewModel.loadTrainTypes()

        viewModel.schools.observe(this) {
            if (it.success) {
                it.data?.takeIf { l -> l.isNotEmpty() }?.let { list -> schoolAdapter.addAll(list) }
                    ?: ToastUtils.show("获取驾校失败")
            } else ToastUtils.show(it.message ?: "获取驾校失败")
        }

        viewModel.loadSchools()

        viewModel.schoolLocations.observe(this) {
            if (it.success) {
                it.data?.takeIf { l -> l.isNotEmpty() }?.let { list -> deptAdapter.addAll(list) }
                    ?: ToastUtils.show("获取教学点失败")
            } else ToastUtils.show(it.message ?: "获取教学点失败")
        }

        viewModel.loadSchoolLocations()

        viewModel.progressTypes.observe(this) {
            if (it.success) {
                it.data?.takeIf { l -> l.isNotEmpty() }?.let { list ->
                    learnTypeAdapter.addAll(list)
                } ?: ToastUtils.show("获取学习类型失败")
            } else ToastUtils.show(it.message ?: "获取学习类型失败")

        }

        viewModel.loadProgressTypes()

        // 观察报名结果
        viewModel.userInfo.observe(this) { respond ->
            respond.takeIf { r -> r.success }?.let {
                val pair = it.data!!
                // A non-null second value is passed to GenPayQRActivity as "qr" and this screen
                // closes. Otherwise, the first value is returned to the caller.
                if (pair.second != null) {
                    val intent = Intent(this, GenPayQRActivity::class.java)
                    intent.putExtra("qr", pair.second)
                    startActivity(intent)
                    finish()
                } else {

                    finishWithPayment(pair)
                    finish()
                }
            } ?: MaterialDialog(this).apply {
                cancelable(false)
                title(res = R.string.tip)
                message(text = respond.message ?: "")
                positiveButton(res = R.string.confirm)
            }.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_reg)

        addressView = findViewById(R.id.ed_address)
        addressLayout = findViewById(R.id.til_address)
        takePhotoButton = findViewById(R.id.btn_take)
        submitButton = findViewById(R.id.btn_submit)
        nameView = findViewById(R.id.ed_name)
        idNoView = findViewById(R.id.edIdNo)
        phoneView = findViewById(R.id.edPhoneNo)
        passwordView = findViewById(R.id.ed_password)
        confirmView = findViewById(R.id.ed_confirm)
        avatarView = findViewById(R.id.iv_avatar)
        agreementCheckBox = findViewById(R.id.cb_agreement)

        // The agreement text is set before setupViews wires the rest of the form.
        setAgreementText(agreementCheckBox)

        setupViews()
    }

}
