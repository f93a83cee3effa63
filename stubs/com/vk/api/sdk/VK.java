// Stand-in for the VK SDK's VK: not served. No VK login is ever started here, so no activity
// result is VK's.
package com.vk.api.sdk;

import android.content.Intent;

import com.vk.api.sdk.auth.VKAuthCallback;

public final class VK {

    private VK() {
    }

    /** True only for a VK login result. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        return false;
    }
}
