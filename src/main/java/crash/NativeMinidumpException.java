/*
 * Unchecked exception whose message is fixed; it takes no cause and no details.
 */
package crash;

public class NativeMinidumpException extends RuntimeException {
    public NativeMinidumpException() {
        super("Native exception read from a minidump file");
    }
}
