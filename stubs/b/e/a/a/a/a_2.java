// Stand-in for the VK SDK's VKAccessToken (obfuscated name a_2): not served.
package b.e.a.a.a;

public final class a_2 {

    private a_2() {
    }
}
