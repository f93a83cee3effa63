// Stand-in for the VK SDK's VKAccessToken: not served.
package com.vk.api.sdk.auth;

public final class VKAccessToken {

    private VKAccessToken() {
    }
}
