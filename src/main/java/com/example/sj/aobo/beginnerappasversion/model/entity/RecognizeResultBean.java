/*
 * Plain holder of four public fields with no behavior; @Keep asks code shrinkers to retain it
 * unchanged.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import androidx.annotation.Keep;

@Keep
public class RecognizeResultBean {
	public String faceRequireId;     // 识别的id
	public int    result;            // 识别结果
	public String resultDesc;        // 识别消息
	public int    similarity;        // 相似度
}
