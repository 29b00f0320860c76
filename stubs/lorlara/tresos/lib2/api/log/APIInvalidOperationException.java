// Stands in for the host configuration tool's API.
package lorlara.tresos.lib2.api.log;

public class APIInvalidOperationException extends Exception {
  public APIInvalidOperationException(String message, Throwable cause) {
    super(message, cause);
  }
}
