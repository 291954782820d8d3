/*
 * Loads the signed-in user's order list and publishes the server response through one LiveData.
 * loadOrders reads the stored user and, if there is one, calls the order-detail endpoint with its
 * token on the io scheduler. It observes on the main thread so the private MutableLiveData can be
 * set directly. Without a user it calls showReloginMessage and sends nothing. Failures show a
 * toast and leave the last value in place.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.model.entity.QueryOrder;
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

public final class OrderViewModel extends BaseViewModel {

   private final Lazy orderListLiveData$delegate =
           LazyKt.lazy(() -> new MutableLiveData<Resp<List<QueryOrder>>>());

   public final void loadOrders() {
      User user = this.getLocalService().getUser();
      if (user != null) {
         ApiService.Defaults.orderDetail$default(this.getRemoteService(), user.getToken(), null, null, null, 14, null)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SingleObserver() {
                    // This typed handler is reached only from the raw onSuccess(Object) below,
                    // which casts the value and forwards it.
                    public void onSuccess(Resp<List<QueryOrder>> listResp) {
                       getOrderListLiveData().setValue(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                       // The order list LiveData is not updated on error, so observers see only
                       // the toast.
                       AppUtils.showToast(ErrorHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                       onSuccess((Resp) o);
                    }
                 });
      } else {
         showReloginMessage();
      }
   }

   private final MutableLiveData<Resp<List<QueryOrder>>> getOrderListLiveData() {
      return (MutableLiveData)this.orderListLiveData$delegate.getValue();
   }

   @Override
   public void clearLocalData() {
      // Delegates to the local service; the order list already published stays as it is.
      this.getLocalService().clear();
   }

   public final LiveData<Resp<List<QueryOrder>>> getOrderListLive() {
      return this.getOrderListLiveData();
   }
}
