/*
 * Serves each authentication call by building a REST request from the incoming request object and
 * wrapping the caller's AuthCallbacks in an AuthCallbackWrapper. Each call then reaches the shared
 * AuthApiClient in one of three ways: through a method on its AuthApi, through runWithFreshToken
 * with an action object for operations on an existing user's id token, or as a direct
 * RequestUtils.post to an endpoint path on the RestAuthApi. The three phone-code flows first check
 * the shared RequestTracker by phone number, so a second caller for a number with a pending
 * request can join it instead of sending again. Several paths also write the tenant id or a
 * FirebaseUI flag into the ClientState object returned by RestAuthApi.getClientState().
 */
package app.auth.fallback;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.vendor.play.services.common.logging.Logger;
import app.vendor.play.services.common.util.RequestUtils;
import com.facebook.internal.f0.i.g;
import com.google.android.gms.internal.firebase_auth_api.zzlm;
import com.google.android.gms.internal.firebase_auth_api.zzlo;
import com.google.android.gms.internal.firebase_auth_api.zzlq;
import com.google.android.gms.internal.firebase_auth_api.zzls;
import com.google.android.gms.internal.firebase_auth_api.zzlu;
import com.google.android.gms.internal.firebase_auth_api.zzlw;
import com.google.android.gms.internal.firebase_auth_api.zzly;
import com.google.android.gms.internal.firebase_auth_api.zzma;
import com.google.android.gms.internal.firebase_auth_api.zzmc;
import com.google.android.gms.internal.firebase_auth_api.zzme;
import com.google.android.gms.internal.firebase_auth_api.zzmg;
import com.google.android.gms.internal.firebase_auth_api.zzmi;
import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzmm;
import com.google.android.gms.internal.firebase_auth_api.zzmo;
import com.google.android.gms.internal.firebase_auth_api.zzmq;
import com.google.android.gms.internal.firebase_auth_api.zzms;
import com.google.android.gms.internal.firebase_auth_api.zzmu;
import com.google.android.gms.internal.firebase_auth_api.zzmw;
import com.google.android.gms.internal.firebase_auth_api.zzmy;
import com.google.android.gms.internal.firebase_auth_api.zzna;
import com.google.android.gms.internal.firebase_auth_api.zznc;
import com.google.android.gms.internal.firebase_auth_api.zzne;
import com.google.android.gms.internal.firebase_auth_api.zzng;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zznk;
import com.google.android.gms.internal.firebase_auth_api.zznm;
import com.google.android.gms.internal.firebase_auth_api.zzno;
import com.google.android.gms.internal.firebase_auth_api.zznq;
import com.google.android.gms.internal.firebase_auth_api.zzns;
import com.google.android.gms.internal.firebase_auth_api.zznu;
import com.google.android.gms.internal.firebase_auth_api.zznw;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzxd;
import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.android.gms.internal.firebase_auth_api.zzxu;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.UserProfileChangeRequest;

public final class FallbackAuthImpl extends AuthServiceStub {
   /**
    * Shared by every instance: its tag and format feed the Log.w and Log.e calls here, and it is
    * passed to every AuthCallbackWrapper this class creates.
    */
   public static final Logger logger = new Logger("FirebaseAuth", "FirebaseAuthFallback:");
   /**
    * Built once in the constructor around a RestAuthApi; several methods cast client.api back to
    * RestAuthApi to reach its endpoints, api key and ClientState, and that cast throws
    * ClassCastException if api ever holds another AuthApi.
    */
   public final AuthApiClient client;
   /**
    * Records pending phone-code requests keyed by phone number; sendVerificationCode,
    * startMfaEnrollment and startMfaSignIn consult and update it, and it also supplies the app
    * hash those requests may carry.
    */
   public final RequestTracker requestTracker;

