/*
 * Runs the login, verification-code, password-reset and admin-login view models against the
 * StandInBackend rule. It checks each refusal message the server gives, and that a saved user
 * outlives the view model that saved it.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    /**
     * An account the backend accepts: the second test logs in with exactly this id and password.
     */
    private static final String ID = "330300200001010011";
    private static final String PASSWORD = "Passw0rd01";

    @Rule
    public final StandInBackend server = new StandInBackend();

    @Test
    public void wrongPasswordOrCodeIsRefusedWithTheServersMessage() throws Exception {
        LoginViewModel login = new LoginViewModel();
        Respond<User> reply = server.logIn(login, ID, "Wrong0000");
        assertFalse(reply.getSuccess());
        assertEquals("账号或密码错误", reply.getMessage());

        // Requesting a code first makes the backend issue one, so the later login fails on the
        // code alone, not for lack of one.
        login.sendVerifyCode(ID);
        // The current value is passed so that await returns only the reply to this request, not an
        // older one.
        StandInBackend.await(login.getVerifyCodeResultLive(), login.getVerifyCodeResultLive().getValue());
        // Picks whichever of two six-digit codes differs from the issued one, so the code is wrong
        // whatever the backend issued.
        String wrongCode = "000000".equals(server.backend.issuedCode(ID)) ? "111111" : "000000";
        login.login(ID, PASSWORD, wrongCode);
        reply = StandInBackend.await(login.getLoginResultLive(), reply);
        assertEquals("验证码错误或已失效", reply.getMessage());

        PasswordViewModel password = new PasswordViewModel(RuntimeEnvironment.getApplication());
        password.resetPassword(ID, "NewPassw0rd", wrongCode);
        Respond<Object> reset = StandInBackend.await(password.getResetResult(), null);
        assertFalse(reset.getSuccess());
        assertEquals("验证码错误或已失效", reset.getMessage());

        AdminViewModel admin = new AdminViewModel();
        admin.login("admin01", "Wrong0000");
        // The admin reply uses Resp, so success and message are read through isSuccess and
        // getResMsg.
        Resp<Admin> adminReply = StandInBackend.await(admin.getAdminResult(), null);
        assertFalse(adminReply.isSuccess());
        assertEquals("用户名或密码错误", adminReply.getResMsg());
    }

    @Test
    public void issuedCodeLogsInAndTheStoreKeepsTheUserForANewViewModel() throws Exception {
        LoginViewModel login = new LoginViewModel();
        Respond<User> reply = server.logIn(login, ID, PASSWORD);
        assertTrue(reply.getSuccess());
        login.saveUser(reply.getData());

        LoginViewModel next = new LoginViewModel();
        // A new view model reads the user back from storage, showing that saveUser kept it beyond
        // the first instance.
        next.loadUser();
        User stored = next.getUserLive().getValue();
        assertEquals(ID, stored.getUserId());
        assertEquals(reply.getData().getToken(), stored.getToken());
    }
}
