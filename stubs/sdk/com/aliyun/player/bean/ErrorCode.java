// Stands in for com.aliyun.player.bean.ErrorCode (Aliyun player SDK, not served here).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_LOADING_TIMEOUT(0x20010006),
    ERROR_SERVER_POP_UNKNOWN(0x20020000),
    ERROR_NETWORK_UNKNOWN(0x20050000),
    ERROR_DEMUXER_OPENURL(0x20060001),
    ERROR_DECODE_UNKNOWN(0x20070000);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
