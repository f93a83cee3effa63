// Stand-in for the VK SDK's VKSdk (obfuscated name g): not served. No VK login is ever started
// here, so no activity result is VK's.
package b.e.a.a;

import android.content.Intent;

import b.e.a.a.a.b_2;

public final class g {

    private g() {
    }

    /** onActivityResult(requestCode, resultCode, data, callback): true only for a VK login result. */
    public static boolean a(int requestCode, int resultCode, Intent data, b_2 callback) {
        return false;
    }
}
