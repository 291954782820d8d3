package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.AccountStore;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterViewModelTest {
    /**
     * A fresh backend per test, built from the same default seed, keeps logins and registrations
     * from leaking between tests.
     */
    @Rule
    public final StandInBackend server = new StandInBackend();

    @Test
    public void updateNeedsALiveSessionElseTheReloginCodeOrMessage() throws Exception {
        RegisterViewModel noUser = new RegisterViewModel();
        // With no saved user the answer comes as the relogin message on getMessage, not on
        // getRegResult.
        noUser.register("13000000009", "D02");
        assertEquals("尊敬的用户，请您重新登录使用", StandInBackend.await(noUser.getMessage(), null));

        LoginViewModel login = new LoginViewModel();
        User user = server.logIn(login, "330300200001010011", "Passw0rd01").getData();
        login.saveUser(user);
        RegisterViewModel update = new RegisterViewModel();
        update.register("13000000009", "D02");
        assertTrue(StandInBackend.await(update.getRegResult(), null).isSuccess());

        AccountStore store = KoinJavaComponent.get(AccountStore.class);
        // The copy keeps the live user's other fields but nulls three of them and swaps the token
        // for "expired"; the reply must then report need-login.
        store.saveUser(new User(null, user.getCreateDate(), user.getLxdh(),
                null, user.getSfzmhm(), null, "expired", user.getUserId(), user.getUserType(), user.getUsername(),
                user.getZjcx(), null));
        RegisterViewModel stale = new RegisterViewModel();
        stale.register("13000000009", "D02");
        Resp<String> reply = StandInBackend.await(stale.getRegResult(), null);
        assertTrue(reply.isNeedLogin());
    }
}
