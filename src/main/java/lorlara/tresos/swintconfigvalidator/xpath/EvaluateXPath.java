package lorlara.tresos.swintconfigvalidator.xpath;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.datamodel2.api.model.xpath.AbstractXPathFunctions;
import lorlara.tresos.datamodel2.api.model.xpath.CurrentContext;
import lorlara.tresos.guidedconfig.api.context.ECUConfigContext;
import lorlara.tresos.launcher2.api.module.ModuleDescription;
import lorlara.tresos.lib2.api.log.APIInvalidOperationException;

public class EvaluateXPath extends AbstractXPathFunctions {

  /**
   * Execute XPath expression.
   *
   * @param context     The current context
   * @param xPathExpr   The xpath expression string.
   *
   * @return The result of the xPathExpr evaluation.
   * @throws APIInvalidOperationException
   */
  public static Object ExecuteXPathFunction(CurrentContext context, Object xPathExpr)
            throws APIInvalidOperationException {
    // A null expression is rejected here, before it is converted to a string.
    if (xPathExpr == null) {
      throw new NullPointerException("XPath expression parameter must not be null");
    }
    String currentXPath = toString(xPathExpr);

    DCtxt dataModel = context.getDCtxt();

    // Evaluate the expression
    boolean result = dataModel.xpath.isTrue(currentXPath);

    return getReturnValue(context, result);
  }
  
  /**
   * Describes the origin of the current node's value, followed by the importer name if present.
   */
  public static Object ImporterInformation(CurrentContext context) {
    DCtxt dataModel = context.getDCtxt();
    int result = dataModel.any.getImporterInfo();
    String resultString = "";
    
    // Only exact values match. 12 is the sum of the DEFAULT_VALUE and CALCULATED codes; any other
    // combination, such as 6, yields "UNDEFINED:6".
    switch (result) {
      case 0:
        resultString = "UNKNOWN_ORIGIN";
        break;
      case 2:
        resultString = "MANUAL_EDITED";
        break;
      case 4:
        resultString = "DEFAULT_VALUE";
        break;
      case 8:
        resultString = "CALCULATED";
        break;
      case 12:
        resultString = "CALCULATED_DEFAULT_VALUE";
        break;
      case 16:
        resultString = "PRE_CONFIGRED";
        break;
      case 32:
        resultString = "RECOMMENDED";
        break;
      case 64:
        resultString = "IMPORTED";
        break;
      default: 
        resultString = "UNDEFINED:"+result;
    }
    
    // The importer name is appended after a ":" only when it is present; otherwise the origin
    // label is returned alone.
    if(dataModel.any.getImporterName()!= null){
      resultString = resultString + ":" + dataModel.any.getImporterName();
    }

    return getReturnValue(context, resultString);
  }
  
  /**
   * Returns the comma separated clusters of the matching module when the parameter is "CLUSTER",
   * otherwise "NULL".
   */
  public static Object GetModuleInformation(CurrentContext context, Object module, Object parameter) throws APIInvalidOperationException {
    
    String value = "NULL";
    String moduleName = toString(module);
    String parameterName = toString(parameter);
    
    for(ModuleDescription modConf : ECUConfigContext.getInstance().getModuleDescriptions()) {
      // A module matches by exact id or by any id containing the name plus "_TS". If several
      // modules match, each resets the value, so only the last match's clusters are returned.
      if(modConf.getId().contains(moduleName + "_TS") || modConf.getId().equals(moduleName)) {
        if(parameterName.equals("CLUSTER")) {
          // A matching module with no clusters yields an empty string, not "NULL".
          value = "";
          for( String cluster : modConf.getClusters()) {
            // The separator goes only between entries, so clusters A and B give "A, B".
            if (!value.isEmpty())
            {
              value = value + ", ";
            }
            value = value + cluster;
          }
        }
        
      }
    }
    
    return getReturnValue(context, value);
  }
  
  /**
   * Evaluate current instance if it is managed read-only.
   *
   * @param context
   *            The current context.
   * @return Returns true if current instance is managed read-only.
   */
  public static Object isReadonly(CurrentContext context) {
    DCtxt dataModel = context.getDCtxt();
    return getReturnValue(context, dataModel.any.isReadonly());
  }
  
  /**
   * Evaluate current instance if it is managed editable.
   *
   * @param context
   *            The current context.
   * @return Returns true if current instance is managed editable.
   */
  public static Object isEditable(CurrentContext context) {
    DCtxt dataModel = context.getDCtxt();
    // A node without an EDITABLE attribute counts as editable.
    return getReturnValue(context, dataModel.attr.getBool("EDITABLE", true));
  }

  /**
   * Evaluate current instance if it is managed enabled.
   *
   * @param context
   *            The current context.
   * @return Returns true if current instance is managed enabled.
   */
  public static Object isEnabled(CurrentContext context) {
    DCtxt dataModel = context.getDCtxt();
    return getReturnValue(context, dataModel.any.isEnabled());
  }
}
