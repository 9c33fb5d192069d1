// Stand-in for the ad-attribution SDK behind sybase/utils/LoginSdkFacade (its obfuscated config class b4.a_2, under
// the names the app calls): two switches, kept as set.
package b4;

public class a_2 {
    private boolean flagA;
    private boolean flagB;

    public void ˋ(boolean on) {
        flagA = on;
    }

    public void ˎ(boolean on) {
        flagB = on;
    }
}
