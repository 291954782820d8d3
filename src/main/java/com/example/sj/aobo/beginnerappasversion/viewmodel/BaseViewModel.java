/*
 * Base for view models. It fetches the remote API service and the account store from Koin when
 * constructed, and keeps one lazily made message LiveData that subclasses fill through
 * showReloginMessage and observers read through getMessage.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import api.AccountStore;
import api.ApiService;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

import org.koin.java.KoinJavaComponent;

public abstract class BaseViewModel extends ViewModel {
    private final ApiService remoteService = KoinJavaComponent.get(ApiService.class);
    private final AccountStore localService = KoinJavaComponent.get(AccountStore.class);
    /**
     * Private accessor that returns the mutable instance, so only this class can post messages.
     */
    private MutableLiveData<String> messageLiveData() {
        return messageData.getValue();
    }
    /**
     * MessageLiveDataFactory builds the LiveData on first access, and the same instance is
     * returned after that.
     */
    private final Lazy<MutableLiveData<String>> messageData =
            LazyKt.lazy(MessageLiveDataFactory.INSTANCE);

    public final ApiService getRemoteService() {
        return remoteService;
    }

    /**
     * 私有LiveData对象
     * @return 泛型LiveData
     */
    public final LiveData<String> getMessage() {
        // Exposed as read-only LiveData so observers cannot post to it.
        return messageLiveData();
    }

    public final AccountStore getLocalService() {
        return localService;
    }

    /**
     * 显示重新登錄消息，通过订阅消息LiveData发送
     */
    public final void showReloginMessage() {
        // postValue lets this run from any thread; observers receive the text on the main thread.
        messageLiveData().postValue("尊敬的用户，请您重新登录使用");
    }

    /**
     * 清除本地数据
     */
    public abstract void clearLocalData();

}
