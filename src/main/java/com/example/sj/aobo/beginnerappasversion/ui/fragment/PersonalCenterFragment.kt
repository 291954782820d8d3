/*
 * Builds the personal-center screen: a grid of buttons that either open another activity directly
 * or ask the shared TrainingViewModel for data. Clicks go through onClick to a viewModel fetch,
 * and each answer comes back through one of the LiveData observers registered in
 * onActivityCreated. Those observers turn the answer into a dialog, a toast, a relogin prompt or a
 * new activity. The binding is inflated in onCreateView, wired to this fragment as click listener
 * in onViewCreated, then given the user and observed in onActivityCreated. The fetches and
 * observers only meet through the viewModel.
 */
package com.example.sj.aobo.beginnerappasversion.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.UserMenuBinding
import app.util.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Action
import com.example.sj.aobo.beginnerappasversion.ui.activity.BookActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.EinvoiceActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.GenQRActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.H5Activity
import com.example.sj.aobo.beginnerappasversion.ui.activity.H5Activity2
import com.example.sj.aobo.beginnerappasversion.ui.activity.OrderActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.PdfActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.PersonInfoActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.StudyDetailActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.ToPayActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.TrainContractActivity
import com.example.sj.aobo.beginnerappasversion.ui.activity.TrainRecordActivity
import com.example.sj.aobo.beginnerappasversion.viewmodel.TrainingViewModel
import java.util.LinkedHashMap

class PersonalCenterFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance, the
     * same user and the same LiveData values.
     */
    private val viewModel by activityViewModels<TrainingViewModel>()
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException,
     * which the lifecycle order onCreateView, onViewCreated, onActivityCreated prevents.
     */
    private lateinit var binding: UserMenuBinding

    /**
     * Shown only when resourceString reports success. It blocks taps outside the dialog but,
     * unlike most dialogs here, does not call cancelable(false), so the back key still closes it
     * without calling fetchPhotoResult.
     */
    private fun showSubmitAuditDialog() {
        MaterialDialog(requireActivity()).apply {
            cancelOnTouchOutside(false)
            title(R.string.tip)
            message(text = "您已经学完所有课件，是否提交审核？")
            positiveButton(text = "提交") {
                viewModel.fetchPhotoResult()
            }
            negativeButton(text = "退出")
            show()
        }
    }

    /**
     * Shared helper for launches that need no extras. Branches that pass extras build their own
     * Intent.
     */
    private fun openActivity(cls: Class<*>) {
        startActivity(Intent(this.activity, cls))
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed. Because
     * LiveData hands its current value to a new observer, a recreated view replays the last result
     * of each stream.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Gives the data-binding layout the user object from the shared viewModel, so the layout
        // reads its fields without code here.
        binding.setUser(viewModel.user)

        // A null value is skipped by ?.run. The branch order matters: success offers the audit
        // submission, need-login shows the relogin prompt, and any other outcome only toasts
        // resMsg.
        viewModel.resourceString.observe(viewLifecycleOwner) {
            it?.run {
                if (isSuccess()) {
                    this@PersonalCenterFragment.showSubmitAuditDialog()
                } else if (isNeedLogin()) {
                    viewModel.showReloginMessage()
                } else {
                    AppUtils.showToast(resMsg)
                }
            }
        }

        // The dialog cannot be dismissed except by its button. On confirm, a message containing
        // the keyword 警示教育 additionally opens an external page through ACTION_VIEW.
        viewModel.result.observe(viewLifecycleOwner) { resp ->
            resp?.run {
                MaterialDialog(requireActivity()).apply {
                    cancelable(false)
                    title(R.string.tip)
                    message(text = resp.resMsg)
                    positiveButton(R.string.confirm) {
                        if (resp.resMsg.contains("警示教育")) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.aobo.twohour")))
                        }
                    }
                    // Ties the dialog to the fragment's lifecycle so material-dialogs dismisses it
                    // when the fragment is destroyed, rather than leaking it.
                    lifecycleOwner(this@PersonalCenterFragment)
                    show()
                }
            }
        }

        // Unlike the other observers, this one has no null guard on resp. A null message is shown
        // as the fixed text 已提交审核.
        viewModel.stringResult.observe(viewLifecycleOwner) { resp ->
            MaterialDialog(requireActivity()).apply {
                cancelable(false)
                title(R.string.tip)
                message(text = resp.message ?: "已提交审核")
                positiveButton(R.string.confirm) {
                    // message is a property read twice, so it cannot be smart-cast. It is tested
                    // for null first and then asserted with !!.
                    if (resp.message != null && resp.message!!.contains("警示教育")) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.aobo.twohour")))
                    }
                }
                lifecycleOwner(this@PersonalCenterFragment)
                show()
            }
        }

        // isNeedPay is checked before isNoNeedPay. After those, result is compared with the
        // strings payed and order. Any other result produces no visible reaction.
        viewModel.stringState.observe(viewLifecycleOwner) {
            it?.run {
                if (isNeedPay()) {
                    openActivity(ToPayActivity::class.java)
                } else if (isNoNeedPay()) {
                    MaterialDialog(requireActivity()).apply {
                        cancelOnTouchOutside(false)
                        title(R.string.tip)
                        message(text = resMsg)
                        positiveButton(R.string.confirm)
                        // This dialog is bound to the view lifecycle, so it is dismissed when the
                        // view is destroyed even if the fragment itself survives.
                        lifecycleOwner(viewLifecycleOwner)
                        show()
                    }
                } else if (this.result == "payed") {
                    AppUtils.showToast(resMsg)
                } else if (this.result == "order") {
                    this@PersonalCenterFragment.openActivity(OrderActivity::class.java)
                }
            }
        }

        // Branches in priority order: success opens BookActivity, need-pay opens the payment
        // screen, need-login prompts relogin, and anything else toasts resMsg.
        viewModel.bookPick.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                this@PersonalCenterFragment.openActivity(BookActivity::class.java)
            } else if (it.isNeedPay()) {
                this@PersonalCenterFragment.openActivity(ToPayActivity::class.java)
            } else if (it.isNeedLogin()) {
                viewModel.showReloginMessage()
            } else {
                AppUtils.showToast(it.resMsg)
            }
        }

        viewModel.checkProgress.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                MaterialDialog(requireActivity()).apply {
                    cancelable(false)
                    title(R.string.tip)
                    // A success result is assumed to carry data, so a success with null data
                    // throws here.
                    message(text = it.data!!.statusText)
                    positiveButton(R.string.confirm)
                    lifecycleOwner(this@PersonalCenterFragment)
                    show()
                }
            } else {
                MaterialDialog(requireActivity()).apply {
                    cancelable(false)
                    title(R.string.tip)
                    message(text = it.message)
                    positiveButton(R.string.confirm)
                    lifecycleOwner(this@PersonalCenterFragment)
                    show()
                }
            }
        }

        viewModel.objectResult.observe(viewLifecycleOwner) {
            MaterialDialog(requireActivity()).apply {
                cancelable(false)
                title(R.string.tip)
                message(text = it.resMsg)
                positiveButton(R.string.confirm)
                lifecycleOwner(this@PersonalCenterFragment)
                show()
            }
        }

        // Entries are keyed by actionCode in arrival order. A duplicate code keeps only the later
        // entry; for example, two payAction entries leave the second entry's actionName on the
        // button. A null data list yields an empty map, so both buttons are hidden.
        viewModel.actions.observe(viewLifecycleOwner) {
            if (it.success) {
                val actions = LinkedHashMap<String, Action>()
                it.data?.forEach { action ->
                    actions[action.actionCode] = action
                }

                if (actions.containsKey("subscriptionAmount")) {
                    // Only the label comes from the action here. The click still goes through
                    // onClick, which opens the fixed deposit URL.
                    binding.roundPayDeposit.visibility = View.VISIBLE
                    binding.roundPayDeposit.text = actions["subscriptionAmount"]?.actionName
                } else {
                    binding.roundPayDeposit.visibility = View.GONE
                }

                // payAction wins over amtBank when both are present. Either branch replaces the
                // listener that onViewCreated put on roundPay.
                if (actions.containsKey("payAction")) {
                    binding.roundPay.visibility = View.VISIBLE
                    binding.roundPay.text = actions["payAction"]?.actionName
                    binding.roundPay.setOnClickListener {
                        openActivity(ToPayActivity::class.java)
                    }
                } else if (actions.containsKey("amtBank")) {
                    val action = actions["amtBank"]
                    // amtBank shows the button only for actionType link. Any other type hides it
                    // just like a missing entry.
                    if (action?.actionType == "link") {
                        binding.roundPay.visibility = View.VISIBLE
                        binding.roundPay.text = action.actionName
                        binding.roundPay.setOnClickListener {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.linkUrl))
                            // startActivity throws when no app can handle the linkUrl intent. The
                            // catch turns that into a toast instead of a crash.
                            try {
                                startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(requireContext(), "无法跳转，请检查您是否安装了浏览器！", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        binding.roundPay.visibility = View.GONE
                    }
                } else {
                    binding.roundPay.visibility = View.GONE
                }
            } else {
                // On failure the two buttons keep whatever visibility they had before.
                AppUtils.showToast(it.message ?: "无法获取缴费设置")
            }
        }

        viewModel.respondString.observe(viewLifecycleOwner) {
            MaterialDialog(requireActivity()).apply {
                title(R.string.tip)
                // Reads as: if success show data, otherwise message, falling back to 申请失败. The
                // elvis operator only applies to the failure branch.
                message(text = if (it.success) it.data else it.message ?: "申请失败")
                cancelable(false)
                cancelOnTouchOutside(false)
                positiveButton(android.R.string.ok) { _ ->
                    if (it.success)
                        // Only a successful answer asks for relogin, matching the subject-four
                        // prompt that warns a new login is needed.
                        viewModel.showReloginMessage()
                }
                show()
            }
        }

        viewModel.trainRecord.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // A success with no data is reported through message, which must then be non-null
                // because of !!.
                if (it.data == null)
                    Toast.makeText(this@PersonalCenterFragment.activity, it.message!!, Toast.LENGTH_SHORT).show()
                else
                    startActivity(Intent(this@PersonalCenterFragment.activity, TrainRecordActivity::class.java))
            } else {
                // The failure branch also asserts message is non-null.
                Toast.makeText(this@PersonalCenterFragment.activity, it.message!!, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.trainContract.observe(viewLifecycleOwner) {
            if (it.isSuccess())
                startActivity(Intent(this@PersonalCenterFragment.activity, TrainContractActivity::class.java))
            else
                Toast.makeText(this@PersonalCenterFragment.activity, it.message!!, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Expression body: each branch either starts an activity at once or starts a viewModel fetch
     * whose answer arrives through the observers above. Ids with no branch fall into the empty
     * else.
     */
    override fun onClick(v: View) = when (v.id) {
        R.id.round_einvoice -> openActivity(EinvoiceActivity::class.java)

        //提交照片审核
        R.id.round_review -> viewModel.fetchTrainState()

        R.id.round_pay_outline -> viewModel.fetchMessage()

        R.id.round_qr -> openActivity(GenQRActivity::class.java)

        R.id.round_reg -> openActivity(PersonInfoActivity::class.java)

        R.id.round_record -> viewModel.fetchTrainRecord()

        R.id.round_reservation -> viewModel.downloadCertificate("order")

        R.id.round_check_study -> viewModel.fetchCheckProgress()

        R.id.round_studyDetail -> openActivity(StudyDetailActivity::class.java)

        R.id.round_book -> viewModel.fetchBookPick()

        // This H5Activity launch passes the user object as the user extra. The deposit branch
        // below starts the same activity with a url extra instead.
        R.id.round_twohour -> Intent(this.activity, H5Activity::class.java).let {
            it.putExtra("user", viewModel.user)
            startActivity(it)
        }

        R.id.round_pay_deposit -> {
            Intent(requireActivity(), H5Activity::class.java).let {
                it.putExtra("url", "http://payment.example:7089/jxpx/api/userIpay.rdt")
                startActivity(it)
            }
        }

        // Asks for confirmation first, because the prompt says a successful switch requires
        // logging in again. fetchStatusMessage runs only on OK.
        R.id.round_subject4 -> {
            MaterialDialog(requireActivity()).run {
                title(R.string.tip)
                message(text = "是否学习科目四，成功后需要重新登录")
                cancelable(false)
                cancelOnTouchOutside(false)
                negativeButton(android.R.string.cancel)
                positiveButton(android.R.string.ok) {
                    viewModel.fetchStatusMessage()
                }
                show()
            }
        }

        R.id.round_feedback -> {
            // H5Activity2 receives both a title and a url extra, unlike the H5Activity launches.
            val intent = Intent(requireActivity(), H5Activity2::class.java)
            intent.putExtra("title", "问题反馈")
            val url = "https://ccc-v2.aliyun.com/v-chat?token=YOUR_CHAT_TOKEN"
            intent.putExtra("url", url)
            startActivity(intent)
        }

        R.id.round_training_contract -> {
            viewModel.fetchTrainContract()
        }
        R.id.round_open_pdf -> {
            startActivity(Intent(requireActivity(), PdfActivity::class.java))
        }
        else -> {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false)
        return binding.root
    }


    /**
     * The fragment is the single listener for every button, and onClick dispatches on the view id.
     * roundPay's listener set here is replaced whenever the actions observer shows that button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.roundStudyDetail.setOnClickListener(this)
        binding.roundReservation.setOnClickListener(this)
        binding.roundEinvoice.setOnClickListener(this)
        binding.roundRecord.setOnClickListener(this)
        binding.roundQr.setOnClickListener(this)
        binding.roundReview.setOnClickListener(this)
        binding.roundReg.setOnClickListener(this)
        binding.roundPay.setOnClickListener(this)
        binding.roundTwoHour.setOnClickListener(this)
        binding.roundBook.setOnClickListener(this)
        binding.roundCheckStudy.setOnClickListener(this)
        binding.roundPayOutline.setOnClickListener(this)
        binding.roundPayDeposit.setOnClickListener(this)
        binding.roundSubject4.setOnClickListener(this)
        binding.roundFeedback.setOnClickListener(this)
        binding.roundTrainingContract.setOnClickListener(this)
        binding.roundOpenPdf.setOnClickListener(this)
    }

    companion object {
    }

}
