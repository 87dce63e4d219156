/*
 * Gives callers the fixed target string "forge"; the method has no state or branching.
 */
package architectury_inject_dotcoinmod_common_b6e7bef11d6a4053b6f929ce78536970_194bf838679462d6d19fdbccd4c234ac8d3715939478651eb10a02947c905d55dotcoinmod19152devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