   /**
    * Builds the REST layer from the context, the api key and the ApiSettings singleton, then wraps
    * it in the AuthApiClient; the RequestTracker gets the same context.
    */
   public FallbackAuthImpl(Context context, String apiKey) {
      g.D(context);
      ApiSettings settings = ApiSettings.getInstance();
      g.w(apiKey);
      RestAuthApi restApi = new RestAuthApi(context, apiKey, settings);
      this.client = new AuthApiClient(restApi);
      this.requestTracker = new RequestTracker(context);
   }

   /**
    * Returns true only when both conditions hold, and logs a warning in every other case: (60,
    * true) gives true, while (0, true) or (60, false) give false plus the log line. Each caller
    * passes its request timeout as length, so a zero or negative timeout always suppresses the
    * hash.
    */
   public static boolean shouldAppendAppHash(long length, boolean safetyNetEnabled) {
      if (length > 0L && safetyNetEnabled) {
         return true;
      } else {
         Log.w(logger.tag, logger.format("App hash will not be appended to the request.", new Object[0]));
         return false;
      }
   }

   @Override
   public final void signInAnonymously(zzmy request, AuthCallbacks callback) {
      g.D(request);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String tenantId = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(callbackWrapper);
      SignUpNewUserRequest signUpRequest = new SignUpNewUserRequest(tenantId);
      // SignInAnonymouslyCallback receives apiClient as well as the wrapper, so the response
      // handling can go back through the same client.
      apiClient.api.signUpNewUser(signUpRequest, new SignInAnonymouslyCallback(apiClient, callbackWrapper));
   }

   @Override
   public final void updateProfile(zznu request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.b);
      g.D(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.b;
      UserProfileChangeRequest userProfileChangeRequest = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.D(userProfileChangeRequest);
      g.D(callbackWrapper);
      // No update request is made here: the id token goes to runWithFreshToken, and
      // UpdateProfileAction holds the client, the change request and the wrapper for the actual
      // call.
      apiClient.runWithFreshToken(idToken, new UpdateProfileAction(apiClient, userProfileChangeRequest, callbackWrapper));
   }

