// Stands in for com.aliyun.player.bean.InfoCode (Aliyun player SDK, not served here).
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition,
    SwitchToSoftwareVideoDecoder
}
