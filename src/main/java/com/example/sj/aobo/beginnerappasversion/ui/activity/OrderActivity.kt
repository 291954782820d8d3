/*
 * Lets the user pick a course and a teaching point from two spinners, loads the class orders for
 * that pair through ClassOrderViewModel, and shows them as a list or as an error text. Tapping a
 * listed order submits it, and the outcome appears in a dialog. onCreate must set dataBinding
 * before setupViews wires the adapters and spinner listeners. observeViewModel then subscribes to
 * the view model's LiveData and requests the course detail, whose result fills both spinners
 * through showCourseDetail. Two flags record which spinner has fired its first selection callback
 * and decide when a selection triggers a load.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.ClassOrder
import com.example.sj.aobo.beginnerappasversion.model.entity.Course
import com.example.sj.aobo.beginnerappasversion.model.entity.CourseDetail
import com.example.sj.aobo.beginnerappasversion.model.entity.TeachingPoint
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.binding.UserDetailBinding
import app.ui.adapter.ClassOrderAdapter
import app.util.AppUtils
import app.viewmodel.ClassOrderViewModel
import timber.log.Timber

class OrderActivity : UserBaseActivity(), ClassOrderAdapter.ClassOrderListener {
    companion object
    /**
     * Together with teachPointSelected, this becomes true after the course spinner's first
     * onItemSelected callback and is never reset.
     */
    private var courseSelected = false
    private var teachPointSelected = false
    private lateinit var dataBinding: UserDetailBinding

    /**
     * Starts empty; its rows are replaced through setData whenever classOrderListLive emits.
     */
    private val classOrderAdapter: ClassOrderAdapter by lazy { ClassOrderAdapter(emptyList()) }
    /**
     * Both spinner adapters wrap a mutable ArrayList, which lets showCourseDetail call addAll on
     * them; they stay empty until the course detail arrives.
     */
    private val teachingPointAdapter : ArrayAdapter<TeachingPoint> by lazy {
        ArrayAdapter<TeachingPoint>(
            this,
            android.R.layout.simple_spinner_item,
            ArrayList<TeachingPoint>()
        ).also { it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
    }
    private val courseAdapter: ArrayAdapter<Course> by lazy {
        ArrayAdapter<Course>(
            this,
            android.R.layout.simple_spinner_item,
            ArrayList<Course>()
        ).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    private val classOrderViewModel: ClassOrderViewModel by viewModels()



    /**
     * The message is only shown when the list is hidden; with shouldShowOrderList true it is
     * ignored.
     */
    private fun updateOrderVisibility(shouldShowOrderList: Boolean, message: String?) {
        if(shouldShowOrderList) {
            dataBinding.rvOrder.visibility = View.VISIBLE
            dataBinding.tvError.visibility = View.GONE
        } else {
            dataBinding.rvOrder.visibility = View.GONE
            dataBinding.tvError.visibility = View.VISIBLE
            dataBinding.tvError.text = message
        }
    }

    /**
     * An index of -1 means "read that spinner's current selection"; any other index is looked up
     * in its adapter. If either value resolves to null, for example because a spinner is still
     * empty, no request is made.
     */
    private fun loadClassOrdersFor(courseIndex :Int, teachPointIndex : Int) {
        val course = if(courseIndex == -1) dataBinding.spCourse.selectedItem as Course? else courseAdapter.getItem(courseIndex)
        val teachingPoint = if(teachPointIndex == -1) dataBinding.spTeachpoint.selectedItem as TeachingPoint? else teachingPointAdapter.getItem(teachPointIndex)

        if(course != null && teachingPoint != null) {
            classOrderViewModel.loadClassOrders(teachingPoint.ID, course.datakey)
        }

    }

    private fun observeViewModel() {

        // A null response is ignored. A success with no rows, or any failure other than needing
        // login, hides the list, shows resMsg and clears the adapter. Needing login leaves the
        // current list untouched.
        classOrderViewModel.classOrderListLive.observe(this) { classOrderResponseResp ->
            classOrderResponseResp?.run {
                if(isSuccess()) {
                    if(result.isNullOrEmpty()) {
                        updateOrderVisibility(false, resMsg)
                        classOrderAdapter.setData(emptyList())
                    } else {
                        updateOrderVisibility(true, resMsg)
                        classOrderAdapter.setData(result)
                    }
                } else if(isNeedLogin()) {
                    classOrderViewModel.showReloginMessage()
                } else {
                    updateOrderVisibility(false, resMsg)
                    classOrderAdapter.setData(emptyList())
                }
            }
        }
        classOrderViewModel.courseDetailLive.observe(this) { resp ->
            resp?.run {
                if(isSuccess()) {
                    // A successful response with a null result changes nothing.
                    result?.run { showCourseDetail(this) }
                } else if(isNeedLogin()) {
                    classOrderViewModel.showReloginMessage()
                } else {
                    AppUtils.showToast(resMsg)
                }
            }
        }
        // Requested only after the courseDetailLive observer is registered.
        classOrderViewModel.loadCourseDetail()
        classOrderViewModel.orderResultLive.observe(this) {
            // Falls back to a fixed text when the response or its resMsg is null.
            val message = it?.resMsg ?: "预约失败"
            MaterialDialog(this).apply {
                // The dialog cannot be dismissed by tapping outside it, so the user must choose
                // between viewing the order and leaving this screen.
                cancelable(false)
                title(R.string.tip)
                message(text = message)
                positiveButton(text = "查看预约") {
                    startActivity(Intent(this@OrderActivity, OrderDetailActivity::class.java))
                }
                negativeButton(text = "退出预约") {
                    finish()
                }
                // Ties the dialog to this activity's lifecycle.
                lifecycleOwner(this@OrderActivity)
            }.show()
        }
    }

    private fun setupViews() {

        classOrderAdapter.setListener(this)
        // rvOrder
        val itemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dataBinding.rvOrder.adapter = classOrderAdapter
        dataBinding.rvOrder.addItemDecoration(itemDecoration)

        // spinner
        dataBinding.spCourse.adapter = courseAdapter

        dataBinding.spCourse.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                Timber.d("course:onItemSelected: id->%d\tpos->%d\tcourese->%s\tteachPoint->%s", l, i, courseSelected, teachPointSelected)

                // 当不是初始时加载
                if (!(courseSelected xor teachPointSelected)) {
                    // The course comes from the callback position, and the teaching point from the
                    // other spinner's current selection.
                    loadClassOrdersFor(i, -1)
                }
                courseSelected = true
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        dataBinding.spTeachpoint.adapter = teachingPointAdapter
        dataBinding.spTeachpoint.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                Timber.d("teachPoint:onItemSelected: id->%d\tpos->%d\tcourse->%s\tteachPoint->%s", l, i, courseSelected, teachPointSelected)

                // 当不是初始时加载
                if (!(courseSelected xor teachPointSelected)) {
                    loadClassOrdersFor(-1, i)
                }
                teachPointSelected = true
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
    }
    private fun showCourseDetail(courseDetail: CourseDetail) {
        Timber.d("onResponse: %s", courseDetail)
        courseDetail.courses?.let {
            // addAll appends to whatever the adapter already holds rather than replacing it.
            courseAdapter.addAll(it.toList())
        }
        courseDetail.teachingPoints?.let {
            teachingPointAdapter.addAll(it.toList())
        }
    }

    override fun onClick(classOrder: ClassOrder) {
        Timber.d("onClick: %s", classOrder.ID)
        // The outcome comes back through orderResultLive, which shows the result dialog.
        classOrderViewModel.completeOrder(classOrder.ID)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order)
        // The user must be bound after dataBinding is assigned and before any view setup that
        // relies on it.
        dataBinding.setUser(classOrderViewModel.getCurrentUser())

        setupViews()
        observeViewModel()
    }

    /**
     * Returns the same activity-scoped instance this class observes and calls.
     */
    override fun createViewModel(): BaseViewModel = classOrderViewModel
}
