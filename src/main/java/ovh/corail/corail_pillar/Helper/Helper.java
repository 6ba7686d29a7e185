/*
 * Provides one generic method that returns null typed as whatever the caller expects.
 */
package ovh.corail.corail_pillar.Helper;

public class Helper {
    public static <T> T unsafeNullCast() {
        return null;
    }
}
