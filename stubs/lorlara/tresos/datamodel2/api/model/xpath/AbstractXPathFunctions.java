// Stands in for the host configuration tool's API.
package lorlara.tresos.datamodel2.api.model.xpath;

public abstract class AbstractXPathFunctions {
  protected static String toString(Object value) {
    return String.valueOf(value);
  }

  protected static Object getReturnValue(CurrentContext context, Object value) {
    return value;
  }
}
