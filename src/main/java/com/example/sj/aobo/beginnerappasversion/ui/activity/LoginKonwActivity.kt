package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.sj.aobo.beginnerappasversion.R

/**
 * A help page: the "title" extra names it and the "key" extra picks its text, the string
 * resource of that name. An empty or unknown key leaves the page blank.
 */
open class LoginKonwActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_konw)
        // A missing extra leaves the title null.
        title = intent.getStringExtra("title")
        val key = intent.getStringExtra("key")
        // getIdentifier returns 0 for an unknown name. The key "abc" resolves to R.string.abc.
        val textId = if (key.isNullOrEmpty()) 0 else resources.getIdentifier(key, "string", packageName)
        if (textId != 0) {
            findViewById<TextView>(R.id.tv_konw).setText(textId)
        }
    }
}
