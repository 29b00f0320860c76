// Stands in for the host configuration tool: loads a data model file and calls a function for one node.
package lorlara.tresos;

import java.util.Arrays;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.datamodel2.api.model.xpath.CurrentContext;
import lorlara.tresos.guidedconfig.api.context.ECUConfigContext;
import lorlara.tresos.launcher2.api.module.ModuleDescription;
import lorlara.tresos.swintconfigvalidator.xpath.EvaluateXPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Host {

  public static CurrentContext load(String file, String node) throws Exception {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    List<ModuleDescription> modules = ECUConfigContext.getInstance().getModuleDescriptions();
    modules.clear();
    NodeList moduleElements = document.getElementsByTagName("MODULE");
    for (int i = 0; i < moduleElements.getLength(); i++) {
      Element module = (Element) moduleElements.item(i);
      String clusters = module.getAttribute("clusters");
      modules.add(new ModuleDescription(module.getAttribute("id"), clusters.isEmpty() ? new String[0] : clusters.split(",")));
    }
    Element element = (Element) XPathFactory.newInstance().newXPath().evaluate(node, document, XPathConstants.NODE);
    return new CurrentContext(new DCtxt(element));
  }

  public static void main(String[] args) throws Exception {
    Object[] arguments = new Object[args.length - 2];
    Class<?>[] types = new Class<?>[arguments.length];
    Arrays.fill(types, Object.class);
    types[0] = CurrentContext.class;
    arguments[0] = load(args[0], args[1]);
    System.arraycopy(args, 3, arguments, 1, args.length - 3);
    System.out.println(EvaluateXPath.class.getMethod(args[2], types).invoke(null, arguments));
  }
}
