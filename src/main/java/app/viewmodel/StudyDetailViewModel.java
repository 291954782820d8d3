/*
 * Fetches the signed-in user's network study records and publishes them through one LiveData.
 * loadStudyDetails needs a stored user. With one, the token goes to the remote service on the io
 * scheduler and the response is set on the main thread; without one, showReloginMessage runs and
 * nothing is requested. A failed request only shows a toast, so observers keep the previous
 * records.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.model.entity.NetStudyDetail;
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

public final class StudyDetailViewModel extends BaseViewModel {

   private final Lazy studyDetailLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<Resp<List<NetStudyDetail>>>());

   public final void loadStudyDetails() {
      User user = this.getLocalService().getUser();
      if (user != null) {
         ApiService.Defaults.getNetworkStudyRecord$default(this.getRemoteService(), user.getToken(), null, null, null, 14, null)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SingleObserver() {
            public void onSuccess(Resp<List<NetStudyDetail>> listResp) {
               // setValue is allowed here because observeOn moved delivery to the main thread.
               StudyDetailViewModel.this.getStudyDetailLiveData().setValue(listResp);
            }

            @Override
            public void onError(Throwable e) {
               AppUtils.showToast(ErrorHelper.getErrorMessage(e));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object o) {
               // The observer is raw, so this is the method RxJava calls; it casts to Resp and
               // forwards to the typed handler.
               onSuccess((Resp) o);
            }
         });
      } else {
         this.showReloginMessage();
      }
   }

   private final MutableLiveData<Resp<List<NetStudyDetail>>> getStudyDetailLiveData() {
      return (MutableLiveData)this.studyDetailLiveData$delegate.getValue();
   }

   @Override
   public void clearLocalData() {
      // Only local data is cleared; the records already in the LiveData stay published.
      this.getLocalService().clear();
   }

   public final LiveData<Resp<List<NetStudyDetail>>> getStudyDetailLive() {
      return this.getStudyDetailLiveData();
   }
}
