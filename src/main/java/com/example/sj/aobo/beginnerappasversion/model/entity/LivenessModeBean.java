/*
 * Public-field data holder: a checkMode integer plus a list of nested entries carrying code, desc
 * and captureTime.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import java.util.List;

/**
 * 活体检测实体类
 */

public class LivenessModeBean {

    public int checkMode;
    public List<LivenessModeVosDTO> livenessModeVos;

    public static class LivenessModeVosDTO {

        public int code;
        public String desc;
        public String captureTime;
    }
}
