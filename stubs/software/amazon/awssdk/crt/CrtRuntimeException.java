// Stand-in for the AWS CRT runtime exception: thrown when a client cannot be built.
package software.amazon.awssdk.crt;

public class CrtRuntimeException extends RuntimeException {
    public CrtRuntimeException(String message) {
        super(message);
    }
}
