package ru.bs.bsgo.signin.view;

import b.e.a.a.a.a_2;
import b.e.a.a.a.b_2;

/**
 * Both callbacks do nothing, so passing a result through this listener changes no state.
 */
class ActivityResultListener implements b_2 {

    final AuthSocialAndEmailActivity activity;

    ActivityResultListener(AuthSocialAndEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 vkAccessToken) {

    }

    @Override
    public void a(int i) {

    }
}
