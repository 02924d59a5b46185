/*
 * Adapts the Activity Result API to sign-in. The caller passes a prebuilt Intent, which is
 * launched unchanged. The returned result code and the FirebaseUI response parsed from the result
 * intent are wrapped in a SignInResult.
 */
package app.auth.signin;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.IdpResponse;

import app.auth.signin.data.model.SignInResult;

public class AuthResultContract extends ActivityResultContract<Intent, SignInResult> {

    @Override
    public Intent createIntent(@NonNull Context context, Intent input) { return input; }

    @Override
    public SignInResult parseResult(int resultCode, @Nullable Intent intent) {
        return new SignInResult(resultCode, IdpResponse.fromResultIntent(intent));
    }
}
