/*
 * Fetches class orders and course details for the signed-in user, and submits order completion,
 * publishing each server response through its own LiveData. Each public load or submit method
 * first reads the stored user. Without one it calls showReloginMessage and makes no request;
 * otherwise it passes the user's token to the remote service, runs the call on the io scheduler
 * and delivers the result on the main thread. Successful responses replace the value in the
 * matching MutableLiveData, which observers read through the public read-only getters. Failures
 * only show a toast and leave the previous value untouched.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.model.entity.ClassOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.CourseDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import api.ApiService;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.util.ErrorHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Holds three independent response streams; a call to one load or submit method never writes the
 * other two LiveData.
 */
public final class ClassOrderViewModel extends BaseViewModel {

   /**
    * Each MutableLiveData is created by LazyKt.lazy on first access through its private getter, so
    * the instance observers receive and the one a request writes are the same object.
    */
   private final Lazy classOrderListLiveData$delegate =
           LazyKt.lazy(() -> new MutableLiveData<Resp<List<ClassOrder>>>());
   private final Lazy courseDetailLiveData$delegate =
           LazyKt.lazy(() -> new MutableLiveData<Resp<CourseDetail>>());
   private final Lazy orderResultLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<Resp<String>>());

   /**
    * tid and cid are logged and passed straight into the query without checks, so null or empty
    * values reach the server as given.
    */
   public final void loadClassOrders(String tid, String cid) {
      Timber.d("getClassOders:tid->%s\tcid->%s",tid,cid);
      User user = this.getLocalService().getUser();
      if (user != null) {
         ApiService.Defaults.queryXcjy$default(this.getRemoteService(), user.getToken(), tid, cid, null, null, null, 56, null)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SingleObserver() {
                    // The observer is raw, so RxJava calls onSuccess(Object) below; this typed
                    // overload is reached only through that cast and forward.
                    public void onSuccess(Resp<List<ClassOrder>> listResp) {
                       // setValue is only legal on the main thread, which is why the chain
                       // switches with observeOn(AndroidSchedulers.mainThread()) before
                       // subscribing.
                       getClassOrderListLiveData().setValue(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                       // ErrorHelper turns the throwable into a message for a toast; the LiveData
                       // keeps whatever value it held, so observers get no notification of the
                       // failure.
                       AppUtils.showToast(ErrorHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                       // Casts the raw value to Resp and calls the typed overload above, which
                       // sets it on the list LiveData.
                       onSuccess((Resp) o);
                    }
                 });
      } else {
         // Without a stored user no request is sent and no LiveData changes; the prompt is left to
         // the base class's showReloginMessage.
         showReloginMessage();
      }
   }

   /**
    * Takes no arguments, so the token is the only caller-specific value sent with this request.
    */
   public final void loadCourseDetail() {
      User user = this.getLocalService().getUser();
      if (user != null) {
         ApiService.Defaults.jxd$default(this.getRemoteService(), user.getToken(), null, null, null, 14, null)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SingleObserver<Resp<CourseDetail>>() {
                    @Override
                    public void onSuccess(Resp<CourseDetail> courseDetailResp) {
                       getCourseDetailLiveData().setValue(courseDetailResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                       AppUtils.showToast(ErrorHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                 });
      } else {
         showReloginMessage();
      }
   }

   /**
    * orderId is sent as given, and the server's string reply is published through
    * orderResultLiveData, so a caller waiting for completion should observe getOrderResultLive.
    */
   public final void completeOrder(String orderId) {
      User user = this.getLocalService().getUser();
      if (user != null) {
         ApiService.Defaults.submitXcjy$default(this.getRemoteService(), user.getToken(), orderId, null, null, null, 28, null)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SingleObserver<Resp<String>>() {
                    @Override
                    public void onSuccess(Resp<String> resp) {
                       // The response is published as received with no success check here, so
                       // observers must inspect the Resp themselves.
                       getOrderResultLiveData().setValue(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                       AppUtils.showToast(ErrorHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                 });
      } else {
         showReloginMessage();
      }
   }

   /**
    * The private getters return the writable MutableLiveData, used only by the request callbacks
    * in this class.
    */
   private final MutableLiveData<Resp<List<ClassOrder>>> getClassOrderListLiveData() {
      return (MutableLiveData)this.classOrderListLiveData$delegate.getValue();
   }

   private final MutableLiveData<Resp<CourseDetail>> getCourseDetailLiveData() {
      return (MutableLiveData)this.courseDetailLiveData$delegate.getValue();
   }

   private final MutableLiveData<Resp<String>> getOrderResultLiveData() {
      return (MutableLiveData)this.orderResultLiveData$delegate.getValue();
   }

   @Override
   public void clearLocalData() {
      // Delegates entirely to the local service's clear; the values already held in the three
      // LiveData are not reset.
      this.getLocalService().clear();
   }

   /**
    * Exposes the same instance typed as LiveData, so views can observe it but cannot call
    * setValue.
    */
   public final LiveData<Resp<List<ClassOrder>>> getClassOrderListLive() {
      return this.getClassOrderListLiveData();
   }

   public final LiveData<Resp<CourseDetail>> getCourseDetailLive() {
      return this.getCourseDetailLiveData();
   }

   /**
    * Reads from local storage on every call rather than caching, and may return null, as the load
    * methods' checks show.
    */
   public final User getCurrentUser() {
      return this.getLocalService().getUser();
   }

   public final LiveData<Resp<String>> getOrderResultLive() {
      return this.getOrderResultLiveData();
   }
}
