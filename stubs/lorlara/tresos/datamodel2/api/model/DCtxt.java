// Stands in for the host configuration tool's API.
package lorlara.tresos.datamodel2.api.model;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import lorlara.tresos.lib2.api.log.APIInvalidOperationException;
import org.w3c.dom.Element;

public class DCtxt {
  public final XPath xpath = new XPath();
  public final Any any = new Any();
  public final Attr attr = new Attr();
  private final Element element;

  public DCtxt(Element element) {
    this.element = element;
  }

  public class XPath {
    public boolean isTrue(String expression) throws APIInvalidOperationException {
      try {
        return (Boolean) XPathFactory.newInstance().newXPath().evaluate(expression, element, XPathConstants.BOOLEAN);
      } catch (XPathExpressionException e) {
        throw new APIInvalidOperationException(e.getMessage(), e);
      }
    }
  }

  public class Any {
    public int getImporterInfo() {
      String value = element.getAttribute("IMPORTER_INFO");
      return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    public String getImporterName() {
      return element.hasAttribute("IMPORTER") ? element.getAttribute("IMPORTER") : null;
    }

    public boolean isReadonly() {
      return attr.getBool("READONLY", false);
    }

    public boolean isEnabled() {
      return attr.getBool("ENABLED", true);
    }
  }

  public class Attr {
    public boolean getBool(String name, boolean defaultValue) {
      return element.hasAttribute(name) ? Boolean.parseBoolean(element.getAttribute(name)) : defaultValue;
    }
  }
}
