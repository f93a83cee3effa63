// Stand-in for the VK SDK's VKCallback<VKAccessToken> (obfuscated name b_2): not served.
package b.e.a.a.a;

public interface b_2 {

    /** onResult(token) */
    void a(a_2 token);

    /** onError(error) */
    void a(int error);
}
