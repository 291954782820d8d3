package com.example.sj.aobo.beginnerappasversion.ui.activity

/**
 * The video help page: the same page as LoginKonwActivity, under the name the help centre opens
 * it by.
 */
class VideoKonwActivity : LoginKonwActivity()
