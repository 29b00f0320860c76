// Stands in for the host configuration tool's API.
package lorlara.tresos.datamodel2.api.model.xpath;

import lorlara.tresos.datamodel2.api.model.DCtxt;

public class CurrentContext {
  private final DCtxt dCtxt;

  public CurrentContext(DCtxt dCtxt) {
    this.dCtxt = dCtxt;
  }

  public DCtxt getDCtxt() {
    return dCtxt;
  }
}
