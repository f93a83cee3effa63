/*
 * Receives the VK sign-in outcome that AuthSocialAndEmailActivity passes to VK.onActivityResult;
 * both callbacks are empty, so a VK success or failure changes nothing here.
 */
package ru.bs.bsgo.signin.view;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;

class ActivityResultListener implements VKAuthCallback {

    final AuthSocialAndEmailActivity activity;

    ActivityResultListener(AuthSocialAndEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin(VKAccessToken vkAccessToken) {

    }

    @Override
    public void onLoginFailed(int errorCode) {

    }
}
