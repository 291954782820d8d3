/*
 * Shows an exam page in a WebView that the fragment builds in code and adds to a
 * SwipeRefreshLayout, sending the user id from its arguments as a POST body. Pull-to-refresh posts
 * the same form again. The nested client sends one custom URL to TrainRecordActivity and stops the
 * refresh spinner when a page finishes. The WebView exists only between onViewCreated and
 * onDestroyView, so code that runs outside that window finds it null.
 */
package app.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.ui.activity.TrainRecordActivity
import timber.log.Timber

class ExamFragment : Fragment() {
	private var userId: String? = null

	private var webView: WebView? = null
	private var swipeRefreshLayout: SwipeRefreshLayout? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// requireArguments throws if the fragment was built without arguments, so create it
		// through newInstance.
		userId = requireArguments().getString("id")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_exam, container, false)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		webView = createWebView("https://training.example:7087/jxpx/api/appweb/knowledgeTest.rdt", "sfzmhm=" + userId)
		swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.container)!!.apply {
			addView(this@ExamFragment.webView)
			setOnRefreshListener {
				postExamUrl()
			}
			// A pull starts a refresh only when this returns false, that is, when the page is
			// scrolled to the top; a null webView counts as scrollY 0.
			setOnChildScrollUpCallback { parent: SwipeRefreshLayout, child: View? ->
				val childCanScrollUp = webView?.scrollY ?: 0 > 0
				childCanScrollUp
			}
		}

	}


	@SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
	private fun createWebView(baseUrl: String, data: String?): WebView {
		val webView = WebView(requireContext())

		val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
		webView.layoutParams = params

		webView.settings.apply {
			javaScriptEnabled = true
			loadWithOverviewMode = true
			setSupportZoom(true)
			useWideViewPort = true
			loadWithOverviewMode = true
			layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
			setBuiltInZoomControls(false)
			defaultTextEncodingName = "utf-8"
			cacheMode = WebSettings.LOAD_NO_CACHE
		}


		webView.webViewClient = ExamWebViewClient(baseUrl, this)
		// The body is the form string encoded as UTF-8 bytes; a null data posts an empty body.
		webView.postUrl(baseUrl, data.orEmpty().toByteArray(Charsets.UTF_8))

		return webView
	}

	fun postExamUrl() {
		val url = "https://training.example:7087/jxpx/api/appweb/knowledgeTest.rdt"
		// Does nothing once onDestroyView has cleared webView.
		webView?.let {
			val identifyCard = "sfzmhm=" + userId
			it.postUrl(url, identifyCard.toByteArray(Charsets.UTF_8))

		}
	}

	override fun onDestroyView() {
		webView?.apply {
			// Loads a blank page before the view is detached and destroyed.
			loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
			clearHistory()
			val parent = this.parent

			(parent as ViewGroup).removeView(webView)
			releaseWebView(this)
			// Clearing the field keeps postExamUrl and the scroll callback away from the destroyed
			// view.
			webView = null
		}
		super.onDestroyView()
	}

	private fun releaseWebView(webView: WebView) {
		try {
			webView.stopLoading()
			webView.clearFormData()
			webView.clearAnimation()
			webView.clearDisappearingChildren()
			webView.clearView()
			// release
			webView.clearHistory()
			webView.destroy()
		} catch (e: Exception) {
			Timber.e(e)
		}
	}

	class ExamWebViewClient(val baseUrl: String?, val fragment: ExamFragment) : WebViewClient() {
		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			Timber.i("over url->%s\tbaseUrl->%s", url, baseUrl)

			// Returning true stops the WebView from loading this URL; false lets it load the page
			// itself.
			if (url == "beginner://train") {
				val startIntent = Intent(fragment.requireActivity(), TrainRecordActivity::class.java)
				fragment.startActivity(startIntent)
				return true
			}
			return false
		}

		override fun onPageFinished(view: WebView, url: String) {
			super.onPageFinished(view, url)
			Timber.d("onPageFinished:url->%s", url)
			// Runs after every page load, the first one included, not only after a pull.
			fragment.swipeRefreshLayout!!.isRefreshing = false
		}
	}


	companion object {
		/**
		 * Stores the id under the "id" key that onCreate reads.
		 */
		fun newInstance(id: String) = ExamFragment().apply {
			arguments = Bundle().apply {
				putString("id", id)
			}
		}
	}
}