   @Override
   public final void linkFederatedCredential(zzmk request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.D(request.b);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      zzxq credential = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.D(credential);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new LinkFederatedCredentialAction(apiClient, credential, callbackWrapper));
   }

   @Override
   public final void linkEmailAuthCredential(zzmi request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.w(request.b);
      g.w(request.c);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String email = request.a;
      String password = request.b;
      String idToken = request.c;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(email);
      g.w(password);
      g.w(idToken);
      g.D(callbackWrapper);
      // Only the id token is handed to runWithFreshToken; email and password travel inside the
      // action rather than as part of any request built here.
      apiClient.runWithFreshToken(idToken, new LinkEmailAuthCredentialAction(apiClient, email, password, callbackWrapper));
   }

   @Override
   public final void signInWithEmailLink(zzng request, AuthCallbacks callback) {
      g.D(request);
      g.D(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      EmailAuthCredential credential = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(credential);
      g.D(callbackWrapper);
      // A credential flagged for linking goes through the token refresh first.
      if (credential.e) {
         // The token passed here is the credential's own d field, not a token from the request
         // object.
         apiClient.runWithFreshToken(credential.d, new LinkEmailLinkAction(apiClient, credential, callbackWrapper));
      } else {
         // Without the flag the credential is sent directly through the client's
         // signInWithEmailLink, with no token step and a null second argument to
         // EmailLinkSignInRequest.
         apiClient.signInWithEmailLink(new EmailLinkSignInRequest(credential, null), callbackWrapper);
      }
   }

   @Override
   public final void startMfaEnrollment(zznk request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.D(callback);
      String phoneNumber = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      // A request for this number is already pending: join it unless a new one is forced.
      if (this.requestTracker.hasPendingRequest(phoneNumber)) {
         if (!request.e) {
            // The joining caller gets no request of its own; its wrapper is attached to the
            // tracked entry and the method returns before any network call.
            this.requestTracker.attachCallback(callbackWrapper, phoneNumber);
            return;
         }

         // Removing the old entry before startTracking below means the number is tracked once, by
         // the new callback.
         this.requestTracker.removeRequest(phoneNumber);
      }

      long timeout = request.d;
      boolean appVerificationRequired = request.i;
      String idToken = request.a;
      // The same field read for the tracker key is sent as the enrolled number, so the tracker key
      // and the number on the wire always match.
      String enrollPhoneNumber = request.b;
      String phoneVerificationInfo = request.c;
      String hashData = request.h;
      String recaptchaVerificationId = request.g_3;
      g.w(enrollPhoneNumber);
      StartMfaEnrollmentRequest enrollmentRequest = new StartMfaEnrollmentRequest(idToken, enrollPhoneNumber, phoneVerificationInfo, hashData, recaptchaVerificationId);
      // The timeout doubles as the length test, so a timeout of 0 sends the request with no app
      // hash.
      if (shouldAppendAppHash(timeout, appVerificationRequired)) {
         enrollmentRequest.appHash = new AppHash(this.requestTracker.getAppHash());
      }

      // Tracking starts before the POST, so any call for the same number that reaches
      // hasPendingRequest after this point joins this request instead of sending another.
      this.requestTracker.startTracking(phoneNumber, callbackWrapper, timeout, appVerificationRequired);
      AuthApiClient apiClient = this.client;
      RequestTracker tracker = this.requestTracker;
      // The response path is StartMfaEnrollmentCallback over TrackedPhoneCallback over the
      // wrapper, so the tracker and the phone number stay linked to the result.
      TrackedPhoneCallback trackedCallback = new TrackedPhoneCallback(tracker, callbackWrapper, phoneNumber);
      g.D(enrollmentRequest);
      g.D(trackedCallback);
      AuthApi api = apiClient.api;
      StartMfaEnrollmentCallback enrollmentCallback = new StartMfaEnrollmentCallback(trackedCallback);
      RestAuthApi restApi = (RestAuthApi) api;
      g.D(enrollmentRequest);
      g.D(enrollmentCallback);
      // Only a non-empty tenant id overwrites ClientState; null or empty leaves whatever value an
      // earlier call stored there.
      if (!TextUtils.isEmpty(enrollmentRequest.tenantId)) {
         restApi.getClientState().tenantId = enrollmentRequest.tenantId;
      }

      ApiEndpoint endpoint = restApi.mfaEndpoint;
      // Posted to the MFA endpoint with the api key added by buildUrl, and the reply is read as
      // StartMfaEnrollmentResponse.
      RequestUtils.post(endpoint.buildUrl("/mfaEnrollment:start", restApi.apiKey), enrollmentRequest, enrollmentCallback, StartMfaEnrollmentResponse.class, endpoint.settings);
   }

   @Override
   public final void startMfaSignIn(zznm request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.D(callback);
      String phoneNumber = request.a.d;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      // A request for this number is already pending: join it unless a new one is forced.
      if (this.requestTracker.hasPendingRequest(phoneNumber)) {
         if (!request.e) {
            this.requestTracker.attachCallback(callbackWrapper, phoneNumber);
            return;
         }

         this.requestTracker.removeRequest(phoneNumber);
      }

      long timeout = request.d;
      boolean appVerificationRequired = request.i;
      String pendingCredential = request.b;
      PhoneMultiFactorInfo info = request.a;
      String factorUid = info.a;
      String enrolledPhoneNumber = info.d;
      String phoneVerificationInfo = request.c;
      String hashData = request.h;
      String recaptchaVerificationId = request.g_3;
      g.w(enrolledPhoneNumber);
      StartMfaSignInRequest signInRequest = new StartMfaSignInRequest(pendingCredential, factorUid, enrolledPhoneNumber, phoneVerificationInfo, hashData, recaptchaVerificationId);
      // As in enrollment, a non-positive timeout or a false verification flag leaves appHash unset
      // and logs the warning.
      if (shouldAppendAppHash(timeout, appVerificationRequired)) {
         signInRequest.appHash = new AppHash(this.requestTracker.getAppHash());
      }

      // Registered before posting so concurrent calls for the same enrolled number join this one.
      this.requestTracker.startTracking(phoneNumber, callbackWrapper, timeout, appVerificationRequired);
      AuthApiClient apiClient = this.client;
      RequestTracker tracker = this.requestTracker;
      TrackedPhoneCallback trackedCallback = new TrackedPhoneCallback(tracker, callbackWrapper, phoneNumber);
      g.D(signInRequest);
      g.D(trackedCallback);
      AuthApi api = apiClient.api;
      StartMfaSignInCallback signInCallback = new StartMfaSignInCallback(trackedCallback);
      RestAuthApi restApi = (RestAuthApi) api;
      g.D(signInRequest);
      g.D(signInCallback);
      if (!TextUtils.isEmpty(signInRequest.tenantId)) {
         restApi.getClientState().tenantId = signInRequest.tenantId;
      }

      ApiEndpoint endpoint = restApi.mfaEndpoint;
      // Posted to the MFA endpoint at mfaSignIn:start; the reply is read as StartMfaSignInResponse
      // and passes through the tracked callback chain.
      RequestUtils.post(endpoint.buildUrl("/mfaSignIn:start", restApi.apiKey), signInRequest, signInCallback, StartMfaSignInResponse.class, endpoint.settings);
   }

   @Override
   public final void checkActionCode(zzls request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String code = request.a;
      String tenantId = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(code);
      g.D(callbackWrapper);
      ResetPasswordRequest resetRequest = new ResetPasswordRequest(code, null, tenantId);
      apiClient.api.resetPassword(resetRequest, new CheckActionCodeCallback(callbackWrapper));
   }

   @Override
   public final void applyActionCode(zzlm request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String code = request.a;
      String tenantId = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(code);
      g.D(callbackWrapper);
      ApplyActionCodeRequest applyRequest = new ApplyActionCodeRequest();
      g.w(code);
      applyRequest.oobCode = code;
      applyRequest.tenantId = tenantId;
      apiClient.api.applyActionCode(applyRequest, new ApplyActionCodeCallback(callbackWrapper));
   }

   @Override
   public final void finalizeMfaSignIn(zzmc request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String pendingCredential = request.b;
      PhoneAuthCredential credential = request.a;
      String sessionInfo = credential.a;
      String verificationCode = credential.b;
      g.w(verificationCode);
      g.w(sessionInfo);
      FinalizeMfaSignInRequest signInRequest = new FinalizeMfaSignInRequest(pendingCredential, sessionInfo, verificationCode);
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(signInRequest);
      g.D(callbackWrapper);
      AuthApi api = apiClient.api;
      // FinalizeMfaSignInCallback receives apiClient too, so the response can be processed through
      // the same client.
      FinalizeMfaSignInCallback signInCallback = new FinalizeMfaSignInCallback(apiClient, callbackWrapper);
      RestAuthApi restApi = (RestAuthApi) api;
      g.D(signInRequest);
      g.D(signInCallback);
      ApiEndpoint endpoint = restApi.mfaEndpoint;
      RequestUtils.post(endpoint.buildUrl("/mfaSignIn:finalize", restApi.apiKey), signInRequest, signInCallback, FinalizeMfaSignInResponse.class, endpoint.settings);
   }

   @Override
   public final void signInWithPhoneNumber(zzni request, AuthCallbacks callback) throws RemoteException {
      g.D(callback);
      g.D(request);
      PhoneAuthCredential credential = request.a;
      g.D(credential);
      AuthApiClient apiClient = this.client;
      VerifyPhoneNumberRequest verifyRequest = RequestUtils.toVerifyPhoneNumberRequest(credential);
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(verifyRequest);
      g.D(callbackWrapper);
      apiClient.api.verifyPhoneNumber(null, verifyRequest, new SignInWithPhoneNumberCallback(apiClient, callbackWrapper));
   }

   @Override
   public final void createAuthUri(zzmg request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      AuthApiClient apiClient = this.client;
      String email = request.a;
      String continueUri = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(email);
      g.D(callbackWrapper);
      CreateAuthUriRequest uriRequest = new CreateAuthUriRequest(email, continueUri);
      AuthApi api = apiClient.api;
      CreateAuthUriCallback uriCallback = new CreateAuthUriCallback(callbackWrapper);
      RestAuthApi restApi = (RestAuthApi) api;
      g.D(uriRequest);
      g.D(uriCallback);
      ApiEndpoint endpoint = restApi.primaryEndpoint;
      RequestUtils.post(endpoint.buildUrl("/createAuthUri", restApi.apiKey), uriRequest, uriCallback, zzvv.class, endpoint.settings);
   }

   @Override
   public final void changeEmail(zzlo request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.w(request.b);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      String email = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.w(email);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new ChangeEmailAction(apiClient, email, callbackWrapper));
   }

   @Override
   public final void unlinkEmailCredential(zznq request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new UnlinkEmailCredentialAction(apiClient, callbackWrapper));
   }

   @Override
   public final void confirmPasswordReset(zzlu request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.w(request.a);
      g.w(request.b);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String code = request.a;
      String newPassword = request.b;
      String tenantId = request.c;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(code);
      g.w(newPassword);
      g.D(callbackWrapper);
      ResetPasswordRequest resetRequest = new ResetPasswordRequest(code, newPassword, tenantId);
      apiClient.api.resetPassword(resetRequest, new ConfirmPasswordResetCallback(callbackWrapper));
   }

   @Override
   public final void getAccessToken(zzme request, AuthCallbacks callback) {
      g.D(request);
      g.D(callback);
      g.w(request.a);
      AuthApiClient apiClient = this.client;
      String identifier = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(identifier);
      g.D(callbackWrapper);
      GetAccessTokenRequest tokenRequest = new GetAccessTokenRequest(identifier);
      apiClient.api.getAccessToken(tokenRequest, new GetAccessTokenCallback(callbackWrapper));
   }

   @Override
   public final void sendGetOobConfirmationCodeEmail(zzms request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String email = request.a;
      ActionCodeSettings actionCodeSettings = request.b;
      String tenantId = request.c;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(email);
      g.D(callbackWrapper);
      GetOobCodeRequest oobRequest = new GetOobCodeRequest(actionCodeSettings.i);
      g.w(email);
      oobRequest.email = email;
      g.D(actionCodeSettings);
      oobRequest.actionCodeSettings = actionCodeSettings;
      oobRequest.tenantId = tenantId;
      apiClient.api.getOobConfirmationCode(oobRequest, new SendOobCodeCallback(callbackWrapper));
   }

   @Override
   public final void setFirebaseUiVersion(zzmw request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String firebaseUiVersion = request.a;
      g.D(callback);
      g.D(logger);
      RestAuthApi rpcHelper = (RestAuthApi) apiClient.api;
      ClientState clientState = rpcHelper.getClientState();
      clientState.firebaseUiUsed = !TextUtils.isEmpty(firebaseUiVersion);
      try {
         // Success goes to the raw callback, not a wrapper; a RemoteException from it is logged
         // and swallowed, so this method never rethrows it.
         callback.onSuccess();
      } catch (RemoteException e) {
         Log.e(logger.tag, logger.format("RemoteException when setting FirebaseUI Version", new Object[0]), e);
      }
   }

   @Override
   public final void signInWithEmailAndPassword(zzne request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.w(request.b);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String email = request.a;
      String password = request.b;
      String tenantId = request.c;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(email);
      g.w(password);
      g.D(callbackWrapper);
      VerifyPasswordRequest passwordRequest = new VerifyPasswordRequest(email, password, tenantId);
      AuthApi api = apiClient.api;
      // VerifyPasswordCallback gets apiClient so the sign-in result can be handled through the
      // same client.
      VerifyPasswordCallback passwordCallback = new VerifyPasswordCallback(apiClient, callbackWrapper);
      RestAuthApi restApi = (RestAuthApi) api;
      g.D(passwordRequest);
      g.D(passwordCallback);
      ApiEndpoint endpoint = restApi.primaryEndpoint;
      RequestUtils.post(endpoint.buildUrl("/verifyPassword", restApi.apiKey), passwordRequest, passwordCallback, VerifyPasswordResponse.class, endpoint.settings);
   }

   @Override
   public final void signInWithCredential(zzna request, AuthCallbacks callback) {
      g.D(request);
      g.D(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      zzxq credential = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(credential);
      g.D(callbackWrapper);
      credential.o = true;
      apiClient.api.verifyAssertion(null, credential, new SignInWithCredentialCallback(apiClient, callbackWrapper));
   }

   @Override
   public final void sendEmailVerification(zzmq request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      ActionCodeSettings actionCodeSettings = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.D(callbackWrapper);
      GetOobCodeRequest oobRequest = new GetOobCodeRequest(4);
      g.w(idToken);
      oobRequest.idToken = idToken;
      if (actionCodeSettings != null) {
         g.D(actionCodeSettings);
         oobRequest.actionCodeSettings = actionCodeSettings;
      }

      g.D(oobRequest);
      g.D(callbackWrapper);
      apiClient.api.getOobConfirmationCode(oobRequest, new OobCodeCallback(callbackWrapper));
   }

   @Override
   public final void changePassword(zzlq request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.w(request.b);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      String password = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.w(password);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new ChangePasswordAction(apiClient, password, callbackWrapper));
   }

   @Override
   public final void createUserWithEmailAndPassword(zzlw request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.w(request.b);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String email = request.a;
      String password = request.b;
      String tenantId = request.c;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(email);
      g.w(password);
      g.D(callbackWrapper);
      SignUpNewUserRequest signUpRequest = new SignUpNewUserRequest(email, password, tenantId);
      apiClient.api.signUpNewUser(signUpRequest, new CreateUserCallback(apiClient, callbackWrapper));
   }

   @Override
   public final void verifyBeforeUpdateEmail(zznw request, AuthCallbacks callback) {
      g.D(request);
      ActionCodeSettings actionCodeSettings = request.c;
      String idToken = request.a;
      String newEmail = request.b;
      g.w(idToken);
      g.w(newEmail);
      g.D(actionCodeSettings);
      GetOobCodeRequest oobRequest = new GetOobCodeRequest(actionCodeSettings, newEmail, idToken);
      AuthApiClient apiClient = this.client;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(oobRequest);
      g.D(callbackWrapper);
      // Uses the same OobCodeCallback class as sendEmailVerification for the reply.
      apiClient.api.getOobConfirmationCode(oobRequest, new OobCodeCallback(callbackWrapper));
   }

   @Override
   public final void reload(zzmo request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new ReloadAction(apiClient, callbackWrapper));
   }

   @Override
   public final void sendVerificationCode(zzmu request, AuthCallbacks callback) throws RemoteException {
      g.D(callback);
      g.D(request);
      zzxd phoneRequest = request.a;
      g.D(phoneRequest);
      String phoneNumber = phoneRequest.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      // A request for this number is already pending: join it unless a new one is forced.
      if (this.requestTracker.hasPendingRequest(phoneNumber)) {
         if (!phoneRequest.c) {
            this.requestTracker.attachCallback(callbackWrapper, phoneNumber);
            return;
         }

         this.requestTracker.removeRequest(phoneNumber);
      }

      long timeout = phoneRequest.b;
      boolean appVerificationRequired = phoneRequest.g_3;
      if (shouldAppendAppHash(timeout, appVerificationRequired)) {
         // The app hash is written into the caller's zzxd object, so the object carries it after
         // this call returns.
         phoneRequest.i = new AppHash(this.requestTracker.getAppHash());
      }

      // Tracking starts before the POST for the same reason as in startMfaEnrollment.
      this.requestTracker.startTracking(phoneNumber, callbackWrapper, timeout, appVerificationRequired);
      AuthApiClient apiClient = this.client;
      RequestTracker tracker = this.requestTracker;
      TrackedPhoneCallback trackedCallback = new TrackedPhoneCallback(tracker, callbackWrapper, phoneNumber);
      g.w(phoneRequest.a);
      g.D(trackedCallback);
      AuthApi api = apiClient.api;
      SendVerificationCodeCallback codeCallback = new SendVerificationCodeCallback(trackedCallback);
      RestAuthApi restApi = (RestAuthApi) api;
      g.D(phoneRequest);
      g.D(codeCallback);
      if (!TextUtils.isEmpty(phoneRequest.d)) {
         restApi.getClientState().tenantId = phoneRequest.d;
      }

      ApiEndpoint endpoint = restApi.primaryEndpoint;
      // Unlike the MFA start calls, this one goes to the primary endpoint, and the reply is read
      // as SendVerificationCodeResponse.
      RequestUtils.post(endpoint.buildUrl("/sendVerificationCode", restApi.apiKey), phoneRequest, codeCallback, SendVerificationCodeResponse.class, endpoint.settings);
   }

   @Override
   public final void linkPhoneAuthCredential(zzmm request, AuthCallbacks callback) throws RemoteException {
      g.D(callback);
      g.D(request);
      PhoneAuthCredential credential = request.b;
      g.D(credential);
      String idToken = request.a;
      g.w(idToken);
      AuthApiClient apiClient = this.client;
      VerifyPhoneNumberRequest verifyRequest = RequestUtils.toVerifyPhoneNumberRequest(credential);
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.D(verifyRequest);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new LinkPhoneAuthCredentialAction(apiClient, verifyRequest, callbackWrapper));
   }

   @Override
   public final void delete(zzly request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new DeleteAction(apiClient, callbackWrapper));
   }

   @Override
   public final void unlinkFederatedCredential(zzns request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.w(request.b);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String provider = request.a;
      String idToken = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(provider);
      g.w(idToken);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new UnlinkFederatedCredentialAction(apiClient, provider, callbackWrapper));
   }

   @Override
   public final void unenrollMfa(zzno request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.a;
      String enrollmentId = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.w(idToken);
      g.w(enrollmentId);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(idToken, new UnenrollMfaAction(apiClient, enrollmentId, callbackWrapper));
   }

   @Override
   public final void finalizeMfaEnrollment(zzma request, AuthCallbacks callback) throws RemoteException {
      g.D(request);
      g.D(callback);
      AuthApiClient apiClient = this.client;
      String idToken = request.b;
      PhoneAuthCredential credential = request.a;
      String sessionInfo = credential.a;
      String verificationCode = credential.b;
      String displayName = request.c;
      g.w(verificationCode);
      g.w(sessionInfo);
      FinalizeMfaEnrollmentRequest enrollmentRequest = new FinalizeMfaEnrollmentRequest(idToken, sessionInfo, verificationCode, displayName);
      String refreshIdToken = request.b;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(enrollmentRequest);
      g.D(callbackWrapper);
      apiClient.runWithFreshToken(refreshIdToken, new FinalizeMfaEnrollmentAction(apiClient, enrollmentRequest, callbackWrapper));
   }

   @Override
   public final void signInWithCustomToken(zznc request, AuthCallbacks callback) {
      g.D(request);
      g.w(request.a);
      g.D(callback);
      VerifyCustomTokenRequest tokenRequest = new VerifyCustomTokenRequest(request.a, request.b);
      AuthApiClient apiClient = this.client;
      AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callback, logger);
      g.D(tokenRequest);
      g.D(callbackWrapper);
      AuthApi api = apiClient.api;
      VerifyCustomTokenCallback tokenCallback = new VerifyCustomTokenCallback(apiClient, callbackWrapper);
      RestAuthApi restApi = (RestAuthApi) api;
      g.D(tokenRequest);
      g.D(tokenCallback);
      ApiEndpoint endpoint = restApi.primaryEndpoint;
      RequestUtils.post(endpoint.buildUrl("/verifyCustomToken", restApi.apiKey), tokenRequest, tokenCallback, zzxu.class, endpoint.settings);
   }
}
