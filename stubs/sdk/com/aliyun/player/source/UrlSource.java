// Stands in for com.aliyun.player.source.UrlSource (Aliyun player SDK, not served here).
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
